/*
 * Shows the follow-tab coach mark and logs an impression under the FOLLOW screen name once the
 * view is ready. When the close button is tapped, it logs the tap and then pops the fragment back
 * stack. Its view model does the logging.
 */
package jp.jaldavel.app.player.ui.main.follow.dialog

import android.view.View
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentFollowTabCoachMarkBinding
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowTabCoachMarkFragment :
    BaseFragment<FragmentFollowTabCoachMarkBinding, FollowTabCoachMarkViewModel>() {

    override val viewModel: FollowTabCoachMarkViewModel by viewModel()

    private val screenName: FirebaseUtil.ScreenName = FirebaseUtil.ScreenName.FOLLOW

    override fun getLayoutId() = R.layout.fragment_follow_tab_coach_mark

    override fun setBindingLayout() {
        // Setting the lifecycle owner lets binding expressions in the layout observe LiveData.
        binding.lifecycleOwner = this
    }

    override fun onObserverListener() {
    }

    override fun onViewReady(view: View) {
        viewModel.sendImpsLog(screenName)
        binding.tvFollowCoachMarkCloseBtn.setOnClickListener {
            // The tap is logged before the back stack is popped.
            viewModel.sendTapCloseLog(screenName)
            fragmentManager?.popBackStack()
        }
    }

    companion object {
        /**
         * Every access builds a new fragment instance.
         */
        val instance get() = FollowTabCoachMarkFragment()
    }
}

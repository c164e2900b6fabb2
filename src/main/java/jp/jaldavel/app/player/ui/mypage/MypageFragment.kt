/*
 * Hosts the my-page Compose screen inside a data-binding fragment, titled with the tab_profile
 * string. When the view is ready it asks the view model for account info and only then attaches
 * the Compose content, which reads both this fragment's view model and a main view model shared
 * with the host activity. The coin balance is reloaded on every resume, separately from the
 * one-time account request. Scroll-up requests are passed on only when the first child fragment is
 * a ProfileFragment. The subscriptions list is unsubscribed and emptied in onDestroy.
 */
package jp.jaldavel.app.player.ui.mypage

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentMypageBinding
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.ScrollUpListener
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.profile.ProfileFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription

class MypageFragment : BaseFragment<FragmentMypageBinding, MypageViewModel>(), ScrollUpListener {
    override val viewModel: MypageViewModel by viewModel()
    /**
     * Koin sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same MainViewModel instance.
     */
    val mainViewModel: MainViewModel by sharedViewModel()

    private val subscriptions = mutableListOf<Subscription>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_mypage
    }

    override fun setBindingLayout() {
        binding.lifecycleOwner = this@MypageFragment
    }

    override fun onObserverListener() {}

    override fun onViewReady(view: View) {
        with(binding) {
            toolbar.title.text = getString(R.string.tab_profile)
        }
        viewModel.getAccountInfo()

        initComposeView()
    }

    private fun initComposeView() {
        binding.fragmentMypageComposeView.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view rather than the fragment object.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MypageScreen(viewModel, mainViewModel)
            }
        }
    }

    val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.getInstance().audioService

    override fun onResume() {
        super.onResume()
        // This runs on the first resume and on each later one, so the balance is reloaded whenever
        // the screen comes back to the foreground.
        viewModel.getCoinBalance()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
    }

    override fun onScrollUp() {
        // The childFragmentManager getter throws while the fragment is not attached, so the call
        // is skipped in that state.
        if (isAdded) {
            childFragmentManager.fragments.firstOrNull()?.let {
                if (it is ProfileFragment) {
                    it.onScrollToTop()
                }
            }
        }
    }
}

/*
 * Shows the user's followed channels on two pages, switched only by tapping tabs. The pager and
 * its tab strip are built once the view is ready. The tab restored at start comes from the view
 * model, which reads it from user preferences. Selecting a tab restyles the tab text, stores its
 * index back through the view model and logs which channel type was tapped. On resume the stored
 * index decides which impression event is logged. The host activity's footer help button logs a
 * tap and opens an explanation dialog.
 */
package jp.jaldavel.app.player.ui.main.follow

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.styleTabTextsWithColors
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentFollowBinding
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.follow.adapter.FollowTypePagerAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class FollowFragment : BaseFragment<FragmentFollowBinding, FollowViewModel>(), MainActivity.OnStayFreeTicketFooterHelpButtonListener {

    override fun getLayoutId(): Int = R.layout.fragment_follow
    private lateinit var followTypePagerAdapter: FollowTypePagerAdapter
    override val viewModel by viewModel<FollowViewModel>()

    override fun onViewReady(view: View) {
        initView()
    }

    override fun setBindingLayout() {
        binding.vm = viewModel
    }

    private fun initView() {
        followTypePagerAdapter = FollowTypePagerAdapter(this, requireContext())
        binding.viewPager.apply {
            // Swiping is turned off, so the page changes only through a tab selection.
            isUserInputEnabled = false
            adapter = followTypePagerAdapter
            // With a limit equal to the page count (two pages), both pages stay alive while either
            // one is shown.
            offscreenPageLimit = followTypePagerAdapter.itemCount
        }
        // The adapter must be set before attach, because the mediator builds one tab per adapter
        // item and takes each title from getPageTitle.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = (binding.viewPager.adapter as? FollowTypePagerAdapter)?.getPageTitle(position)
        }.attach()

        // Runs after attach so the tabs exist; an index with no matching tab returns null and
        // nothing is selected.
        binding.tabLayout.getTabAt(viewModel.followTabIndex)
            ?.apply {
                select()
            }


        // Registered with an empty body, so page scroll state changes have no effect.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Added after the stored tab is selected, so restoring the tab neither writes the
        // preference again nor logs a tap.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabTextView = it.customView as TextView
                    tabTextView.typeface = Typeface.DEFAULT_BOLD
                    context?.let { context ->
                        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                    }
                }
                // If a tab is selected, save its index to preference and log the tapped channel type to firebase
                tab?.position?.also { index ->
                    viewModel.setCurrentFollowTabIndex(index)
                    // Index 0 is the PUGC page and every other index is PGC, the same order the
                    // pager adapter uses.
                    FirebaseUtil.sendEventLogTapFollowChannelTypeTab(if (index == 0) {
                        FirebaseUtil.ChannelType.PUGC
                    } else {
                        FirebaseUtil.ChannelType.PGC
                    }.value)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabTextView = it.customView as TextView
                    tabTextView.typeface = Typeface.DEFAULT
                    context?.let { context ->
                        tabTextView.setTextColor(ContextCompat.getColor(context, R.color.textPrimary))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.tabLayout.styleTabTextsWithColors()
    }

    companion object {
        private const val SCREEN_NAME = "follow"
    }

    /**
     * Logs the impression for the tab index in the preference, not the pager's live position.
     */
    override fun onResume() {
        super.onResume()
        // Index 1 is the PGC tab, so for example a stored 0 logs PUGC.
        viewModel.sendLogImpsFollowChannelTab(viewModel.followTabIndex == 1)
    }

    override fun onTapStayFreeTicketHelpButton() {
        // No channel is passed, only this screen's name.
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusMenuHelp(null, SCREEN_NAME)
        // The activity is null once the fragment is detached, and then no dialog is shown.
        activity?.supportFragmentManager?.let {
            StayFreeTicketExplanationDialog.showDialog(null, it)
        }

    }

    override fun onObserverListener() {

    }
}

package jp.jaldavel.app.player.ui.main.notice

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentNoticeBinding
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListFragment
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticeListFragment
import jp.jaldavel.app.player.utils.NoticeTabType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The notices screen: channel notices and official notices, one tab each, in NoticeTabType order.
 */
class NoticeFragment : BaseFragment<FragmentNoticeBinding, NoticeViewModel>() {

    override val viewModel: NoticeViewModel by viewModel()

    /** MainActivity's, whose push routing asks for the official notices tab. */
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_notice

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
        // The event carries no value (call() sets null).
        mainViewModel.selectOfficialNoticeTabEvent.observe(this) { _: Unit? ->
            binding.viewPager.setCurrentItem(NoticeTabType.OFFICIAL.position, false)
        }
        // The channel notices clear (once read) or refresh this count: home's bell asks again.
        mainViewModel.unreadLineTimeNoticeLiveData.observe(this) {
            setFragmentResult("shouldUpdateNotificationBadge", bundleOf())
        }
    }

    override fun onViewReady(view: View) {
        initView()
    }

    private fun initView() = binding.run {
        toolbar.btnLeft.setOnClickListener(NoticeClickListener(this@NoticeFragment, 0))
        viewPager.adapter = NoticePagerAdapter(this@NoticeFragment)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(NoticeTabType.values()[position].title)
        }.attach()
    }

    /**
     * Pages follow NoticeTabType positions: channel notices first, official notices second.
     */
    private class NoticePagerAdapter(fragment: NoticeFragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = NoticeTabType.values().size

        override fun createFragment(position: Int): Fragment =
            when (NoticeTabType.values()[position]) {
                NoticeTabType.CHANNEL -> ChannelNoticeListFragment()
                NoticeTabType.OFFICIAL -> OfficialNoticeListFragment()
            }
    }

    companion object {
        @JvmStatic
        fun onBackClick(fragment: NoticeFragment, view: View) {
            fragment.activity?.onBackPressed()
        }
    }
}

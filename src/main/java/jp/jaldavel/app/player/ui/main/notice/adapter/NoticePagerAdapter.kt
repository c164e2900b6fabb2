/*
 * Supplies the two pages of a ViewPager2 notice screen, a channel notice list and an official
 * notice list, and a tab title for each page read from string resources through the given Context.
 */
package jp.jaldavel.app.player.ui.main.notice.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListFragment
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticeListFragment
import jp.jaldavel.app.player.utils.NoticeTabType

/**
 * お知らせ画面の2つのタブ（チャンネル・公式）表示用アダプター
 *    @param fm FragmentManager
 *    @param lifecycle Lifecycle
 *    @param context タブタイトル取得用のContext
 */

class NoticePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, context: Context) :
    FragmentStateAdapter(fm, lifecycle) {

    /**
     * These instances only set the page count and the page class; the pager itself gets fresh
     * fragments from createFragment.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf(
        ChannelNoticeListFragment(),
        OfficialNoticeListFragment()
    )
    /**
     * One title per NoticeTabType constant, in declaration order, so getPageTitle(0) returns the
     * first constant's string; the enum order has to match the order of the fragments list.
     */
    private var titles: List<String> = NoticeTabType.values().map {
        context.resources.getString(it.title)
    }

    /**
     * Builds a new fragment of the same class as the list entry at that position, so position 0
     * yields a new ChannelNoticeListFragment and any other entry yields a new
     * OfficialNoticeListFragment.
     */
    override fun createFragment(position: Int): Fragment = when (fragments[position]) {
        is ChannelNoticeListFragment -> ChannelNoticeListFragment()
        else -> OfficialNoticeListFragment()
    }

    override fun getItemCount(): Int = fragments.size

    fun getPageTitle(position: Int): CharSequence = titles[position]
}

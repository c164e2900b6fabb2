/*
 * Supplies the two story-list pages of a series channel to a ViewPager2, both built for the same
 * channelViewId. Position 0 is the all-stories tab and position 1 is the unlistened tab. The
 * titles list is kept in the same order, so getItem and getPageTitle return matching entries for a
 * position.
 */
package jp.jaldavel.app.player.ui.channel.stories.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListFragment
import jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListFragment

class SeriesChannelStoryListPageAdapter(
    fragment: SeriesChannelStoriesFragment,
    context: Context,
    private val channelViewId: String
) :
    FragmentStateAdapter(fragment) {
    /**
     * This list is seeded with one instance per tab so getItem works before the pager requests
     * pages. createFragment overwrites these slots later, and the list size fixes the page count
     * at two.
     */
    private val fragments = arrayListOf<Fragment>(
        TabAllSeriesChannelStoryListFragment(channelViewId), TabUnListenSeriesChannelStoryListFragment(
            channelViewId
        )
    )
    private var titles = arrayListOf(
        context.resources.getString(R.string.tab_all),
        context.resources.getString(R.string.tab_unlisten)
    )

    fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Builds a new page instance and records it, so getItem gives the same one.
     */
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 yields the unlistened tab.
        val page: Fragment = if (position == 0) {
            TabAllSeriesChannelStoryListFragment(channelViewId)
        } else {
            TabUnListenSeriesChannelStoryListFragment(channelViewId)
        }
        fragments[position] = page
        return page
    }

}

/*
 * Backs a ViewPager2 with five fixed tab pages and lets a tab reselect scroll the current page to
 * its top. The list builds each page once, but the fragment manager may hold other live instances,
 * for example after state restore.
 */
package jp.jaldavel.app.player.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.jaldavel.app.player.ui.main.follow.FollowFragment
import jp.jaldavel.app.player.ui.main.home.HomeFragment
import jp.jaldavel.app.player.ui.main.library.LibraryFragment
import jp.jaldavel.app.player.ui.main.search.SearchFragment
import jp.jaldavel.app.player.ui.mypage.MypageFragment

class MainPageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragmentManager = fragmentActivity.supportFragmentManager

    private val fragments: List<Fragment> = listOf(
        HomeFragment(),
        FollowFragment(),
        LibraryFragment(),
        SearchFragment(),
        MypageFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    interface TabChildPageListener {
        fun onScrollTop()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Only pages that implement TabChildPageListener react; other pages ignore the tab change.
     */
    fun onTabChange(position: Int) {
        val item = getItem(position)

        if (item is TabChildPageListener) {
            item.onScrollTop()
        }

    }

    /**
     * Matches by class, so each page type must appear once in the list; it falls back to the list
     * instance when no such fragment is attached.
     */
    fun getItem(position: Int): Fragment {
        val page = fragments[position]
        return fragmentManager.fragments.firstOrNull { it.javaClass == page.javaClass } ?: page
    }

}

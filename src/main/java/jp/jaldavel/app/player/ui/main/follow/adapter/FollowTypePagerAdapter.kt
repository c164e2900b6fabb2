/*
 * Feeds the two follow pages to ViewPager2: position 0 is the PUGC list and position 1 is the PGC
 * list, and the titles are indexed the same way for the tab mediator. The page count comes from
 * the fragments list. Each created fragment replaces the placeholder instance in that list, so
 * getItem returns what the pager is showing.
 */
package jp.jaldavel.app.player.ui.main.follow.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.main.follow.FollowFragment
import jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListFragment
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListFragment

class FollowTypePagerAdapter(fragment: FollowFragment, context: Context) : FragmentStateAdapter(fragment) {

    /**
     * This order must match the titles and the position check in createFragment.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf(
        TabPugcFollowListFragment(), TabPgcFollowListFragment()
    )
    private var titles: ArrayList<String> = arrayListOf(
        context.resources.getString(R.string.tab_personality),
        context.resources.getString(R.string.tab_drama_and_book)
    )

    override fun getItemCount(): Int = fragments.size
    /**
     * It returns a new fragment and keeps it in fragments for getItem.
     */
    override fun createFragment(position: Int): Fragment =
        (if (position == 0) TabPugcFollowListFragment() else TabPgcFollowListFragment())
            .also { fragments[position] = it }
    fun getItem(position: Int): Fragment = fragments[position]

    /**
     * An index outside 0..1 throws, just as getItem does.
     */
    fun getPageTitle(position: Int): CharSequence = titles[position]
}

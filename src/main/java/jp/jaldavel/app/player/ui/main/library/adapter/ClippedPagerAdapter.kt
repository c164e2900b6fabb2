/*
 * Supplies the three library tabs to a ViewPager2 pager. The page count comes from the fragments
 * list, and createFragment records each page it builds so getItem can return that instance.
 * getPageTitle gives the matching label read from resources.
 */
package jp.jaldavel.app.player.ui.main.library.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.main.library.LibraryFragment
import jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedFragment
import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryFragment
import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeFragment

class ClippedPagerAdapter(
    fragment: LibraryFragment,
    context: Context
) : FragmentStateAdapter(fragment) {

    /**
     * Built once with the adapter; createFragment builds a fresh instance for each page and keeps it
     * here.
     */
    private val fragments: ArrayList<Fragment> =
        arrayListOf(
            TabAllClippedFragment(),
            TabLikeFragment(),
            TabHistoryFragment(),
        )
    /**
     * Titles follow the same order as fragments, so one position picks both a page and its label.
     * The strings are read from resources once, when the adapter is built.
     */
    private var titles: ArrayList<String> = arrayListOf(
        context.resources.getString(R.string.library_listen_later),
        context.resources.getString(R.string.library_like),
        context.resources.getString(R.string.library_history),
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // getItemCount gives 3, so positions run 0 to 2, and position 2 falls to the else branch.
        val page = when (position) {
            0 -> TabAllClippedFragment()
            1 -> TabLikeFragment()
            else -> TabHistoryFragment()
        }
        fragments[position] = page
        return page
    }

    /**
     * Returns the instance made at construction until the pager has called createFragment for this
     * position.
     */
    fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}

/*
 * Gives a ViewPager2 two fixed pages, a PugcTabAllFollowListFragment and a
 * PugcTabUnListenFollowListFragment, with tab titles read from string resources when the adapter
 * is built.
 */
package jp.jaldavel.app.player.ui.main.follow.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.main.follow.pugctaball.PugcTabAllFollowListFragment
import jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListFragment
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListFragment

// FragmentStateAdapterを使用してViewPager2に表示するフラグメント設定
class PugcFollowListPagerAdapter(fragment: TabPugcFollowListFragment,context: Context) : FragmentStateAdapter(fragment) {
    // フレグメント
    private val fragments: ArrayList<Fragment> = arrayListOf(
        PugcTabAllFollowListFragment(),
        PugcTabUnListenFollowListFragment()
    )

    // タイトル
    private var titles = arrayListOf(
        context.resources.getString(R.string.tab_all),
        context.resources.getString(R.string.tab_unlisten)
    )

    // ViewPager2に表示するフレグメントの総数
    override fun getItemCount(): Int {
        return fragments.size
    }

    // ViewPager2に表示するフレグメントを返却
    override fun createFragment(position: Int): Fragment {
        // The fragment list is built once with the adapter, so this method and getItem return the
        // same instance for a position, with 0 the all tab and 1 the unlisten tab.
        return fragments.get(position)
    }

    fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    // ViewPager2のタブタイトル定義
    fun getPageTitle(position: Int): CharSequence {
        // Titles share indices with fragments, so position 1 gives the tab_unlisten text, and a
        // position past 1 throws IndexOutOfBoundsException.
        return titles.get(position)
    }
}

package jp.jaldavel.app.player.ui.main.follow

import android.view.View
import android.view.inputmethod.EditorInfo
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListFragment
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListFragment
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.main.search.SearchFragment
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.waitUntil
import jp.jaldavel.app.player.utils.FollowChannelType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * The list is null until the page's first load arrives, so callers wait for non-null before
     * comparing.
     */
    private fun TabPugcFollowListFragment.followed() =
        viewModel.followingChannelsWithStoryNewCount.value?.channels?.map { it.channel?.viewId }

    /**
     * Pages are child fragments that exist only once the pager creates them, so this waits for a
     * resumed one of type F before taking the first such fragment.
     */
    private inline fun <reified F> FollowFragment.page(): F {
        waitUntil { childFragmentManager.fragments.any { it is F && it.isResumed } }
        return childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /**
     * This awaits the call's deferred result on the test thread and reads only the first 20
     * channels of every type.
     */
    private fun followedOnServer() = runBlocking {
        koinGet<RequestApiInterface>().getListChannelsFollowing(FollowChannelType.ALL.value, 20, null).await()
            .channels!!.map { it.channel!!.viewId }.toSet()
    }

    @Test
    fun followTabListsPugcAndPgcChannelsAndTheFreeTickets() {
        val main = signedInMain()
        val follow = main.openTab<FollowFragment>(R.id.tab_follow)
        val pugc = follow.page<TabPugcFollowListFragment>()
        waitUntil { pugc.followed() != null }
        assertEquals(listOf("yamada-radio"), pugc.followed())
        assertEquals(1, pugc.binding.rvFollowingChannel.adapter!!.itemCount)

        // Page 1 of the pager is the PGC list; setting currentItem makes the pager create it.
        follow.binding.viewPager.currentItem = 1
        val pgc = follow.page<TabPgcFollowListFragment>()
        waitUntil { pgc.viewModel.followingChannelsWithStoryNewCount.value != null && pgc.viewModel.stayFreeTicketCount.value != null }
        assertEquals(listOf("mystery-works"), pgc.viewModel.followingChannelsWithStoryNewCount.value!!.channels!!.map { it.channel?.viewId })
        assertEquals(2, pgc.viewModel.stayFreeTicketCount.value)
    }

    @Test
    fun followFromSearchResultShowsInFollowTabAndUnfollowRemovesIt() {
        val main = signedInMain()
        val pugc = main.openTab<FollowFragment>(R.id.tab_follow).page<TabPugcFollowListFragment>()
        // The first PUGC load is awaited before following, so the later change cannot be mistaken
        // for the initial list.
        waitUntil { pugc.followed() != null }
        val search = main.openTab<SearchFragment>(R.id.tab_search)
        search.binding.edtInputSearch.setText("サロン")
        search.binding.edtInputSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { search.binding.rvSearchChannel.findViewHolderForAdapterPosition(0) != null }
        search.binding.rvSearchChannel.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_follow)!!.performClick()
        // Both conditions are polled together: the server must hold the follow, and the PUGC page
        // that is already open must show it without being reopened.
        waitUntil { "sato-salon" in followedOnServer() && pugc.followed()?.contains("sato-salon") == true }

        main.getViewModel<BasePlayerAppViewModel>().unFollowChannel("sato-salon")
        waitUntil { pugc.followed() == listOf("yamada-radio") }
        // The server still holds both earlier channels, which shows that unfollow removed only the
        // searched channel.
        assertEquals(setOf("yamada-radio", "mystery-works"), followedOnServer())
    }

    @Test
    fun followErrorsAndAlreadyFollowedChannels() {
        val vm = signedInMain().getViewModel<BasePlayerAppViewModel>()
        // an unknown channel fails and is reported
        vm.followChannel("no-such-channel")
        // The error LiveData carries the failed channel's view id.
        waitUntil { vm.channelFollowErrorLiveData.value == "no-such-channel" }
        // following a followed channel (409) and unfollowing an unfollowed one (404) count as done
        val done = mutableListOf<String?>()
        // Observers are attached before the calls so that no success value is missed; done
        // collects follow and unfollow results together.
        vm.channelFollowSuccessLiveData.observeForever { done += it }
        vm.channelUnFollowSuccessLiveData.observeForever { done += it }
        vm.followChannel("yamada-radio")
        waitUntil { "yamada-radio" in done }
        vm.unFollowChannel("sky-works")
        waitUntil { "sky-works" in done }
        // The two already-done requests leave the server's followed set unchanged.
        assertEquals(setOf("yamada-radio", "mystery-works"), followedOnServer())
    }
}

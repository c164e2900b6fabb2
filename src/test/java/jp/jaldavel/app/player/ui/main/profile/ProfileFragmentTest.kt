package jp.jaldavel.app.player.ui.main.profile

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.search.resumed
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.waitUntil
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /** A user's avatar opens their profile with the channels they publish. */
    @Test
    fun profileShowsTheUserAndTheirChannels() {
        val main = signedInMain()
        ChannelActivity.openProfilePage(main, "yamada")
        val channelActivity = Robolectric.buildActivity(ChannelActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val profile = channelActivity.supportFragmentManager.resumed<ProfileFragment>()
        val vm = profile.viewModel
        waitUntil { vm.userLiveData.value != null && vm.publishedChannelsLiveData.value != null }
        assertEquals("山田 一郎", vm.userLiveData.value!!.name)
        assertEquals(listOf("yamada-radio"), vm.publishedChannelsLiveData.value!!.channels.map { it.viewId })
    }

    /** An unknown user's profile ends loading with an error and shows no user. */
    @Test
    fun unknownUserEndsWithAnError() {
        val main = signedInMain()
        ChannelActivity.openProfilePage(main, "nobody")
        val channelActivity = Robolectric.buildActivity(ChannelActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val vm = channelActivity.supportFragmentManager.resumed<ProfileFragment>().viewModel
        waitUntil { vm.errorEmptyData.value != null && !vm.isLoadingData.get() }
        assertEquals(null, vm.userLiveData.value)
    }

    /** Loading more followed channels once their only page is shown asks for nothing and leaves the load-more indicator off. */
    @Test
    fun loadMoreAfterTheLastFollowedPageLeavesTheIndicatorOff() {
        val main = signedInMain()
        ChannelActivity.openProfilePage(main, "yamada")
        val channelActivity = Robolectric.buildActivity(ChannelActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val vm = channelActivity.supportFragmentManager.resumed<ProfileFragment>().viewModel
        waitUntil { vm.followingChannelsLiveData.value != null && !vm.isLoadingData.get() }
        assertEquals(null, vm.followingChannelsLiveData.value!!.pagination?.nextPageToken)

        vm.loadMoreFollowingChannels("yamada")
        waitUntil { true }
        assertEquals(false, vm.isLoadMoreData.get())
    }

    /**
     * Complete in the profile questions turns the host's loading on and the dialog goes at once;
     * once the account update is through (hanako has answered all, so it sends nothing), the
     * host's loading is turned off again.
     */
    @Test
    fun completedProfileQuestionsEndTheHostsLoading() {
        val main = signedInMain()
        val loading = mutableListOf<Boolean>()
        ProfileDialog.showDialog(main.supportFragmentManager, object : ProfileListener {
            override fun onLoading(isLoading: Boolean) { loading += isLoading }
            override fun onTapComplete() {}
            override fun onTapSkip() {}
        }, FirebaseUtil.TutorialType.MYPAGE)
        waitUntil { main.supportFragmentManager.fragments.any { it is ProfileDialog && it.isResumed } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ProfileDialog>().single()

        dialog.binding.btnComplete.performClick()
        assertEquals(false, dialog.dialog!!.isShowing)
        waitUntil { loading == listOf(true, false) }
        waitUntil { main.supportFragmentManager.fragments.none { it is ProfileDialog } }
    }
}

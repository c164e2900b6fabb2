package jp.jaldavel.app.player.ui.main.profile

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.search.resumed
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.waitUntil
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
}

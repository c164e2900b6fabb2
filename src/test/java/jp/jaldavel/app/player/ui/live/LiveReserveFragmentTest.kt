package jp.jaldavel.app.player.ui.live

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import jp.jaldavel.app.player.ui.live.LiveFlow.shown
import jp.jaldavel.app.player.ui.live.end.LiveEndFragment
import jp.jaldavel.app.player.ui.live.reserve.LiveReserveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A shared link to a reserved live opens its reservation screen, whose premium button leads to the plan. */
@RunWith(RobolectricTestRunner::class)
class LiveReserveFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun aReservedPremiumLiveShowsItsReservationAndLeadsToThePlan() {
        val live = LiveFlow.openLiveFromLink(7002)
        val reserve = checkNotNull(live.shown<LiveReserveFragment>())
        assertEquals("プレミアム限定ライブ", reserve.viewModel.live.value?.title)

        jp.jaldavel.app.player.AppStart.idleUntil { reserve.viewModel.hostChannel.value != null }
        assertEquals("sato-salon", reserve.viewModel.hostChannel.value?.viewId)
        reserve.binding.btnAttendPremium.performClick()
        val premium = checkNotNull(live.shown<IntroducePremiumFragment>())

        // back from the plan, by its arrow and by the back key, returns to the reservation
        premium.binding.toolbar.btnLeft.performClick()
        val again = checkNotNull(live.shown<LiveReserveFragment>())
        assertFalse(live.isFinishing)
        Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
        again.binding.btnAttendPremium.performClick()
        assertNotNull(live.shown<IntroducePremiumFragment>())
        live.onBackPressed()
        assertNotNull(live.shown<LiveReserveFragment>())
        assertFalse(live.isFinishing)
    }

    @Test
    fun anEndedLiveOpensItsEndScreen() {
        val live = LiveFlow.openLiveFromLink(7003)
        assertNotNull(live.shown<LiveEndFragment>())
    }
}

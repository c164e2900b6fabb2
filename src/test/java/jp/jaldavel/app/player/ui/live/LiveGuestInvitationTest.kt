package jp.jaldavel.app.player.ui.live

import android.Manifest
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import io.agora.rtm.SendMessageOptions
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.live.LiveFlow.shown
import jp.jaldavel.app.player.ui.live.dialog.InvitationDialog
import jp.jaldavel.app.player.ui.live.dialog.LiveConfirmDialog
import jp.jaldavel.app.player.ui.live.listening.LiveListeningFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host invites a listener (an RTM peer message through the Agora stand-ins); the
 * foreground live handler shows the invitation, whose accept joins the stage (joinGuest,
 * broadcaster role).
 */
@RunWith(RobolectricTestRunner::class)
class LiveGuestInvitationTest {
    @get:Rule val api = ApiServerRule()

    private val liveModel get() = AppStart.app.audioService.liveModel
    private val me get() = AppStart.app.userPreference.userData!!.id

    /** The listening screen shows the invite; the return-to-listener confirmation leaves the stage. */
    @Test
    fun theHostsInvitationMakesTheListenerAGuestUntilReturning() {
        val (live, listening) = guestFromTheListeningScreen()

        listening.binding.btnReturnListener.performClick()
        checkNotNull(LiveFlow.dialogIn<LiveConfirmDialog>(listening.childFragmentManager)).binding.btnComplete.performClick()
        assertTrue(PlayerFlow.idleUntil { listening.viewModel.isGuest.value == false })
        assertFalse(live.isFinishing)
    }

    /** With the live screen closed (the live on in the mini player), the main screen shows the invite and reopens the live as guest. */
    @Test
    fun withTheLiveScreenClosedTheMainScreenTakesTheInvitation() {
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val listening = checkNotNull(LiveFlow.openLiveFromLink(7001).shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { liveModel.joinTime != null })
        listening.binding.toolbar.btnLeft.performClick()
        LiveFlow.liveScreen.pause().stop().destroy()
        assertTrue(liveModel.live?.id == 7001)

        hostInvites()
        val invitation = LiveFlow.dialogIn<InvitationDialog>(LiveFlow.main.supportFragmentManager)
        checkNotNull(invitation) { "no invitation: handlers ${liveModel.handlerList.map { it.javaClass.name }} errors ${LiveFlow.errors}" }
        invitation.binding.btnComplete.performClick()
        var asGuest = AppStart.nextStarted(LiveFlow.main)
        while (asGuest != null && asGuest.component?.className != LiveActivity::class.java.name) asGuest = AppStart.nextStarted(LiveFlow.main, 3_000)
        checkNotNull(asGuest) { "accepting did not open the live" }
        val guestLive = Robolectric.buildActivity(LiveActivity::class.java, asGuest).setup().get()
        val onStage = checkNotNull(guestLive.shown<LiveListeningFragment>())
        assertTrue("errors ${LiveFlow.errors}", PlayerFlow.idleUntil { onStage.viewModel.isGuest.value == true })
    }

    /** The same without the microphone permission: the reopened live asks for it before taking the stage. */
    @Test
    fun acceptingFromTheMainScreenAsksForTheMicrophoneFirst() {
        val listening = checkNotNull(LiveFlow.openLiveFromLink(7001).shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { liveModel.joinTime != null })
        listening.binding.toolbar.btnLeft.performClick()
        LiveFlow.liveScreen.pause().stop().destroy()
        hostInvites()
        checkNotNull(LiveFlow.dialogIn<InvitationDialog>(LiveFlow.main.supportFragmentManager)).binding.btnComplete.performClick()
        var asGuest = AppStart.nextStarted(LiveFlow.main)
        while (asGuest != null && asGuest.component?.className != LiveActivity::class.java.name) asGuest = AppStart.nextStarted(LiveFlow.main, 3_000)
        val guestLive = Robolectric.buildActivity(LiveActivity::class.java, checkNotNull(asGuest)).setup().get()
        checkNotNull(guestLive.shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { shadowOf(guestLive).lastRequestedPermission?.requestedPermissions?.toList() == listOf(Manifest.permission.RECORD_AUDIO) })
    }

    /** A guest who exits stays on the server's guest list: coming back asks to give up the seat (leaveGuest) and rejoins as a listener. */
    @Test
    fun aGuestWhoExitedGivesUpTheSeatOnComingBack() {
        val (live, listening) = guestFromTheListeningScreen()
        listening.binding.toolbar.btnRight.performClick()
        checkNotNull(LiveFlow.dialogIn<LiveConfirmDialog>(listening.childFragmentManager)).binding.btnComplete.performClick()
        assertNull(liveModel.live)
        assertTrue(live.isFinishing)
        LiveFlow.liveScreen.pause().stop().destroy()

        val again = Robolectric.buildActivity(LiveActivity::class.java, live.intent).setup().get()
        var seat: AlertDialog? = null
        assertTrue(PlayerFlow.idleUntil { seat = ShadowDialog.getLatestDialog() as? AlertDialog; seat?.isShowing == true })
        seat!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val back = checkNotNull(again.shown<LiveListeningFragment>())
        // leaveGuest took the listener off the guest list (the screen's reloaded live), and the room is joined again
        assertTrue("errors ${LiveFlow.errors}", PlayerFlow.idleUntil {
            liveModel.joinTime != null && back.viewModel.live.value?.guests?.none { it.userId == me } == true
        })
        assertFalse(back.viewModel.isGuest.value == true)
    }

    /** The invitation is showing on the listening screen when it rotates: the screen comes back, and the rebuilt invitation, with no live to answer, closes. */
    @Test
    fun theListeningScreenSurvivesRotationWithTheInvitationShown() {
        val listening = checkNotNull(LiveFlow.openLiveFromLink(7001).shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { liveModel.joinTime != null })
        hostInvites()
        checkNotNull(LiveFlow.dialogIn<InvitationDialog>(listening.childFragmentManager))
        LiveFlow.liveScreen.recreate()
        val again = checkNotNull(LiveFlow.liveScreen.get().shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { again.childFragmentManager.fragments.none { it is InvitationDialog } })
    }

    /** The return-to-listener confirmation is showing when the screen rotates: the screen comes back, and the rebuilt confirmation, with nothing to answer, closes. */
    @Test
    fun theListeningScreenSurvivesRotationWithTheConfirmationShown() {
        val (_, listening) = guestFromTheListeningScreen()
        listening.binding.btnReturnListener.performClick()
        checkNotNull(LiveFlow.dialogIn<LiveConfirmDialog>(listening.childFragmentManager))
        LiveFlow.liveScreen.recreate()
        val again = checkNotNull(LiveFlow.liveScreen.get().shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { again.childFragmentManager.fragments.none { it is LiveConfirmDialog } })
    }

    /** A listener on the listening screen, invited by the host, accepts through the invitation dialog and becomes a guest. */
    private fun guestFromTheListeningScreen(): Pair<LiveActivity, LiveListeningFragment> {
        shadowOf(AppStart.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val live = LiveFlow.openLiveFromLink(7001)
        val listening = checkNotNull(live.shown<LiveListeningFragment>())
        assertTrue(PlayerFlow.idleUntil { liveModel.joinTime != null })
        hostInvites()
        val invitation = LiveFlow.dialogIn<InvitationDialog>(listening.childFragmentManager)
        checkNotNull(invitation) { "no invitation: handlers ${liveModel.handlerList.map { it.javaClass.name }} errors ${LiveFlow.errors}" }
        invitation.binding.btnComplete.performClick()
        assertTrue("errors ${LiveFlow.errors}", PlayerFlow.idleUntil { listening.viewModel.isGuest.value == true })
        // joinGuest put the listener on the live's guest list, which the app reloads on joining
        assertTrue(PlayerFlow.idleUntil { liveModel.live?.guests.orEmpty().any { it.userId == me } })
        return live to listening
    }

    private fun hostInvites() {
        val host = LiveFlow.hostClient()
        host.sendMessageToPeer(me.toString(), host.createMessage().apply { text = "invite" }, SendMessageOptions(), null)
    }
}

package jp.jaldavel.app.player.ui.live

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.splash.SplashActivity
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.OnBoardingState
import app.rtm.RtmManager
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import jp.jaldavel.app.shared.LiveListenerManager
import jp.jaldavel.app.shared.agora.AgoraEngine
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The live area: a live opened as the app opens a shared live link, from its start to LiveActivity. */
object LiveFlow {
    val errors = mutableListOf<String>()
    /** The MainActivity the live was opened from (its live handler shows invitations while no live screen is open). */
    lateinit var main: MainActivity
    /** The live screen's controller, to close it (destroy) as leaving it does on a device. */
    lateinit var liveScreen: ActivityController<LiveActivity>

    /**
     * A new process has no Agora clients: the previous test's live listener, RTM client (still
     * logged in under the same user id) and RTC engine are held in statics of this JVM.
     */
    private fun newProcess() {
        errors.clear()
        for ((cls, fields) in listOf(RtmManager::class.java to listOf("instance"),
            LiveListenerManager::class.java to listOf("instance", "eventHandler"))) {
            fields.forEach { cls.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        }
        AgoraEngine.instance = null
    }

    fun openLiveFromLink(liveId: Int, email: String = "hanako@example.com", password: String = "hanako-pass1"): LiveActivity {
        newProcess()
        AppStart.signIn(email, password, OnBoardingState.PASSED)
        val link = Intent(AppStart.app, SplashActivity::class.java)
            .setData(Uri.parse("https://jaldavel.page.link/channel/yamada-radio/live/$liveId"))
        val splash = AppStart.launch(link).get()
        val toMain = checkNotNull(AppStart.nextStarted(splash)) { "the splash started nothing" }
        // the profile the splash fetches for a returning user (the live join reads its id)
        check(AppStart.idleUntil { AppStart.app.userPreference.userData != null }) { "no user profile" }
        main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        AppStart.app.audioService.liveModel.addHandler(object : LiveModel.ILiveEventHandler() {
            override fun onError(message: String) { errors += message }
        })
        // started intents queue up app-wide: take them until the live's
        var toLive = AppStart.nextStarted(main)
        while (toLive != null && toLive.component?.className != LiveActivity::class.java.name) toLive = AppStart.nextStarted(main, 3_000)
        checkNotNull(toLive) { "MainActivity did not open the live" }
        liveScreen = Robolectric.buildActivity(LiveActivity::class.java, toLive).setup()
        return liveScreen.get()
    }

    /** The live's host on the Agora RTM stand-in, logged in as the host's user; [onMessage] gets each peer message's text. */
    fun hostClient(onMessage: (String) -> Unit = {}): RtmClient =
        RtmClient.createInstance(AppStart.app, "host-app", object : RtmClientListener {
            override fun onConnectionStateChanged(state: Int, reason: Int) {}
            override fun onMessageReceived(message: RtmMessage, peerId: String) { onMessage(message.text) }
            override fun onImageMessageReceivedFromPeer(message: RtmImageMessage, peerId: String) {}
            override fun onFileMessageReceivedFromPeer(message: RtmFileMessage, peerId: String) {}
            override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
            override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
            override fun onTokenExpired() {}
            override fun onPeersOnlineStatusChanged(peersStatus: MutableMap<String, Int>) {}
        }).apply { login("", AppStart.app.audioService.liveModel.live!!.host.authorUserId.toString(), null) }

    /** The dialog of type [D] that [manager] shows, once resumed (null if none comes). */
    inline fun <reified D : DialogFragment> dialogIn(manager: FragmentManager): D? {
        var shown: D? = null
        PlayerFlow.idleUntil { shown = manager.fragments.filterIsInstance<D>().firstOrNull { it.isResumed }; shown != null }
        return shown
    }

    inline fun <reified F : Fragment> LiveActivity.shown(): F? {
        var page: F? = null
        AppStart.idleUntil { page = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }; page != null }
        return page
    }
}

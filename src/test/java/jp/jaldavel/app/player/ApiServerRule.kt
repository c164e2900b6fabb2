package jp.jaldavel.app.player

import apistub.ApiServer
import com.google.firebase.auth.FirebaseAuth
import jp.jaldavel.app.player.di.API_BASE_URL
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.ui.playorder.PlayOrderFragment
import org.junit.rules.ExternalResource
import okhttp3.OkHttpClient
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent

/**
 * Starts the API stand-in on 127.0.0.1 with fresh state for each test and points the app's
 * base-URL setting at it; Retrofit is made on first use, after this. Stops Koin after the test,
 * since Robolectric makes a new PlayerApplication, which starts Koin again, for every test. For the
 * same reason it ends what outlives a test's app in this JVM where a device would end the process:
 * the Firebase sign-in and its listeners (kept in a static), the service's timer and player, and the app's
 * ANRWatchDog thread (AppStart.launch already ends it; an app made without a launch still has it).
 */
class ApiServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty(API_BASE_URL, server.baseUrl())
    }

    override fun after() {
        // The app's calls still under way would answer into the next test's app: they end here,
        // and what they post to the main looper runs while this test's app is still there.
        runCatching { KoinJavaComponent.get(OkHttpClient::class.java).dispatcher.cancelAll() }
        AppStart.endService()
        runCatching { AppStart.idleUntil(300) { false } }
        // a new process has a new FirebaseAuth: the finished app's auth-state listeners go with it
        FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // nor a player or play-order sheet that the finished app left open
        PlayerBottomSheetFragment::class.java.getDeclaredField("playerBottomSheetFragment").apply { isAccessible = true }.set(null, null)
        PlayOrderFragment::class.java.getDeclaredField("playOrderBottomSheet").apply { isAccessible = true }.set(null, null)
        AppStart.stopAnrWatchDog()
        stopKoin()
        server.stop()
        System.clearProperty(API_BASE_URL)
    }
}

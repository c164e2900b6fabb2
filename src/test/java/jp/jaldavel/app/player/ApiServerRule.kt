package jp.jaldavel.app.player

import apistub.ApiServer
import com.google.firebase.auth.FirebaseAuth
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * Starts the API stand-in on 127.0.0.1 with fresh state for each test and points the app's
 * base-URL setting at it; Retrofit is made on first use, after this. Stops Koin after the test,
 * since Robolectric makes a new PlayerApplication, which starts Koin again, for every test. For the
 * same reason it ends what outlives a test's app in this JVM where a device would end the process:
 * the Firebase sign-in and its listeners (kept in a static) and the app's ANRWatchDog thread, which would otherwise
 * see the next test's unidled main looper as an ANR and end the JVM (relaunchApplication).
 */
class ApiServerRule : ExternalResource() {
    // the setting that netModule reads (di/NetModule.kt's API_BASE_URL)
    private val API_BASE_URL = "api.base.url"

    lateinit var server: ApiServer

    override fun before() {
        server = ApiServer.start(0)
        System.setProperty(API_BASE_URL, server.baseUrl())
    }

    override fun after() {
        // a new process has a new FirebaseAuth: the finished app's auth-state listeners go with it
        FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Thread.getAllStackTraces().keys.filter { it.name == "|ANR-WatchDog|" }.forEach { it.interrupt() }
        stopKoin()
        server.stop()
        System.clearProperty(API_BASE_URL)
    }
}

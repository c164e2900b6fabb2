package jp.jaldavel.app.player

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.startup.InitializationProvider
import com.github.anrwatchdog.ANRWatchDog
import com.facebook.internal.FacebookInitProvider
import org.robolectric.RuntimeEnvironment
import com.google.firebase.auth.FirebaseAuth
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.service.ExoPlaybackController
import jp.jaldavel.app.player.ui.splash.SplashActivity
import jp.jaldavel.app.player.utils.LocalSafeClickableInvoker
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.SafeClickableInvoker
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app's start as the launcher makes it, under Robolectric: the real PlayerApplication (made by
 * Robolectric from the manifest), then SplashActivity. Android would create the bound
 * VoiceAudioService and hand its binder to the app's connection; Robolectric only delivers a
 * binder that it was given, so [launch] creates the service and gives it one.
 */
object AppStart {
    val app: PlayerApplication get() = RuntimeEnvironment.getApplication() as PlayerApplication

    // LocalBinder holds the service weakly: the service is kept here while the app runs.
    private var service: VoiceAudioService? = null
    private var providersOf: PlayerApplication? = null

    fun launch(intent: Intent = Intent(app, SplashActivity::class.java)): ActivityController<SplashActivity> {
        // A device creates the manifest's start-up providers with the process (the Facebook SDK's, and
        // androidx.startup's, which starts ProcessLifecycleOwner and so the app's billing client);
        // Robolectric makes providers only when asked.
        if (providersOf !== app) {
            providersOf = app
            stopAnrWatchDog()
            resetClickThrottle()
            Robolectric.setupContentProvider(FacebookInitProvider::class.java)
            Robolectric.setupContentProvider(InitializationProvider::class.java, "jp.jaldavel.app.player.androidx-startup")
        }
        val serviceIntent = Intent(app, VoiceAudioService::class.java)
        val created = Robolectric.buildService(VoiceAudioService::class.java, serviceIntent).create().get()
        service = created
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, VoiceAudioService::class.java), created.onBind(serviceIntent)
        )
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    /**
     * Ends the service's timer and player where a device would end the process: their threads post to
     * the main looper, and would rebind this app's screens while the next test's app starts.
     */
    fun endService() {
        val ended = service ?: return
        service = null
        fun call(name: String) = VoiceAudioService::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(ended)
        call("releaseTimer")
        (call("getVoicePlayer") as ExoPlaybackController).stop()
    }

    /**
     * Ends the app's ANRWatchDog thread (started in PlayerApplication.onCreate). Here the main looper
     * runs only while a test idles it, so on a loaded machine a long step (an activity's setup) misses
     * the watchdog's 5 s tick, and its listener's relaunchApplication would end the test JVM.
     */
    /**
     * Compose keeps a CompositionLocal's default for the JVM, so the screens' shared click throttle
     * (LocalSafeClickableInvoker) would hold the last test's click time, on a clock that Robolectric
     * starts again for each test, and drop this test's taps; a new process starts it at 0.
     */
    private fun resetClickThrottle() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder")
            .apply { isAccessible = true }.get(LocalSafeClickableInvoker) as State<*>
        SafeClickableInvoker::class.java.getDeclaredField("lastInvokedMillis")
            .apply { isAccessible = true }.setLong(holder.value, 0L)
    }

    fun stopAnrWatchDog() {
        Thread.getAllStackTraces().keys.filterIsInstance<ANRWatchDog>().forEach { it.interrupt() }
    }

    /**
     * Runs the main looper (API answers arrive on other threads and post back to it) until [done]
     * holds or [timeoutMs] passes. Idling often also answers the app's ANRWatchDog ticks.
     */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** A finger's down and up at the centre of [view] where it stands in [activity]'s window now. */
    fun touch(activity: Activity, view: View) {
        Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The activity the app starts next, once it has asked for one (null if none in time). */
    fun nextStarted(activity: Activity, timeoutMs: Long = 15_000): Intent? {
        var next: Intent? = null
        idleUntil(timeoutMs) { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }

    /**
     * A returning user as the e-mail sign-in leaves one (SignInEmailFragment): signed in to
     * Firebase, the ID token and the login saved, and the onboarding state reached.
     */
    fun signIn(email: String, password: String, state: OnBoardingState) {
        val task = FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
        check(idleUntil { task.isComplete } && task.isSuccessful) { "sign-in failed for $email" }
        val token = task.result!!.user!!.getIdToken(false)
        check(idleUntil { token.isComplete })
        val pref = app.userPreference
        pref.saveTokenAuthAnonymous(token.result?.token ?: "")
        pref.saveUserLogin(UserInfo("", "", "", email, "", "", null, "", ""))
        pref.setOnBoardingState(state)
    }
}

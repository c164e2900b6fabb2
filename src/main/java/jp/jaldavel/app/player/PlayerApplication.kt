package jp.jaldavel.app.player

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AndroidIdUtil
import com.adjust.sdk.LogLevel
import com.github.anrwatchdog.ANRWatchDog
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import jp.jaldavel.app.core.BaseApplication
import jp.jaldavel.app.player.billing.BillingClientLifecycle
import jp.jaldavel.app.player.billing.di.billingModule
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.di.appModule
import jp.jaldavel.app.player.di.netModule
import jp.jaldavel.app.player.di.repositoryModule
import jp.jaldavel.app.player.di.useCaseModule
import jp.jaldavel.app.player.di.viewModelModule
import jp.jaldavel.app.player.service.LocalBinder
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.mypage.coinpurchase.PlayStoreBillingViewModel
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TokenManager
import jp.jaldavel.app.player.utils.relaunchApplication
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import timber.log.Timber

/**
 * Application class.
 */
open class PlayerApplication : BaseApplication() {
    var currentActivity: Activity? = null

    private var liveModel: LiveModel? = null

    val soundModel: SoundModel by inject()

    val userPreference: UserPreference by inject()

    val playStoreBillingViewModel: PlayStoreBillingViewModel by inject()

    /**
     * BehaviorSubject replays its latest value to each new subscriber, so the service getter sees
     * the current state at once. It starts as NotInitialized.
     */
    internal val instanceService: BehaviorSubject<ServiceState> = BehaviorSubject.createDefault(NotInitialized)

    private val tokenManager: TokenManager by inject()

    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the binder comes from VoiceAudioService in this process. Any other
            // binder type throws ClassCastException here.
            instanceService.onNext(Connected((service as LocalBinder).getVoiceAudioService()))
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // Android calls this when the service's process dies, not on a normal unbind.
            onUnbind()
        }
    }

    // Binds the service when it is not connected yet and waits for the connection
    private val service: Single<VoiceAudioService>
        get() = instanceService
            .firstOrError()
            .flatMap { value ->
                when (value) {
                    is NotInitialized, is Disconnected -> {
                        // Every read of the property in a non-connected state issues a new bind
                        // call. The result then waits for the next Connected value.
                        bindService()
                        instanceService
                            .filter { v -> v is Connected }
                            .map { v -> (v as Connected).value }
                            .firstOrError()
                    }
                    is Connected -> Single.just(value.value)
                }
            }

    private fun onUnbind() {
        instanceService.onNext(Disconnected())
    }

    fun bindService() {
        VoiceAudioService.bindService(this, mServiceConnection)
    }

    fun getAudioService(): VoiceAudioService {
        // blockingGet blocks the calling thread until a Connected state is published.
        val service = service.blockingGet()
        // Kept so the ANR listener can flush the live-listen log. It stays null until this method
        // has run once.
        liveModel = service.liveModel
        return service
    }

    /** The bound audio service, as returned by [getAudioService]. */
    @get:JvmName("audioService")
    val audioService: VoiceAudioService
        get() = getAudioService()

    val billingClientLifecycle: BillingClientLifecycle
        get() = BillingClientLifecycle.getInstance(this)

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        val config = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE) // enable all logging
        config.setSendInBackground(true) // enable sending in background
        config.setEventBufferingEnabled(true)
        config.setOnDeeplinkResponseListener {
            // there is a deferred deeplink,
            // return true if SDK should launch it or false if not
            FirebaseUtil.setUserProperty(FirebaseUtil.ParamKey.DEFERRED_DEEPLINK_FLG.value, "1")
            true
        }
        Adjust.onCreate(config)
        // Adjust tracks sessions through onResume/onPause, which these callbacks forward for every
        // activity.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())

        val androidId = AndroidIdUtil.getAndroidId(this)
        userPreference.saveAndroidId(androidId)

        // The static instance is readable only from this point on.
        instance = this

        val lifecycleObserver = AppLifecycleObserver(applicationContext)
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

        // Lifecycle-aware components are a class that can react to lifecycle events of other components,
        // such as activities and fragments
        // Here we add the Billing Client Lifecycle to the set of components that will receive lifecycle events
        ProcessLifecycleOwner.get().lifecycle.addObserver(billingClientLifecycle)

        // Setup callback
        playStoreBillingViewModel.setProcessPurchaseListener(billingClientLifecycle)

        FirebaseUtil.setup(this)

        JodaTimeAndroid.init(this)

        tokenManagerInstance = tokenManager

        // On an ANR the listener reports to Firebase, flushes the live log if a service was
        // fetched, logs to Datadog, then relaunches the app.
        ANRWatchDog()
            .setANRListener { anrError ->
                FirebaseUtil.sendCaughtException(anrError)
                liveModel?.sendLogListenLiveWhenShutDown()
                val userData = userPreference.userData
                DatadogUtils.logAnr(userData?.id, anrError)
                applicationContext.relaunchApplication()
            }
            .start()
        DatadogUtils.initialize(this)
    }

    fun onUnbindService() {
        // Skipped when already Disconnected, so repeated calls don't unbind twice.
        if (instanceService.hasValue() && instanceService.value!! !is Disconnected) {
            VoiceAudioService.unBindService(this, mServiceConnection)
            // unbindService does not trigger onServiceDisconnected, so the state is published here
            // directly.
            onUnbind()
        }
    }

    override fun setModules(): Array<Module> = arrayOf(
        billingModule,
        appModule, // Contains the dependencies for the entire application
        netModule,
        viewModelModule, // Contains the dependencies for the Viewmodels in the app
        useCaseModule, // Contains the dependencies for the useCase in the app
        repositoryModule
    )

    // A hook into Adjust. Use it to register Activity life cycles.
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // Do nothing.
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
            // Do nothing.
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            // Do nothing.
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Do nothing.
        }
    }

    companion object {

        /**
         * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        @get:JvmName("instance")
        lateinit var instance: PlayerApplication
            private set

        /** The same application object as [instance], for callers that read it as a getter. */
        @JvmStatic
        fun getInstance(): PlayerApplication = instance

        /**
         * Assigned in onCreate from the injected TokenManager. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var tokenManagerInstance: TokenManager
    }
}

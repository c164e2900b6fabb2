/*
 * Base activity that runs subclass setup once in onCreate, owns a main-thread coroutine scope tied
 * to its lifetime, and forwards Firebase In-App Messaging impressions and clicks to abstract
 * handlers. Listeners are registered in onCreate and again in onResume, and removed in onDestroy,
 * which also cancels every coroutine started in the scope. Font scale is pinned to 1.0 in
 * attachBaseContext, so resources ignore the system font size setting.
 */
package jp.jaldavel.app.core.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.KoinComponent

abstract class BaseComponentActivity : ComponentActivity(), KoinComponent, CoroutineScope,
    FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingClickListener {

    private val activityJob = SupervisorJob()

    /**
     * Built anew on each read, but always around the same SupervisorJob, so one failing child does
     * not cancel its siblings and uncaught errors only print a stack trace.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + activityJob + ComponentExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Holds the last reported campaign id, so a sequence A, A, B, A reports A, B, A. While it is
     * null, a message with no campaign metadata is not reported either.
     */
    private var cacheImpsInAppId: String? = null
    override fun impressionDetected(inAppMessage: InAppMessage) {
        // The same in-app message is reported only once in a row
        if (cacheImpsInAppId != inAppMessage.campaignMetadata?.campaignId) {
            cacheImpsInAppId = inAppMessage.campaignMetadata?.campaignId
            handleInAppMessageImpression(inAppMessage)
        }
    }

    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        handleInAppMessageClicked(inAppMessage, action)
    }

    private class ComponentExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        // A launcher start into a task that already has activities finishes this copy at once,
        // skipping onViewReady, onObserverListener and listener registration.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            finish()
            return
        }
        onViewReady()
        onObserverListener()

        FirebaseInAppMessaging.getInstance().run {
            addImpressionListener(this@BaseComponentActivity)
            addClickListener(this@BaseComponentActivity)
        }
    }

    public override fun attachBaseContext(context: Context?) {
        val modifiedConfig = Configuration(context?.getResources()?.getConfiguration())
        val fontScale = 1.0f
        modifiedConfig.fontScale = fontScale
        // Has to happen before this context's resources are first read, otherwise the platform
        // rejects the override.
        applyOverrideConfiguration(modifiedConfig)
        super.attachBaseContext(context)
    }

    public override fun onDestroy() {
        FirebaseInAppMessaging.getInstance().run {
            removeImpressionListener(this@BaseComponentActivity)
            removeClickListener(this@BaseComponentActivity)
        }
        super.onDestroy()
        coroutineContext.cancel()
    }

    /**
     * Back always finishes this activity instead of going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    abstract fun onViewReady()

    abstract fun onObserverListener()

    abstract fun handleInAppMessageImpression(inAppMessage: InAppMessage)

    abstract fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action)

    public override fun onResume() {
        super.onResume()
        FirebaseInAppMessaging.getInstance().run {
            addImpressionListener(this@BaseComponentActivity)
            addClickListener(this@BaseComponentActivity)
        }
    }

}

package jp.jaldavel.app.core.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.KoinComponent
import kotlin.coroutines.CoroutineContext

/**
 * Base for the app's data-binding screens. onCreate inflates getLayoutId() as the content view,
 * lets the subclass bind its variables, then runs onViewReady and onObserverListener. In-app
 * message impressions and clicks are handed to the subclass until it is destroyed.
 */
abstract class BaseActivity<Binding : ViewDataBinding, VM : ViewModel> : AppCompatActivity(),
    KoinComponent, CoroutineScope, FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingClickListener {

    lateinit var binding: Binding

    abstract val viewModel: VM

    private val job = SupervisorJob()

    /** Coroutines launched here run on the main thread and are cancelled in onDestroy. */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    abstract fun getLayoutId(): Int

    abstract fun setBindingLayout()

    abstract fun onViewReady()

    abstract fun onObserverListener()

    abstract fun handleInAppMessageImpression(inAppMessage: InAppMessage)

    abstract fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setBindingLayout()
        onViewReady()
        onObserverListener()
        FirebaseInAppMessaging.getInstance().run {
            addImpressionListener(this@BaseActivity)
            addClickListener(this@BaseActivity)
        }
    }

    /**
     * A screen's first fragment is on the back stack too (replaceFragmentReordered's default), so
     * back from it closes the activity instead of leaving it empty. The premium page is no first
     * screen: a live's reserve and end screens, kept off the back stack, open it as the one entry,
     * and back returns to them.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1 &&
            supportFragmentManager.fragments.lastOrNull() !is IntroducePremiumFragment
        ) finish() else super.onBackPressed()
    }

    override fun impressionDetected(inAppMessage: InAppMessage) {
        handleInAppMessageImpression(inAppMessage)
    }

    override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
        handleInAppMessageClicked(inAppMessage, action)
    }

    override fun onDestroy() {
        FirebaseInAppMessaging.getInstance().run {
            removeImpressionListener(this@BaseActivity)
            removeClickListener(this@BaseActivity)
        }
        super.onDestroy()
        job.cancel()
    }
}

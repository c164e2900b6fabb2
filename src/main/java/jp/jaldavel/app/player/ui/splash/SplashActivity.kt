/*
 * Routes the app launch from the splash screen to authentication, onboarding or the main screen.
 * onCreate reads the launch intent for a dynamic link, a push message or a custom-scheme deep link
 * before calling super, and stores any link path as segments in pathDynamicLinks and
 * catchDynamicLinks. onViewReady starts the view model status check, and the observers chain its
 * results: an auth uid triggers initApp, whose result settles the device UUID and then leads to
 * checkInitialState or setOnBoardingState. handleOnBoardingState is where link callbacks and
 * observers meet; it reads the stored link fields and openNotification to choose the target screen
 * and its extras.
 */
package jp.jaldavel.app.player.ui.splash

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import java.util.Locale
import java.util.UUID
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.core.utils.parseIsoDateTime
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueInitApp
import jp.jaldavel.app.player.databinding.ActivitySplashBinding
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.onboarding.OnboardingActivity
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.getNumberActivity
import jp.jaldavel.app.player.utils.isEmailValid
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.startNewActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("UNCHECKED_CAST")
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Ensures the NO_SIGN_IN branch opens the authentication screen at most once per instance,
     * even though both link handling and the initApp observer can reach handleOnBoardingState.
     */
    private var isCheckUserAuthStateSuccess: Boolean = false
    /**
     * Set only when a push message launches the app and this is the only activity counted
     * (getNumberActivity() == 1); openMainScreen then forwards the notification extras.
     */
    private var openNotification: Boolean = false

    /**
     * Set by handleLinksPath; in the signed-in branch the stored path is routed only while this is
     * true.
     */
    var catchDynamicLinks: Boolean = false
    /**
     * Non-empty link path segments, e.g. "/channel/abc/" gives ["channel", "abc"]; null when no
     * link was handled.
     */
    var pathDynamicLinks: List<String>? = null

    override fun getLayoutId(): Int = R.layout.activity_splash
    override val viewModel: SplashViewModel by viewModel()

    public override fun setBindingLayout(): Unit {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    public override fun onCreate(savedInstanceState: Bundle?): Unit {
        PlayerApplication.instance.bindService()
        logDebug(packageName)

        // Links are resolved asynchronously, so getDeeplinkFormDynamicLinks can run after onCreate
        // has returned; failures are ignored.
        if (FirebaseUtil.intentFromDynamicLinks(intent) ) {
            FirebaseUtil.handleDynamicLinkByIntent(
                this,
                intent,
                onDynamicLinkRetrieved = { linkData -> getDeeplinkFormDynamicLinks(linkData) },
                onCreateFailure = {}
            )
        } else{
            // The extra holds a link string resolved through FirebaseDynamicLinks; a null result
            // or a failure leaves routing to the normal initApp flow.
            if (intent?.extras?.keySet()?.contains("manualSetDynamicLinks") == true) {
                FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(Uri.parse(intent?.extras?.getString("manualSetDynamicLinks")))
                    .addOnSuccessListener(this) { dynamicLinkData: PendingDynamicLinkData? ->
                        if (dynamicLinkData != null) {
                            getDeeplinkFormDynamicLinks(dynamicLinkData)
                        }
                    }.addOnFailureListener(this) { }
            } else if (intent?.extras?.keySet()?.contains("google.message_id") == true
                && getNumberActivity() == 1
            ) {
                // Only flagged here; the extras are read later when openMainScreen builds its
                // intent.
                openNotification = true
            } else if (intent?.extras?.keySet()
                    ?.contains("google.message_id") == true
                && getNumberActivity() >= 2
            ) {
                // Open the notification in the already running MainActivity
                val intentSplash = Intent(this, MainActivity::class.java)
                // When other activities already exist, the notification is handed straight to
                // MainActivity with the same extras, skipping the splash flow entirely.
                intentSplash.putExtra("EXTRAS_OPEN_NOTIFICATION", true)
                intentSplash.putExtra("EXTRAS_SHARE_CODE_NOTIFICATION", intent?.extras?.getString("shareCode"))
                intentSplash.putExtra("EXTRAS_IS_HEAD_UP_NOTIFICATION", intent.getBooleanExtra(
                    "EXTRAS_IS_HEAD_UP_NOTIFICATION", false))
                // Missing extras fall back to -1 for the personality id and false for the head-up
                // flag.
                intentSplash.putExtra("EXTRAS_PERSONALITY_ID", intent.getIntExtra(
                    "EXTRAS_PERSONALITY_ID", -1))
                // With CLEAR_TOP, an existing MainActivity instance in the task has the activities
                // above it removed and receives this intent.
                intentSplash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intentSplash)
                finish()
            } else {
                // From Adjust
                val scheme = intent?.data?.scheme
                // Only this custom scheme is treated as a deep link; any other intent data is
                // ignored.
                if ("com.example.radio" == scheme) {
                    intent?.dataString?.let {
                       handleAdjustDeepLink(it)
                    }
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * A valid "mail" query parameter takes priority and opens authentication prefilled with that
     * address; otherwise the encoded path is routed. A link with no URI does nothing.
     */
    private fun getDeeplinkFormDynamicLinks(dynamicLinkData: PendingDynamicLinkData) {
        dynamicLinkData.link?.let { deepLink ->
            val email = deepLink.getQueryParameter("mail")
            if (!email.isNullOrBlank() && isEmailValid(email)) {
                openAuthenticationScreen(email)
            } else {
                deepLink.encodedPath?.let { path ->
                    handleLinksPath(path)
                }
            }
        }
    }

    private fun handleAdjustDeepLink(dataString: String) {
        val path = dataString.removePrefix("com.example.radio://").substringBefore("?")
        handleLinksPath(path)
    }

    private fun handleLinksPath(path : String){
        catchDynamicLinks = true
        pathDynamicLinks = path.split("/").filter { it.isNotEmpty() }
        // Routes at once from the stored onboarding state, independently of the initApp observer.
        setOnBoardingState()
    }

    private fun openAuthenticationScreen(email: String? = null) {
        // The logo is the shared element, so the authentication screen must declare the same
        // transition name.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            binding.imgLogo,  // The view which starts the transition
            resources.getString(R.string.logo_transition_name) // The transitionName of the view we’re transitioning to
        )

        val intent = Intent(this, AuthenticationActivity::class.java)
        intent.putExtra("EMAIL", email)
        startActivity(intent,options.toBundle())
        // finish is posted with a 1000 ms delay instead of being called directly, so the splash
        // stays alive while the shared-element transition starts.
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1000L)
    }

    /**
     * A null id, such as a non-numeric link segment, falls back to the plain main screen. This
     * path adds no notification extras.
     */
    private fun openLive(liveId: Int?){
        if (liveId is Int){
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("live_id", liveId)
            startNewActivity(intent)
            finish()
        } else{
            openMainScreen()
        }
    }

    /**
     * Empty defaults mean "no extra". A story id without a channel id adds nothing, and the
     * notification extras are added whenever openNotification is set.
     */
    private fun openMainScreen(channelId : String = "",storyId: String = "") {
        val intent = Intent(this, MainActivity::class.java)

        if (openNotification) {
            intent.putExtra("EXTRAS_OPEN_NOTIFICATION", true)
            intent.putExtra(
                "EXTRAS_SHARE_CODE_NOTIFICATION",
                (this.intent?.extras?.getString("shareCode"))
            )
        }

        if (channelId.isNotEmpty() && storyId.isEmpty()){
            intent.putExtra("channel_view_id", channelId)
        } else if (channelId.isNotEmpty()&& storyId.isNotEmpty()){
            intent.putExtra("channel_view_id", channelId)
            intent.putExtra("story_view_id", storyId)
        }

        startNewActivity(intent)
        finish()
    }

    /**
     * Reads the system-level notification switch, stores it in user prefs and logs it together
     * with the device UUID, so the UUID should be settled first, as the initApp observer does.
     */
    private fun sendLogNotificationEnable(){
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val enable = notificationManager.areNotificationsEnabled()
        viewModel.userPref.enablePushNotificationSetting = enable
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.IMPS_PUSH_NOTIFICATION_SETTING.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to viewModel.deviceUUID,
                FirebaseUtil.ParamKey.FREE_PARAMS.value to enable
            )
        )
    }

    /**
     * NO_STATE means first launch. It is persisted as NO_SIGN_IN before routing, so later launches
     * skip this branch.
     */
    private fun setOnBoardingState() {
        val currentState = viewModel.userPref.onBoardingState
        if (currentState == OnBoardingState.NO_STATE) {
            viewModel.userPref.onBoardingState = OnBoardingState.NO_SIGN_IN
            handleOnBoardingState(OnBoardingState.NO_SIGN_IN)
        } else {
            handleOnBoardingState(currentState)
        }
    }

    private fun handleOnBoardingState(onBoardingState: OnBoardingState){
        when (onBoardingState) {
            OnBoardingState.NO_SIGN_IN -> {
                // When the user is not signed in, the link is saved as deferred preferences rather
                // than opened. For example, ["channel", "c1", "live", "7"] stores live view id "7"
                // and channel id "c1", while ["channel", "c1", "s1"] stores story id "s1".
                run deferredDeepLinkHandle@ {
                    pathDynamicLinks?.let { path ->
                        if (path.isNotEmpty() && path[0] == DeepLinkParam.CHANNEL.value && path.size >=2){
                            with(viewModel.userPref){
                                setDeferredDeepLinkChannelId(path[1])
                                if (path.size == 4){
                                    setDeferredDeepLinkOnboardingLiveViewId(path[3])
                                } else if (path.size == 3){
                                    setDeferredDeepLinkOnboardingStoryViewId(path[2])
                                }
                                setDeferredDeepLinkOnboardingChannelViewId(path[1])
                            }
                        } else if (path.getOrNull(0) == DeepLinkParam.DRAMA.value){
                            viewModel.userPref.setDeferredDeepLinkToDrama()
                        }
                    }
                }
                if(!isCheckUserAuthStateSuccess){
                    openAuthenticationScreen()
                    isCheckUserAuthStateSuccess = true
                }
            }
            OnBoardingState.ON_ONBOARDING -> {
                startNewActivity(Intent(this, OnboardingActivity::class.java))
                finish()
            }
            else -> {
                // The stored path is used only when a link was caught and has segments; a null
                // path or an empty path opens the plain main screen.
                pathDynamicLinks?.let { path ->
                    if (!catchDynamicLinks || path.isEmpty()){
                        openMainScreen()
                    } else{
                        handleDynamicLink(path)
                    }
                } ?: openMainScreen()
            }
        }
    }

    /**
     * Expects a non-empty list, which the caller checks. A four-segment channel link opens a live
     * only if the segment after LIVE exists: for ["channel", "c1", "live", "42"], LIVE sits at
     * index 2, so index 3 (below size 4) is parsed as 42. If LIVE is the last segment, the main
     * screen opens instead.
     */
    private fun handleDynamicLink(paths: List<String>){
        when(paths[0]){
            FirebaseUtil.DynamicLinkParam.CHANNEL.value -> {
                when(paths.size){
                   2 -> openMainScreen(paths[1])
                   3 -> openMainScreen(paths[1],paths[2])
                   4 -> {
                       if(paths.contains(FirebaseUtil.DynamicLinkParam.LIVE.value)){
                           val liveId = paths.indexOf(FirebaseUtil.DynamicLinkParam.LIVE.value) + 1
                           if (liveId < paths.size){
                               openLive(paths[liveId].toIntOrNull())
                           }  else{
                               openMainScreen()
                           }
                       } else{
                           openMainScreen()
                       }
                   }
                   else -> openMainScreen()
                }
            }
            // Login links and unknown first segments both open the plain main screen without link
            // extras.
            FirebaseUtil.DynamicLinkParam.LOGIN.value -> openMainScreen()
            else -> openMainScreen()
        }
    }

    override fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }

    /**
     * checkStatus runs only from inside two nested calls of the network helper.
     */
    override fun onViewReady() {
        handleFunctionWhenNeedNetwork(
            function = {
                handleFunctionWhenNeedNetwork(
                    function = {
                        viewModel.checkStatus()
                    })
            }
        )
    }

    /** observers */
    override fun onObserverListener() {
        // A non-empty value is parsed as an ISO date-time, formatted with the schedule pattern
        // resource in the Japanese locale and appended to the message. The dialog has no buttons
        // and cannot be cancelled.
        viewModel.maintenanceLiveData.observe(this) { value ->
            val dialogBuilder = AlertDialog.Builder(this)
            var formattedTime = ""
            if (value.isNotEmpty()) {
                val dateTime = value.parseIsoDateTime()
                formattedTime = dateTime.toString(
                    this.getString(R.string.message_maintenance_schedule),
                    Locale.JAPANESE
                )
            }
            dialogBuilder.setMessage(this.getString(R.string.message_maintenance) + formattedTime)
            dialogBuilder.setCancelable(false)
            dialogBuilder.show()
        }

        // ErrorModels when request api
        viewModel.errorLiveData.observe(this) { isErrorConnectionNetwork ->
            if (isErrorConnectionNetwork == true && DialogUtils.isAtCurrentActivity()) {
                val message = this.getString(R.string.error_connect_server)
                showDialogConfirm(message)
                viewModel.errorLiveData.postValue(null)
            }
        }

        // Only a non-null uid triggers initApp; a null value does nothing here.
        viewModel.authStateLiveData.observe(this) { uid ->
            uid?.let {
                viewModel.initApp()
            }
        }

        // A UUID from the server overwrites the local one. Otherwise a random UUID is generated
        // only when none is stored, and the active-user events are sent only on that first
        // generation.
        viewModel.initAppLiveData.observe(this) { initApp ->
            if (initApp is ResponseValueInitApp) {
                if (initApp.uuid.isNullOrBlank()) {
                    if (viewModel.deviceUUID.isBlank()) {
                        val uuid: String = UUID.randomUUID().toString()
                        viewModel.saveDeviceUUID(uuid)
                        FirebaseUtil.sendEventLogActiveUser()
                        AdjustUtil.sendActiveEventLogWithUserId(viewModel.userPref)
                    }
                } else {
                    viewModel.saveDeviceUUID(initApp.uuid!!)
                }
                // A response without a user view id ends here. A stored login is logged out, and
                // with no login the authentication screen opens; the rest of the observer is
                // skipped.
                if (initApp.user?.viewId.isNullOrBlank()) {
                    if (viewModel.userPref.userLogin != null) {
                        viewModel.logOut {}
                    } else {
                        openAuthenticationScreen()
                    }
                    return@observe
                }
            } else {
                if (viewModel.deviceUUID.isBlank()) {
                    val uuid: String = UUID.randomUUID().toString()
                    viewModel.saveDeviceUUID(uuid)
                    FirebaseUtil.sendEventLogActiveUser()
                    AdjustUtil.sendActiveEventLogWithUserId(viewModel.userPref)
                }
            }
            // Runs only after the UUID step above, so the property carries the settled value.
            FirebaseUtil.setUserProperty(
                "UUID",
                viewModel.deviceUUID
            )
            // A non-response result passes a null user id.
            viewModel.setFirebaseUserId(initApp?.user?.id)
            sendLogNotificationEnable()
            // When authenticated, the next step is left to checkInitialState; the onBoardingState
            // observer below is the other entry into handleOnBoardingState.
            if (viewModel.authStateLiveData.value == true) {
                viewModel.checkInitialState()
            } else {
                setOnBoardingState()
            }
        }

        viewModel.onBoardingState.observe(this) {
            handleOnBoardingState(it)
        }

        // The OK button opens the store page through the market scheme. If no app handles that,
        // ActivityNotFoundException is caught and the web store page opens instead.
        viewModel.forceUpdateLiveData.observe(this) {
            val dialogForceUpdate = AlertDialog.Builder(this)
            dialogForceUpdate.setMessage(this.getString(R.string.force_update))
            dialogForceUpdate.setPositiveButton(
                "OK"
            ) { dialog, _ ->
                dialog.dismiss()
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.radio")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.radio")
                        )
                    )
                }
            }
            dialogForceUpdate.show()
        }
    }

    /**
     * Segment values compared against the first path segment in the NO_SIGN_IN branch;
     * handleDynamicLink compares against FirebaseUtil.DynamicLinkParam instead.
     */
    enum class DeepLinkParam(val value : String){
        CHANNEL("channel"),
        DRAMA("drama"),
    }
}

/*
 * Helpers shared across the player app: they adjust status-bar and inset layout on windows and
 * views, copy text or support links to the clipboard with a confirmation toast, build purchase
 * links, open social profiles or the store through intents with fallbacks, and restart or redirect
 * the app's task. Both URL builders take their login code from getLoginServiceParameterName, so
 * support and purchase links carry the same code. setScreenFullStatusBarTransparent records its
 * argument in the file-level isFullScreen, and coloredStatusBarMode edits visibility bits through
 * the private helpers addFlag, removeFlag and containsFlag.
 */
package jp.jaldavel.app.player.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Insets
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson

import java.net.URLDecoder

import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.dpToFloat
import jp.jaldavel.app.core.utils.setWindowFlag
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.CustomToastClipSuccessBinding
import jp.jaldavel.app.player.databinding.CustomToastSuccessBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.TypeLogin
import jp.jaldavel.app.player.ui.authentication.AuthenticationActivity
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.splash.SplashActivity

import kotlin.system.exitProcess


import com.google.android.gms.auth.api.signin.GoogleSignInClient

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the last value passed to setScreenFullStatusBarTransparent; updateScreenWithFullMode does
 * not change it.
 */
var isFullScreen = false

fun View.applyWindowInsetBottom() {
    // Rebuilds the insets so the system bars report zero on the left, top and right, and the IME
    // height at the bottom. With a 300px keyboard open, the view's own inset handling sees a
    // systemBars bottom of 300, and 0 once the keyboard closes.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val newInsets = WindowInsetsCompat.Builder(insets)
            .setInsets(WindowInsetsCompat.Type.systemBars(), androidx.core.graphics.Insets.of(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)).build()
        ViewCompat.onApplyWindowInsets(view, newInsets)
        // Returning the rewritten insets passes them on to the children instead of the originals.
        newInsets
    }
}

/**
 * Cancels only the notification posted with id 0 and no tag; notifications with other ids stay.
 */
fun Context.clearAllNotificationOfApp() {
    val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    mNotificationManager.cancel(0)
}

/**
 * ORs the flag in, but returns the receiver unchanged if any bit of flag is already set, which
 * makes a difference only for multi-bit masks.
 */
private fun Int.addFlag(flag: Int): Int {
    if (!this.containsFlag(flag)) {
        return this or flag
    }
    return this
}

/**
 * Sets the status bar colour and the icon style. isDark true clears
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (light icons) and false sets it (dark icons). When isDark is
 * null the colour's luminance decides: WHITE has luminance 1.0, so the flag is set, while BLACK at
 * 0.0 clears it.
 */
fun Activity.coloredStatusBarMode(color: Int = Color.WHITE, isDark: Boolean? = null) {
    // Starts from the current visibility bits so that flags other than the light-status-bar bit
    // survive.
    var systemUiVisibility = window.decorView.systemUiVisibility
    val rgbColor = androidx.core.graphics.ColorUtils.calculateLuminance(color)
    val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    isDark?.let {
        systemUiVisibility = if (it) {
            systemUiVisibility.removeFlag(flag)
        } else {
            systemUiVisibility.addFlag(flag)
        }
    } ?: run {
        // Colours below 0.5 luminance count as dark backgrounds and get light icons.
        systemUiVisibility = if (rgbColor < 0.5) {
            systemUiVisibility.removeFlag(flag)
        } else {
            systemUiVisibility.addFlag(flag)
        }
    }

    window.decorView.systemUiVisibility = systemUiVisibility
    window.statusBarColor = color
}

/**
 * True when any bit of flag is set in the receiver, not necessarily all of them.
 */
private fun Int.containsFlag(flag: Int): Boolean {
    return (this and flag) != 0
}

fun Context.copy(copyText:String) {
    // If no clipboard service is returned, the copy is skipped without any error.
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText("text", copyText)
    clipboard?.setPrimaryClip(clip)
}

/**
 * Builds the support link from the channel id, the story id and the login code, copies it to the
 * clipboard and shows the copy toast. A null story, story id or unmapped login type is appended as
 * the text "null".
 */
fun Context.copySupportURL(channel: Channel,loginType: String?) {
    val login = getLoginServiceParameterName(loginType)
    val clipboard: ClipboardManager?
    val urlCopy: String = StringBuilder().apply {
        append("https://app.example/channel/")
        append(channel.id)
        append('/')
        append(channel.story?.id)
        append("?login=")
        append(login)
        append("&utm_source=spt_copy&utm_medium=mobileapp")
        append("#support")
    }.toString()
    clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clip = ClipData.newPlainText("text", urlCopy)
    clipboard?.setPrimaryClip(clip)
    showCopyURLDone()
}

fun getFirebaseAuthInstance(): FirebaseAuth {
    return FirebaseAuth.getInstance()
}

/**
 * Requests the email and an ID token for the web client id in R.string.default_web_client_id, and
 * binds the client to the application context rather than to the activity.
 */
fun Activity.getGoogleSignInClient(): GoogleSignInClient {
    // Configure Google Sign In
    val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(getString(R.string.default_web_client_id))
        .build()
    val applicationContext: Context? = applicationContext
    // The !! throws if applicationContext is null.
    val googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(applicationContext!!, gso)
    return googleSignInClient
}

/**
 * On API 30 and above, reads the top status-bar inset from the current window metrics. Below that,
 * it falls back to the framework dimen status_bar_height and returns 0 when that resource id is
 * not found.
 */
fun Context.getHeightStatusBar(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val insets: Insets = wm.currentWindowMetrics.windowInsets
            .getInsets(WindowInsets.Type.statusBars())
        val barHeight = insets.top
        barHeight
    } else {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}

/**
 * Maps a TypeLogin value to the two-letter code used in the login= query parameter. Any other
 * string, including null, gives null, which the URL builders append as the text "null".
 */
fun getLoginServiceParameterName(s: String?): String? {
    return when (s) {
        TypeLogin.GOOGLE.value -> "gg"
        TypeLogin.FACEBOOK.value -> "fb"
        TypeLogin.APPLE.value -> "ap"
        TypeLogin.TWITTER.value -> "tw"
        TypeLogin.VOICYID.value -> "vo"
        else -> {
            null
        }
    }
}

/**
 * Returns the number of activities in the first of the app's own tasks from appTasks, or 0 when
 * the app has no task.
 */
fun Context.getNumberActivity(): Int {
    val recentTasks = (this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
    if (recentTasks.isNotEmpty()) {
        val topApp = recentTasks.first()
        return topApp.taskInfo.numActivities
    }
    return 0
}

/**
 * Returns the value for param as a string, or an empty string when the key is absent or getString
 * throws JSONException.
 */
fun JSONObject.getObjectByParam(param: String): String {
    var result=""
    try {
         result =
            if (this.has(param)) this.getString(param) else ""
    } catch (e: JSONException) {

    }

    return result
}

/**
 * Builds one of two URL shapes. Without monthlyId (null or empty), it builds the channel path with
 * an optional campaign=live. With a monthlyId, it adds a monthly path and the fixed playlist_past
 * campaign, and isLive is ignored. For example, channelId 12, the GOOGLE type and isLive true give
 * channel/12?login=gg, the utm pair, &campaign=live, then #premium-profile.
 */
fun getPurchaseUrl(
    channelId: String,
    loginType: String?,
    isLive: Boolean = false,
    monthlyId: String? = null,
): String {
    val login = getLoginServiceParameterName(loginType)
    val urlPurchase: String
    if (monthlyId.isNullOrEmpty()) {
        val isLiveParameter = if (isLive) "&campaign=live" else ""
        urlPurchase = StringBuilder().apply {
            append("https://app.example/channel/")
            append(channelId)
            append("?login=")
            append(login)
            append("&utm_source=pl_copy&utm_medium=mobileapp")
            append(isLiveParameter)
            append("#premium-profile")
        }.toString()
    } else {
        urlPurchase = StringBuilder().apply {
            append("https://app.example/channel/")
            append(channelId)
            append("/monthly/")
            append(monthlyId)
            append("?login=")
            append(login)
            append("&utm_source=pl_copy&utm_medium=mobileapp&campaign=playlist_past")
            append("#premium-profile")
        }.toString()
    }
    return urlPurchase
}

/**
 * Returns the top activity of the first app task, or null when the app has no task.
 */
fun Context.getTopActivity(): ComponentName? {
    var topActivity: ComponentName? = null
    val recentTasks = (this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
    if (recentTasks.isNotEmpty()) {
        topActivity = recentTasks.first().taskInfo.topActivity
    }
    return topActivity
}

/**
 * getPackageInfo throws NameNotFoundException for a package that is absent, or hidden by package
 * visibility rules on API 30 and above; both cases give false.
 */
fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (ignored: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Reads the whole asset file as text and parses it into T with the Gson returned by generalGSon. A
 * missing file or malformed JSON throws to the caller.
 */
inline fun <reified T : Any> Context.jsonToClass(fileName: String): T {
    val gson: Gson = generalGSon()
    return gson.fromJson(
        assets.open(fileName).bufferedReader().use { it.readText() },
        T::class.java
    )
}

/**
 * NEW_TASK with CLEAR_TASK starts AuthenticationActivity in a fresh task and removes the existing
 * activities; finish() then also closes this one.
 */
fun Activity.moveToSignInTopScreen() {
    val intent = Intent(this, AuthenticationActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    this.finish()
}

/**
 * Lets callers change the held object in place. Reassigning the same value afterwards notifies
 * observers, which an in-place change alone would not do. Setting value requires the main thread.
 */
inline fun <T> MutableLiveData<T>.mutation(actions: (MutableLiveData<T>) -> Unit) {
    actions(this)
    this.value = this.value
}

/**
 * Opens the main entry of an app in the email category through a selector intent. NEW_TASK allows
 * the call from a non-activity context.
 */
fun Context.openEmailApplication() {
    val intent: Intent = Intent.makeMainSelectorActivity(
        Intent.ACTION_MAIN,
        Intent.CATEGORY_APP_EMAIL
    )
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    this.startNewActivity(intent)
}

/**
 * Failures, such as no app handling the URL, are printed and otherwise ignored.
 */
fun Context.openExternalBrowser(url: String) {
    try {
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Strips either profile-URL prefix to get the id. If the Facebook package is found, it opens the
 * profile through the facewebmodal deep link. A missing package or a failed start falls back to
 * the browser. On API 33 and above it uses the PackageInfoFlags overload.
 */
fun Context.openSnsFacebookProfile(facebookId: String) {
    val id = facebookId.replace("https://www.facebook.com/", "")
        .replace("https://facebook.com/", "")
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo("com.facebook.katana", PackageManager.PackageInfoFlags.of(0L))
        } else {
            packageManager.getPackageInfo("com.facebook.katana", 0)
        }
        val uri = "https://www.facebook.com/$id"
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$uri")))
    } catch (e: Exception) {
        this.openExternalBrowser("https://facebook.com/$id")
    }
}

fun Context.openSnsInstagramProfile(instagramId: String) {
    try {
        // Pinning the intent to the Instagram package makes startActivity throw when that app is
        // absent, which routes to the plain profile URL in a browser.
        val uri = Uri.parse("http://instagram.com/_u/$instagramId")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.instagram.android")
        this.startActivity(likeIng)
    } catch (e: Exception) {
        this.openExternalBrowser("http://instagram.com/$instagramId")
    }
}

/**
 * When LINE is installed, the link is URL-decoded before it is opened, with a browser fallback on
 * any failure, bad encoding included. Otherwise the store page opens through the market scheme,
 * and the web store URL is used when no app handles market links.
 */
fun Context.openSnsLineProfile(linkLine: String) {
    if (this.isPackageInstalled("jp.naver.line.android")) {
        try {
            val uri = Uri.parse(URLDecoder.decode(linkLine, "UTF-8"))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            this.openExternalBrowser(linkLine)
        }
    } else {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=jp.naver.line.android")
                )
            )
        } catch (e: android.content.ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=jp.naver.line.android")
                )
            )
        }
    }
}

/**
 * The intent has no target package, so the fallback re-sends the same URL through
 * openExternalBrowser, which swallows a second failure.
 */
fun Context.openSnsTwitterProfile(twitterId: String) {
    val uri = "https://twitter.com/$twitterId"
    try {
        this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    } catch (e: Exception) {
        this.openExternalBrowser(uri)
    }
}

/**
 * Starts SplashActivity in a fresh, cleared task and then ends the process with exitProcess(0), so
 * nothing after this call runs.
 */
fun Context.relaunchApplication() {
    val intent = Intent(this, SplashActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    this.startActivity(intent)
    exitProcess(0)
}

/**
 * Clears the flag bits only when at least one is present; otherwise it returns the receiver as is.
 */
private fun Int.removeFlag(flag: Int): Int {
    if (this.containsFlag(flag)) {
        return this and flag.inv()
    }
    return this
}

/**
 * true lays content behind a transparent status bar with a stable layout. false restores a drawn,
 * non-translucent status bar with the light-status-bar flag. Both branches replace every other
 * systemUiVisibility bit rather than merging.
 */
fun Activity.setScreenFullStatusBarTransparent(isFullScreen:Boolean) {
    if(isFullScreen) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }else{

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    // The qualified name is needed because the parameter shadows the top-level property.
    jp.jaldavel.app.player.utils.isFullScreen = isFullScreen
}

/**
 * Sends plain-text ACTION_SEND with no chooser; startActivity throws ActivityNotFoundException if
 * no app accepts it.
 */
fun Context.shareTextSns(text: String){
    val sendIntent: Intent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.putExtra(Intent.EXTRA_TEXT, text)
    sendIntent.type = "text/plain"
    startActivity(sendIntent)
}

/**
 * Shows a centered toast with a y offset of 0.
 */
fun Context.showCopyURLDone() {
    this.showCustomToast(
        getString(R.string.message_copy_url_done),
        Gravity.CENTER,
        0
    )
}

/**
 * Inflates both toast layouts and writes msg into each, then shows the icon layout only when
 * showIcon is true. The defaults are bottom gravity and a 125dp offset converted through
 * dpToFloat. When msg is null, each layout keeps its own text.
 */
fun Context.showCustomToast(
    msg: String? = null,
    gravity: Int? = null,
    y: Int? = null,
    showIcon: Boolean = false
) {
    val bindingClipSuccess = CustomToastClipSuccessBinding.inflate(LayoutInflater.from(this), null, false)
    val binding = CustomToastSuccessBinding.inflate(LayoutInflater.from(this), null, false)
    val toast = Toast(this)
    toast.setGravity(gravity ?: Gravity.BOTTOM, 0, y ?: dpToFloat(125).toInt())
    toast.duration = Toast.LENGTH_SHORT
    msg?.apply {
        bindingClipSuccess.toastMessage.text = this
        binding.toastMessage.text = this
    }
    toast.view = if (showIcon) {
        bindingClipSuccess.root
    } else {
        binding.root
    }
    toast.show()
}

/**
 * Passes cancelable and cancelOnTouchOutside as false, and uses R.string.ok when buttonText is
 * null.
 */
fun Context.showDialogConfirm(msg: String, buttonText: String? = null, onConfirm: (() -> Unit)? = null) {
    DialogUtils.showDialog(
        this,
        message = msg,
        positiveText = buttonText ?: getString(R.string.ok),
        onPositive = onConfirm,
        cancelable = false,
        cancelOnTouchOutside = false
    )
}

/**
 * Does nothing when view is null. Otherwise it shows the string resource for 5000 ms, with white
 * text on the jaldavelOrange background.
 */
fun Context.showSnackBar(view: View?, message: Int) {
    view?.apply {
        val snackBar = Snackbar.make(this, message, 5000)
        val snackBarView: View = snackBar.view
        val textView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.WHITE)
        snackBar.view
            .setBackgroundColor(androidx.core.content.ContextCompat.getColor(snackBar.context,R.color.jaldavelOrange))
        snackBar.show()
    }
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun <T> Activity.startNewActivity(activity: Class<T>) {
    startActivity(Intent(this, activity))
}

/**
 * Acts only when the host activity is a ChannelActivity. Full mode repeats the transparent layout
 * of setScreenFullStatusBarTransparent without updating isFullScreen. Otherwise a BaseFragment
 * first calls setTopMarginStatusBar on its root, and then the bar becomes white with dark icons
 * via coloredStatusBarMode(isDark = false).
 */
fun Fragment.updateScreenWithFullMode(isFullScreen: Boolean) {
    activity?.let {
        if (activity is ChannelActivity) {
            if (isFullScreen) {
                it.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                it.window.setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
                it.window.statusBarColor = Color.TRANSPARENT
            } else {
                if(this is BaseFragment<*, *>){
                    binding.root.setTopMarginStatusBar()
                }
                it.coloredStatusBarMode(isDark = false)
            }
        }
    }
}

/**
 * Forwards to startActivity; from a non-activity context the intent needs NEW_TASK, as
 * openEmailApplication sets.
 */
fun Context.startNewActivity(intent: Intent) {
    startActivity(intent)
}

/**
 * The forms of showDialogConfirm and updateScreenWithFullMode that take their receiver as the
 * first argument.
 */
@JvmName("showDialogConfirmFor")
fun showDialogConfirm(context: Context, msg: String, buttonText: String? = null, onConfirm: (() -> Unit)? = null) =
    context.showDialogConfirm(msg, buttonText, onConfirm)

@JvmName("updateScreenWithFullModeFor")
fun updateScreenWithFullMode(fragment: Fragment, isFullScreen: Boolean) = fragment.updateScreenWithFullMode(isFullScreen)

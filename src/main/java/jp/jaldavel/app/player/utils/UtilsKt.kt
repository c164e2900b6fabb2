/*
 * Top-level helpers for the player UI: routing of tapped links, view visibility and margin
 * changes, Compose click modifiers, date and text formatting, bitmap processing and Twitter
 * sharing. A link tap flows from setBetterLinkMovementForTextView through handleLinkClick into
 * detectLinkOpenTapUrl, which inspects the URL and calls at most one TapToLinkListener callback.
 * The margin helpers take dimension resource ids, not pixels, and resolve them through
 * getDimenFromResource before writing layout params. initMiniPlayer combines show, hide and
 * setMarginBottom. safeClickable reads LocalSafeClickableInvoker from the composition, so clicks
 * under the same provider share one invoker.
 */
package jp.jaldavel.app.player.utils

import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.runOnceOnGlobalLayout
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.player.AudioControlView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import android.text.TextUtils

/**
 * The default factory creates a fresh SafeClickableInvoker wherever no provider supplies one.
 * safeClickable reads this local to throttle its clicks.
 */
val LocalSafeClickableInvoker = compositionLocalOf { SafeClickableInvoker() }

/**
 * Returns a new bitmap of the same size and config with white painted first and the source drawn
 * over it, so transparent pixels come out white. The receiver is left unchanged, and the call
 * throws if config is null.
 */
fun Bitmap.addBackgroundWhite(): Bitmap {
    val output: Bitmap = Bitmap.createBitmap(this.width, this.height, this.config!!)
    val canvas = Canvas(output)

    canvas.drawColor(Color.WHITE)
    canvas.drawBitmap(this, 0f, 0f, null)

    return output
}

/**
 * composed gives each call site its own remembered interaction source. indication = null removes
 * the ripple while keeping the click.
 */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier = composed {
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
        onClick = onClick
    )
}

/**
 * Returns true only when an element equals the literal text null. An empty list returns false.
 */
fun List<String>.containsNull(): Boolean {
    this.forEach {
        if (it.isNotEmpty() && it == "null") {
            return true
        }
    }
    return false
}

/**
 * Parses a UTC timestamp and returns its year and month in Tokyo time. For example, 16:00 UTC on a
 * month's last day is 01:00 the next day in Tokyo (+9h), so the next month is returned.
 * Unparseable input yields an empty string instead of throwing.
 */
fun String.convertToTargetMonth(): String {
    var date = ""
    val original = SimpleDateFormat("yyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    original.timeZone = TimeZone.getTimeZone("UTC")

    val target = SimpleDateFormat("yyyyMM", Locale.getDefault())
    target.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
    try {
        date = this.let {
            val convertDate = original.parse(it)
            convertDate?.let { parsed -> target.format(parsed) }
        } ?: ""
    } catch (ex: ParseException) {
    }
    return date
}

/**
 * Builds share text from the comment, the content text and an @-prefixed user name. Content text
 * longer than 100 characters is cut to 97 plus "...". hashTags counts toward the 128-character
 * limit but is not written into the result.
 */
fun createContentShareCommentOnTwitter(
    textComment: String,
    contentText: String?,
    userName: String?,
    hashTags: String
): String {
    val username = if (!userName.isNullOrEmpty()) {
        "@$userName"
    } else ""

    val contentTextFormat = contentText?.let {
        if (it.length > 100) "${it.substring(0, 97)}..." else it
    }

    // Example: content of 100 chars, hashTags of 10 and "@user12" (7) total 117, so a 30-char
    // comment is cut to 11 chars and followed by "...". If the other parts already exceed 128,
    // coerceAtLeast(0) leaves an empty comment before the "...".
    return if ((textComment + contentTextFormat + hashTags + username).length > 128) {
        val commentCrop =
            textComment.substring(startIndex = 0, endIndex = (128 - (contentTextFormat + hashTags + username).length).coerceAtLeast(0))
        "$commentCrop...\n$contentTextFormat\n$username"
    } else {
        "$textComment\n$contentTextFormat\n$username"
    }
}

fun String.detectLinkOpenTapUrl(tapToLinkListener: TapToLinkListener) {
    val url = this

    // The scheme check matches anywhere in the string, not only at the start. Links without http
    // or https are logged through DatadogUtils and reported with onLinkError.
    if (
        url.contains(
            "https://",
            ignoreCase = true
        ).not() && url.contains(
            "http://",
            ignoreCase = true
        ).not()
    ) {
        DatadogUtils.errorLogOpenLink(url)
        tapToLinkListener.onLinkError()
        return
    }

    // Routes channel links by path segment, where segment 0 is the channel path. With segments
    // [channel, c, s], s is a story id. With [channel, c, x, l], l is a live id. With only
    // [channel, c], the link goes to the external browser.
    if (url.contains("audio-app.example/channel/", ignoreCase = false)) {
        val path: Uri
        try {
            // A URI that fails to parse is handled like a link without a scheme.
            path = url.toUri()
        } catch (ex: Exception) {
            DatadogUtils.errorLogOpenLink(url)
            tapToLinkListener.onLinkError()
            return
        }

        val channelId = if (path.pathSegments.size >= 2) path.pathSegments[1] else null
        val storyId = if (path.pathSegments.size == 3) path.pathSegments[2] else null

        if (channelId != null) {
            if (storyId != null) {
                // A third segment that is literally "all" opens the browser instead of the story.
                if (path.pathSegments.size == 3 && path.pathSegments.last() == "all") {
                    tapToLinkListener.onTapLinkOpenExternalBrowser(url)
                } else {
                    tapToLinkListener.onTapLinkStory(channelId, storyId)
                }
            } else {
                // Reached when the segment count is not 3. The fourth segment, if present, is the
                // live id. Otherwise, with only two segments, the browser opens.
                path.pathSegments.getOrNull(3)?.let { liveId ->
                    tapToLinkListener.onTapLinkLive(liveId)
                } ?: tapToLinkListener.onTapLinkOpenExternalBrowser(url)
            }
        } else {
            tapToLinkListener.onTapLinkOpenExternalBrowser(url)
        }
    } else if (url.contains("audio-app.example/listener/", ignoreCase = false)) {
        // Takes the text between "listener/" and the next slash. It reaches onTapLinkProfile only
        // if it is not blank and TextUtils.isEmpty returns false for it.
        val domesticSuffixSection = url.substringAfter("audio-app.example/listener/").substringBefore("/")
        if (!TextUtils.isEmpty(domesticSuffixSection) && domesticSuffixSection.isNotBlank()) {
            tapToLinkListener.onTapLinkProfile(domesticSuffixSection)
        }
    } else if (url.contains(SnsHostType.FACEBOOK.value, ignoreCase = true)) {
        tapToLinkListener.onTapLinkSnSProfile(SnsHostType.FACEBOOK, url)
    } else if (url.contains(SnsHostType.TWITTER.value, ignoreCase = true)) {
        tapToLinkListener.onTapLinkSnSProfile(
            SnsHostType.TWITTER,
            url.substringAfter(SnsHostType.TWITTER.value).substringAfter("/")
        )
    } else if (url.contains(SnsHostType.INSTAGRAM.value, ignoreCase = true)) {
        tapToLinkListener.onTapLinkSnSProfile(
            SnsHostType.INSTAGRAM,
            url.substringAfter(SnsHostType.INSTAGRAM.value).substringAfter("/")
        )
    } else if (url.contains(SnsHostType.LINE.value, ignoreCase = true) || url.contains(
            SnsHostType.LANDING_LINE.value,
            ignoreCase = true
        )
    ) {
        // LINE matches either of two host values.
        tapToLinkListener.onTapLinkSnSProfile(SnsHostType.LINE, url)
    } else if (url.contains("https://share.audio-app.example/", ignoreCase = false)) {
        val deepLink = url.toUri().getQueryParameter("deep_link")
        if (deepLink != null && !deepLink.contains("jp.jaldavel.app.player", ignoreCase = false)) {
            tapToLinkListener.onTapLinkOther(url)
            return
        }
        // Strips the app scheme, drops the query and splits on slashes, discarding empty parts.
        // For example, a deep link ending in a/b/c?x=1 gives [a, b, c]. A missing deep_link gives
        // null here.
        val actions = deepLink?.removePrefix("jp.jaldavel.app.player://")?.substringBefore("?")
            ?.split("/")
            ?.filter { it.isNotEmpty() }
        if (actions.isNullOrEmpty()) {
            tapToLinkListener.onTapLinkOther(url)
            return
        }
        val action = actions[0]
        if (action == FirebaseUtil.DynamicLinkParam.CHANNEL.value) {
            // The when has no else branch, so a channel action with one part, or with more than
            // four parts, calls no callback.
            when {
                actions.size == 2 -> {
                    tapToLinkListener.onTapLinkChannel(actions[1])
                }
                actions.size == 3 -> {
                    tapToLinkListener.onTapLinkStory(actions[1], actions[2])
                }
                // For [CHANNEL, id, LIVE, liveId], indexOf finds LIVE at 2, so actions[3] is the
                // live id. If LIVE is the last part, the index check sends the link to
                // onTapLinkOther.
                actions.size == 4 -> {
                    val liveAction = FirebaseUtil.DynamicLinkParam.LIVE.value
                    if (actions.contains(liveAction)) {
                        val liveIndex = actions.indexOf(liveAction) + 1
                        if (liveIndex < actions.size) {
                            tapToLinkListener.onTapLinkLive(actions[liveIndex])
                        } else {
                            tapToLinkListener.onTapLinkOther(url)
                        }
                    } else {
                        tapToLinkListener.onTapLinkOther(url)
                    }
                }
            }
        } else {
            tapToLinkListener.onTapLinkOther(url)
        }
    } else {
        tapToLinkListener.onTapLinkOther(url)
    }
}

/**
 * Uses the default locale's grouping, e.g. 1234567 becomes "1,234,567" in English locales.
 */
fun formatCurrency(amount: Int): String {
    val numberFormat = NumberFormat.getNumberInstance()
    return numberFormat.format(amount)
}

/**
 * Converts a UTC timestamp to Tokyo time as yyyy/MM/dd HH:mm. For example, 15:30 UTC becomes 00:30
 * on the following day. Parse failures return an empty string.
 */
fun String.formatRFC3339StringUTCToDisplayJSTTime(): String {
    var date = ""
    try {
        val original = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        original.timeZone = TimeZone.getTimeZone("UTC")

        val target = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
        target.timeZone = TimeZone.getTimeZone("Asia/Tokyo")

        date = this.let {
            val convertDate = original.parse(it)
            convertDate?.let { parsed -> target.format(parsed) }
        } ?: ""
    } catch (ex: ParseException) {
    }
    return date
}

/**
 * Matches channels by story viewId and returns the first match. The function returns -1 for a null
 * list, for a null current channel, and when the current channel's story or viewId is null. The
 * early return means null ids in the list never match.
 */
fun getChannelIndex(channelList: List<Channel?>?, currentChannel: Channel?): Int {
    if (channelList == null) return -1
    return channelList
        .map { it?.story?.viewId }
        .toList()
        .indexOf(currentChannel?.story?.viewId ?: return -1)
}

fun getDimenFromResource(resource: Int, context: Context): Int {
    return context.resources.getDimension(resource).toInt()
}

/**
 * Changes only VISIBLE to GONE. An INVISIBLE view stays INVISIBLE.
 */
fun View.hide() {
    val visibility = this.visibility
    when (visibility) {
        View.VISIBLE -> {
            this.visibility = View.GONE
        }
    }
}

/**
 * All margins are dimension resource ids passed on to setMarginBottom. Unless showPlayer forces
 * it, the player is shown only when JaldavelUtil.getLastChannel returns a channel. useAltMargin
 * swaps in the alternative margin for either case.
 */
fun initMiniPlayer(
    activity: Activity,
    audioView: AudioControlView,
    containerView: View,
    defaultMargin: Int,
    playerMargin: Int,
    showPlayer: Boolean = false,
    altMarginNoPlayer: Int = R.dimen._40dp,
    altMarginPlayer: Int = R.dimen._60dp,
    useAltMargin: Boolean = false
) {
    if (showPlayer) {
        audioView.show()
        containerView.setMarginBottom(playerMargin)
    } else {
        if (JaldavelUtil.getLastChannel(activity) == null) {
            audioView.hide()
            if (useAltMargin) {
                containerView.setMarginBottom(altMarginNoPlayer)
            } else {
                containerView.setMarginBottom(defaultMargin)
            }
        } else {
            audioView.show()
            if (useAltMargin) {
                containerView.setMarginBottom(altMarginPlayer)
            } else {
                containerView.setMarginBottom(playerMargin)
            }
        }
    }
}

fun isActivityRunning(context: Context, activityClass: Class<*>): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks = activityManager.appTasks
    for (task in tasks) {
        val baseActivity = task.taskInfo.baseActivity
        if (baseActivity != null) {
            if (activityClass.canonicalName.equals(baseActivity.className, ignoreCase = true)) {
                logWarn("isActivityRunning", "activityClass.canonicalName ok")
            }
        }
        return true
    }
    return false
}

/**
 * Compares the two lists as sets of story viewIds, so order and duplicates are ignored: [a, a, b]
 * equals [b, a]. Null channels map to null ids, which match each other.
 */
fun isEqualStoryList(channels1: List<Channel?>, channels2: List<Channel?>): Boolean {
    val oldListIds = channels1.map { it?.story?.viewId }.toList()
    val newListIds = channels2.map { it?.story?.viewId }.toList()
    return oldListIds.containsAll(newListIds) && newListIds.containsAll(oldListIds)
}

fun logWarn(tag: String? = "AudioApp", message: String) {
    // No-op: warnings are not logged.
}

/**
 * The runnable is always posted, even from the main thread, so it runs after the current message
 * rather than inline.
 */
fun runOnMainThread(runnable: () -> Unit) {
    runOnMainThreadWithDelay(0, runnable)
}

/**
 * Each call creates a new main-looper Handler. The delay is in milliseconds, and no handle is kept
 * to cancel the post.
 */
fun runOnMainThreadWithDelay(delay: Long, runnable: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({ runnable.invoke() }, delay)
}

/**
 * Like clickable, except that each click passes through the shared invoker with
 * defaultIntervalMillis as its throttle interval. isRipple = false drops the indication.
 */
fun Modifier.safeClickable(
    defaultIntervalMillis: Long = 1000,
    enabled: Boolean = true,
    role: Role? = null,
    isRipple: Boolean = true,
    onClickLabel: String? = null,
    onClick: () -> Unit
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    val safeClickableInvoker = LocalSafeClickableInvoker.current

    clickable(
        interactionSource = interactionSource,
        indication = if (isRipple) LocalIndication.current else null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            safeClickableInvoker.invoke(defaultIntervalMillis, onClick)
        }
    )
}

/**
 * Linkifying waits until after the first global layout. Linkify.ALL also turns phone numbers and
 * emails into links, and handleLinkClick decides whether each link's click is consumed.
 */
fun TextView.setBetterLinkMovementForTextView(tapToLinkListener: TapToLinkListener) {
    this.runOnceOnGlobalLayout {
        BetterLinkMovementMethod.linkify(Linkify.ALL, this).setOnLinkClickListener { view, url ->
            handleLinkClick(tapToLinkListener, view, url)
        }
    }
}

private fun handleLinkClick(
    tapToLinkListener: TapToLinkListener,
    view: TextView,
    url: String
): Boolean {
    // Non-http links, such as phone or email links, return false, which reports the click as not
    // handled here. Web links are routed and return true.
    if (url.contains(
            "https://",
            ignoreCase = true
        ).not() && url.contains(
            "http://",
            ignoreCase = true
        ).not()
    ) {
        return false
    }
    url.detectLinkOpenTapUrl(tapToLinkListener)
    return true
}

/**
 * marginBottom is a resource id converted to pixels by truncating getDimension. Only ViewGroups
 * whose params are one of these four types are changed. Reassigning layoutParams makes the new
 * margin take effect.
 */
fun View.setMarginBottom(marginBottom: Int) {
    if (this is ViewGroup) {
        val params = this.layoutParams
        val valueMargin = getDimenFromResource(marginBottom, this.context)
        when (params) {
            is RelativeLayout.LayoutParams -> {
                params.bottomMargin = valueMargin
            }
            is LinearLayout.LayoutParams -> {
                params.bottomMargin = valueMargin
            }
            is ConstraintLayout.LayoutParams -> {
                params.bottomMargin = valueMargin
            }
            is FrameLayout.LayoutParams -> {
                params.bottomMargin = valueMargin
            }
        }

        this.layoutParams = params
    }
}

/**
 * ClickGuard can drop the whole call. Otherwise onClick runs when the fade starts and
 * handleDoneAnimation runs when it ends. Alpha dips from 1 to 0.5 over duration ms and snaps back
 * because fillAfter is false.
 */
fun setOnClickWithAlpha(
    view: View,
    duration: Long = 70,
    onClick: (() -> Unit)? = null,
    handleDoneAnimation: (() -> Unit)? = null
) {
    if (ClickGuard.isThrottled()) return
    val fadeIn = AlphaAnimation(1.0f, 0.5f)
    fadeIn.fillAfter = false
    fadeIn.duration = duration
    fadeIn.interpolator = AccelerateInterpolator()
    fadeIn.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            handleDoneAnimation?.invoke()
        }

        override fun onAnimationStart(animation: Animation?) {
            onClick?.invoke()
        }
    })

    view.startAnimation(fadeIn)
}

/**
 * A one-shot listener: block runs on the first layout pass, and then the listener removes itself
 * so later passes do not repeat it.
 */
fun View.setOnGlobalLayout(block: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            block()
            this@setOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Sets the top margin to the status bar height from getHeightStatusBar, under the same ViewGroup
 * and params-type limits as setMarginBottom.
 */
fun View.setTopMarginStatusBar() {
    if (this is ViewGroup) {
        val params = this.layoutParams
        when (params) {
            is RelativeLayout.LayoutParams -> {
                params.topMargin = this.context.getHeightStatusBar()
            }
            is LinearLayout.LayoutParams -> {
                params.topMargin = this.context.getHeightStatusBar()
            }
            is ConstraintLayout.LayoutParams -> {
                params.topMargin = this.context.getHeightStatusBar()
            }
            is FrameLayout.LayoutParams -> {
                params.topMargin = this.context.getHeightStatusBar()
            }
        }

        this.layoutParams = params
    }
}

/**
 * Builds a tweet-intent URL with encoded text, url and hashtags. Empty text is replaced by a
 * single space so the text parameter is never empty.
 */
fun shareTwitter(
    activity: FragmentActivity,
    coroutineScope: CoroutineScope,
    shareUrl: String,
    text: String,
    hashTags: String?
) {
    val url = StringBuilder()
    url.append("https://twitter.com/intent/tweet?text=")
    url.append(urlEncode(if (TextUtils.isEmpty(text)) " " else text))
    if (shareUrl.isNotEmpty()) {
        url.append("&url=")
        url.append(urlEncode(shareUrl))
    }
    if (!hashTags.isNullOrEmpty()) {
        url.append("&hashtags=")
        url.append(urlEncode(hashTags))
    }
    // If installed apps whose package starts with com.twitter can handle the intent, the last such
    // match is pinned as the target. Otherwise the system resolves the view intent normally.
    val intent = Intent(Intent.ACTION_VIEW, url.toString().toUri())
    val matches = activity.packageManager.queryIntentActivities(intent, 0)
    for (info in matches) {
        if (info.activityInfo.packageName.lowercase(Locale.getDefault()).startsWith("com.twitter")) {
            intent.setPackage(info.activityInfo.packageName)
        }
    }
    // Starts the activity on the main dispatcher and replaces the default transition with the
    // exit_to_left animation.
    coroutineScope.launch(Dispatchers.Main) {
        activity.startActivity(intent)
        activity.overridePendingTransition(0, R.anim.exit_to_left)
    }
}

/**
 * Changes only GONE to VISIBLE. An INVISIBLE view stays INVISIBLE.
 */
fun View.show() {
    val visibility = this.visibility
    when (visibility) {
        View.GONE -> {
            this.visibility = View.VISIBLE
        }
    }
}

/**
 * Copies into a new ArrayList, so later changes to the copy do not touch the receiver.
 */
fun <T> List<T?>.toArrayList(): ArrayList<T?> {
    return ArrayList(this)
}

// Crops the bitmap to the area not filled with backgroundColor, moved 10px in from the left and top.
fun Bitmap.trimBorders(backgroundColor: Int): Bitmap {
    // The first scan walks columns left to right and stores the first column holding a
    // non-background pixel in startY. The next scan stores the first such row in startX. The last
    // two scans find the last such column (width) and the last such row (height).
    var startY = 0
    outer@ for (i in 0 until this.width) {
        for (j in 0 until this.height) {
            if (this.getPixel(i, j) != backgroundColor) {
                startY = i
                break@outer
            }
        }
    }
    var startX = 0
    outer@ for (i in 0 until this.height) {
        for (j in 0 until this.width) {
            if (this.getPixel(j, i) != backgroundColor) {
                startX = i
                break@outer
            }
        }
    }
    var width = this.width - 1
    outer@ for (i in this.width - 1 downTo 0) {
        for (j in 0 until this.height) {
            if (this.getPixel(i, j) != backgroundColor) {
                width = i
                break@outer
            }
        }
    }
    var height = this.height - 1
    outer@ for (i in this.height - 1 downTo 0) {
        for (j in 0 until this.width) {
            if (this.getPixel(j, i) != backgroundColor) {
                height = i
                break@outer
            }
        }
    }

    // Example: content in columns 20..79 and rows 5..44 gives startY 30 and startX 15 after the
    // shift, so the crop starts at (30,15) and is 50 by 30 pixels. An all-background bitmap keeps
    // the defaults and is cropped from (10,10) to its far edges.
    startY = startY.plus(10)
    startX = startX.plus(10)

    val trimmedWidth = width - startY + 1
    val trimmedHeight = height - startX + 1

    // When the 10-pixel shift passes the last content column or row, the receiver itself is
    // returned uncropped.
    return if (width >= startY && height >= startX) Bitmap.createBitmap(
        /* source = */ this,
        /* x = */ startY,
        /* y = */ startX,
        /* width = */ trimmedWidth,
        /* height = */ trimmedHeight
    ) else this
}

/**
 * Acts only when context is the PlayerApplication and it has a current activity. The call is
 * forwarded to updateHistory on a ChannelActivity or a MainActivity, and any other activity is
 * ignored.
 */
fun updateHistory(context: Context){
    val activity = (context as? PlayerApplication)?.currentActivity ?: return
    if (activity is ChannelActivity) {
        (activity as ChannelActivity).updateHistory()
    }

    if(activity is MainActivity){
        (activity as MainActivity).updateHistory()
    }
}

/**
 * Form-encodes the string as UTF-8, so spaces become "+". UTF-8 is always supported, so the
 * checked exception is rethrown unchecked rather than declared.
 */
fun urlEncode(s: String): String {
    return try {
        URLEncoder.encode(s, "UTF-8")
    } catch (ex: UnsupportedEncodingException) {
        throw RuntimeException("URLEncoder.encode() failed for $s")
    }
}

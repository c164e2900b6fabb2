/*
 * Top-level extension functions that push model data (lives, stories, channels, comments,
 * chapters, notification counts) onto Android views by setting text, spans, visibility, enabled
 * state, alpha, backgrounds and images. Each call derives the view's state only from its
 * arguments. Many of them return early on a null argument, so the view keeps whatever an earlier
 * call left on it. Image helpers mostly pass non-empty URLs through imageFluxUrl before handing
 * them to Glide or to shared loaders such as loadImageWithPlaceholder. Badge and countdown
 * functions compare Joda DateTime.now in the default zone with ticket or expiry timestamps only at
 * the moment of the call, so they refresh only when called again. Tapped links in official info
 * text are parsed into ids and either opened externally or routed into MainActivity through
 * openScreen.
 */
@file:JvmName("BindingAdapterKt")
package jp.jaldavel.app.player.utils

import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

import de.hdodenhof.circleimageview.CircleImageView

import java.text.NumberFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import jp.jaldavel.app.core.ui.widgets.DeactiveableViewPager
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.setTextOrGone
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.core.utils.formatBroadcastSchedule
import jp.jaldavel.app.core.utils.formatMonthDayRange
import jp.jaldavel.app.core.utils.formatStartSchedule
import jp.jaldavel.app.core.utils.formatYearMonth
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.loadImageNoPlaceholder
import jp.jaldavel.app.core.utils.loadImageState
import jp.jaldavel.app.core.utils.loadImageWithDefaultGray
import jp.jaldavel.app.core.utils.loadImageWithPlaceholder
import jp.jaldavel.app.core.utils.parseJapanDateOrNull
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.setOnLikeClickListener
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.core.utils.setVisibleIfPresent
import jp.jaldavel.app.core.utils.trimMonthZero
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.CountUnread
import jp.jaldavel.app.player.model.FesLive
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveStatus
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.model.Sponsor
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.widget.CenterImageSpan
import jp.jaldavel.app.player.ui.widget.ProgressCircleView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.saket.bettermovementmethod.BetterLinkMovementMethod

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Reserved lives show the reserve date, parsed with an ISO offset pattern and formatted by
 * formatStartSchedule; if parsing fails the text becomes null. Every other status shows the
 * compact listener count followed by the people string, and a count of zero or less leaves only
 * the people string.
 */
fun TextView.setHomeLiveCardDescription(live: Live) {
    text =
        if (live.isStatus() == LiveStatus.RESERVED) {
            live.reserveDate.parseJapanDateOrNull("yyyy-MM-dd'T'HH:mm:ssXXX")
                ?.formatStartSchedule()
        } else {
            val listenerCount = if (live.totalNumberOfListeners > 0) {
                FormatUtils.formatCompactCount(context, live.totalNumberOfListeners.toLong())
            } else ""
            StringBuilder(listenerCount).append(resources.getString(R.string.people)).toString()
        }
}

/**
 * Only an ON_AIR fes live gets listener text; a null live or any other status clears the text.
 * Inside the branch `fesLive.live` is non-null because the `?.isStatus() == ON_AIR` check can only
 * be true when live exists.
 */
fun TextView.homeFesLiveCardDescription(fesLive: FesLive) {
    text =
        if (fesLive.live?.isStatus() == LiveStatus.ON_AIR) {
            val listenerCount = if (fesLive.live.totalNumberOfListeners > 0) {
                FormatUtils.formatCompactCount(context, fesLive.live.totalNumberOfListeners.toLong())
            } else ""
            StringBuilder(listenerCount).append(resources.getString(R.string.people)).toString()
        } else ""
}

fun TextView.setBoldPersonalityName(boldStr: String, normalStr: String) {
    // The cut only happens above 21 characters: a 21-character name is kept whole, while a
    // 25-character name is cut to its first 20.
    val username = if (boldStr.count() > 20 + 1) {
        boldStr.subSequence(0, 20).toString() + ""
    } else boldStr
    val modifyName = StringBuilder(username).append(normalStr).toString()
    val spannable = SpannableStringBuilder(modifyName)
    // The bold span covers only the possibly shortened name, so normalStr appended after it stays
    // in the regular weight.
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        username.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannable
}

/**
 * A null comment returns at once and leaves the previous text. The built text is the user name,
 * three spaces, then the comment body, and every span offset below relies on that layout.
 */
fun TextView.setContentComment(comment: Comment?, onClickView: View.OnClickListener? = null) {
    if (comment == null) return

    val username = comment.userName
    val contentString = StringBuilder(username).append("   ").append(comment.comment).toString()

    val spannable = SpannableStringBuilder(contentString)

    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        username.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        object : ClickableSpan() {
            // The tapped view is redrawn first, then the tap is forwarded; with no onClickView the
            // tap only redraws.
            override fun onClick(textView: View) {
                textView.invalidate()
                onClickView?.onClick(textView)
            }

            // Overrides the link look the base span applies, so the name draws without underline
            // and in the primary text color rather than the link color.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = this@setContentComment.resources.getColor(R.color.textPrimary, null)
            }
        },
        0,
        username.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The badge image replaces the second of the three separator spaces: for the name "abc" the
    // span runs from 4 to 5, so one space stays on each side of the badge.
    if (comment.userAuthorized) {
        spannable.setSpan(
            CenterImageSpan(
                context,
                R.mipmap.ic_authorized
            ),
            username.length + 1,
            username.length + 2,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }
    // A transparent highlight keeps the pressed clickable name from flashing a colored background.
    highlightColor = Color.TRANSPARENT
    setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Label followed by the compact like count. Non-premium stories and purchased premium stories get
 * the count; unpurchased premium stories and a null story show the bare label. A count of zero
 * also shows the bare label, because an empty string is appended.
 */
fun TextView.setLabelLikeCount(story: Story?) {
    var likeStr = context.getString(R.string.text_label_like)
    when {
        story == null -> {
            text = likeStr
        }
        PublicType.PREMIUM.type == story.publicType && story.isPurchased -> {
            likeStr = StringBuilder(likeStr)
                .append(
                    if (story.likeCount > 0)
                        FormatUtils.formatCompactCount(context, story.likeCount)
                    else ""
                ).toString()
            text = likeStr
        }
        PublicType.PREMIUM.type != story.publicType -> {
            likeStr = StringBuilder(likeStr)
                .append(
                    if (story.likeCount > 0)
                        FormatUtils.formatCompactCount(context, story.likeCount)
                    else ""
                ).toString()
            text = likeStr
        }
        else -> {
            text = likeStr
        }
    }
}

/**
 * Same rules as the like label, applied to the comment count: the count is appended for
 * non-premium and purchased premium stories, and left off otherwise or when it is zero.
 */
fun TextView.setLabelCommentCount(story: Story?) {
    var commentStr = context.getString(R.string.text_label_comment)
    when {
        story == null -> {
            text = commentStr
        }
        PublicType.PREMIUM.type == story.publicType && story.isPurchased -> {
            commentStr = StringBuilder(commentStr)
                .append(
                    if (story.commentCount > 0)
                        FormatUtils.formatCompactCount(context, story.commentCount)
                    else ""
                ).toString()
            text = commentStr
        }
        PublicType.PREMIUM.type != story.publicType -> {
            commentStr = StringBuilder(commentStr)
                .append(
                    if (story.commentCount > 0)
                        FormatUtils.formatCompactCount(context, story.commentCount)
                    else ""
                ).toString()
            text = commentStr
        }
        else -> {
            text = commentStr
        }
    }
}

/**
 * Values from 1 to 999 show their digits and zero shows nothing. Anything else, such as 1500 or a
 * negative number, falls to the else branch and shows the three_nine string.
 */
fun TextView.setCommentLikeCount(likeCount: Long) {
    text = when (likeCount) {
        in 1..999 -> likeCount.toString()
        0L -> ""
        else -> context.getString(R.string.three_nine)
    }
}

/**
 * While recording, the dot blinks with a 1000 ms duration; hiding it also clears the animation so
 * the blink does not keep running on a gone view.
 */
fun ImageView.setRecordingStatus(isRecording: Boolean) {
    if (isRecording) {
        background = context.getDrawable(R.drawable.ic_live_rec_dot)
        visibility = View.VISIBLE
        blink(duration = 1000L)
    } else {
        visibility = View.GONE
        clearAnimation()
    }
}

/**
 * The local `text` shadows the TextView property, hence the explicit `this.text` at the end. With
 * no attempt month the monthly premium label gets the trimmed next repair date, which is null when
 * that date is null; otherwise the back-number title gets the formatted attempt month.
 */
fun TextView.setAttemptButtonText(attemptMonth: String?, nextRepairDate: String?) {
    val text = if (attemptMonth.isNullOrEmpty()) {
        val nextRepairDateStr = nextRepairDate?.trimMonthZero()
        context.getString(R.string.btn_attend_monthly_premium, nextRepairDateStr)
    } else resources.getString(R.string.btn_backnumber_title, attemptMonth.formatYearMonth())
    this.text = text
}

/**
 * Visible only when there is an attempt month, which is shown through formatYearMonth inside the
 * back-number text.
 */
fun TextView.setAttemptBackNumber(attemptMonth: String?) {
    if (attemptMonth.isNullOrEmpty()) visibility = View.GONE
    else {
        visibility = View.VISIBLE
        val attemptMonthFormatted = attemptMonth.formatYearMonth()
        text = resources.getString(
            R.string.text_attempt_backnumber,
            attemptMonthFormatted
        )
    }
}

/**
 * A missing date does nothing at all, so the previous text and visibility stay on the view.
 */
fun TextView.setAttemptCanResumeNumber(nextRepairDate: String?) {
    if (!nextRepairDate.isNullOrEmpty()) {
        val nextRepairDateFormatted = nextRepairDate.trimMonthZero()
        text = resources.getString(
            R.string.text_attempt_can_resume_number,
            nextRepairDateFormatted
        )
    }
}

/**
 * The inverse of setAttemptBackNumber: visible only when the attempt month is null or empty.
 */
fun TextView.setAttemptPremium(attemptMonth: String?) {
    visibility =
        if (attemptMonth.isNullOrEmpty()) View.VISIBLE else View.GONE
}

/**
 * A null channel leaves the view untouched. The label is shown only for a premium channel the user
 * has not subscribed to when a next repair date exists; the date is trimmed and inserted with
 * String.format into the resource text.
 */
fun TextView.setAttendPremiumText(channel: Channel? = null, nextRepairDate: String?) {
    channel?.let {
        if (it.isPremium && !it.isSubscribed && nextRepairDate != null) {
            val str =
                context.getString(R.string.btn_attend_monthly_premium)
                    .format(nextRepairDate.trimMonthZero())
            text = str
            setVisible()
        } else {
            setGone()
        }
    }
}

/**
 * Counterpart of setAttendPremiumText for channels that are already subscribed; every other case
 * with a non-null channel hides the view.
 */
fun TextView.setPremiumText(channel: Channel? = null, nextRepairDate: String?) {
    channel?.let {
        if (it.isPremium && it.isSubscribed && nextRepairDate != null) {
            val str =
                context.getString(R.string.btn_monthly_premium)
                    .format(nextRepairDate.trimMonthZero())

            text = str
            setVisible()
        } else {
            setGone()
        }
    }
}

/**
 * A blank URL loads the local default profile drawable blurred with BlurTransformation. Otherwise
 * the URL is rewritten by imageFluxUrl and blurred with CustomBlurTransformation, with the default
 * profile as placeholder and error. Both branches pass 25 and 5 and cache the source data on disk.
 */
fun ImageView.loadChannelImage(url: String?) {
    if (url.isNullOrBlank()) {
        Glide.with(context)
            .load(R.drawable.default_profile)
            .transform(BlurTransformation(25, 5))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .into(this)
    } else {
        val url = url.imageFluxUrl()
        Glide.with(context)
            .load(url)
            .transform(CustomBlurTransformation(25, 5))
            .placeholder(R.drawable.default_profile)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .error(R.drawable.default_profile)
            .into(this)
    }
}

/**
 * The fallback avatar is picked from FormatUtils.charSum(viewId) modulo 10: a sum of 123 gives 3
 * and ic_account_03. A null viewId, a remainder of 0, or any remainder outside 1 to 9 picks
 * ic_account_00. The chosen drawable is both placeholder and error image.
 */
fun CircleImageView.loadAvatarByViewId(url: String?, viewId: String?) {
    val avatarDefault = when ((viewId?.let { FormatUtils.charSum(it) } ?: 0) % 10) {
        1 -> R.drawable.ic_account_01
        2 -> R.drawable.ic_account_02
        3 -> R.drawable.ic_account_03
        4 -> R.drawable.ic_account_04
        5 -> R.drawable.ic_account_05
        6 -> R.drawable.ic_account_06
        7 -> R.drawable.ic_account_07
        8 -> R.drawable.ic_account_08
        9 -> R.drawable.ic_account_09
        else -> R.drawable.ic_account_00
    }
    // Using the application context keeps this request from being bound to the lifecycle of the
    // view's activity or fragment.
    Glide.with(context.applicationContext)
        .load(url ?: "")
        .apply(
            RequestOptions()
                .placeholder(avatarDefault)
                .error(avatarDefault)
        )
        .into(this)
}

/**
 * A null or empty URL becomes an empty string without going through imageFluxUrl; any other URL is
 * rewritten first. The neighbouring setUrl-style helpers follow the same pattern before
 * delegating.
 */
fun CircleImageView.loadAvatarUrl(url: String?, viewId: String?) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    loadAvatarByViewId(newUrl, viewId)
}

fun ImageView.urlEmpty(url: String?) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    loadImageWithPlaceholder(newUrl)
}

fun ImageView.urlUntilGone(url: String?) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    imageUrlUntilGone(newUrl)
}

/**
 * The URL is not checked for blank; a null URL is passed to Glide as null. No placeholder or error
 * drawable is set.
 */
fun ImageView.loadImageAttackChapter(url: String?) {
    val url = url?.imageFluxUrl()
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .skipMemoryCache(false)
        .into(this)
}

/**
 * The view is hidden both for a blank URL and before the request starts, and it becomes visible
 * only in onResourceReady. A failed load therefore leaves it gone.
 */
fun ImageView.imageUrlUntilGone(url: String?) {
    val view = this
    if (url.isNullOrBlank()) {
        view.setGone()
        return
    }
    view.setGone()
    // Shows the view only once the image has been loaded
    val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // The drawable is set and the view shown in a posted runnable, after Glide's own
            // target update. Returning false lets Glide still deliver the resource to the view
            // target as usual.
            view.post {
                view.setImageDrawable(resource)
                view.setVisible()
            }
            return false
        }
    }
    // The Glide request is started from a coroutine on the main dispatcher in GlobalScope, so its
    // start is not tied to any lifecycle scope.
    GlobalScope.launch(Dispatchers.Main) {
        Glide.with(view.context).asDrawable()
            .listener(requestListener)
            .load(url)
            .into(view)
    }
}

fun ImageView.setUrlWithDefaultGray(url: String?, isChannelIcon: Boolean = false) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    loadImageWithDefaultGray(this, newUrl, isChannelIcon)
}

fun ImageView.setUrl(url: String?) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    loadImageState(this, newUrl)
}

fun ImageView.setUrlDefaultWhite(url: String?) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    loadImageNoPlaceholder(newUrl)
}

/**
 * Unread items get the light yellow background and read items get white, both resolved against the
 * view's theme.
 */
fun View.isRead(status: Boolean) {
    if (!status) { // unread
        setBackgroundColor(
            resources.getColor(
                R.color.lightYellow,
                context.theme
            )
        )
    } else { // read
        setBackgroundColor(
            resources.getColor(
                R.color.white,
                context.theme
            )
        )
    }
}

/**
 * The URL is loaded as given, without imageFluxUrl and without a placeholder; logoUrl is the
 * variant that rewrites it first.
 */
fun ImageView.loadLogoSponsor(url: String?) {
    Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
        .skipMemoryCache(false)
        .into(this)
}

fun ImageView.logoUrl(url: String?) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    loadLogoSponsor(newUrl)
}

/**
 * Same loading as loadChannelImage except that the empty check uses isNullOrEmpty, so a
 * whitespace-only URL goes down the remote branch here instead of showing the local default.
 */
fun ImageView.loadImageChannelHome(url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(context)
            .load(R.drawable.default_profile)
            .transform(BlurTransformation(25, 5))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .into(this)
    } else {
        val url = url.imageFluxUrl()
        Glide.with(context)
            .load(url)
            .transform(CustomBlurTransformation(25, 5))
            .placeholder(R.drawable.default_profile)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .error(R.drawable.default_profile)
            .into(this)
    }
}

/**
 * Loads the URL unchanged as a bitmap with every disk cache strategy, and applies no
 * transformation. The bitmap reaches the view through the listener, not through the target.
 */
fun ImageView.loadChapterImageBlur(url: String?) {
    val view = this
    Glide.with(context)
        .asBitmap()
        .load(url)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                if (resource != null)
                    // A null resource is skipped. Returning false lets Glide pass the bitmap on to
                    // the target, whose onResourceReady does nothing.
                    runOnMainThread { view.setImageBitmap(resource) }

                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean = false
        })
        .into(object : CustomViewTarget<ImageView, Bitmap>(view) {
            // The listener above sets the bitmap; the view lets it go when Glide clears this load.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = Unit
            override fun onLoadFailed(errorDrawable: Drawable?) = Unit
            // When Glide clears this request the view shows the placeholder, which may be null.
            override fun onResourceCleared(placeholder: Drawable?) = view.setImageDrawable(placeholder)
        })
}

/**
 * A local resource id goes through Glide into a drawable target rather than through
 * setImageResource.
 */
fun ImageView.loadingGifImage(resourceId: Int) {
    Glide.with(context)
        .load(resourceId)
        .into(DrawableImageViewTarget(this))
}

/**
 * Only toggles the selected state; how the view looks depends on its drawable's selected state.
 */
fun ImageView.setStatusStoryPlaying(state: Boolean) {
    isSelected = state
}

fun ImageView.setPlayState(state: Boolean) {
    isSelected = state
}

/**
 * Does nothing when the channel or its story is null. Series channels are always fully active. For
 * others, a story that needs purchase and is not in trial listening is dimmed to 0.5, disabled and
 * not clickable; a story that needs purchase but is in trial stays fully active.
 */
fun View.setStatusPlayBtn(channel: Channel?) {
    channel?.let {
        channel.story?.let { story ->
            if (channel.isSeries) {
                alpha = 1f
                isEnabled = true
                isClickable = true
            } else {
                alpha =
                    if (story.isNeedsPurchase() == true && story.isTrialListening == false) 0.5f else 1f
                isEnabled = story.isNeedsPurchase() == false
                    || (story.isNeedsPurchase() == true && story.isTrialListening == true)
                isClickable = !(story.isNeedsPurchase() == true && story.isTrialListening == false)
            }
        }
    }
}

/**
 * Stay pay stories follow isPlayable for alpha, enabled and clickable. Non-stay pay stories are
 * enabled only when no purchase is needed and keep their earlier alpha. All other stories are
 * dimmed when a purchase is needed or a stay story is not playable, and are enabled only when no
 * purchase is needed.
 */
fun LinearLayout.setStatusPurchasePublicTypeStory(story: Story?) {
    story?.let {
        if (story.isStay && story.publicType == PublicType.PAYSTORY.type) {
            alpha = if (story.isPlayable == true) 1f else 0.5f
            isEnabled = story.isPlayable == true
            isClickable = story.isPlayable == true
        } else if (story.publicType == PublicType.PAYSTORY.type) {
            isEnabled = story.isNeedsPurchase() == false
            isClickable = story.isNeedsPurchase() == false
        } else {
            alpha =
                if (story.isNeedsPurchase() == true || (story.isStay && story.isPlayable == false))
                    0.5f else 1f
            isEnabled = story.isNeedsPurchase() == false
            isClickable = story.isNeedsPurchase() == false
        }
    }
}

/**
 * Pay stories are hidden while a purchase is needed and are otherwise fully active. Other public
 * types stay visible but are dimmed and disabled while a purchase is needed.
 */
fun View.setStatusPurchaseStoryOfStoryCard(story: Story?) {
    story?.let {
        if (it.publicType == PublicType.PAYSTORY.type) {
            isVisible = (story.isNeedsPurchase() == false)
            alpha = 1f
            isEnabled = true
            isClickable = true
        } else {
            isVisible = true
            alpha = if (it.isNeedsPurchase() == false) 1f else 0.5f
            isEnabled = (!it.isNeedsPurchase())
            isClickable = (!it.isNeedsPurchase())
        }
    }
}

/**
 * Inside a series, only a stay story with a ticket time that has not passed gets the
 * purchase-based rule, and then only when it is not a pay story. Every other series case is fully
 * active. Outside a series the rules match setStatusPurchaseStoryOfStoryCard. A null channel or
 * story leaves the view untouched.
 */
fun View.setPlayBtnStatusOfSeriesStoryCard(
    channel: Channel?,
    story: Story?
) {
    val view = this
    channel?.let {
        if (it.isSeries) {
            story?.let {
                if (story.isStay) {
                    // The ticket counts as valid while now is not after stayTicketValid, so an
                    // equal instant is still valid. The string goes through Joda's DateTime
                    // constructor, which parses ISO text and throws on anything else.
                    if (!channel.stayTicketValid.isNullOrEmpty() &&
                        !DateTime.now(DateTimeZone.getDefault()).isAfter(
                            DateTime(channel.stayTicketValid)
                        )
                    ) {
                        if (it.publicType == PublicType.PAYSTORY.type) {
                            view.isVisible = true
                            view.isEnabled = true
                            view.isClickable = true
                            view.alpha = 1f
                        } else {
                            view.isVisible = true
                            view.isEnabled = (story.isNeedsPurchase() == false)
                            view.isClickable = (story.isNeedsPurchase() == false)
                            view.alpha = if (it.isNeedsPurchase() == false) 1f else 0.5f
                        }
                    } else {
                        view.isVisible = true
                        view.isEnabled = true
                        view.isClickable = true
                        view.alpha = 1f
                    }
                } else {
                    view.isVisible = true
                    view.isEnabled = true
                    view.isClickable = true
                    view.alpha = 1f
                }
            }
        } else {
            story?.let {
                if (it.publicType == PublicType.PAYSTORY.type) {
                    view.isVisible = !(story.isNeedsPurchase() == true)
                    view.alpha = 1f
                    view.isEnabled = true
                    view.isClickable = true
                } else {
                    view.isVisible = true
                    view.isEnabled = (!it.isNeedsPurchase())
                    view.isClickable = (!it.isNeedsPurchase())
                    view.alpha = if (it.isNeedsPurchase() == false) 1f else 0.5f
                }
            }
        }
    }
}

/**
 * Reads the story from the observable channel. With a null story the else branch gives alpha 1 but
 * disabled and not clickable, because `null == false` is false. Series channels are always fully
 * active.
 */
fun LinearLayout.setLikeCountVisible(channel: ObservableField<Channel>) {
    channel.get()?.let { ch ->
        if (ch.isSeries) {
            alpha = 1f
            isEnabled = true
            isClickable = true
        } else if (ch.story?.publicType == PublicType.PAYSTORY.type) {
            isEnabled = ch.story?.isNeedsPurchase() == false
            isClickable = ch.story?.isNeedsPurchase() == false
        } else {
            alpha = if (ch.story?.isNeedsPurchase() == true) {
                0.5f
            } else if (ch.story?.isStay == true && ch.story?.isPlayable == false) {
                0.5f
            } else {
                1f
            }
            isEnabled = ch.story?.isNeedsPurchase() == false
            isClickable = ch.story?.isNeedsPurchase() == false
        }
    }
}

/**
 * Series channels are always active. Otherwise alpha, enabled and clickable all follow isPlayable,
 * so a null story ends up dimmed and disabled.
 */
fun ImageView.setLikeCountVisible(channel: ObservableField<Channel>) {
    channel.get()?.let { ch ->
        alpha = if (ch.isSeries) {
            1f
        } else {
            if (ch.story?.isPlayable == true) 1f else 0.5f
        }

        isEnabled = if (ch.isSeries) {
            true
        } else {
            ch.story?.isPlayable == true
        }

        isClickable = if (ch.isSeries) {
            true
        } else {
            ch.story?.isPlayable == true
        }
    }
}

/**
 * Visible only for a pay story that has been purchased; a null story leaves the visibility as it
 * was.
 */
fun ImageView.setStatusAblePlaying(
    state: Boolean,
    story: Story?
) {
    isSelected = state
    story?.let {
        isVisible =
            PublicType.PAYSTORY.type == story.publicType && story.isPurchased
    }
}

/**
 * Pay stories hide the icon. Other stories show it, and it is disabled only for an unpurchased
 * premium story.
 */
fun ImageView.setStatusHomeAblePlaying(
    state: Boolean,
    story: Story?
) {
    isSelected = state
    story?.let {
        if (PublicType.PAYSTORY.type == story.publicType) {
            isVisible = false
        } else {
            isVisible = true
            isEnabled = PublicType.PREMIUM.type != it.publicType
                || it.isPurchased == true
        }
    }
}

/**
 * The badge is shown only for a listenable, non-stay story. A null ticket shows the stay badge. A
 * ticket still in the future shows the wait badge, and a passed ticket shows the stay badge, but
 * in both of those cases isCP2 hides the badge instead.
 */
fun ImageView.setStayBadgeVisibleForStoryDetail(
    ticketValid: String?,
    isCP2: Boolean,
    isListenable: Boolean,
    isStay: Boolean
) {
    val view = this
    if (isListenable && !isStay) {
        if (ticketValid == null) {
            view.isVisible = true
            view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_badge_stay)
        } else if (DateTime.now(DateTimeZone.getDefault())
                .isBefore(DateTime(ticketValid))
        ) {
            if (isCP2) {
                view.isVisible = false
            } else {
                view.isVisible = true
                view.background =
                    ContextCompat.getDrawable(view.context, R.drawable.ic_badge_stay_wait)
            }
        } else {
            if (isCP2) {
                view.isVisible = false
            } else {
                view.isVisible = true
                view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_badge_stay)
            }
        }
    } else {
        view.isVisible = false
    }
}

/**
 * Needs a free ticket with the time-ticket checkbox off. Home-listenable hides the badge first. A
 * valid clip shows the ticket badge when ticketExpiredTime is positive and the wait badge when it
 * is zero or negative; everything else hides it.
 */
fun ImageView.setStayFreeTicketBadgeVisibleForStoryDetail(
    isStayFreeTicket: Boolean,
    isStayFreeTicketClipValid: Boolean,
    ticketExpiredTime: Int,
    isHomeListenable: Boolean,
    isStayTimeTicketCheckBox: Boolean
) {
    val view = this
    if (isStayFreeTicket && !isStayTimeTicketCheckBox) {
        when {
            isHomeListenable -> {
                view.isVisible = false
            }
            isStayFreeTicketClipValid -> {
                if (ticketExpiredTime > 0) {
                    view.isVisible = true
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_badge_ticket)
                } else {
                    view.isVisible = true
                    view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_badge_ticket_wait)
                }
            }
            else -> {
                view.isVisible = false
            }
        }
    } else {
        view.isVisible = false
    }
}

/**
 * Non-stay pay stories and any non-pay or missing story hide the badge. Stay pay stories always
 * show it: the stay badge when there is no ticket time or the ticket has passed, and the wait
 * badge while now is before it. The early return only skips the date parse.
 */
fun ImageView.setStayBadgeVisible(channel: Channel) {
    val view = this
    val story = channel.story
    when {
        story != null && !story.isStay && story.publicType == PublicType.PAYSTORY.type -> {
            view.isVisible = false
        }
        story != null && story.isStay && story.publicType == PublicType.PAYSTORY.type -> {
            view.isVisible = false
            if (channel.stayTicketValid.isNullOrBlank()) {
                view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_badge_stay)
                view.isVisible = true
                return
            }
            if (DateTime.now(DateTimeZone.getDefault()).isBefore(DateTime(channel.stayTicketValid))) {
                view.background =
                    ContextCompat.getDrawable(view.context, R.drawable.ic_badge_stay_wait)
                view.isVisible = true
            } else {
                view.background = ContextCompat.getDrawable(view.context, R.drawable.ic_badge_stay)
                view.isVisible = true
            }
        }
        else -> {
            view.isVisible = false
        }
    }
}

/**
 * Only a stay pay story on a channel with a free ticket shows the badge: the ticket badge when
 * isApiSuccess is true and the wait badge otherwise. Every other case hides it.
 */
fun ImageView.setStayFreeTicketBadgeVisible(channel: Channel, isApiSuccess: Boolean) {
    val view = this
    val story = channel.story
    when {
        story != null && !story.isStay && story.publicType == PublicType.PAYSTORY.type -> {
            view.isVisible = false
        }
        story != null && story.isStay
            && channel.isStayFreeTicket && story.publicType == PublicType.PAYSTORY.type -> {
            when (isApiSuccess) {
                true -> {
                    view.background =
                        ContextCompat.getDrawable(view.context, R.drawable.ic_badge_ticket)
                    view.isVisible = true
                }
                else -> {
                    view.background =
                        ContextCompat.getDrawable(view.context, R.drawable.ic_badge_ticket_wait)
                    view.isVisible = true
                }
            }
        }
        else -> {
            view.isVisible = false
        }
    }
}

/**
 * Only true picks the ticket badge; false and null both pick the wait badge.
 */
fun ImageView.setStayFreeTicketFooterIconStatus(isApiSuccess: Boolean?) {
    when (isApiSuccess) {
        true -> {
            background = context.getDrawable(R.drawable.ic_badge_ticket)
        }
        else -> {
            background = context.getDrawable(R.drawable.ic_badge_ticket_wait)
        }
    }
}

/**
 * A null or empty date clears the text. Otherwise the date is parsed as an ISO zoned date-time and
 * formatted with a slash-separated pattern whose weekday comes from the Japanese locale; text that
 * fails to parse throws from ZonedDateTime.parse.
 */
fun TextView.setStayFreeTicketPeriod(date: String?) {
    if (date.isNullOrEmpty()) {
        text = ""
        return
    }
    val formatDate = ZonedDateTime.parse(date).format(
        DateTimeFormatter.ofPattern(
            "yyyy/MM/dd(E)HH:mm",
            Locale.JAPAN
        )
    )

    text = "" + formatDate + ""
}

/**
 * Hidden when hasStayTicketTime is true, for a non-stay pay story, when there is no ticket time,
 * or when the ticket has passed. Otherwise the remaining time picks one form: with 2 h 5 m 30 s
 * left the hour is positive, so the hour-and-minute text; with 45 m the minute text; with 40 s the
 * seconds text. Seconds are never negative here, so only hour and minutes decide the form.
 */
fun TextView.setRemainWaitStayTimeForStoryDetail(
    channel: Channel?,
    hasStayTicketTime: Boolean
) {
    val view = this
    if (hasStayTicketTime) view.isVisible = false
    else {
        val story = channel?.story
        if (story != null && !story.isStay && story.publicType == PublicType.PAYSTORY.type) {
            view.isVisible = false
            return
        }
        val stayTicketValid = channel?.stayTicketValid
        if (stayTicketValid.isNullOrEmpty()) {
            view.isVisible = false
        } else {
            val dateTicketExpired = DateTime(channel?.stayTicketValid)
            val now = DateTime.now(DateTimeZone.getDefault())
            if (now.isBefore(dateTicketExpired)) {
                view.isVisible = true
                val period = Duration(now, dateTicketExpired)
                val hour = period.standardHours
                val minutes = period.standardMinutes % 60
                val seconds = period.standardSeconds % 60
                when {
                    0 <= seconds && 0 <= minutes && 0 < hour -> {
                        view.text = "" + hour + "" + minutes + "\u5206"
                    }
                    0 <= seconds && 0 < minutes -> {
                        view.text = "" + minutes + ""
                    }
                    0 <= seconds -> {
                        view.text = "" + seconds + ""
                    }
                }
            } else {
                view.isVisible = false
            }
        }
    }
}

/**
 * The same countdown as setRemainWaitStayTimeForStoryDetail, but this one never changes
 * visibility; a missing or passed ticket shows the same fixed literal text in both cases.
 */
fun TextView.setRemainWaitStayTime(stayTicketValid: String?) {
    val view = this
    if (stayTicketValid.isNullOrEmpty()) {
        view.text = "\u30c1\u30e3\u30fc\u30b8\u5b8c\u4e86"
    } else {
        val dateTicketExpired = DateTime(stayTicketValid)
        val now = DateTime.now(DateTimeZone.getDefault())
        if (now.isBefore(dateTicketExpired)) {
            val period = Duration(now, dateTicketExpired)
            val hour = period.standardHours
            val minutes = period.standardMinutes % 60
            val seconds = period.standardSeconds % 60
            when {
                0 <= seconds && 0 <= minutes && 0 < hour -> {
                    view.text = "" + hour + "" + minutes + "\u5206"
                }
                0 <= seconds && 0 < minutes -> {
                    view.text = "" + minutes + ""
                }
                0 <= seconds -> {
                    view.text = "" + seconds + ""
                }
            }
        } else {
            view.text = "\u30c1\u30e3\u30fc\u30b8\u5b8c\u4e86"
        }
    }
}


/**
 * Shown only for a stay item that has a free ticket, a ticket time set and not yet passed, and
 * only when isListenable is true; every other case hides the layout.
 */
fun LinearLayout.setZeroYenPlusMarkVisibility(
    item: Channel,
    isListenable: Boolean
) {
    if (item.isStayFreeTicket && item.isStay) {
        if (item.stayTicketValid.isNullOrEmpty() || DateTime.now(DateTimeZone.getDefault())
                .isAfter(DateTime(item.stayTicketValid))
        ) {
            visibility = View.GONE
            return
        }
    } else {
        visibility = View.GONE
        return
    }

    if (isListenable) visibility = View.VISIBLE
    else visibility = View.GONE
}

/**
 * The remaining time is (duration − listened) / 1000, truncated toward zero. The icon shows only
 * when something was listened and less than one full second is left: 60000 and 59500 give 0 and
 * show it, while listened 0 gives gone. A small overshoot such as −500 ms also truncates to 0 and
 * shows the icon.
 */
fun ImageView.setVisibilityFinishedListening(durationInMillis: Long, listenedDuration: Long) {
    val stayDuration = (durationInMillis - listenedDuration) / 1000L
    val hoursEpisode: Int = (stayDuration / 60 / 60).toInt()
    val minuteEpisode: Int = (stayDuration / 60 % 60).toInt()
    val secondEpisode: Int = (stayDuration % 60).toInt()

    when {
        listenedDuration == 0L -> visibility = View.GONE
        secondEpisode == 0
            && minuteEpisode == 0
            && hoursEpisode == 0 -> visibility = View.VISIBLE
        else -> visibility = View.GONE
    }
}

/**
 * Following shows the orange gradient with white text; not following shows the orange stroke with
 * orange text. The unfollowed label here comes from R.string.follow, while the other follow
 * helpers use text_follow.
 */
fun TextView.followStatusHomeChannel(isFollow: Boolean) {
    text =
        if (isFollow) context.getString(R.string.text_following)
        else context.getString(R.string.follow)

    background =
        if (isFollow) context.getDrawable(R.drawable.bg_orange_gradient)
        else context.getDrawable(R.drawable.bg_orange_stroke)

    setTextColor(
        ContextCompat.getColor(
            context,
            if (isFollow) R.color.white else R.color.jaldavelOrange
        )
    )
}

/**
 * The text stays white in both states; only the label and the gray-or-black background change.
 */
fun TextView.setFollowStatusForPGC(isFollow: Boolean) {
    text =
        if (isFollow) context.getString(R.string.text_following)
        else context.getString(R.string.text_follow)

    background =
        if (isFollow) context.getDrawable(R.drawable.bg_btn_alpha_light_gray)
        else context.getDrawable(R.drawable.bg_btn_black_radius)

    setTextColor(
        ContextCompat.getColor(
            context,
            R.color.white
        )
    )
}

/**
 * Re-enables the view every time and changes only the label.
 */
fun TextView.setFollowStatusText(isFollow: Boolean) {
    isEnabled = true
    text =
        if (isFollow) context.getString(R.string.text_following)
        else context.getString(R.string.text_follow)
}

/**
 * The left icon gets the same color as the text through an SRC_IN color filter, so the icon's own
 * colors are replaced by white when clipped and orange when not.
 */
fun TextView.setClipStatus(bool: Boolean) {
    text = if (bool) context.getString(R.string.btn_clipped)
    else context.getString(R.string.btn_clip)
    background =
        if (bool) context.getDrawable(R.drawable.bg_orange_gradient)
        else context.getDrawable(R.drawable.bg_orange_stroke)

    setTextColor(
        ContextCompat.getColor(
            context,
            if (bool) R.color.white else R.color.jaldavelOrange
        )
    )

    val leftDrawable =
        if (bool) context.getDrawable(R.drawable.ic_tab_clipped)
        else context.getDrawable(R.drawable.ic_clipp)
    leftDrawable?.colorFilter =
        PorterDuffColorFilter(
            ContextCompat.getColor(
                context,
                if (bool) R.color.white else R.color.jaldavelOrange
            ),
            PorterDuff.Mode.SRC_IN
        )
    setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
}

/**
 * A null name clears the text; otherwise the reply suffix string is appended to the name.
 */
fun TextView.setNameReply(nameReply: String?) {
    text = nameReply?.let { "$it${context.getString(R.string.text_reply_comment)}" } ?: ""
}

/**
 * newValue only gates the call; the span underlines the text already on the view, not newValue.
 * beginPos is always 0, because the builder is still empty when it is read.
 */
fun TextView.setUnderLine(newValue: String?) {
    if (newValue.isNullOrEmpty()) return
    val ss = SpannableStringBuilder()
    val styleSpan = UnderlineSpan()
    val beginPos = ss.length

    ss.append(this@setUnderLine.text)
    ss.setSpan(styleSpan, beginPos, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this@setUnderLine.text = ss
}

/**
 * Unlike setUnderLine, this underlines the given string itself and sets it as the text; an empty
 * string leaves the view unchanged.
 */
fun TextView.setTextWithUnderLine(str: String) {
    if (str.isEmpty()) return
    val ss = SpannableStringBuilder()
    val styleSpan = UnderlineSpan()
    val beginPos = ss.length

    ss.append(str)
    ss.setSpan(styleSpan, beginPos, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this@setTextWithUnderLine.text = ss
}

/**
 * Works the same way as setUnderLine: a non-empty newValue triggers underlining of the text that
 * is already on the view.
 */
fun TextView.setUrlUnderLine(newValue: String?) {
    if (newValue.isNullOrEmpty()) return
    val ss = SpannableStringBuilder()
    val styleSpan = UnderlineSpan()
    val beginPos = ss.length

    ss.append(this@setUrlUnderLine.text)
    ss.setSpan(styleSpan, beginPos, ss.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this@setUrlUnderLine.text = ss
}

/**
 * A blank description zeroes every margin. The layout params must be RelativeLayout params, or the
 * cast throws. A non-blank description leaves the margins as they were.
 */
fun TextView.isLeftAlign(description: String?) {
    if (description.isNullOrBlank()) {
        val params =
            (layoutParams as RelativeLayout.LayoutParams)
        params.setMargins(0, 0, 0, 0)
        layoutParams = params
    }
}

/**
 * Plain setter; updateProgress sets both values and then calls refreshLayout.
 */
fun ProgressCircleView.setTotalDurationStory(totalDurationStory: Long) {
    maxProgress = totalDurationStory
}

fun ProgressCircleView.setTotalMaxTimePlay(totalMaxTimePlay: Long) {
    currentProgress = totalMaxTimePlay
}

/**
 * Max and progress take the millisecond values converted to Int, so values above Int.MAX_VALUE
 * wrap. The bar is shown only when something was listened and at least one whole second remains:
 * 1800000 and 900000 leave 900 s and show it. This is the inverse of
 * setVisibilityFinishedListening, except that both hide when nothing was listened.
 */
fun ProgressBar.setDurationStoryLinear(durationInMillis: Long, listenedDuration: Long) {
    this.max = durationInMillis.toInt()
    this.progress = listenedDuration.toInt()

    val stayDuration = (durationInMillis - listenedDuration) / 1000L
    val hoursEpisode: Int = (stayDuration / 60 / 60).toInt()
    val minuteEpisode: Int = (stayDuration / 60 % 60).toInt()
    val secondEpisode: Int = (stayDuration % 60).toInt()

    when {
        listenedDuration == 0L -> this.visibility = View.GONE
        secondEpisode == 0
            && minuteEpisode == 0
            && hoursEpisode == 0 -> this.visibility = View.GONE
        else -> this.visibility = View.VISIBLE
    }
}

/**
 * A null or non-positive count makes the view INVISIBLE, so it keeps its layout space. Counts
 * above 99 show "99", so 150 shows "99" and 7 shows "7".
 */
fun TextView.setTotalNotification(totalNotification: CountUnread?) {
    when {
        (totalNotification?.count ?: 0) <= 0 -> this.visibility = View.INVISIBLE
        else -> {
            this.visibility = View.VISIBLE
            val totalNotiStr =
                if ((totalNotification?.count ?: 0) > 99L) "99"
                else totalNotification?.count
            this.text = totalNotiStr.toString()
        }
    }
}

/**
 * For a series, the badge hides for stay, regular or purchased stories and shows otherwise,
 * including when the story is null. Outside a series, it shows only for pay stories. A null
 * channel leaves the view untouched.
 */
fun ImageView.setPayStoryBadgeVisible(story: Channel?) {
    story?.let {
        if (it.isSeries == true) {
            when {
                it.story?.isStay == true -> this.visibility = View.GONE
                it.story?.publicType == PublicType.REGULAR.type -> this.visibility = View.GONE
                it.story?.isPurchased == true -> this.visibility = View.GONE
                else -> this.visibility = View.VISIBLE
            }
        } else {
            when {
                it.story?.publicType == PublicType.PAYSTORY.type -> this.visibility = View.VISIBLE
                else -> this.visibility = View.GONE
            }
        }
    }
}

/**
 * Visible only for a purchased pay story; a null story hides it.
 */
fun TextView.setPurchasedMark(story: Story?) {
    story?.let {
        when {
            story.isPurchased
                && story.publicType == PublicType.PAYSTORY.type -> this.visibility = View.VISIBLE
            else -> this.visibility = View.GONE
        }
    } ?: run {
        this.visibility = View.GONE
    }
}

/**
 * Visible only for a non-series channel whose story reports isNeedsPurchasePayStory; a series, a
 * null story or a null channel hides it.
 */
fun View.setPayBtnVisibility(channel: Channel?) {
    val view = this
    channel?.let {
        if (it.isSeries) view.visibility = View.GONE
        else {
            when (val story = channel.story) {
                null -> view.visibility = View.GONE
                else -> {
                    if (story.isNeedsPurchasePayStory()) view.visibility = View.VISIBLE
                    else view.visibility = View.GONE
                }
            }
        }
    } ?: run {
        view.visibility = View.GONE
    }
}

/**
 * joinToString uses ", " between tags, and removing every comma leaves spaces, so tags a and b
 * become "#a #b"; a comma inside a tag name is removed too. An empty or null result hides the
 * view. The channel-name branch never touches visibility.
 */
fun TextView.showHashTagOrChannelName(isHomeListenable: Boolean, channel: Channel) {
    if (isHomeListenable) {
        text = channel.story
            ?.hashtags
            ?.joinToString { "#${it.name}" }?.replace(",", "")
        this.typeface = Typeface.DEFAULT
        this.visibility = View.VISIBLE
        if (text.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            setTextColor(resources.getColor(R.color.gray, null))
        }
    } else {
        this.typeface = Typeface.DEFAULT_BOLD
        text = channel.name
        setTextColor(resources.getColor(R.color.textPrimary, null))
    }
}

/**
 * A null story returns without any change. For pay stories the price text is written even when the
 * view ends up hidden because no purchase is needed.
 */
fun TextView.setPayStoryPriceVisible(channel: Channel?) {
    channel?.let {
        if (it.isSeries) this.visibility = View.GONE
        else {
            when (val story = it.story) {
                null -> return
                else -> {
                    when {
                        story.publicType == PublicType.PAYSTORY.type -> {
                            this.visibility = if (story.isNeedsPurchase()) View.VISIBLE else View.GONE
                            this.text = formatCurrency(story.price.coinPrice)
                        }
                        else -> this.visibility = View.GONE
                    }
                }
            }
        }
    }
}

/**
 * Same visibility rule as the TextView overload, but no price text is written.
 */
fun LinearLayout.setPayStoryPriceVisible(channel: Channel?) {
    channel?.let {
        if (it.isSeries) this.visibility = View.GONE
        else {
            when (val story = it.story) {
                null -> return
                else -> {
                    when {
                        story.publicType == PublicType.PAYSTORY.type &&
                            story.isNeedsPurchase() ->
                            this.visibility = View.VISIBLE
                        else -> this.visibility = View.GONE
                    }
                }
            }
        }
    }
}

/**
 * Unlike setPayStoryPriceVisible this checks isPurchased rather than isNeedsPurchase, and a null
 * story or null channel hides the layout.
 */
fun LinearLayout.setVisibilityStoryPrice(channel: Channel?) {
    channel?.let {
        if (it.isSeries) this.visibility = View.GONE
        else {
            when (val story = it.story) {
                null -> this.visibility = View.GONE
                else -> {
                    when {
                        story.publicType == PublicType.PAYSTORY.type &&
                            !story.isPurchased -> this.visibility = View.VISIBLE
                        else -> this.visibility = View.GONE
                    }
                }
            }
        }
    } ?: run {
        this.visibility = View.GONE
    }
}

/**
 * A null date leaves the existing text; otherwise the two flags go on to toStringDate.
 */
fun TextView.setTitlePublishDate(textDate: String?, showRelativeDay: Boolean, showRelativeTime: Boolean) {
    textDate?.let {
        this.text = textDate.toStringDate(showRelativeDay, showRelativeTime)
    }
}

fun TextView.sponsorMessage(message: String?) {
    // Keeps at most the first 25 characters of the message.
    message?.let { this.text = if (it.count() > 25) it.subSequence(0, 25) else it }
}

fun TextView.setSponsorDesc(message: String?) {
    // Shows only the part before the first line break; a message with no break is shown whole.
    message?.let { this.text = message.substringBefore("\n") }
}

fun View.visibleSponsor(sponsor: Sponsor?) {
    this.visibility = if (sponsor != null) View.VISIBLE else View.GONE
}

fun View.setGoneWhenNullOrEmpty(channel: Channel?) {
    if (channel?.supportMessage.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        // The layout is requested again only when the view becomes visible.
        this.requestLayout()
    }
}

fun TextView.setShortProfileChannel(channel: Channel?) {
    channel?.let {
        // Leading and trailing whitespace is trimmed and inner line breaks become spaces, so the
        // profile fits on one line.
        this.text = it.description.trim().replace("\n", " ")
    }
}

fun TextView.isBold(status: Boolean) {
    typeface = if (status) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

fun ImageView.setImageStatusSelected(value: Boolean) {
    isSelected = value
}

/**
 * The wait badge shows only while now is before the ticket time; no ticket or a passed ticket
 * shows the stay badge.
 */
fun ImageView.setStayBadge(ticketValid: String?) {
    when {
        ticketValid.isNullOrEmpty() -> {
            background = ContextCompat.getDrawable(context, R.drawable.ic_badge_stay)
        }
        DateTime.now(DateTimeZone.getDefault()).isBefore(DateTime(ticketValid)) -> {
            background = ContextCompat.getDrawable(context, R.drawable.ic_badge_stay_wait)
        }
        else -> {
            background = ContextCompat.getDrawable(context, R.drawable.ic_badge_stay)
        }
    }
}

fun TextView.setAbTestModeText(isRemoteConfig: Boolean) {
    if (isRemoteConfig) {
        text = context.getString(R.string.text_change_ab_test_mode_local)
    } else {
        text = context.getString(R.string.text_change_ab_test_mode_firebase)
    }
}

fun TextView.setAbTestLocalValueText(isOnA: Boolean) {
    if (isOnA) {
        text = context.getString(R.string.text_change_ab_test_value_a)
    } else {
        text = context.getString(R.string.text_change_ab_test_value_b)
    }
}

fun TextView.setAllStoryText(allStory: Int) {
    text = "" + allStory + ""
}

fun TextView.setFormattedStringCurrency(value: String?) {
    // Null or non-numeric input shows 0. The amount is grouped by the default locale, so "12345"
    // shows as "12,345" in an English locale.
    val amount = value?.toIntOrNull() ?: 0
    val format: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
    this.text = format.format(amount)
}

/**
 * A null date leaves the text; a date that fails to parse sets the text to null.
 */
fun TextView.setLiveReserveDate(reserveDate: String?) {
    reserveDate?.let {
        val formattedTime =
            reserveDate.parseJapanDateOrNull("yyyy-MM-dd'T'HH:mm:ssXXX")
                ?.formatBroadcastSchedule()
        text = formattedTime
    }
}

fun ImageView.setVisibleIconHuman(live: Live) {
    // Hidden for reserved lives and for on-air lives that still need purchase; visible in every
    // other case.
    isVisible = live.isStatus() != LiveStatus.RESERVED &&
        !(live.needsPurchase() && live.isStatus() == LiveStatus.ON_AIR)
}

fun LinearLayout.setVisibleIfAnyBilling(
    hasPremiumContentAdded: Boolean,
    purchased: Boolean,
    liveStay: Boolean,
    isSubStory: Boolean,
    isMember: Boolean = false,
) {
    // Hidden when a member views a sub story, or when it is not a sub story, no premium content
    // was added, and liveStay and purchased are not both true. For example, liveStay true,
    // purchased true, no premium content and not a sub story makes `(!liveStay || !purchased)`
    // false, so the layout is visible.
    visibility =
        if ((isSubStory && isMember) || ((!liveStay || !purchased) && !hasPremiumContentAdded && !isSubStory)) View.GONE
        else View.VISIBLE
}

fun TextView.setMessageEmptyClipped(liveProgramPurchased: Boolean) {
    text = resources.getString(R.string.message_clipped_empty)
}

fun TextView.setMessageEmptyLike(liveProgramPurchased: Boolean) {
    text = resources.getString(R.string.message_like_empty)
}

fun TextView.setTextGroupHeadphone(channelName: String) {
    // The benefit text takes the month-day range from formatMonthDayRange and the channel name, in
    // that order.
    val headphoneStr = context.getString(
        R.string.text_benefit_headphone,
        formatMonthDayRange(context),
        channelName
    )
    text = headphoneStr
}

fun View.setMarginBottomViewGroup(newValue: Int) {
    setMarginBottom(newValue)
}

/**
 * The views are positional: 0 is the section container, 1 is hidden when there is no support
 * message, 2 is the circle image, 3 is the message text, 4 is the support button and 5 is an
 * optional how-to link. Indexes 0 to 4 must exist; index 5 is read with getOrNull. With a null
 * channel only setVisibleIfPresent runs.
 */
fun setSupportSection(
    views: List<View>,
    channel: Channel?,
    live: Live? = null,
    onClickSupport: (() -> Unit)? = null,
    onClickHowTo: (() -> Unit)?
) {
    views[0].setVisibleIfPresent(channel)

    // This visibility overrides what setVisibleIfPresent set just before. The channel must be
    // supportable and not closed, and when a live is given it must also not need purchase.
    channel?.let { chanel ->
        views[0].isVisible =
            if (live == null) {
                chanel.isSupportable == true &&
                    chanel.isClose != true
            } else {
                chanel.isSupportable == true &&
                    chanel.isClose != true &&
                    !live.needsPurchase()
            }
        views[1].setGoneWhenNullOrEmpty(chanel)
        (views[2] as? CircleImageView)?.apply { setUrl(chanel.image) }
        (views[3] as? TextView)?.apply { setTextOrGone(chanel.supportMessage) }
        views[4].setOnClickListener(BindingClickListener(onClickSupport, 0))

        // Underlined link text for the support repletion description
        if (!chanel.supportRepletionDescription.isNullOrBlank()) {
            (views.getOrNull(5) as? TextView)?.apply {
                isVisible = true
                text = chanel.supportRepletionDescription
                setClickListenerOrClear(BindingClickListener(onClickHowTo, 1))
                // The underline flag is ORed in, so other paint flags already on the text are
                // kept.
                paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            }
        } else {
            views.getOrNull(5)?.isGone = true
        }
        // The container is laid out again after its children's visibility may have changed.
        views[0].requestLayout()
    }
}

/**
 * The support button's tap: dropped while ClickGuard throttles taps.
 */
fun onSupportGuardedClick(view: View, onClick: (() -> Unit)?) {
    if (ClickGuard.isThrottled()) return
    onClick?.invoke()
}

/**
 * The support how-to link's tap (its listener already debounces).
 */
fun onSupportDirectClick(view: View, onClick: (() -> Unit)?) {
    onClick?.invoke()
}

fun ImageView.setUrlOnlyBadgeVisible(channel: Channel?) {
    channel?.let { chan ->
        when {
            chan.story?.isUrlOnly == true -> visibility = View.VISIBLE
            else -> visibility = View.GONE
        }
    }
}

fun TextView.setOfficialInfoTextLink(
    text: String?,
    userId: Int?,
    uuid: String?
) {
    // Any null argument returns before the text is set, so earlier text and links stay on the
    // view.
    if (text == null || userId == null || uuid == null) return
    val textView = this
    textView.setText(text)
    // Linkify.ALL turns web, email, phone and map matches into links, and BetterLinkMovementMethod
    // routes their taps to the listener below.
    BetterLinkMovementMethod.linkify(
        Linkify.ALL,
        textView
    ).setOnLinkClickListener { _, url ->
        val context = textView.context
        val (channelId, jaldavelOfficialInfoId, storyId) = getIdsFromJaldavelUrl(url)
        // With no channel id the URL opens through a generic ACTION_VIEW intent. Otherwise
        // MainActivity opens, with the second path segment passed as the story view id. Only this
        // navigation goes through handleFunctionWhenNeedNetwork; the analytics event below is sent
        // either way.
        context.handleFunctionWhenNeedNetwork {
            if (channelId.isNullOrEmpty()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } else {
                openScreen(textView, channelId, jaldavelOfficialInfoId.orEmpty())
            }
        }
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_URL_OFFICIAL_INFO_DETAIL.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to uuid,
                FirebaseUtil.ParamKey.OFFICIAL_INFO_USER_ID.value to userId,
                FirebaseUtil.ParamKey.URL.value to url,
            )
        )
        // Returning true marks the link tap as handled, so the default link handling does not open
        // it as well.
        true
    }
}

/**
 * A URL without the expected domain substring yields three nulls. The URL is split on "/" with
 * empty pieces dropped, and the up to three segments after "channel" are returned in order. A path
 * of /channel/abc/def gives ("abc", "def", null); a URL without a "channel" segment gives all
 * nulls.
 */
private fun getIdsFromJaldavelUrl(
    jaldavelUrl: String
): Triple<String?, String?, String?> {
    if (!jaldavelUrl.contains("jaldavel.jp")) return Triple(null, null, null)
    val splitUrl = jaldavelUrl.split("/").filter { it.isNotEmpty() }
    val channelPosition = splitUrl.indexOf("channel")
    val channelId: String? =
        if (channelPosition != -1 && splitUrl.size > channelPosition + 1)
            splitUrl[channelPosition + 1] else null

    val jaldavelOfficialInfoId: String? =
        if (channelPosition != -1 && splitUrl.size > channelPosition + 2)
            splitUrl[channelPosition + 2] else null

    val storyId: String? =
        if (channelPosition != -1 && splitUrl.size > channelPosition + 3)
            splitUrl[channelPosition + 3] else null
    return Triple(channelId, jaldavelOfficialInfoId, storyId)
}

/**
 * Only non-empty ids become extras, so a missing id leaves its key absent rather than empty. The
 * activity is started from the view's context.
 */
fun openScreen(
    view: View,
    channelViewId: String = "",
    storyViewId: String = "",
    liveId: String = ""
) {
    val intent = Intent(view.context, MainActivity::class.java)
    if (channelViewId.isNotEmpty()) {
        intent.putExtra("channel_view_id", channelViewId)
    }
    if (storyViewId.isNotEmpty()) {
        intent.putExtra("story_view_id", storyViewId)
    }
    if (liveId.isNotEmpty()) {
        intent.putExtra("live_id", liveId)
    }
    view.context.startActivity(intent)
}

fun ImageView.setListExpandImage(isExpand: Boolean) {
    // The up arrow is shown when expanded and the down arrow when collapsed; both load through
    // Glide into a drawable target.
    val id =
        if (isExpand) R.drawable.ic_twitter_follow_list_arrow_up
        else R.drawable.ic_twitter_follow_list_arrow_down
    Glide.with(context)
        .load(id)
        .into(DrawableImageViewTarget(this))
}

fun ImageView.isPayStory(value: Boolean) {
    this.visibility = if (value) View.VISIBLE else View.GONE
}

fun View.visibleLayoutImage(
    chapter: Chapter,
) {
    // Visible when either the article media image or the attached image is non-blank.
    if (chapter.article?.media?.image.isNullOrBlank() && chapter.attachedImage.isNullOrBlank()) {
        setGone()
    } else {
        setVisible()
    }
}

fun View.showViewAttackArticle(chapter: Chapter) {
    val urlImageArt = chapter.article?.media?.image
    if (urlImageArt.isNullOrBlank()) {
        setGone()
    } else {
        setVisible()
    }
}

fun View.showAttackUrl(chapter: Chapter) {
    // Hidden only when the attached URL is blank and the article has no non-blank URL.
    if (chapter.attachedUrl.isBlank() &&
        (chapter.article?.url.isNullOrBlank() || chapter.article == null)
    ) {
        setGone()
    } else {
        setVisible()
    }
}

fun TextView.attackUrl(chapter: Chapter) {
    // The text is cleared first, so when neither URL is set the text is empty rather than left
    // over from an earlier call. The attached URL takes precedence over the article URL.
    text = ""
    if (!chapter.attachedUrl.isBlank()) {
        text = chapter.attachedUrl
    } else if (chapter.article?.url?.isBlank() == false) {
        text = chapter.article?.url
    }
}

fun View.showViewAttackImage(chapter: Chapter) {
    val view = this
    val urlImageArt = chapter.article?.media?.image

    // An article image wins: when it is present this view hides, and showViewAttackArticle shows
    // its own view. An attached image is loaded only if this view is an ImageView; for any other
    // view that branch leaves visibility unchanged.
    when {
        !urlImageArt.isNullOrBlank() -> {
            view.setGone()
        }
        !chapter.attachedImage.isNullOrBlank() -> {
            if (view is ImageView) {
                view.setVisible()
                view.loadImageAttackChapter(chapter.attachedImage)
            }
        }
        else -> {
            view.setGone()
        }
    }
}

/**
 * A blank highlight shows the content as it is, which may be null; otherwise highlight gets the
 * content, with null replaced by an empty string.
 */
fun TextView.highlightKeyword(textContent: String?, textHighlight: String?) {
    if (textHighlight.isNullOrBlank()) {
        text = textContent
    } else {
        highlight(textContent ?: "", textHighlight)
    }
}

/**
 * The text is numbered from one, so index 0 with "Intro" shows "1. Intro". Keywords are split on
 * spaces and trimmed, and each match point from findMatch gives a start (x) and end (y) for an
 * orange span. Any exception falls back to the plain numbered text.
 */
fun TextView.highlightChapterName(textContent: String?, textHighlight: String?, index: Int) {
    val textToDisplay = "${index + 1}. $textContent"
    if (textHighlight.isNullOrBlank()) {
        text = textToDisplay
    } else {
        try {
            val regex = "".toRegex()
            val textHighlight = regex.replace(textHighlight, " ")
            val spannableString = SpannableStringBuilder()
            val span = SpannableString(textContent)
            val keywordList = textHighlight.trim().split(" ")
            for (keyword in keywordList) {
                val listWordPoint = findMatch(textContent.orEmpty(), keyword.trim())
                for (point in listWordPoint) {
                    span.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.jaldavelOrange
                            )
                        ),
                        point.x,
                        point.y,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            spannableString.append("${index + 1}. ").append(span)
            text = spannableString
        } catch (e: Exception) {
            e.printStackTrace()
            text = textToDisplay
        }
    }
}

fun TextView.setEnableStatus(isEnable: Boolean) {
    background =
        if (isEnable) context.getDrawable(R.drawable.bg_orange_gradient)
        else context.getDrawable(R.drawable.gray_not_ripple_button)

    // The enabled state is set together with the gradient or gray background, so look and behavior
    // match.
    isEnabled = isEnable
}

fun TextView.setFollowStatus(isFollow: Boolean) {
    val followingTxt = context.getString(R.string.text_following)
    val followTxt = context.getString(R.string.text_follow)
    text = if (isFollow) followingTxt else followTxt
    background =
        if (isFollow) context.getDrawable(R.drawable.bg_orange_gradient)
        else context.getDrawable(R.drawable.bg_orange_stroke)
    setTextColor(
        ContextCompat.getColor(
            context,
            if (isFollow) R.color.white else R.color.jaldavelOrange
        )
    )
}

fun TextView.setFollowText(isFollow: Boolean) {
    // Only the text color changes: orange when following, primary text color when not.
    setTextColor(
        ContextCompat.getColor(
            context,
            if (isFollow) R.color.jaldavelOrange else R.color.textPrimary
        )
    )
}

fun DeactiveableViewPager.isDefaultTab(jumpToDefaultTab: Boolean = false) {
    // Jumps to the first page without smooth scrolling when asked; false leaves the current page.
    if (jumpToDefaultTab) {
        this.setCurrentItem(0, false)
    }
}

fun ImageView.enableButton(isEnable: Boolean) {
    isEnabled = isEnable
    // Disabled buttons fade to 0.3 alpha instead of being hidden.
    alpha = if (isEnable) 1f else 0.3f
}

fun BottomNavigationView.disableTooltipText(bool: Boolean = false) {
    if (bool) {
        try {
            // The menu view is private, so it is read through reflection
            val mMenuView = javaClass.getDeclaredField("menuView")
            mMenuView.isAccessible = true
            val buttons = mMenuView.get(this) as BottomNavigationMenuView
            // A long-click listener that returns true consumes the press, so the item's tooltip
            // does not appear.
            buttons.forEach { v ->
                v.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
            }
        } catch (e: Exception) {
        }
    }
}

fun ImageView.runLikeAnimationClickListenerIfActive(
    storyDetail: Story?,
    onInActive: (View) -> Unit,
    onActive: ((View) -> Unit)? = null,
    onAnimationStart: (() -> Unit)? = null,
    onAnimationEnd: (() -> Unit)? = null
) {
    // An unliked story that still needs pay-story purchase gets a plain click that calls
    // onInActive. Every other case, including a null story, gets the like listener with its
    // animation callbacks.
    if (storyDetail != null && storyDetail.isNeedsPurchasePayStory() &&
        !storyDetail.isLike
    ) {
        setClickListenerOrClear {
            onInActive(this)
        }
    } else {
        setOnLikeClickListener(onActive, onAnimationStart, onAnimationEnd)
    }
}

/**
 * Returns null when the content root or its observer is missing, even though the listener was
 * already created. Removing the listener from the view tree observer is left to the caller that
 * holds the returned object.
 */
fun Activity.addKeyboardToggleListener(onKeyboardToggleAction: (Boolean) -> Unit): KeyboardToggleListener? {
    val rootView = findViewById<View>(android.R.id.content)
    val listener = KeyboardToggleListener(rootView, onKeyboardToggleAction)
    val viewTreeObserver = rootView?.viewTreeObserver ?: return null
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    return listener
}

/**
 * Only the first occurrence of highlight becomes clickable. Existing spans are copied into the new
 * builder. The link movement method is set so that taps reach the span, and the span keeps the
 * link color but drops the underline.
 */
fun TextView.addLinkedSpannable(highlight: String, listener: (View) -> Unit) {
    if (highlight.isEmpty()) return
    val original = if (text != null && text is SpannableString) text else SpannableString(text)
    val startIndex = original.indexOf(highlight)
    if (startIndex == -1) return
    movementMethod = LinkMovementMethod.getInstance()
    val builder = SpannableStringBuilder(original)
    builder.setSpan(
        object : ClickableSpan() {
            override fun onClick(view: View) {
                listener(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        },
        startIndex,
        startIndex + highlight.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = builder
}

fun ImageView.isPurchaseStory(story: Story?) {
    story?.let {
        setImageResource(
            if (it.isNeedsPurchase()) R.drawable.ic_disable_play_home
            else R.drawable.ic_play_home
        )
        // The icon and the enabled state are decided separately, so an icon drawn as disabled can
        // still be enabled unless the story is an unpurchased premium one.
        isEnabled = PublicType.PREMIUM.type != it.publicType || it.isPurchased
    }
}

fun ImageView.loadImageCover(channelImageUrl: String?, coverImageUrl: String?) {
    if (!coverImageUrl.isNullOrBlank()) {
        // With a cover image the view gets a translucent gray foreground. The cover itself loads
        // without blur, while the blurred channel image, or the default profile, serves as its
        // thumbnail.
        foreground = ColorDrawable(
            ContextCompat.getColor(context.applicationContext, R.color.grayAlpha10)
        )
        val thumbnailModel: Any =
            if (channelImageUrl.isNullOrBlank()) R.drawable.default_profile
            else channelImageUrl.imageFluxUrl()
        Glide.with(context)
            .load(coverImageUrl.imageFluxUrl())
            .placeholder(R.drawable.default_profile)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .thumbnail(
                Glide.with(this)
                    .load(thumbnailModel)
                    .transform(CustomBlurTransformation(25, 5))
            )
            .into(this)
    } else {
        // Without a cover, the channel image loads blurred and a blurred default profile is the
        // thumbnail; a null channel URL passes null to Glide. The foreground is not changed in
        // this branch.
        Glide.with(context)
            .load(channelImageUrl?.imageFluxUrl())
            .transform(CustomBlurTransformation(25, 5))
            .placeholder(R.drawable.default_profile)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .thumbnail(
                Glide.with(this)
                    .load(R.drawable.default_profile)
                    .transform(CustomBlurTransformation(25, 5))
            )
            .into(this)
    }
}

/**
 * The action is dropped without notice when the fragment is null, not added, or has no activity.
 */
fun Fragment?.runOnUiThread(action: () -> Unit) {
    if (this == null) return
    if (!isAdded) return
    if (activity != null) {
        activity?.runOnUiThread(action)
    }
}

fun setAnimator(view: View, animatorSet: AnimatorSet?) {
    animatorSet?.let {
        // A set that has already started is resumed, which only has an effect if it was paused.
        // Otherwise the set is pointed at the view and started; a null set does nothing.
        if (it.isStarted) {
            it.resume()
        } else {
            it.setTarget(view)
            it.start()
        }
    }
}

fun TextView.setBackNumber(storyName: String) {
    text = resources.getString(R.string.format_backnumber_title, storyName)
}

fun CircleImageView.setBorderColor(color: Int) {
    this.borderColor = color
}

fun FrameLayout.setCustomMarginBottom(marginBottom: Float) {
    // The params must be margin layout params. The float is truncated, so 12.7 becomes 12 px, and
    // assigning the params back makes the view lay out again.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = marginBottom.toInt()
    layoutParams = params
}

fun TextView.setLiveListenerCount(listenerCount: Int?) {
    // A null count or a count of zero or less inserts an empty string into the listener-count
    // format.
    val count = if (listenerCount != null && listenerCount > 0L) {
        FormatUtils.formatCompactCount(context, listenerCount.toLong())
    } else ""
    text = resources.getString(R.string.format_live_listener_count, count)
}

fun TextView.setMessageDescIntro(message: String?) {
    // The text is set before the visibility check, so a blank message is still written but hidden.
    text = message
    if (message.isNullOrBlank()) {
        setGone()
    } else {
        setVisible()
    }
}

fun TextView.setPremiumTargetMonthText(
    isPremiumChannel: Boolean,
    attemptMonth: String?,
    premiumMonth: String?,
    isDisplayable: Boolean
) {
    // Shown only for a displayable premium channel. The premium month is used only when there is
    // no attempt month; an attempt month takes the back-number label instead. With neither, the
    // view is hidden.
    if (isDisplayable && isPremiumChannel) {
        visibility = View.VISIBLE
        if (attemptMonth.isNullOrEmpty() && premiumMonth != null) {
            text = premiumMonth.formatYearMonth()
            background = AppCompatResources.getDrawable(context, R.drawable.label_premiumlistener)
        } else if (!attemptMonth.isNullOrEmpty()) {
            text = attemptMonth.formatYearMonth()
            background = AppCompatResources.getDrawable(context, R.drawable.label_backnumber)
        } else {
            visibility = View.GONE
        }
    } else {
        visibility = View.GONE
    }
}

fun TextView.setRemainEnableListenTime(story: Story?, isOneLine: Boolean = false) {
    // Applies only to unpurchased stories with an expiry. Remaining time picks the form: 1 h 30 m
    // shows the hour text, 59 m 59 s shows the minute text, and 30 s shows a fixed last-minute
    // text. isOneLine chooses between the single-line and two-line wording.
    if (story?.playableExpired != null && !story.isPurchased) {
        val now = DateTime.now(DateTimeZone.getDefault())
        if (now.isAfter(DateTime(story.playableExpired))) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val period = Duration(now, DateTime(story.playableExpired))
            val hour = period.standardHours
            val minutes = period.standardMinutes % 60
            val seconds = period.standardSeconds % 60
            when {
                0 <= minutes && 0 < hour -> {
                    text = "" + hour + if (isOneLine) "\u6642\u9593\u8074\u53d6\u53ef\u80fd"
                    else "\u6642\u9593\n\u8074\u53d6\u53ef\u80fd"
                }
                0 <= seconds && 0 < minutes -> {
                    text = "" + minutes + if (isOneLine) "" else ""
                }
                0 <= seconds -> {
                    text = if (isOneLine) "\u3042\u30681\u5206\u8074\u53d6\u53ef\u80fd"
                    else "\u3042\u30681\u5206\n\u8074\u53d6\u53ef\u80fd"
                }
            }
        }
    } else {
        visibility = View.GONE
    }
}

fun SeekBar.setSeekBarIsPlaying(isPlaying: Boolean) {
    if (!isPlaying) {
        // mutate gives this SeekBar its own thumb state, so setting alpha to 0 hides only this
        // thumb and not others that share the drawable.
        thumb.mutate().alpha = 0
        isEnabled = false
        isClickable = false
    } else {
        isEnabled = true
        isClickable = true
        thumb.mutate().alpha = 255
    }
}

fun ConstraintLayout.setSeriesStoryCardBackGround(listenedDuration: Long) {
    // White until anything has been listened, then the listened gray background.
    if (listenedDuration == 0L) {
        setBackgroundColor(context.getColor(R.color.white))
    } else {
        setBackgroundColor(context.getColor(R.color.listenedGray))
    }
}

fun View.setStatusTrialListening(story: Story?) {
    story?.let {
        // Visible only while a purchase is needed and trial listening is on; a null story leaves
        // the view as it was.
        visibility = if (it.isNeedsPurchase() && it.isTrialListening) View.VISIBLE else View.GONE
    }
}

fun ImageView.setUrlDefaultAppIcon(url: String?) {
    val newUrl = if (url.isNullOrEmpty()) "" else url.imageFluxUrl()
    // The thanks icon is both placeholder and error image. The listener returns false in both
    // callbacks, so Glide's normal handling of the target still runs.
    Glide.with(context.applicationContext)
        .load(newUrl)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.ic_jaldavel_thanks)
                .error(R.drawable.ic_jaldavel_thanks)
        )
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean = false
        })
        .into(this)
}

fun ProgressCircleView.updateProgress(story: Story?) {
    story?.let {
        // The maximum is set before the current progress, and then refreshLayout runs; a null
        // story changes nothing.
        setTotalDurationStory(it.totalDurationStory())
        setTotalMaxTimePlay(it.totalMaxTimePlay())
        refreshLayout()
    }
}

fun ImageView.setStatusPurchasePublicTypeStory(story: Story?) {
    story?.let {
        // Alpha, enabled and clickable all follow isPlayable, so a story whose isPlayable is not
        // true is dimmed to 0.5 and made inactive.
        alpha = if (it.isPlayable == true) 1f else 0.5f
        isEnabled = it.isPlayable == true
        isClickable = it.isPlayable == true
    }
}

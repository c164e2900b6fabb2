/*
 * Extension functions that push model values into Android views: TextViews get counts, durations,
 * dates and countdowns as display strings, ImageViews get remote images through Glide, and plain
 * Views get visibility or alpha from a value. Each function keeps no state and writes straight to
 * its receiver, so it can run again on a recycled view, and like any view change it belongs on the
 * main thread. Most text binders follow one pattern: a null or non-positive number falls back to a
 * dash, an empty string or a default resource string; any other value goes through FormatUtils or
 * a date helper and is joined with resource suffixes. The image loaders differ in Glide context,
 * placeholder and error drawables, and whether a listener changes visibility.
 */
@file:JvmName("ViewBindingsKt")
package jp.jaldavel.app.core.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import jp.jaldavel.app.player.R

import org.joda.time.DateTime

fun TextView.bindPlayCountAndDate(date: String?, count: Long) {
    // Joda's DateTime.parse throws on a malformed string, so a bad date fails the bind rather than
    // falling back. Only a null date gives the empty string. The trailing let returns its input
    // unchanged.
    val formatDate = date?.let { DateTime.parse(it) }?.toDayLabel(false)?.let { s -> s } ?: ""
    val strCount = if (count > 0) {
        FormatUtils.formatCompactCount(context, count)
    } else {
        "-"
    }

    // A null date still keeps the separator, so date null and count 0 gives "・-回" followed by the
    // play_count string.
    text = "$formatDate・${strCount}回${resources.getString(R.string.play_count)}"
}

fun TextView.bindRemainTimeWithPrefix(time: Long?) {
    // Zero, negative and null all show the default string rather than a prefixed zero.
    if (time != null && time > 0) {
        val prefix = context.getString(R.string.prefix_subtract)
        text = "$prefix${FormatUtils.formatMinutesSeconds(context, time)}"
    } else {
        text = context.getText(R.string.remain_time_default)
    }
}

fun TextView.bindCountdown(endTime: Long, currentTime: Long) {
    // Integer division truncates, so 999 ms left gives 0 seconds and reaches the last branch. For
    // 5,430,000 ms: 5430 s, 90 min, hours 1, minutes 30, seconds 30, giving "残り1時間30分".
    val remainTimeSec = (endTime - currentTime) / 1000
    val remainTimeMin = remainTimeSec / 60
    val hours = (remainTimeMin / 60).toInt()
    val minutes = (remainTimeMin % 60).toInt()
    val seconds = (remainTimeSec % 60).toInt()

    when {
        // A currentTime of 0 is treated as having no clock, so endTime alone is passed to the
        // formatter as a length.
        currentTime == 0L -> {
            text = FormatUtils.formatMinutesOrSeconds(context, endTime)
        }

        hours > 0 -> {
            text = "残り${hours}時間${minutes}分"
        }

        minutes > 0 -> {
            text = "残り${minutes}分"
        }

        // This is reached only when hours and minutes are both 0, so 45 s left shows "残り1分未満".
        seconds > 0 -> {
            text = "残り1分未満"
        }

        // When endTime is before currentTime all three values are negative, no branch matches and
        // the previous text is left in place.
        seconds == 0 && minutes == 0 && hours == 0 -> {
            text = FormatUtils.formatMinutesOrSeconds(context, endTime)
        }
    }
}

fun TextView.setTextOrEmpty(value: Any?) {
    // Any type is accepted and shown via toString; only null gives an empty string.
    text = value?.toString().orEmpty()
}

fun TextView.setTextColorAlpha(alpha: Int?) {
    alpha?.let {
        // withAlpha applies the 0–255 alpha to every state of the colour list, so pressed and
        // disabled colours change too. A null alpha leaves the colour untouched.
        setTextColor(textColors.withAlpha(it))
    }
}

fun TextView.setTextOrGone(value: String?) {
    // Blank strings such as "  " hide the view just like null. Visibility is set before the text,
    // so a reused view that was hidden is shown again.
    if (!value.isNullOrBlank()) {
        this.setVisible()
        text = value
    } else {
        this.setGone()
    }
}

fun TextView.bindStoryTitleTime(storyDuration: Long?) {
    if (storyDuration != null && storyDuration > 0) {
        text = FormatUtils.formatHoursMinutesSeconds(context, storyDuration)
    } else {
        text = context.getText(R.string.story_title_time_default)
    }
}

fun TextView.bindRemainTime(remainTime: Long?) {
    if (remainTime != null && remainTime > 0) {
        text = FormatUtils.formatMinutesSeconds(context, remainTime)
    } else {
        text = context.getText(R.string.remain_time_default)
    }

}

fun TextView.bindDurationOrEmpty(storyDuration: Long?) {
    if (storyDuration != null && storyDuration > 0) {
        // A positive value goes through the compact count formatter, not a time formatter; zero or
        // null shows the text_empty resource.
        text = FormatUtils.formatCompactCount(context, storyDuration)
    } else {
        text = context.getString(R.string.text_empty)
    }

}

fun TextView.bindPeopleCount(count: Long?) {
    if (count != null && count > 0) {
        text = FormatUtils.formatCompactCount(context, count) + context.getString(R.string.people)
    } else {
        // The people suffix is kept even with no count, so the layout width stays similar.
        text = context.getString(R.string.text_empty) + context.getString(R.string.people)
    }
}

fun TextView.bindTimeCount(count: Long?) {
    if (count != null && count > 0) {
        text = FormatUtils.formatCompactCount(context, count) + context.getString(R.string.time)
    } else {
        text = context.getString(R.string.text_empty) + context.getString(R.string.time)
    }
}

fun TextView.bindUnreadBadge(count: Long? = null) {
    // A negative count passes this check and is shown as its number.
    if (count == null || count == 0L) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    // 99 is shown as "99"; 100 and above switch to the max text and the wider max background
    // together.
    if (count > 99) {
        text = context.getString(R.string.unread_official_max)
        background = ContextCompat.getDrawable(context, R.drawable.bg_unread_max_tab_official)
    } else {
        text = count.toString()
        background = ContextCompat.getDrawable(context, R.drawable.bg_unread_tab_official)
    }
}

fun TextView.bindDateYmd(seconds: Long?) {
    // Zero and negative seconds count as no date and clear the text.
    if (seconds != null && seconds > 0) {
        this.context?.let {
            val format = it.getString(R.string.format_yyyy_mm_dd)
            text = context.formatEpochSeconds(format, seconds)
        }
    } else {
        text = ""
    }
}

fun TextView.bindDateTimeYmdHm(seconds: Long?) {
    if (seconds != null && seconds > 0) {
        this.context?.let {
            val format = it.getString(R.string.format_yyyy_mm_dd_hh_mm)
            text = context.formatEpochSeconds(format, seconds)
        }
    } else {
        text = ""
    }
}

fun TextView.bindIsoDateTime(dateString: String?) {
    text = if (dateString != null) {
        // The pattern expects an offset such as +09:00; a string that does not parse gives an
        // empty text instead of throwing.
        dateString
            .parseJapanDateOrNull("yyyy-MM-dd'T'HH:mm:ssXXX")
            ?.toDayLabel(true)
            ?: ""
    } else {
        ""
    }
}

/**
 * 文字列の日付を安全にパースしてフォーマット
 */
fun TextView.bindDateFromString(dateString: String?) {
    text = if (dateString != null) {
        // parseIsoDateTime returns null on failure, so unlike bindParsedDate a bad string cannot
        // throw here.
        dateString
            .parseIsoDateTime()
            ?.toDayLabel(true)
            ?: ""
    } else {
        ""
    }
}

fun ImageView.setImageStateFromUrl(url: String?) {
    // Only state is set here; no image is loaded. A blank URL gives a disabled, hidden,
    // half-transparent view.
    isEnabled = !url.isNullOrBlank()
    visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
    alpha = if (url.isNullOrBlank()) 0.5f else 1.0f
}

fun ImageView.bindImageUrl(
    url: String?,
) {
    if (url.isNullOrBlank()) {
        this.setGone()
    } else {
        // The application context ties the request to the app's lifetime rather than the screen's,
        // so it is not cancelled when the host screen stops.
        Glide.with(this.context.applicationContext)
            .load(url)
            .listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Returning false lets Glide go on with its own failure handling after the
                    // view is hidden.
                    this@bindImageUrl.setGone()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Needed because an earlier failure on a recycled view may have left it gone.
                    this@bindImageUrl.setVisible()
                    return false
                }
            })
            .into(this)
    }
}

fun ImageView.loadImageWithPlaceholder(url: String?) {
    // URLが無い場合はImageViewを非表示に
    if (url.isNullOrBlank()) {
        this.setGone()
    } else {
        this.setVisible()
    }

    // The request runs even when the URL is blank, so the view is hidden but still gets Glide's
    // drawable for the missing model.
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .error(ColorDrawable(ContextCompat.getColor(context.applicationContext, R.color.lightGray)))
                .placeholder(ColorDrawable(ContextCompat.getColor(context.applicationContext, R.color.lightGray)))
        )
        .into(this)
}

fun View.setBackgroundAlpha(alpha: Int?) {
    alpha?.let {
        // The alpha is set on the background drawable itself, range 0–255; a null alpha leaves it
        // as is.
        background.alpha = it
    }
}

fun TextView.bindBroadcastDate(epochSeconds: Long?) {
    if (epochSeconds != null && epochSeconds > 0) {
        this.context?.let {
            val formatYMD = it.getString(R.string.format_yyyy_mm_dd)
            val dateStr = context.formatEpochSeconds(formatYMD, epochSeconds)
            // A space and the broadcast resource follow the date; non-positive seconds clear the
            // text.
            text = "$dateStr ${context.getString(R.string.broadcast)}"
        }
    } else {
        text = ""
    }
}

fun TextView.bindBroadcastDateTime(epochSeconds: Long?) {
    if (epochSeconds != null && epochSeconds > 0) {
        this.context?.let {
            val formatYMDHM = it.getString(R.string.format_yyyy_mm_dd_hh_mm)
            val dateStr = context.formatEpochSeconds(formatYMDHM, epochSeconds)
            // Same as bindBroadcastDate but with the format that includes hours and minutes.
            text = "$dateStr ${context.getString(R.string.broadcast)}"
        }
    } else {
        text = ""
    }
}

fun CheckBox.setCheckedState(checked: Boolean) {
    isChecked = checked
}

fun TextView.bindCreateDate(epochSeconds: Long?) {
    if (epochSeconds != null && epochSeconds > 0) {
        this.context?.let {
            val formatYMD = it.getString(R.string.format_yyyy_mm_dd)
            val dateStr = context.formatEpochSeconds(formatYMD, epochSeconds)
            // The create resource is appended after a space, in the same way as the broadcast
            // binders.
            text = "$dateStr ${context.getString(R.string.create)}"
        }
    } else {
        text = ""
    }
}

fun TextView.bindCreateDateTime(epochSeconds: Long?) {
    if (epochSeconds != null && epochSeconds > 0) {
        this.context?.let {
            val formatYMDHM = it.getString(R.string.format_yyyy_mm_dd_hh_mm)
            val dateStr = context.formatEpochSeconds(formatYMDHM, epochSeconds)
            text = "$dateStr ${context.getString(R.string.create)}"
        }
    } else {
        text = ""
    }
}

fun TextView.bindDurationWithChannel(duration: Long?, channelName: String) {
    // Zero or null duration shows "-", so a missing value reads as "-・channel".
    val strDuration = if (duration != null && duration > 0) {
        FormatUtils.formatMinutesOrSeconds(context, duration)
    } else {
        "-"
    }
    text = "$strDuration・$channelName"
}

fun TextView.bindPlayCountDuration(isNoShow: Boolean, duration: Long?, playCount: Long) {
    val strCount = if (playCount > 0) {
        FormatUtils.formatCompactCount(context, playCount)
    } else {
        "-"
    }
    val strPlayCount =
        "${strCount}${resources.getString(R.string.play_count)}"
    val strDuration = if (duration != null && duration > 0) {
        FormatUtils.formatMinutesOrSeconds(context, duration)
    } else {
        "-"
    }
    // isNoShow true drops the play count. With duration null and play count 0 the full form is
    // "-・-" followed by the play_count string.
    text = when (isNoShow) {
        true -> strDuration
        else -> "$strDuration・$strPlayCount"
    }
}

fun View.setVisibleIfPresent(value: Any?) {
    // A null value always hides the view; a Long must be positive, a Boolean true and a String
    // non-blank. Any other type, including Int 0, makes the view visible.
    when (value) {
        null -> {
            visibility = View.GONE
            return
        }

        is Long -> {
            if (value <= 0) {
                visibility = View.GONE
                return
            }
        }

        is Boolean -> {
            if (!value) {
                visibility = View.GONE
                return
            }
        }

        is String -> {
            if (value.isBlank()) {
                visibility = View.GONE
                return
            }
        }
    }
    visibility = View.VISIBLE
    // A layout pass is requested only when the view ends up visible; every hiding path returns
    // first.
    requestLayout()
}

fun ImageView.loadImageWithGrayPlaceholder(url: String?) {
    Glide.with(context.applicationContext)
        .load(url.orEmpty())
        .apply(
            RequestOptions()
                .error(ColorDrawable(ContextCompat.getColor(context.applicationContext, R.color.lightGray)))
                .placeholder(ColorDrawable(ContextCompat.getColor(context.applicationContext, R.color.lightGray)))
        )
        .into(this)
}

fun ImageView.loadProfileBitmap(imageUrl: String?) {
    // Glide.with(this) ties the request to the screen that holds the view, so it is cancelled when
    // that screen is destroyed.
    Glide.with(this)
        .asBitmap()
        .load(imageUrl)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(
            RequestOptions()
                .error(R.drawable.default_profile)
                .placeholder(R.drawable.default_profile)
        )
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean,
            ): Boolean = false

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                // preload() does not load into the view, so the placeholder and error drawables
                // never show there. The image appears only through this manual set, after scaling
                // to the view's current width.
                resource?.let { bmp ->
                    val bitmap = bmp.scaleBitmapToWidth(this@loadProfileBitmap.width)
                    this@loadProfileBitmap.setImageBitmap(bitmap)
                }
                return false
            }
        })
        .preload()
}

fun ImageView.loadProfileImage(imageUrl: String?) {
    // Both listener methods return false, so Glide's normal handling applies and the default
    // profile drawable covers loading and errors.
    Glide.with(context.applicationContext)
        .load(imageUrl.orEmpty())
        .apply(
            RequestOptions()
                .error(R.drawable.default_profile)
                .placeholder(R.drawable.default_profile)
        )
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean = false
            })
        .into(this)
}

fun ImageView.loadImageNoPlaceholder(url: String?) {
    // White is used for both loading and error, so a failed load looks the same as a blank image.
    Glide.with(context.applicationContext)
        .load(url.orEmpty())
        .apply(
            RequestOptions()
                .error(ColorDrawable(Color.WHITE))
                .placeholder(ColorDrawable(Color.WHITE))
        )
        .listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean,
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean,
                ): Boolean = false
            }
        )
        .into(this)
}

fun ImageView.loadProfileIconByRole(imageUrl: String?, isMe: Boolean = false) {
    // The same drawable serves as placeholder and error, chosen only by whether the image belongs
    // to the current user.
    val errorImage =
        if (isMe) R.drawable.ic_home_profile else R.drawable.ic_profile_listener_default
    Glide.with(context.applicationContext)
        .load(imageUrl.orEmpty())
        .apply(
            RequestOptions()
                .error(errorImage)
                .placeholder(errorImage)
        )
        .into(this)
}

fun EditText.setSearchImeOptions() {
    this.imeOptions = EditorInfo.IME_ACTION_DONE
    // setRawInputType changes only the type reported to the keyboard, not how the view lays out
    // its text.
    this.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
}

fun TextView.bindDurationText(duration: Long) {
    // Zero or negative shows "-"; otherwise the compact count formatter is used.
    text = if (duration > 0) {
        FormatUtils.formatCompactCount(context, duration)
    } else {
        "-"
    }
}

fun TextView.bindDurationLabel(duration: Long) {
    text = if (duration > 0) {
        FormatUtils.formatCompactCount(context, duration)
    } else {
        "-"
    }
}

/**
 * The play_count suffix is added even for "-", matching bindPlayCountDuration.
 */
fun TextView.bindPlayCountLabel(playCount: Long) {
    val strCount = if (playCount > 0) {
        FormatUtils.formatCompactCount(context, playCount)
    } else {
        "-"
    }
    val playText = resources.getString(R.string.play_count)
    text = "$strCount$playText"
}

fun TextView.bindElapsedLabel(elapsedTime: Long) {
    text = if (elapsedTime > 0) {
        FormatUtils.formatCompactCount(context, elapsedTime)
    } else {
        "-"
    }
}

fun TextView.bindCommentCount(commentCount: Int, hideIfEmpty: Boolean) {
    // The count shows only when it is positive and hideIfEmpty is false; a true hideIfEmpty hides
    // it even with comments.
    if (commentCount > 0 && !hideIfEmpty) {
        visibility = View.VISIBLE
        // String.format uses the device's default locale to fill the count_comment pattern.
        text = String.format(
            context.getString(R.string.count_comment),
            FormatUtils.formatCompactCount(context, commentCount.toLong()),
        )
    } else {
        visibility = View.GONE
    }
}


fun TextView.bindStrippedText(profile: String) {
    val regex1 = "[ \t\n]".toRegex()
    val regex2 = "\\s+".toRegex()
    // The two replacements together remove every whitespace character, not just extra ones, so "a
    // b\n c" becomes "abc".
    val normalSpacedProfile = profile.replace(regex1, "").replace(regex2, "")
    text = normalSpacedProfile
    // The gray colour is applied on every call, replacing any colour set earlier on a reused view.
    setTextColor(ContextCompat.getColor(context, R.color.gray))
}

fun TextView.bindParsedDate(
    dateString: String?,
) {
    // Same date path as bindPlayCountAndDate, so a malformed string throws, while null gives an
    // empty text.
    text = dateString
        ?.let { DateTime.parse(it) }
        ?.toDayLabel(false)
        ?: ""
}

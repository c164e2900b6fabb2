/*
 * Text helpers for views: keyword highlighting, input checks, reading selections, and spans for
 * error text and leading icons. highlight splits the keywords on whitespace and calls findMatch
 * for each one. findMatch compares text and keyword one character at a time after lowercasing,
 * NFKC normalizing and turning katakana into hiragana. It returns [start, end) pairs as Points,
 * which become color spans. The validators combine TextUtils.isEmpty, length limits and anchored
 * character-class regexes.
 */
package jp.jaldavel.app.player.utils

import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat.getColor
import androidx.core.util.PatternsCompat

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.widget.CenterImageSpan

/**
 * Runs of whitespace collapse to one space, so "ab   c" colors every match of "ab" and of "c". Any
 * exception falls back to the plain text.
 */
fun TextView.highlight(text: String, keywordHighlight: String) {
    if (keywordHighlight.isBlank() || keywordHighlight.isEmpty()) {
        this.text = text
        return
    }

    try {
        val keyWord = keywordHighlight.replace("\\s+".toRegex(), " ")
        val spannableString = SpannableString(text)
        keyWord.trim().split(" ").forEach { keyword ->
            findMatch(text, keyword.trim()).forEach {
                spannableString.setSpan(
                    ForegroundColorSpan(getColor(context, R.color.jaldavelOrange)),
                    it.x,
                    it.y,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        this.text = spannableString
    } catch (e: Exception) {
        e.printStackTrace()
        this.text = text
    }
}

/**
 * Accepts 8 to 32 characters inclusive, all from the allowed ASCII set. No mix of kinds is
 * required: "abcdefgh" passes, while a space anywhere fails.
 */
fun isPasswordValid(password: String): Boolean {
    if (!TextUtils.isEmpty(password)) {
        if (password.count() in 8..32) {
            return isStringContainAlphanumericAndSymbol(password)
        }
    }

    return false
}

fun isEmailValid(email: String): Boolean {
    if (!TextUtils.isEmpty(email)) {
        if (PatternsCompat.EMAIL_ADDRESS.matcher(email)
                .matches() && email.first().toString() != "." && email.last().toString() != "." &&
            !email.contains("..")
        ) {
            val indexOfAtSign = email.indexOf("@")

            if (indexOfAtSign > 0) {
                return email[indexOfAtSign - 1] != '.'
            }
        }
    }

    return false
}


/**
 * Only checks that every character is in the allowed set, with no spaces. It does not check URL
 * structure, and an empty string fails because of the +.
 */
fun isValidateLink(linkURL: String): Boolean {
    val pattern =
        "^[\u4E00-\u9FA0\u3041-\u3094\u30A1-\u30F4\u30FCa-zA-Z0-9-:?!@#$%^&_/\\\\=+{}|\"><`'~.,*\\[\\];()]+$"
    val regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    val matcher = regex.matcher(linkURL)
    return matcher.matches()
}

/**
 * The same anchored set without the extra Unicode ranges. The whole string must match, so empty
 * input fails.
 */
fun isStringContainAlphanumericAndSymbol(text: String): Boolean {
    val pattern =
        "^[a-zA-Z0-9-:?!@#$%^&_/\\\\=+{}|\"><`'~.,*\\[\\];()]+$"
    val regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE)
    val matcher = regex.matcher(text)
    return matcher.matches()
}

/**
 * Each normalized list has one entry per UTF-16 char of its source, so indexes map straight back
 * onto text. Example: text "カタカナ" with keyword "かな" has candidate starts 0 and 2. Start 0 fails on
 * た, and start 2 gives Point(2, 4). Overlapping matches are all kept, and an exception empties the
 * result.
 */
fun findMatch(text: String, keyword: String): MutableList<Point> {
    val result = mutableListOf<Point>()
    try {
        if (keyword.isNotBlank()) {
            val fullText = formatKataToHiraThenNormalizeCharArray(text)
            val keywordChar = formatKataToHiraThenNormalizeCharArray(keyword)
            val keywordSize = keywordChar.size
            // Safe because a non-blank keyword has at least one char.
            val keywordFirstChar = keywordChar[0]
            fullText.withIndex().filter { it.value == keywordFirstChar }
                .map { it.index }.forEach { start ->
                    // If the substring match found

                    var count = 0
                    for (char in keywordChar) {
                        // A match that would run past the end of the text is dropped.
                        if (count + start < fullText.size) {
                            if (char != fullText[count + start]) {
                                return@forEach
                            }
                        } else {
                            return@forEach
                        }

                        count += 1
                    }


                    result.add(Point(start, start + keywordSize))

                }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        result.clear()
    }

    return result
}

/**
 * Each char is converted and normalized on its own. This keeps one list entry per char even when
 * normalizing yields several chars.
 */
private fun formatKataToHiraThenNormalizeCharArray(string: String): MutableList<String> {
    return string.toCharArray().mapTo(mutableListOf()) {
        val hiraganaCharCode = it.toString().convertKanaToHira()
        normalize("$hiraganaCharCode")
    }
}

/**
 * Converts again after NFKC, because NFKC can turn half-width ｶ into full-width カ, which then
 * becomes か.
 */
fun normalize(text: String): String {
    return Normalizer.normalize(
        text.lowercase(Locale.JAPANESE),
        Normalizer.Form.NFKC
    ).convertKanaToHira()
}

/**
 * Shifts katakana 0x30A1..0x30F3 down by 0x60 to the matching hiragana, e.g. カ (0x30AB) becomes か
 * (0x304B). ー and all other chars are left unchanged.
 */
private fun String.convertKanaToHira(): String =
    toCharArray()
        .map {
            val charCode = it.code
            if (charCode in 0x30A1..0x30F3) {
                Char(charCode - 0x60)
            } else {
                it
            }
        }.toCharArray().let {
            String(it, 0, it.size)
        }

/**
 * Returns "" for a bare caret, a reversed or negative selection, or one past the end of the text.
 */
fun EditText.getSelectionText(): String {
    if (this.selectionStart < 0 || this.selectionEnd < 0 || this.selectionEnd <= this.selectionStart || this.selectionEnd > this.text.toString().length) {
        return ""
    }
    return this.text.toString().substring(this.selectionStart, this.selectionEnd)
}

/**
 * Trims leading and trailing whitespace unless needTrim is false.
 */
fun EditText.getTextByString(
    needTrim: Boolean = true
): String {
    return if (needTrim) {
        this.text.toString().trim()
    } else {
        this.text.toString()
    }
}

/**
 * Same bounds checks as the EditText form.
 */
fun TextView.getSelectionText(): String {
    if (this.selectionStart < 0 || this.selectionEnd < 0 || this.selectionEnd <= this.selectionStart || this.selectionEnd > this.text.toString().length) {
        return ""
    }
    return this.text.toString().substring(this.selectionStart, this.selectionEnd)
}

/**
 * The error mesage example 「〇〇」
 */
fun TextView.errorText(
    val_msg: String?,
    action: ((view: View) -> Unit)? = null
) {
    // A null or empty message leaves the text unchanged. Only a message containing the tutorial
    // sign-in string, ignoring case, gets a span from 「 up to just before 」. That span is bold and
    // clickable, and a click passes this view to action.
    if (val_msg.isNullOrEmpty()) return

    val spannable = SpannableStringBuilder(val_msg)
    val onClick = object : ClickableSpan() {
        override fun onClick(p0: View) {
            action?.invoke(this@errorText)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = context.getColor(R.color.alert)
        }
    }
    val tutorialSignInMsg = context.getString(R.string.tutorial_sign_in_message)
    if (val_msg.contains(tutorialSignInMsg, true)) {
        val indexL = val_msg.indexOf('「')
        val indexR = val_msg.indexOf('」')

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            indexL,
            indexR,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(onClick, indexL, indexR, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = spannable
    // Needed for the ClickableSpan to receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}


/**
 * The image replaces the first of two leading spaces. imgSpan and imgMar are dimension resource
 * ids used for its width and height. ALIGN_CENTER exists only from API 29, so older versions align
 * to the baseline.
 */
fun TextView.setTextWithIcon(
    description: String,
    imgRes: Drawable?,
    imgSpan: Int,
    imgMar: Int
) {
    val imgDefspan = "  ".plus(description)
    val imgDef = SpannableString(imgDefspan)
    if (imgRes != null) {
        imgRes.setBounds(
            0,
            0,
            this.resources.getDimensionPixelSize(imgSpan),
            this.resources.getDimensionPixelSize(imgMar)
        )
        val type =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BASELINE
        val imageSpan = ImageSpan(imgRes, type)
        imgDef.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    this.text = imgDef
}

/**
 * Same two-space layout, with CenterImageSpan over the first space.
 */
fun TextView.setTextLiveWithIcon(
    description: String,
    imgRes: Int
) {
    val text = "  ".plus(description)
    val spannableString = SpannableString(text)
    val imageSpan = CenterImageSpan(context, imgRes)
    spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    this.text = spannableString
}

/**
 * The receiver forms of the two checks above.
 */
@JvmName("isEmailValidReceiver")
fun String.isEmailValid(): Boolean = isEmailValid(this)

/**
 * JvmName avoids a clash: this extension compiles to a static method taking a String, the same JVM
 * signature as the top-level function it calls.
 */
@JvmName("isStringContainAlphanumericAndSymbolReceiver")
fun String.isStringContainAlphanumericAndSymbol(): Boolean = isStringContainAlphanumericAndSymbol(this)

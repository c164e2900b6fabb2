/*
 * Stateless helpers that turn durations, counts and text into display strings or derived values.
 * The time helpers read their patterns and unit words from string resources through the given
 * Context. The number helpers build a fresh DecimalFormat on every call, with ',' as the grouping
 * separator whatever the locale.
 */
package jp.jaldavel.app.core.utils

import android.content.Context
import android.text.Editable
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.jaldavel.app.player.R

object FormatUtils {

    @JvmStatic
    fun formatMinutesSeconds(context: Context, millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        // Minutes are not wrapped at 60: 125000 ms gives 2 and 5, while 3725000 ms gives 62 and 5.
        val seconds2 = seconds % 60
        return String.format(
            context.getString(R.string.format_mm_ss),
            *arrayOf(minutes, seconds2)
        )
    }

    @JvmStatic
    fun formatMinutesOrSeconds(context: Context, millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds2 = seconds % 60
        // Only one unit is used: 90000 ms gives 1 plus the minute word, and 59999 ms gives 59 plus
        // the second word.
        return if (minutes > 0) {
            "${minutes.toInt()}${context.getString(R.string.min)}"
        } else {
            "${seconds2.toInt()}${context.getString(R.string.second)}"
        }
    }

    @JvmStatic
    fun formatCompactCount(context: Context, number:Long):String {
        val locale = Locale.getDefault()
        val symbols = DecimalFormatSymbols(locale).also {
            it.groupingSeparator = ','
        }
        val df = DecimalFormat("###,###.#", symbols).apply {
            roundingMode = RoundingMode.DOWN
        }
        // Below 10000 the number is shown whole. Above that it is divided by 10000 or 100000000,
        // rounded half-up to one decimal and given a suffix, so 123456 becomes 12.3 and 10000
        // becomes 1 before the suffix.
        return if (number < 10000) {
            df.format(number)
        } else if (number < 100000000) {
            val bd = BigDecimal(number.toDouble() / 10000 ).setScale(1, RoundingMode.HALF_UP)
            df.format(bd) + context.getString(R.string.thousand)
        } else {
            val bd = BigDecimal(number.toDouble() / 100000000 ).setScale(1, RoundingMode.HALF_UP)
            df.format(bd) + context.getString(R.string.billion)
        }
    }

    @JvmStatic
    fun formatMinutesSecondsOfHour(context: Context, millis: Long): String {
        // The input is converted as seconds: 3725 gives 62 - 60 = 2 minutes and 3725 - 3720 = 5
        // seconds.
        val hour = TimeUnit.SECONDS.toHours(millis)
        val minutes = TimeUnit.SECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
            TimeUnit.SECONDS.toHours(millis)
        )
        val seconds = TimeUnit.SECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(millis)
        )
        return String.format(context.getString(R.string.format_mm_ss), *arrayOf(minutes, seconds))
    }

    @JvmStatic
    fun formatHoursMinutesSeconds(context: Context, millis: Long): String {
        // The input is read as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds.
        val hour = TimeUnit.SECONDS.toHours(millis)
        val minutes = TimeUnit.SECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
            TimeUnit.SECONDS.toHours(millis)
        )
        val seconds = TimeUnit.SECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.SECONDS.toMinutes(millis)
        )
        return String.format(context.getString(R.string.format_hh_mm_ss), *arrayOf(hour, minutes, seconds))
    }

    @JvmStatic
    fun formatNumber(number: Int): String {
        return formatNumber(number.toLong())
    }

    @JvmStatic
    fun formatNumber(number: Long): String {
        val locale = Locale.getDefault()
        val symbols = DecimalFormatSymbols(locale).also {
            it.groupingSeparator = ','
        }
        val df = DecimalFormat("###,###.#", symbols).apply {
            roundingMode = RoundingMode.DOWN
        }
        return df.format(number)
    }

    @JvmStatic
    fun charSum(text: String): Int {
        var sum = 0
        // Adds UTF-16 code units, so "AB" gives 65 + 66 = 131 and an empty string gives 0; Int
        // addition wraps on overflow.
        for (char in text.toCharArray()) {
            sum += char.code
        }
        return sum
    }

    @JvmStatic
    fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }

    @JvmStatic
    fun String.removeWhitespace(): String {
        // The second pattern also strips whitespace the first misses, such as carriage returns.
        return this.replace("[ \t\n]".toRegex(), "")
            .replace("\\s+".toRegex(), "")
            .trimIndent()
    }

    @JvmStatic
    fun md5Hex(input: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray())
        val chars = "0123456789ABCDEF"
        val builder = StringBuilder(bytes.size * 2)
        bytes.forEach { byte ->
            builder.append(chars[byte.toInt().shr(4).and(0xf)]).append(chars[byte.toInt().and(0xf)])
        }
        return builder.toString()
    }
}

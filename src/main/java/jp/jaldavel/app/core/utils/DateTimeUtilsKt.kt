/*
 * Date helpers for Japanese-language labels. They parse server strings into Joda DateTime values,
 * compare calendar days, and render relative ages, schedules and year-month keys. Epoch inputs are
 * in seconds and are multiplied by 1000 before they reach Calendar. Parsing zones differ:
 * parseIsoDateTime uses UTC, parseJapanDateOrNull uses Asia/Tokyo, and the others use the default
 * zone. Failures differ too: some functions throw ParseException, parseJapanDateOrNull returns
 * null, and reformatIsoDate returns an empty string.
 */
package jp.jaldavel.app.core.utils

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.jaldavel.app.player.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat

// --- String.trimMonthZero分 ---
fun String.trimMonthZero(): String {
    // Expects a yyyyMM-style string, where the characters from index 4 are the month. A leading
    // zero is dropped, so a month of 07 gives "7" and 12 gives "12". Input shorter than four
    // characters throws.
    val trimmed = this.trim()
    return if (trimmed.substring(4).startsWith("0")) {
        trimmed.substring(5)
    } else {
        trimmed.substring(4)
    }
}

// --- String.nextMonth分 ---
fun String.nextMonth(): String {
    // December wraps to "1". Any other month is parsed and increased by one, so 07 gives "8".
    return if (this.trimMonthZero() == "12") "1" else (Integer.parseInt(this.trimMonthZero()) + 1).toString()
}

// --- compareDays分 ---
/**
 * 2つの[Date]の日(年月日)の比較を行う。dateRootに対してdateCompareが同じ場合0・過去の場合-1・未来の場合1
 */
fun compareDays(dateRoot: Date, dateCompare: Date): Int {
    // Compares the year first, then the day of the year, in the default zone, so the time of day
    // never affects the result. For example, 23:59 compared with 00:01 of the next day gives 1.
    val calDateRoot = Calendar.getInstance().apply { time = dateRoot }
    val calDateCompare = Calendar.getInstance().apply { time = dateCompare }
    if (calDateCompare[Calendar.YEAR] < calDateRoot[Calendar.YEAR]) {
        return -1
    } else if (calDateCompare[Calendar.YEAR] > calDateRoot[Calendar.YEAR]) {
        return 1
    } else {
        if (calDateCompare[Calendar.DAY_OF_YEAR] < calDateRoot[Calendar.DAY_OF_YEAR]) {
            return -1
        } else if (calDateCompare[Calendar.DAY_OF_YEAR] > calDateRoot[Calendar.DAY_OF_YEAR]) {
            return 1
        }
    }
    return 0
}

// --- compareEpochDays分 ---
/**
 * 2つのEpoch秒の日の比較を行う。dateRootに対してdateCompareが同じ場合0・過去の場合-1・未来の場合1
 */
fun compareEpochDays(dateRootEpochSeconds: Long, dateCompareEpochSeconds: Long): Int {
    // Uses the same year-then-day-of-year comparison as compareDays, after converting seconds to
    // milliseconds.
    val calDateRoot = Calendar.getInstance().apply { timeInMillis = dateRootEpochSeconds * 1000 }
    val calDateCompare = Calendar.getInstance().apply { timeInMillis = dateCompareEpochSeconds * 1000 }
    if (calDateCompare[Calendar.YEAR] < calDateRoot[Calendar.YEAR]) {
        return -1
    } else if (calDateCompare[Calendar.YEAR] > calDateRoot[Calendar.YEAR]) {
        return 1
    } else {
        if (calDateCompare[Calendar.DAY_OF_YEAR] < calDateRoot[Calendar.DAY_OF_YEAR]) {
            return -1
        } else if (calDateCompare[Calendar.DAY_OF_YEAR] > calDateRoot[Calendar.DAY_OF_YEAR]) {
            return 1
        }
    }
    return 0
}

// --- Context.formatEpochSeconds分 ---
/**
 * EpochSecondsをフォーマットする
 * @param format フォーマット文字列
 * @param epochSeconds Epoch秒形式の日付
 */
fun Context.formatEpochSeconds(format: String, epochSeconds: Long): String {
    // The Calendar takes the Japanese locale but keeps the default time zone.
    val cal = Calendar.getInstance(Locale.JAPAN).apply { timeInMillis = epochSeconds * 1000 }
    return DateFormat.format(format, cal).toString()
}

// --- DateTime.toTimeAgo分 ---
/**
 * n秒前, n分前, n時間前, n日前, n週間前, nヶ月前, n年前の書式に変換する
 * @sample 5秒前
 * @sample 2分前
 * @sample 3時間前
 */
fun DateTime.toTimeAgo(): String {
    // Picks the largest unit of the Period from this instant to now that is at least one. A single
    // week is folded into days, so 1 week and 3 days gives "10日前"; two weeks or more prints weeks.
    // A future instant gives negative fields and falls through to the seconds branch.
    val now = DateTime.now()
    val diff = Period(this, now)
    return when {
        diff.years >= 1 -> "${diff.years}年前"
        diff.months >= 1 -> "${diff.months}ヶ月前"
        diff.weeks >= 2 -> "${diff.weeks}週間前"
        diff.weeks * 7 + diff.days >= 1 -> "${diff.weeks * 7 + diff.days}日前"
        diff.hours >= 1 -> "${diff.hours}時間前"
        diff.minutes >= 1 -> "${diff.minutes}分前"
        else -> "${diff.seconds}秒前"
    }
}

// --- Date.formatJapaneseDate分 ---
/**
 * Dateを日本語表記(yyyy年M月d日)で取得します
 */
fun Date.formatJapaneseDate(): String {
    // Uses the device locale and the default zone.
    return SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(this)
}

// --- Date.formatDate分 ---
/**
 * formatで指定された形式で文字列に出力します
 */
fun Date.formatDate(format: String): String {
    return SimpleDateFormat(format, Locale.JAPAN).format(this)
}

// --- DateTime.formatJapaneseYmd分 ---
fun DateTime.formatJapaneseYmd(): String {
    return this.toString("y年M月d日")
}

// --- DateTime.toDayLabel分 ---
fun DateTime.toDayLabel(withTime: Boolean = false): String {
    // Anything less than a minute old, or in the future, is shown as "今".
    if (this.plusMinutes(1).isAfterNow) {
        return "今"
    }
    val now = DateTime.now()
    // A different year always prints the full date, so "昨日" never crosses a year boundary.
    if (now.year != this.year) {
        return this.toString(if (withTime) "y年M月d日 H:mm" else "y年M月d日")
    }
    val time = if (withTime) this.toString("H:mm") else ""
    // Counts calendar days between local dates, not 24-hour spans, so 23:00 yesterday viewed at
    // 01:00 gives 1.
    val days = Days.daysBetween(this.toLocalDate(), now.toLocalDate())
    return when (days.days) {
        1 -> "昨日 $time"
        2 -> "一昨日 $time"
        // For the same day, Android's relative span is used at minute resolution, with its spaces
        // removed. Three or more days back, or a later day, falls to the month-and-day branch.
        0 -> DateUtils.getRelativeTimeSpanString(
            this.millis,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
            0
        ).toString().replace(" ", "")
        else -> this.toString("M月d日 $time")
    }
}


// --- DateTime.formatStartSchedule分 ---
fun DateTime.formatStartSchedule(): String {
    return this.toString("M月d日 HH:mm 開始予定")
}

// --- DateTime.formatBroadcastSchedule分 ---
fun DateTime.formatBroadcastSchedule(): String {
    return this.toString("yyyy年M月d日HH:mm 放送開始予定")
}

// --- DateTime.formatJoinedSince分 ---
fun DateTime.formatJoinedSince(): CharSequence {
    return "${this.toString("y年M月")}から参加"
}

// --- DateTime.startOfToday分 ---
fun DateTime.startOfToday(): DateTime {
    // Returns midnight of the current day in the default zone, whatever the receiver holds.
    return DateTime.now().withTimeAtStartOfDay()
}

// --- DateTime.isSameDay分 ---
fun DateTime.isSameDay(source: DateTime): Boolean {
    // Compares the start-of-day instants. Joda equality also checks the chronology, so values in
    // different zones never compare equal.
    return this.withTimeAtStartOfDay() == source.withTimeAtStartOfDay()
}

// --- DateTime.maxOf分 ---
fun DateTime.maxOf(a: DateTime, b: DateTime): DateTime {
    // A tie returns b.
    return if (a.isAfter(b)) a else b
}

// --- Long.formatDuration分 ---
/**
 * ミリ秒(Ms)を HH:mm:ss の文字列にフォーマットして返します
 * 例: 00:01:23, 02:30:12
 */
fun Long.formatDuration(): String = String.format("%02d:%02d:%02d", (this / (1000 * 60 * 60)), (this / (1000 * 60) % 60), (this / 1000 % 60))

/**
 * Tries the millisecond form first and, on ParseException, the seconds-only form. Both read the
 * trailing Z as a literal and parse in UTC. A string that matches neither form throws
 * ParseException from the second attempt.
 */
fun String.parseIsoDateTime(): DateTime {
    return try {
        val src = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.let {
            val parse = it.parse(this)
            DateTime(parse)
        }
        src
    } catch (_: ParseException) {
        val src = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
            isLenient = true
        }.let {
            val parse = it.parse(this)
            DateTime(parse)
        }
        src
    }
}

/**
 * Fills the resource with the current month and that month's last day, for example 2 and 29 in a
 * leap-year February.
 */
fun formatMonthDayRange(context: Context): String {
    val now = DateTime.now()
    return context.getString(R.string.text_range_day_of_month).format(
        now.monthOfYear, now.dayOfMonth().withMaximumValue().dayOfMonth
    )
}

fun Context.formatNow(format: String): String {
    // Reads the current time. Locale.JAPAN sets only the calendar's locale, not its zone.
    val cal = Calendar.getInstance(Locale.JAPAN).apply { timeInMillis = Calendar.getInstance().timeInMillis }
    return DateFormat.format(format, cal).toString()
}

/**
 * Parses in the default zone, and a ParseException reaches the caller.
 */
fun String.parseDateTime(format: String, locale: Locale = Locale.getDefault()): DateTime {
    val formatter = java.text.SimpleDateFormat(format, locale)
    val parse = formatter.parse(this)
    return DateTime(parse)
}

fun String.parseJapanDateOrNull(format: String): DateTime? {
    return try {
        // Changes the process-wide default locale on every call. Any exception, including a parse
        // failure, yields null.
        Locale.setDefault(Locale.JAPAN)
        SimpleDateFormat(format, Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        }.let {
            val parse = it.parse(this)
            DateTime(parse)
        }
    } catch (e: Exception) {
        null
    }
}

fun DateTime.formatInTokyo(formatString: String): String {
    // Renders in Tokyo time, whatever the DateTime's own zone is.
    val zone = DateTimeZone.forID("Asia/Tokyo")
    return this.toString(DateTimeFormat.forPattern(formatString).withZone(zone))
}

/**
 * Takes the first seven characters of a yyyy-MM… string and removes the hyphen, giving yyyyMM.
 * Input shorter than seven characters throws.
 */
fun String.toYearMonthKey(): String = this.trim().substring(0, 7).replace("-", "")

fun String.formatYearMonth(): String? {
    val yyyymm = this.trim()
    // Accepts only six-character yyyyMM input. The month loses a leading zero, so 07 becomes 7月.
    if (yyyymm.length != 6) return null
    return "${yyyymm.substring(0, 4)}年${if (yyyymm.substring(4).startsWith("0")) yyyymm.substring(5) else yyyymm.substring(4)}月"
}

@Suppress("SimpleDateFormat")
fun String.reformatIsoDate(format: String): String {
    if (TextUtils.isEmpty(format)) {
        return ""
    }
    // XXX accepts offsets such as +09:00 or Z. A parse failure is printed and leaves the result
    // empty.
    val iso8601Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
    val noFormat = SimpleDateFormat(format)
    var formatted = ""
    try {
        val noReparse = iso8601Format.parse(this)
        formatted = noFormat.format(noReparse)
    } catch (exception: ParseException) {
        exception.printStackTrace()
    }
    return formatted
}

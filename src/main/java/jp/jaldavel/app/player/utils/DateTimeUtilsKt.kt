/*
 * Formats Joda DateTime values and parseable date strings into Japanese date labels, adding the
 * year only when it differs from the current one. A string that fails to parse is returned
 * unchanged.
 */
package jp.jaldavel.app.player.utils

import org.joda.time.DateTime

fun DateTime.getStringTimeFormatCommon(omitSuffix: Boolean = false): String {
    val suffix = if (omitSuffix) "" else "の放送"
    return if (DateTime.now().year != year) {
        toString("y年M月d日") + suffix
    } else {
        toString("M月d日") + suffix
    }
}

fun DateTime.getStringYearAndMonth(): String = toString("y年M月")

fun String.toStringDate(omitSuffix: Boolean = false, yearAndMonth: Boolean): String {
    return try {
        DateTime.parse(this).run {
            if (yearAndMonth) getStringYearAndMonth() else getStringTimeFormatCommon(omitSuffix)
        }
    } catch (ignore: Exception) {
        this
    }
}

/*
 * Checks toStringDate. A current-year date drops the year and an older one keeps it. omitSuffix
 * drops the trailing suffix, yearAndMonth keeps only year and month, and a string that cannot be
 * parsed comes back unchanged.
 */
package jp.jaldavel.app.player.utils

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateTimeUtilsTest {
    @Test
    fun broadcastDatesShowTheYearOnlyWhenItIsNotThisYear() {
        // Built from now, so this case stays in the current year whenever the test runs.
        val thisYear = DateTime.now().withDate(DateTime.now().year, 3, 5).toString()
        assertEquals("3月5日の放送", thisYear.toStringDate(yearAndMonth = false))
        assertEquals("3月5日", thisYear.toStringDate(omitSuffix = true, yearAndMonth = false))
        assertEquals("2019年3月5日の放送", "2019-03-05T10:00:00".toStringDate(yearAndMonth = false))
        assertEquals("2019年3月", "2019-03-05T10:00:00".toStringDate(omitSuffix = true, yearAndMonth = true))
        assertEquals("not a date", "not a date".toStringDate(yearAndMonth = false))
    }
}

/*
 * Covers two report paths from story s101's detail. A story is reported from the toolbar menu's
 * StoryOptionDialog, which starts ReportActivity. After sending, the test waits for
 * ReportStoryCompleteFragment. Another writer's comment, 5003, is reported from its action sheet
 * through ReportCommentFragment, and sending shows the completion alert.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report

import android.widget.EditText
import android.widget.RadioGroup
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.openCommentActions
import jp.jaldavel.app.player.ui.channel.openStoryDetail
import jp.jaldavel.app.player.ui.channel.shown
import jp.jaldavel.app.player.ui.channel.shownAlertMessage
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The story's menu, report, a reason and a detail sent, the complete screen. */
@RunWith(RobolectricTestRunner::class)
class ReportActivityTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun reportAStoryFromItsMenu() {
        val detail = openStoryDetail("yamada-radio", "s101")
        // btn_right is searched under the toolbar only, so a view with the same id elsewhere is
        // not matched.
        detail.requireView().findViewById<android.view.View>(R.id.toolbar)!!
            .findViewById<android.view.View>(R.id.btn_right)!!.performClick()
        var option: StoryOptionDialog? = null
        assertTrue(AppStart.idleUntil { option = detail.childFragmentManager.fragments.filterIsInstance<StoryOptionDialog>().firstOrNull { it.isResumed }; option != null })
        option!!.binding.layoutReport.performClick()

        // Robolectric records a started activity without opening it, so the test builds
        // ReportActivity itself from the captured Intent.
        val next = AppStart.nextStarted(detail.requireActivity())
        assertEquals(ReportActivity::class.java.name, next?.component?.className)
        val report = Robolectric.buildActivity(ReportActivity::class.java, next).setup().get()
        val reasons = report.findViewById<RadioGroup>(R.id.rg_reason)!!
        // The reasons arrive after the screen opens; polling until exactly three rows exist makes
        // getChildAt(2) the last reason.
        assertTrue(AppStart.idleUntil { reasons.childCount == 3 })

        reasons.getChildAt(2).performClick()
        report.findViewById<EditText>(R.id.edt_parts)!!.setText("テストの報告")
        // Lets the typed detail reach the screen before send is pressed.
        AppStart.idleUntil(500) { false }
        report.findViewById<android.view.View>(R.id.btn_send_report)!!.performClick()
        assertTrue(AppStart.idleUntil {
            // Completion shows as a fragment inside ReportActivity, not as a new activity.
            report.supportFragmentManager.fragments.any { it is ReportStoryCompleteFragment && it.isResumed }
        })
    }

    @Test
    fun reportAnotherWritersComment() {
        val detail = openStoryDetail("yamada-radio", "s101")
        openCommentActions(detail, 5003).binding.tvReport.performClick()
        val report = (detail.requireActivity() as ChannelActivity).shown<ReportCommentFragment>()

        report.requireView().findViewById<EditText>(R.id.edt_content_report)!!.setText("不適切な表現")
        report.requireView().findViewById<android.view.View>(R.id.btn_send_report)!!.performClick()
        // Sending must end in an alert whose message equals the completion string.
        assertEquals(report.getString(R.string.message_report_completed), shownAlertMessage())
    }
}


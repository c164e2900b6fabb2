/*
 * Opens story s101's detail and taps share, then waits for ShareSnsDialog to resume in the
 * fragment's child fragment manager. It taps copy and polls the clipboard until a clip appears. It
 * then checks that the clip's first item is a link on the local test server.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog

import android.content.ClipboardManager
import android.content.Context
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.openStoryDetail
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Share from the story's detail, copy: the short URL from the API goes to the clipboard. */
@RunWith(RobolectricTestRunner::class)
class ShareSnsDialogTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun copyPutsTheShortUrlOnTheClipboard() {
        val detail = openStoryDetail("yamada-radio", "s101")
        detail.requireView().findViewById<android.view.View>(R.id.btn_share)!!.performClick()
        var share: ShareSnsDialog? = null
        // Only a resumed dialog counts, so its binding is ready; the assignment inside the lambda
        // keeps it for use below.
        assertTrue(AppStart.idleUntil { share = detail.childFragmentManager.fragments.filterIsInstance<ShareSnsDialog>().firstOrNull { it.isResumed }; share != null })

        Thread.sleep(800) // ClickGuard drops a second tap within 700 ms of the share button's
        share!!.binding.btnCopPy.performClick()
        val clipboard = AppStart.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Polled, because the clip is set only after the URL comes back from the API.
        assertTrue(AppStart.idleUntil { clipboard.primaryClip != null })
        val url = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The URL is the failure message, so a mismatch shows what was copied.
        assertTrue(url, url.startsWith("http://127.0.0.1") && url.contains("/s/"))
    }
}

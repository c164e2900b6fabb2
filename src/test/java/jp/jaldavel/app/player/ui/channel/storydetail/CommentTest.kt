/*
 * Drives the story detail screen through its comment features and checks each result in the view
 * model's comment list or in the API. Each test opens a story with openStoryDetail and acts on
 * views or on a comment's action sheet from openCommentActions. It then polls until the expected
 * state appears and asserts that the poll succeeded. Delete and block each need an AlertDialog,
 * which confirmLatestDialog accepts.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.ui.channel.commentRow
import jp.jaldavel.app.player.ui.channel.openCommentActions
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.ui.main.search.waitUntil
import kotlinx.coroutines.runBlocking
import jp.jaldavel.app.player.ui.channel.openStoryDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Comments on the story's detail: send, like and un-like, delete one's own, block another writer. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun sentCommentShowsInTheList() {
        val page = openStoryDetail("yamada-radio", "s102")
        val view = page.requireView()
        view.findViewById<EditText>(R.id.edt_comment)!!.setText("朝活はじめます")
        // The condition never holds, so the call only gives the looper time to handle the typed
        // text before send is pressed.
        AppStart.idleUntil(1_000) { false }
        view.findViewById<android.view.View>(R.id.btn_send_comment)!!.performClick()

        assertTrue(AppStart.idleUntil {
            // The live data holds a Pair whose first item is the comment list; a null value or no
            // matching comment gives false, so the poll keeps going.
            page.viewModel.commentsOfStoryLiveData.value?.first?.any { it.comment == "朝活はじめます" } == true
        })
    }

    @Test
    fun ownCommentIsDeletedAnotherWritersIsBlocked() {
        val page = openStoryDetail("yamada-radio", "s101")
        // A lambda rather than a value, so each poll reads the latest list; !! fails the test if
        // nothing has loaded.
        val comments = { page.viewModel.commentsOfStoryLiveData.value!!.first }

        // hanako's own comment offers delete; confirmed, it leaves the list
        openCommentActions(page, 5001).binding.tvDelete.performClick()
        confirmLatestDialog()
        assertTrue(AppStart.idleUntil { comments().none { it.id == 5001 } })

        // taro's comment offers block; confirmed, his comments are hidden from hanako
        openCommentActions(page, 5003).binding.tvBlock.performClick()
        confirmLatestDialog()
        assertTrue(AppStart.idleUntil { comments().none { it.id == 5003 } })
    }

    @Test
    fun likeThenUnlikeOfACommentLeaveTheApiAsTheButtonShows() {
        val page = openStoryDetail("yamada-radio", "s101")
        // Asks the API for the thread on each call, so the check sees the server's state rather
        // than the screen's; first throws if 5003 is missing.
        val likedInApi = { runBlocking { koinGet<RequestApiInterface>().getCommentThread("s101").await() }.comments.first { it.id == 5003 }.isLiked }
        // The first pass likes and expects true, the second un-likes and expects false, both in
        // the API and in the button's selected state.
        for (liked in listOf(true, false)) {
            commentRow(page, 5003).findViewById<View>(R.id.btn_like)!!.performClick()
            // the row flips when the button's pulse ends; the request follows, with the new state
            waitUntil { likedInApi() == liked }
            assertEquals(liked, commentRow(page, 5003).findViewById<View>(R.id.btn_like)!!.isSelected)
        }
    }

    private fun confirmLatestDialog() {
        // Gives the dialog time to show; the cast below fails if the latest dialog is not an
        // AlertDialog.
        AppStart.idleUntil(500) { false }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

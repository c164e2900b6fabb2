package jp.jaldavel.app.player.ui.channel.storydetail

import android.widget.EditText
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.openStoryDetail
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J26: a comment typed and sent on the story's detail shows in its comments. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun sentCommentShowsInTheList() {
        val page = openStoryDetail("yamada-radio", "s102")
        val view = page.requireView()
        view.findViewById<EditText>(R.id.edt_comment)!!.setText("朝活はじめます")
        AppStart.idleUntil(1_000) { false }
        view.findViewById<android.view.View>(R.id.btn_send_comment)!!.performClick()

        assertTrue(AppStart.idleUntil {
            page.viewModel.commentsOfStoryLiveData.value?.first?.any { it.comment == "朝活はじめます" } == true
        })
    }
}

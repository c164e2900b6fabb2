package jp.jaldavel.app.player.ui.channel

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.jaldavel.app.player.AppStart
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.OnBoardingState
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/**
 * hanako returning (signed in, past onboarding), started from the launcher: SplashActivity routes
 * to MainActivity, which is returned once created.
 */
fun signedInMain(email: String = "hanako@example.com", password: String = "hanako-pass1"): MainActivity {
    AppStart.signIn(email, password, OnBoardingState.PASSED)
    val next = AppStart.nextStarted(AppStart.launch().get())
    assertEquals(MainActivity::class.java.name, next?.component?.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Runs [open] (one of ChannelActivity's own openers) from [from] and creates the ChannelActivity it starts. */
fun openChannelActivity(from: Activity, open: (Activity) -> Unit): ChannelActivity {
    open(from)
    val next: Intent? = AppStart.nextStarted(from)
    assertEquals(ChannelActivity::class.java.name, next?.component?.className)
    return Robolectric.buildActivity(ChannelActivity::class.java, next).setup().get()
}

/** The fragment of type [F] that the activity shows in its content, once it is resumed. */
inline fun <reified F : Fragment> ChannelActivity.shown(timeoutMs: Long = 15_000): F {
    var page: F? = null
    AppStart.idleUntil(timeoutMs) {
        page = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
        page != null
    }
    return checkNotNull(page) { "${F::class.java.simpleName} not shown; fragments: ${supportFragmentManager.fragments}" }
}

/** The story's detail as a story link opens it from the main screen, once story and comments have loaded. */
fun openStoryDetail(channelViewId: String = "yamada-radio", storyViewId: String = "s101"): StoryDetailFragment {
    val page = openChannelActivity(signedInMain()) {
        ChannelActivity.openStoryDetail(it, channelViewId = channelViewId, storyViewId = storyViewId)
    }.shown<StoryDetailFragment>()
    val vm = page.viewModel
    check(AppStart.idleUntil { vm.storyDetail.value?.description != null && vm.commentsOfStoryLiveData.value != null }) {
        "story $storyViewId did not load"
    }
    return page
}

/** The message of the alert the app shows last (DialogUtils builds AppCompat alerts), once it is showing. */
fun shownAlertMessage(): String? {
    var dialog: androidx.appcompat.app.AlertDialog? = null
    AppStart.idleUntil { dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog; dialog?.isShowing == true }
    return dialog?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()
}

/** The row of the comment in the story's comment list, scrolled to, once ClickGuard takes a tap again. */
fun commentRow(page: StoryDetailFragment, commentId: Int): View {
    Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
    val list = page.requireView().findViewById<RecyclerView>(R.id.rv_comment)!!
    // the list shows the view model's comments in their order
    val position = page.viewModel.commentsOfStoryLiveData.value!!.first.indexOfFirst { it.id == commentId }
    check(position >= 0 && position < list.adapter!!.itemCount)
    list.scrollToPosition(position)
    AppStart.idleUntil(500) { false }
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the action icon of the comment's row, as a user does, and returns the actions sheet. */
fun openCommentActions(page: StoryDetailFragment, commentId: Int): CommentActionDialog {
    commentRow(page, commentId).findViewById<View>(R.id.iv_action)!!.performClick()
    var sheet: CommentActionDialog? = null
    check(AppStart.idleUntil { sheet = page.childFragmentManager.fragments.filterIsInstance<CommentActionDialog>().firstOrNull { it.isResumed }; sheet != null })
    return sheet!!
}

/** Taps the play button of the story's row on a series screen, as a user does; the button runs its action when its press animation ends. */
fun tapPlay(page: ChannelDetailForSeriesFragment, storyName: String) {
    Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
    val list = page.requireView().findViewById<RecyclerView>(R.id.rv_data)!!
    var row: View? = null
    // the rows come after the series: look again until the story's row is there
    check(AppStart.idleUntil {
        row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            AppStart.idleUntil(200) { false }
            list.findViewHolderForAdapterPosition(position)?.itemView
                ?.takeIf { it.findViewById<TextView>(R.id.txt_story_name)?.text?.toString() == storyName }
        }
        row != null
    }) { "no row of $storyName" }
    row!!.findViewById<View>(R.id.btn_play)!!.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
}

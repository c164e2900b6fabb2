/*
 * Opens story s103's detail and finds the short description in the Compose semantics tree, since
 * Compose draws it with no Android views to search. The test fires the node's click action, checks
 * the started Intent's target and extras, then builds StoryDescriptionActivity from that Intent.
 * clickables and texts walk the tree depth-first.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.Duration
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.openStoryDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tap on the story's short description opens its long description. */
@RunWith(RobolectricTestRunner::class)
class StoryDescriptionActivityTest {
    @get:Rule val api = ApiServerRule()

    @OptIn(InternalComposeUiApi::class)
    @Test
    fun tapOnTheShortDescriptionOpensTheDescription() {
        val detail = openStoryDetail("yamada-radio", "s103")
        // The first child of this ViewGroup is the Compose root, cast below to reach its
        // semantics.
        val compose = detail.requireView().findViewById<ViewGroup>(R.id.compose_view)!!
        // Compose lays out on Choreographer frames, which come as the looper's clock moves on
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // The unmerged tree keeps each node's own text and actions instead of folding them into
        // parent nodes.
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        // The text may sit on a child of the clickable node, so texts searches the node and
        // everything under it; first throws if no clickable holds the text.
        val description = clickables(root).first { texts(it).any { t -> t.contains("今年のニュースを振り返ります") } }
        // Calls the click action directly instead of sending a touch; !! fails if the action is
        // null.
        description.config[SemanticsActions.OnClick].action!!.invoke()

        // Takes the next Intent the activity started; null makes the assertions below fail.
        val next = AppStart.nextStarted(detail.requireActivity())
        assertEquals(StoryDescriptionActivity::class.java.name, next?.component?.className)
        assertEquals("今年のニュースを振り返ります", next?.getStringExtra("STORY_DESCRIPTION"))
        assertEquals("#3 年末の振り返り", next?.getStringExtra("STORY_TITLE"))
        // setup runs the activity through create, start and resume, and the activity must still be
        // open after opening with these extras.
        assertFalse(Robolectric.buildActivity(StoryDescriptionActivity::class.java, next).setup().get().isFinishing)
    }

    /**
     * The node comes before its descendants, so first above takes the outermost clickable match.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }

    /**
     * A node without a Text property adds nothing; each AnnotatedString is reduced to its plain
     * text.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }
}

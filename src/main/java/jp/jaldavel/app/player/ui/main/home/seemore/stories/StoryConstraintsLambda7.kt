/*
 * Constraint block that places an element 8 dp below textStoryName's bottom and aligns its end 24
 * dp inside the parent's end edge.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StoryConstraintsLambda7(
    private val textStoryName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(textStoryName.bottom, 8.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 24.dp)
    }
}

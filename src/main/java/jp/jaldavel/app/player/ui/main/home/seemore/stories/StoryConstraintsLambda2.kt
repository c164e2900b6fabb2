/*
 * Constraint block that places an element 24 dp from the parent's start edge and 8 dp below the
 * bottom of the textStoryName element passed to the constructor.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StoryConstraintsLambda2(
    private val textStoryName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 24.dp)
        constrainAs.top.linkTo(textStoryName.bottom, 8.dp)
    }
}

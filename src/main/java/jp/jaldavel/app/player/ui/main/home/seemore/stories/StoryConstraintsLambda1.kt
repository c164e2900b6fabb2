/*
 * Constraint block for a Compose ConstraintLayout element that sits 24 dp below the parent's top
 * and spans the parent horizontally.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object StoryConstraintsLambda1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, 24.dp)
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
        // fillToConstraints makes the width stretch between the start and end links above instead
        // of keeping the content width.
        constrainAs.width = Dimension.fillToConstraints
    }
}

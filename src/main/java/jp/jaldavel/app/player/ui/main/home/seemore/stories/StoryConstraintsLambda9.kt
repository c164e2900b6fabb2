/*
 * Constraint block that places an element 24 dp below the icon's bottom and stretches it across
 * the parent's full width.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StoryConstraintsLambda9(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(icon.bottom, 24.dp)
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
        // fillToConstraints makes the width follow the parent start and end links rather than the
        // content width.
        constrainAs.width = Dimension.fillToConstraints
    }
}

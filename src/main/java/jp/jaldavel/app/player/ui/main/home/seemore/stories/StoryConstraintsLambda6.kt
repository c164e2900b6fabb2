/*
 * Constraint block that places an element 4 dp after the indicator's end. Linking to the
 * indicator's top and bottom centres it vertically on the indicator.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StoryConstraintsLambda6(
    private val indicator: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(indicator.end, 4.dp)
        constrainAs.linkTo(indicator.top, indicator.bottom)
    }
}

/*
 * Constraint block that places an element 4 dp after textPublished's end and centres it vertically
 * on that element's own height.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StoryConstraintsLambda5(
    private val textPublished: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Linking to the top and bottom of the same element centres on its vertical middle.
        constrainAs.linkTo(textPublished.top, textPublished.bottom)
        constrainAs.start.linkTo(textPublished.end, 4.dp)
    }
}

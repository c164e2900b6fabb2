/*
 * Constraint block that lays an element out in the row beside an icon, between that icon and a
 * button. The references are captured at construction, so each instance is tied to one layout's
 * elements.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StoryConstraintsLambda3(
    private val icon: ConstrainedLayoutReference,
    private val button: ConstrainedLayoutReference,
    private val textPublished: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Fills the space between the icon and the button.
        constrainAs.linkTo(icon.end, button.start, 8.dp, 8.dp)
        // Without this the element would keep its content width and only be centred in the gap.
        constrainAs.width = Dimension.fillToConstraints
        // The vertical linkTo centres the element between the icon's top and textPublished's top,
        // using the default bias of 0.5.
        constrainAs.linkTo(icon.top, textPublished.top)
    }
}

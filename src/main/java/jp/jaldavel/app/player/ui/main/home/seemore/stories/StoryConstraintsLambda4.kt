/*
 * Constraint block that places an element 8 dp after the icon's end. It centres the element
 * vertically in the band between textChannelName's bottom and the icon's bottom.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StoryConstraintsLambda4(
    private val icon: ConstrainedLayoutReference,
    private val textChannelName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(icon.end, 8.dp)
        // With a bias of 0.5, the element's vertical middle lands halfway between these two
        // bottoms.
        constrainAs.linkTo(textChannelName.bottom, icon.bottom)
    }
}

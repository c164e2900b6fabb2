/*
 * Draws a full-screen loading overlay: a light grey backdrop with an orange spinner on a small
 * white disc in the middle. The outer box fills its parent and takes every tap. The inner box
 * stacks the disc and the spinner on the same centre. The preview only renders the overlay for the
 * IDE.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.jaldavel.app.player.R

@Composable
fun LoadingComponent() {
    // The overlay fills whatever parent it is put in. In a stacking parent it covers other content
    // only if it comes after that content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.lightGray))
            // Swallows taps so nothing beneath the loading overlay reacts
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // Children are drawn in order, so the 28 dp spinner sits on the 40 dp disc and leaves a 6
        // dp white ring on each side.
        Box(contentAlignment = Alignment.Center) {
            Surface(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
                color = Color.White,
                border = null,
                content = {}
            )
            CircularProgressIndicator(
                modifier = Modifier.size(28.dp),
                strokeWidth = 3.dp,
                color = colorResource(id = R.color.jaldavelOrange)
            )
        }
    }
}

@Preview
@Composable
private fun PreviewLoadingComponent() {
    LoadingComponent()
}

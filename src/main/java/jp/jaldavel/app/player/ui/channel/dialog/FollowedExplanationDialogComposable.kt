/*
 * Draws the follow explanation card: a centred title, an illustration and a gradient close button,
 * inside a Compose dialog. Back presses and outside taps are ignored, so the button is the only
 * close path, and it only forwards to onCloseButtonClick. FollowedExplanationDialog supplies that
 * callback and does the actual dismiss.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.component.JaldavelGradientRounderButton
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * Stateless, so any hiding of the dialog is left to whoever handles onCloseButtonClick.
 */
@Composable
fun FollowedExplanationDialogComposable(
    onCloseButtonClick: () -> Unit
) {
    // Horizontal gradient from orangeGradientStart on the left to jaldavelOrange on the right. It is
    // rebuilt on every recomposition.
    val gradientCheckButtonBrush = Brush.horizontalGradient(
        colors = listOf(JaldavelColor.orangeGradientStart, JaldavelColor.jaldavelOrange),
    )
    // Dialog renders in its own window, so the card is sized by the Surface content rather than
    // the host layout.
    Dialog(onDismissRequest = {
        // Back press and outside taps do not close the dialog
    }) {
        // Clips the content to 30dp rounded corners on a white background.
        Surface(
            shape = RoundedCornerShape(30.dp),
            color = Color.White
        ) {
            // Fills the dialog's width, with 24dp padding at the sides and 32dp at the top and
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Capped at two lines; with Text's default clip overflow, longer text is cut off.
                Text(
                    text = stringResource(id = R.string.followed_explanation_dialog_title_text),
                    color = JaldavelColor.textPrimary,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
                // Padding comes before size, so the 263 by 151.16dp image sits in a box 24dp
                // taller on each side (199.16dp high). Fit keeps its aspect ratio, and the null
                // description marks it as decorative for accessibility.
                Image(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp).size(width = 263.dp, height = 151.16.dp,),
                    painter = painterResource(id = R.drawable.ic_follow_explanation_image),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                )

                // The 48dp height is set first, so the 50dp-radius shadow shape is clamped to 24dp
                // corners, giving a pill outline with a 3dp elevation.
                JaldavelGradientRounderButton(
                    text = stringResource(id = R.string.followed_explanation_dialog_close),
                    gradient = gradientCheckButtonBrush,
                    modifier = Modifier
                        .height(48.dp)
                        .padding(horizontal = 0.dp, vertical = 0.dp)
                        .shadow(
                            elevation = 3.dp,
                            shape = RoundedCornerShape(50.dp),
                            ambientColor = JaldavelColor.extraLightGray,
                            spotColor = JaldavelColor.lightGray,
                        ),
                    onClick = { onCloseButtonClick() },
                )
            }
        }
    }
}

/**
 * Renders the dialog with a no-op close callback.
 */
@Composable
private fun PreviewFollowedExplainDialogComposable() {
    FollowedExplanationDialogComposable(
        onCloseButtonClick = { }
    )
}

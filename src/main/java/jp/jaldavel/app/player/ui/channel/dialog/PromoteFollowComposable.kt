/*
 * Shows a modal dialog that asks the user to follow a channel: the channel image on top, a
 * two-line title, a gradient follow button and a small cancel text below it. Both actions first
 * call onDismissRequest and then their own callback, so the caller gets a dismissal followed by
 * the chosen action. A back press or outside tap calls only onDismissRequest. A private preview
 * renders the dialog with a mock channel built by the helpers at the end of the file.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Personality
import jp.jaldavel.app.player.ui.compose.component.RectangleImage
import jp.jaldavel.app.player.ui.compose.component.JaldavelGradientRounderButton
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 *  「フォロー促進するダイアログ」
 */
@Composable
fun PromoteFollowComposable(
    channel:Channel, onFollowButtonClick: () -> Unit, onCancelButtonClick: () -> Unit, onDismissRequest: () -> Unit
) {
    // A top-to-bottom fill from orangeGradientStart to jaldavelOrange, used only by the follow
    // button.
    val gradient =
        Brush.verticalGradient(colors = listOf(
            JaldavelColor.orangeGradientStart,JaldavelColor.jaldavelOrange))
    // The lambda forwards the Dialog's own dismiss events, such as back press or outside tap, to
    // onDismissRequest. Neither onFollowButtonClick nor onCancelButtonClick runs in that case.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        // White card with 30dp corners that holds the whole dialog content; the Column inside adds
        // 24dp side and 32dp vertical padding.
        Surface(
            color = Color.White,
            shape = RoundedCornerShape(30.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp,32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                //アイコン画像
                RectangleImage(channel.image ?: "", 0, 137, 96, 0, 0, 0, 0)
                // The title is centred and capped at two lines. Its 16dp padding above and below
                // keeps it apart from the image and the follow button.
                Text(
                    text = stringResource(id = R.string.promote_follow_dialog_title_text),
                    color = JaldavelColor.textPrimary,
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                    modifier = Modifier
                        .padding(0.dp, 16.dp),
                )
                val followText = stringResource(id = R.string.promote_follow_dialog_follow)

                // Follow button with a fixed height of 48dp. A 3dp shadow is drawn in a 50dp
                // rounded shape under the vertical gradient defined above.
                JaldavelGradientRounderButton(
                    text = followText,
                    gradient =gradient,
                    modifier = Modifier.height(48.dp)
                        .padding(0.dp,0.dp)
                        .shadow(
                            3.dp,
                            RoundedCornerShape(50.dp),
                            ambientColor = JaldavelColor.extraLightGray,
                            spotColor = JaldavelColor.lightGray),
                ) {
                    // Dismissal is requested before the follow callback. A host that hides the
                    // dialog in onDismissRequest therefore always sees it closed before the follow
                    // action runs.
                    onDismissRequest()
                    onFollowButtonClick()
                }

                // Cancel is a plain text made clickable, not a button. It has 16dp padding on top
                // only and a fixed grey colour instead of a theme colour.
                Text(
                    text = stringResource(id = R.string.promote_follow_dialog_cancel),
                    color = Color(0xFF919191),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .padding(0.dp,16.dp,0.dp,0.dp)
                        .clickable {
                            // Same order as the follow button: dismiss first, then the cancel
                            // callback.
                            onDismissRequest()
                            onCancelButtonClick()
                        },
                )
            }
        }
    }
}

/**
 * Preview entry with no-op callbacks, so tapping in the preview changes nothing.
 */
@Preview()
@Composable
private fun PreviewStayDialog() {
    PromoteFollowComposable(
        channel =  createChannel(),
        onFollowButtonClick = {},
        onCancelButtonClick =  {}
    ,
        onDismissRequest = {}
    )
}

/**
 * Starts from Channel.mock() and uses copy to replace only the personality, name and image; every
 * other field keeps its mock value.
 */
private fun createChannel():Channel{
    return Channel.mock().copy(
        personality = createPersonality(),
        name = "チャンネル名チャンネル名チャンネル名",
        image = "https://files.example/img/speaker/1/182d7c63d2741cbef33d8c170139f654"
    )
}

/**
 * Fixed personality for the preview, with empty strings for all three social fields.
 */
private fun createPersonality(): Personality{
    return Personality(
        viewId = "viewId1",
        id = 1,
        name = "person name 1",
        twitter = "",
        facebook = "",
        instagram = ""
    )
}

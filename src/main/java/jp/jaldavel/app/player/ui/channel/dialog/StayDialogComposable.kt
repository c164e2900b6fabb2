/*
 * Shows a modal card with a one-line story title, a gradient listen button and a grey cancel text,
 * and leaves every outcome to the caller through the three callbacks. onDismiss is the only
 * callback that closes the dialog, whether it comes from a tap on either control or from the
 * system dismiss request.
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.component.JaldavelGradientRounderButton
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * The rental-ticket (stay) listen dialog of StayDialog: the story title, a listen button and a
 * cancel text. Both buttons close the dialog before running their callback, as the free-ticket
 * dialog does.
 */
@Composable
fun StayDialogComposable(
    title: String,
    onListenButtonClickWrapper: () -> Unit,
    onListenCancelButtonClickWrapper: () -> Unit,
    onDismiss: () -> Unit
) {
    // A back press or a tap outside the card calls only onDismiss, so neither click wrapper runs
    // on that path.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(30.dp), color = Color.White) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Clipped to one line with an ellipsis, so a long title keeps the button in place;
                // the 32 dp bottom padding is the gap above the button.
                Text(
                    title,
                    modifier = Modifier.padding(bottom = 32.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = JaldavelColor.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // onDismiss runs before the listen wrapper, so the dialog has already been asked
                // to close when the wrapper starts its work.
                JaldavelGradientRounderButton(
                    text = stringResource(id = R.string.ticket_dialog_listen_text),
                    gradient = Brush.horizontalGradient(
                        listOf(JaldavelColor.orangeGradientStart, JaldavelColor.jaldavelOrange)
                    ),
                    modifier = Modifier.height(48.dp),
                    onClick = {
                        onDismiss()
                        onListenButtonClickWrapper()
                    }
                )
                // padding comes before clickable in the modifier chain, so the 24 dp gap above the
                // text is not part of the tap area.
                Text(
                    stringResource(id = R.string.stay_dialog_cancel_text),
                    fontSize = 12.sp,
                    color = Color(0xFF919191),
                    modifier = Modifier.padding(top = 24.dp).clickable {
                        // Same order as the listen button: close first, then report the cancel.
                        onDismiss()
                        onListenCancelButtonClickWrapper()
                    }
                )
            }
        }
    }
}

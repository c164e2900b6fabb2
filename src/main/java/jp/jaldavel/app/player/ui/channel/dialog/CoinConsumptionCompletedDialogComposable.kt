/*
 * Shows a modal dialog after coins are consumed for a story, with a primary button to listen now
 * and a text link to listen later. Each choice sends an analytics event only when a channel is
 * given, then calls onDismissRequest and then that choice's own callback. The dialog never hides
 * itself, so the caller must stop composing it when onDismissRequest runs.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.safeClickable

/**
 * A null channel only skips event logging, and both choices still close the dialog and run their
 * callbacks.
 */
@Composable
fun CoinConsumptionCompletedDialogComposable(
    channel: Channel?,
    onListenButtonClick: () -> Unit,
    onListenCancelButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // A back press or outside tap calls onDismissRequest alone, so no analytics event is sent and
    // neither listen callback runs.
    Dialog(
        onDismissRequest = { onDismissRequest() }
    ) {
        Surface(
            shape = RoundedCornerShape(30.dp),
            color = Color.White
        ) {
            // Fills the dialog width and stacks the title, button and link, centred horizontally,
            // inside 24dp side and 32dp vertical insets.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 24.dp,
                        vertical = 32.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    stringResource(R.string.coin_purchase_completed_dialog_tile),
                    modifier = Modifier
                        .padding(bottom = 32.dp),
                    color = JaldavelColor.Text.black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
                // Clip comes before background, so the orange fill takes the 24dp rounded shape,
                // which gives round ends at the 48dp height. The tap logs the play event, then
                // closes the dialog before starting playback through onListenButtonClick.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(24.dp))
                        .background(JaldavelColor.Button.orange)
                        .safeClickable(onClick = {
                            channel?.let { channel ->
                                FirebaseUtil.sendEventLogCompletedConsumingCoinForStoryDialog(
                                    channel,
                                    FirebaseUtil.EventName.TAP_PURCHASE_COMPLETED_DIALOG_PLAY
                                )
                            }
                            onDismissRequest()
                            onListenButtonClick()
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // contentAlignment centres this label across the full button width, unaffected
                    // by the icon drawn beside it.
                    Text(
                        stringResource(R.string.coin_purchase_completed_dialog_listen_text),
                        color = JaldavelColor.Text.white,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The icon is aligned to CenterEnd with 16dp end padding, so it sits at the
                    // right edge of the button without moving the centred label.
                    Image(
                        painterResource(R.drawable.ic_play_button_sub),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .align(alignment = Alignment.CenterEnd)
                    )
                }
                // Uses the plain clickable modifier rather than safeClickable. It logs the cancel
                // event, then calls onDismissRequest before onListenCancelButtonClick, in the same
                // order as the play button.
                Text(
                    stringResource(R.string.coin_purchase_completed_dialog_listen_later_text),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .clickable(onClick = {
                            channel?.let { channel ->
                                FirebaseUtil.sendEventLogCompletedConsumingCoinForStoryDialog(
                                    channel,
                                    FirebaseUtil.EventName.TAP_PURCHASE_COMPLETED_DIALOG_CANCEL
                                )
                            }
                            onDismissRequest()
                            onListenCancelButtonClick()
                        }),
                    color = JaldavelColor.Text.gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Passes a null channel and no-op callbacks, so the preview renders without channel data and taps
 * send no events.
 */
@Preview
@Composable
private fun PreviewCoinConsumptionCompletedDialogComposable() {
    CoinConsumptionCompletedDialogComposable(
        channel = null,
        onListenButtonClick = {},
        onListenCancelButtonClick = {},
        onDismissRequest = {}
    )
}

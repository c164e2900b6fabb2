/*
 * Shows a modal dialog with a story title, a ticket header with a badge icon, a formatted ticket
 * count, a gradient listen button and a grey cancel link. The composable holds no state of its
 * own. The caller passes in the data and three callbacks and decides whether the dialog is shown.
 * Both the listen button and the cancel link call onDismissRequest first and then their own
 * callback, while a back press or outside tap calls only onDismissRequest. A preview renders it
 * with a long sample title and two tickets.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.component.JaldavelGradientRounderButton
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Composable
fun StayFreeTicketDialogComposable(
    storyTitle: String,
    ticketCount: Int,
    onListenButtonClick: () -> Unit,
    onListenCancelButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The brush is rebuilt on each recomposition and runs left to right from orangeGradientStart
    // to jaldavelOrange. Only the listen button uses it.
    val orangeGradient = Brush.horizontalGradient(
        listOf(
            JaldavelColor.orangeGradientStart,
            JaldavelColor.jaldavelOrange
        )
    )
    // Dialog calls onDismissRequest on a back press or an outside tap, but it does not hide
    // itself. The caller must stop composing this function when that callback fires.
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            shape = RoundedCornerShape(30.dp),
            color = Color.White,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Limiting the title to one line with an ellipsis stops a long title, like the
                // preview's, from wrapping and making the dialog taller.
                Text(
                    storyTitle,
                    modifier = Modifier.padding(top = 0.dp, bottom = 8.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = JaldavelColor.textPrimary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(
                    modifier = Modifier
                        .padding(bottom = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_badge_ticket),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 8.dp),
                    )
                    Text(
                        stringResource(id = R.string.ticket_dialog_title),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = JaldavelColor.textPrimary,
                    )
                }

                // String.format fills the string resource with ticketCount using the default
                // locale. The resource needs a placeholder that accepts an Int, such as %d, or
                // format throws at runtime. The colour 0x99000000 is black at alpha 0x99, about
                // 60% opacity.
                Text(
                    java.lang.String.format(
                        stringResource(id = R.string.ticket_dialog_ticket_count),
                        ticketCount
                    ),
                    modifier = Modifier
                        .padding(bottom = 32.dp),
                    color = Color(0x99000000),
                    fontSize = 12.sp
                )
                // The Box stacks its children centred, so the play icon is drawn on top of the
                // button. The icon's 16dp end padding widens its box on the right, which moves the
                // visible icon 8dp left of the button's centre.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The shadow uses 50dp corners, which on a 48dp-high button gives a fully
                    // rounded pill outline. The click handler closes the dialog through
                    // onDismissRequest before calling onListenButtonClick.
                    JaldavelGradientRounderButton(
                        text = stringResource(id = R.string.ticket_dialog_listen_text),
                        gradient = orangeGradient,
                        modifier = Modifier
                            .height(48.dp)
                            .padding(horizontal = 0.dp, vertical = 0.dp)
                            .shadow(
                                3.dp,
                                RoundedCornerShape(50.dp),
                                ambientColor = JaldavelColor.extraLightGray,
                                spotColor = JaldavelColor.lightGray,
                            ),
                        onClick = {
                            onDismissRequest()
                            onListenButtonClick()
                        }
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_play_button_sub),
                        contentDescription = "",
                        modifier = Modifier.padding(end = 16.dp)
                    )
                }
                // This is a clickable Text rather than a button, so its touch area is only the
                // text plus its 24dp top padding.
                Text(
                    stringResource(id = R.string.stay_dialog_cancel_text),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    color = Color(0xFF919191),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .clickable {
                            // This keeps the same order as the listen button, dismissing first and
                            // then reporting the choice. A host can therefore rely on
                            // onDismissRequest having run before either choice callback.
                            onDismissRequest()
                            onListenCancelButtonClick()
                        }
                )
            }
        }
    }
}

@Preview
@Composable
private fun PreviewStayFreeTicketDialog() {
    // The long title exercises the one-line ellipsis, and a count of 2 exercises the count format
    // string.
    StayFreeTicketDialogComposable(
        storyTitle = "第1話：放送タイトルは長い方がいいか短い方がいいか？",
        ticketCount = 2,
        onListenButtonClick = {},
        onListenCancelButtonClick = {},
        onDismissRequest = {}
    )
}

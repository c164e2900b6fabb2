/*
 * Shows a modal coin-use confirmation as a Compose dialog: a rounded white card whose content
 * comes from CoinConsumptionDialogBodyLambda, followed by an underlined precautions link. Every
 * argument except the dialog type's role in choosing the precautions text is passed straight into
 * the body builder, including onDismissRequest, because the outer Dialog ignores dismiss requests.
 * Tapping the link opens a platform AlertDialog whose message depends on the dialog type. The
 * private previews render each dialog type with the same sample coin numbers and no-op callbacks.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.app.AlertDialog
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.clickableWithoutRipple

/**
 * Closing the dialog relies on the body's buttons and the caller, since onDismissRequest reaches
 * only the body builder and not Dialog itself.
 */
@Composable
fun CoinConsumptionDialogComposable(
    coinConsumptionDialogType: CoinConsumptionDialogType,
    listenerTotalCoin: Int,
    channel: Channel?,
    isTrialListening: Boolean,
    dialogTitle: String,
    price: Int,
    targetMonth: String?,
    onCoinUseButtonClick: () -> Unit,
    onClickTrialListening: () -> Unit,
    onCancelButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Tapping outside or pressing back does not close the dialog
    Dialog(onDismissRequest = {}) {
        // Stacks the card and the precautions link centered, with 24dp spacers above and below the
        // link.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
        ) {
            // Read once during composition because the click handler below runs outside
            // composition, where LocalContext.current cannot be read; the same context feeds both
            // the body and the AlertDialog.
            val context = LocalContext.current
            Surface(
                shape = RoundedCornerShape(30.dp),
                color = JaldavelColor.Background.white,
                modifier = Modifier
            ) {
                // The call returns a function that the trailing () invokes at once inside the
                // Surface, so whatever it emits becomes the card's content.
                CoinConsumptionDialogBodyLambda(
                    coinConsumptionDialogType = coinConsumptionDialogType,
                    context = context,
                    dialogTitle = dialogTitle,
                    listenerTotalCoin = listenerTotalCoin,
                    isTrialListening = isTrialListening,
                    onDismissRequest = onDismissRequest,
                    onClickTrialListening = onClickTrialListening,
                    price = price,
                    channel = channel,
                    onCoinUseButtonClick = onCoinUseButtonClick,
                    targetMonth = targetMonth,
                    onCancelButtonClick = onCancelButtonClick,
                )()
            }
            Spacer(modifier = Modifier.size(24.dp))
            // The strings are resolved here because stringResource is composable and cannot be
            // called from the click callback; the lambda captures the resolved values.
            val precautionsTitle = stringResource(id = R.string.coin_use_precautions)
            val precautionsMessageDefault = stringResource(id = R.string.coin_use_precautions_message_default)
            val precautionsMessageForPl = stringResource(id = R.string.coin_use_precautions_message_for_pl)
            val closeLabel = stringResource(id = R.string.text_close_up)
            // The link label uses the same string resource as precautionsTitle, so the link text
            // and the alert title always match.
            Text(
                text = stringResource(id = R.string.coin_use_precautions),
                textDecoration = TextDecoration.Underline,
                color = JaldavelColor.Text.white,
                fontSize = 14.sp,
                modifier = Modifier
                    .clickableWithoutRipple {
                        // Series and PayStory get the for_pl message, and every other type gets
                        // the default; for example, a Support dialog shows
                        // precautionsMessageDefault.
                        val body = when (coinConsumptionDialogType) {
                            CoinConsumptionDialogType.Series,
                            CoinConsumptionDialogType.PayStory,
                            -> precautionsMessageForPl
                            else -> precautionsMessageDefault
                        }

                        // This classic Android alert opens on top of the Compose dialog, and a
                        // null positive-button listener means the close button only dismisses the
                        // alert.
                        AlertDialog.Builder(context)
                            .setTitle(precautionsTitle)
                            .setMessage(body)
                            .setPositiveButton(closeLabel, null)
                            .show()
                    }
            )
            // Matches the spacer above the link so the link has equal space on both sides.
            Spacer(modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * Every preview uses 3000 coins against a price of 1000, with a null channel, a null targetMonth
 * and no-op callbacks; this one uses a month-style title for BackNumber.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCoinConsumptionBackNumberDialogComposable() {
    CoinConsumptionDialogComposable(
        coinConsumptionDialogType = CoinConsumptionDialogType.BackNumber,
        listenerTotalCoin = 3000,
        channel = null,
        isTrialListening = false,
        dialogTitle = "2999年12月",
        price = 1000,
        targetMonth = null,
        onCoinUseButtonClick = {},
        onClickTrialListening = {},
        onCancelButtonClick = {},
        onDismissRequest = {}
    )
}

/**
 * PremiumListener with a long repeated title to check wrapping inside the card.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCoinConsumptionPremiumListenerDialogComposable() {
    CoinConsumptionDialogComposable(
        coinConsumptionDialogType = CoinConsumptionDialogType.PremiumListener,
        listenerTotalCoin = 3000,
        channel = null,
        isTrialListening = false,
        dialogTitle = "TitleTitleTitleTitleTitleTitleTitle",
        price = 1000,
        targetMonth = null,
        onCoinUseButtonClick = {},
        onClickTrialListening = {},
        onCancelButtonClick = {},
        onDismissRequest = {}
    )
}

/**
 * The only preview with isTrialListening set to true, showing the PayStory trial-chapter state.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCoinPurchasePayStoryDialogComposableWithTrialChapter() {
    CoinConsumptionDialogComposable(
        coinConsumptionDialogType = CoinConsumptionDialogType.PayStory,
        listenerTotalCoin = 3000,
        channel = null,
        isTrialListening = true,
        dialogTitle = "TitleTitleTitleTitleTitleTitleTitle",
        price = 1000,
        targetMonth = null,
        onCoinUseButtonClick = {},
        onClickTrialListening = {},
        onCancelButtonClick = {},
        onDismissRequest = {}
    )
}

/**
 * PayStory without trial listening; its precautions link shows the for_pl message.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCoinConsumptionPayStoryDialogComposable() {
    CoinConsumptionDialogComposable(
        coinConsumptionDialogType = CoinConsumptionDialogType.PayStory,
        listenerTotalCoin = 3000,
        channel = null,
        isTrialListening = false,
        dialogTitle = "TitleTitleTitleTitleTitleTitleTitle",
        price = 1000,
        targetMonth = null,
        onCoinUseButtonClick = {},
        onClickTrialListening = {},
        onCancelButtonClick = {},
        onDismissRequest = {}
    )
}

/**
 * Series type, which also selects the for_pl precautions message.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCoinConsumptionPGCDialogComposable() {
    CoinConsumptionDialogComposable(
        coinConsumptionDialogType = CoinConsumptionDialogType.Series,
        listenerTotalCoin = 3000,
        channel = null,
        isTrialListening = false,
        dialogTitle = "TitleTitleTitleTitleTitleTitleTitle",
        price = 1000,
        targetMonth = null,
        onCoinUseButtonClick = {},
        onClickTrialListening = {},
        onCancelButtonClick = {},
        onDismissRequest = {}
    )
}

/**
 * Support type, which falls to the default precautions message.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCoinConsumptionSupportDialogComposable() {
    CoinConsumptionDialogComposable(
        coinConsumptionDialogType = CoinConsumptionDialogType.Support,
        listenerTotalCoin = 3000,
        channel = null,
        isTrialListening = false,
        dialogTitle = "TitleTitleTitleTitleTitleTitleTitle",
        price = 1000,
        targetMonth = null,
        onCoinUseButtonClick = {},
        onClickTrialListening = {},
        onCancelButtonClick = {},
        onDismissRequest = {}
    )
}

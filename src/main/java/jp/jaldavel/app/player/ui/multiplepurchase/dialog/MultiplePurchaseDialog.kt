/*
 * Shows a modal coin-purchase dialog for buying a batch of items: the batch size, the coins held
 * and the batch price are only formatted and displayed, and every user action is passed back to
 * the caller through the three callbacks. A purchase tap calls onPurchaseButtonClick and then
 * onDismissRequest. The cancel text calls onDismissRequest alone, and the precautions link calls
 * only its own callback. Because back press and outside taps are turned off, these taps are the
 * only paths to dismissal here. In Compose, the dialog stays visible for as long as the caller
 * keeps composing it.
 */
package jp.jaldavel.app.player.ui.multiplepurchase.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.safeClickable

/**
 * Stateless: it holds no remember state, so every value comes from the parameters. The dialog does
 * not compare coinsHeld with multiplePurchasePrice, so any balance check must happen in
 * onPurchaseButtonClick or before this is composed.
 */
@Composable
fun MultiplePurchaseDialog(
    multiplePurchaseSize: Int,
    coinsHeld: Int,
    multiplePurchasePrice: Int,
    onPurchaseButtonClick: () -> Unit,
    onPrecautionsButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Dialog opens its own window, so this full-size column acts only as the composition parent
    // and does not position the dialog card.
    Column(
        Modifier.fillMaxHeight().fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Back press and taps outside do not close the dialog
        Dialog(
            onDismissRequest = { onDismissRequest() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
            content = {
                Surface(
                    shape = RoundedCornerShape(30.dp),
                    color = Color.Transparent,
                ) {
                    // The transparent outer surface stacks the white card and the precautions
                    // link. The link therefore sits below the card, on the dialog's dimmed
                    // background, which is why its text is white.
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Surface(
                            shape = RoundedCornerShape(30.dp),
                            color = Color.White,
                        ) {
                            Column(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp, vertical = 32.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // multiplePurchaseSize is substituted into the placeholder of the
                                // title resource by String.format, which uses the default locale.
                                // The preview passes 10.
                                Text(
                                    text = String.format(
                                        stringResource(R.string.multiple_purchase_dialog_title),
                                        multiplePurchaseSize
                                    ),
                                    modifier = Modifier
                                        .padding(
                                            start = 0.dp,
                                            top = 16.dp,
                                            end = 0.dp,
                                            bottom = 16.dp,
                                        ),
                                    color = JaldavelColor.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                                // The label is a fixed literal placed in front of
                                // formatCurrency(coinsHeld). Unlike the other texts, it does not
                                // come from a string resource. The preview passes 2000.
                                Text(
                                    text = "保有コイン：${formatCurrency(coinsHeld)}",
                                )
                                Spacer(Modifier.height(32.dp))
                                // clip comes before background, so the orange fill takes the
                                // rounded shape. A 24dp corner radius on a 48dp height is half the
                                // height, which gives the button fully rounded ends.
                                Box(
                                    Modifier
                                        .height(48.dp)
                                        .fillMaxWidth()
                                        .clip(RoundedCornerShape(24.dp))
                                        .background(JaldavelColor.Button.orange)
                                        .safeClickable {
                                            // The purchase callback runs before the dismissal, so
                                            // the caller sees the purchase request while the
                                            // dialog is still in its composition.
                                            onPurchaseButtonClick()
                                            // Dismissal is part of the purchase tap, so a purchase
                                            // always closes the dialog too, whether or not the
                                            // caller's purchase succeeds.
                                            onDismissRequest()
                                        },
                                ) {
                                    Row(
                                        Modifier
                                            .align(Alignment.Center)
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The padding is applied after size, so it eats into the
                                        // 20dp box. The end padding of 4dp leaves a 16dp by 20dp
                                        // area for the drawable and acts as the gap before the
                                        // label.
                                        Image(
                                            modifier = Modifier
                                                .size(20.dp, 20.dp)
                                                .padding(
                                                    start = 0.dp,
                                                    top = 0.dp,
                                                    end = 4.dp,
                                                    bottom = 0.dp,
                                                ),
                                            painter = painterResource(R.drawable.ic_badge_coin_with_white_circle),
                                            contentDescription = "",
                                        )
                                        // The price goes through formatCurrency first, and the
                                        // result is then inserted into the button's format string.
                                        // With the preview's 1000, formatCurrency(1000) fills the
                                        // placeholder.
                                        Text(
                                            text = String.format(
                                                stringResource(R.string.multiple_purchase_dialog_purchase_button),
                                                formatCurrency(multiplePurchasePrice)
                                            ),
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                            color = JaldavelColor.Text.white,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                                Spacer(Modifier.size(12.dp))
                                // Cancel only dismisses the dialog and never calls the purchase
                                // callback.
                                Text(
                                    text = stringResource(R.string.cancel),
                                    Modifier.safeClickable { onDismissRequest() },
                                    fontSize = 12.sp,
                                    color = Color(0xFF666666)
                                )
                            }
                        }
                        // This spacing separates the white card from the precautions link, which
                        // lies outside the card's rounded area.
                        Spacer(Modifier.size(24.dp))
                        // Unlike the two buttons inside the card, this link does not call
                        // onDismissRequest. The dialog stays composed unless the caller removes it
                        // in onPrecautionsButtonClick.
                        Text(
                            text = stringResource(R.string.coin_use_precautions),
                            modifier = Modifier.safeClickable { onPrecautionsButtonClick() },
                            color = JaldavelColor.Text.white,
                            textDecoration = TextDecoration.Underline,
                        )
                    }
                }
            }
        )
    }
}

/**
 * The preview fills in fixed values for layout checks. Its callbacks are empty, so taps in the
 * preview change nothing and the dialog never closes.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCompletedDialog() {
    MultiplePurchaseDialog(
        multiplePurchaseSize = 10,
        coinsHeld = 2000,
        multiplePurchasePrice = 1000,
        onPurchaseButtonClick = { },
        onPrecautionsButtonClick = { },
        onDismissRequest = { },
    )
}

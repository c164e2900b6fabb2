/*
 * Draws a full-width multiple-purchase button with the label from string resources; the caller
 * decides whether the button is enabled and supplies the click handler, so the composable keeps no
 * state of its own.
 */
package jp.jaldavel.app.player.ui.channel.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.component.JaldavelRounderButton
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

/**
 * The enable flag goes straight to the button's enabled parameter, so the caller must recompose
 * with a new value to change it.
 */
@Composable
internal fun ChannelDetailMultiplePurchaseButton(
    enable: Boolean,
    onMultiplePurchaseButtonClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 0.dp
            )
    ) {
        // The click lambda forwards each tap to onMultiplePurchaseButtonClick with no arguments;
        // the height is fixed at 48dp.
        JaldavelRounderButton(
            // Multiple PurchaseButton
            text = stringResource(id = R.string.multiple_purchase_text),
            fontSize = 12.sp,
            backGroundColor = JaldavelColor.Button.black,
            modifier = Modifier
                .height(height = 48.dp),
            enabled = enable,
            onClick = { onMultiplePurchaseButtonClick() }
        )
    }
}

/**
 * The preview shows only the enabled state, with a callback that does nothing.
 */
@Preview
@Composable
private fun ChannelDetailMultiplePurchaseButtonPreview() {
    ChannelDetailMultiplePurchaseButton(enable = true, onMultiplePurchaseButtonClick = {})
}

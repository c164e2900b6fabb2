/*
 * Shows a modal confirmation once a bulk purchase has completed, with a bold message and a
 * tappable "close" label. Back press and outside taps are disabled, so the close label is the
 * user's way out, and it reports the tap through onDismissRequest. The dialog is drawn whenever
 * this composable is composed, so the caller must stop composing it in that callback or it stays
 * on screen.
 */
package jp.jaldavel.app.player.ui.multiplepurchase.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.safeClickable

/**
 * 一括購入の購入完了ダイアログを表示する
 */
@Composable
fun MultiplePurchaseCompleteDialog(
    onDismissRequest: () -> Unit
) {
    // The full-size Column only hosts the Dialog, which renders in its own window, so this
    // Column's size and alignment do not place the card.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Dialog(
            onDismissRequest = { onDismissRequest() },
            properties = DialogProperties(
                dismissOnBackPress = false,  // 戻るボタンで閉じない
                dismissOnClickOutside = false  // 外側をクリックしても閉じない
            )
        ) {
            // The transparent outer Surface clips its content to 30dp corners, while the white
            // inner Surface draws the visible card with the same radius.
            Surface(
                shape = RoundedCornerShape(30.dp),
                color = Color.Transparent
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Surface(
                        shape = RoundedCornerShape(30.dp),
                        color = Color.White
                    ) {
                        // Bottom padding is zero because the close label's own 32dp padding
                        // supplies the space below it.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 35.dp, top = 32.dp, end = 35.dp, bottom = 0.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = "購入が完了しました",
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = JaldavelColor.textPrimary,
                                textAlign = TextAlign.Center
                            )
                            // The Box wraps the padded Text, so the click area covers the label
                            // plus its 32dp padding on every side, giving a much larger tap target
                            // than the text alone.
                            Box(
                                modifier = Modifier.safeClickable(onClick = { onDismissRequest() })
                            ) {
                                Text(
                                    text = "閉じる",
                                    modifier = Modifier
                                        .padding(32.dp)
                                        .align(Alignment.Center),
                                    color = Color(0xFF666666),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview passes a no-op callback, so tapping close there does nothing and the dialog stays
 * shown.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewMultiplePurchaseCompleteDialog() {
    MultiplePurchaseCompleteDialog(onDismissRequest = {})
}

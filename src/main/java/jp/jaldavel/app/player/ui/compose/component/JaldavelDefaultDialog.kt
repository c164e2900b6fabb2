/*
 * Shows a Material 3 alert dialog with a title, a message and orange text buttons on a white,
 * square-cornered container; the confirm button calls onConfirmClick, while onDismissClick comes
 * from the optional dismiss button or a dismiss request.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Composable
fun JaldavelDefaultDialog(
  title: String,
  message: String,
  confirmText: String,
  dismissText: String? = null,
  onConfirmClick: () -> Unit,
  onDismissClick: () -> Unit,
  isCancelOnTouchOutside: Boolean = true
) {
  AlertDialog(
    onDismissRequest = { if (isCancelOnTouchOutside) onDismissClick() },
    title = {
      Text(title)
    },
    text = {
      Text(message)
    }, confirmButton = {
      TextButton(onClick = { onConfirmClick() }) {
        Text(
          text = confirmText,
          color = JaldavelColor.Text.orange
        )
      }
    },
    dismissButton = {
      if (dismissText != null) {
        TextButton(onClick = { onDismissClick() }) {
          Text(
            text = dismissText,
            color = JaldavelColor.Text.orange
          )
        }
      }
    },
    shape = RectangleShape,
    containerColor = JaldavelColor.Background.white,
  )
}

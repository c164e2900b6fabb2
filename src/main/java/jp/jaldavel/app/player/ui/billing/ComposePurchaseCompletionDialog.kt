/*
 * Compose building blocks for a purchase-completion alert. Dialog draws MiddleView, which shows a
 * titled AlertDialog with confirm and dismiss buttons and records the last user action in
 * remembered state. TopView draws a single line of fixed greeting text.
 */
package jp.jaldavel.app.player.ui.billing

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.DialogProperties

@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    MiddleView()
}

@Composable
fun MiddleView() {
    // Held with remember so it survives recomposition. Each dialog action overwrites it: back
    // press or outside tap gives "Dismiss", the Confirm button "OK", and the button labelled
    // Dismiss "Cancel".
    var result by remember { mutableStateOf("Result") }
    AlertDialog(
        onDismissRequest = { result = "Dismiss" },
        confirmButton = {
            Button(onClick = { result = "OK" }) {
                Text("Confirm")
            }
        },
        dismissButton = {
            Button(onClick = { result = "Cancel" }) {
                Text("Dismiss")
            }
        },
        title = { Text("Alert Dialog") },
        text = {
            Text("With 3 buttons and a title")
        }
    )
}

@Composable
fun TopView() {
    Text(text = "Hello compose!")
}

/*
 * A composable button that closes the select-limit dialog: a click first tells the view model,
 * then sets the shared showSelectLimitDialog state to false so the dialog stops showing.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SelectLimitDialogCloseButton(
    private val viewModel: MultiplePurchaseListViewModel,
    private val showSelectLimitDialog: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = {
                viewModel.closeSelectLimitDialog()
                showSelectLimitDialog.value = false
            },
            content = `ComposableSingletons$MultiplePurchaseListScreenKt`.`lambda-1`,
        )
    }
}

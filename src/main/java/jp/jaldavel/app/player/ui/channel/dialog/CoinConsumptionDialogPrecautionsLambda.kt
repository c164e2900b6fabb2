/*
 * When invoked, it opens a precautions dialog through DialogUtils.showDialog. PremiumListener gets
 * precautionsMessageForPL with its own no-op close callback. Every other type gets
 * precautionsDefaultMessage with the default no-op close. The title and close text are the same
 * for both.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.content.Context
import jp.jaldavel.app.core.utils.DialogUtils
import kotlin.jvm.internal.Lambda

/**
 * It implements Function0, so an instance can be passed wherever a () -> Unit handler is expected.
 */
internal class `CoinConsumptionDialogPrecautionsLambda`(
    private val coinConsumptionDialogType: CoinConsumptionDialogType,
    private val context: Context,
    private val precautionsDialogTitle: String,
    private val precautionsMessageForPL: String,
    private val textClose: String,
    private val precautionsDefaultMessage: String,
) : Lambda<Unit>(0), kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke() {
    when (coinConsumptionDialogType) {
      CoinConsumptionDialogType.PremiumListener -> DialogUtils.showDialog(context, precautionsDialogTitle, precautionsMessageForPL, textClose, onPositive = CoinConsumptionDialogPremiumListenerCloseLambda)
      else -> DialogUtils.showDialog(context, precautionsDialogTitle, precautionsDefaultMessage, textClose, onPositive = CoinConsumptionDialogDefaultCloseLambda)
    }
  }
}

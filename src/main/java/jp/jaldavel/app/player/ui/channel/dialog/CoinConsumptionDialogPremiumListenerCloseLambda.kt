/*
 * A shared no-op callback passed as the premium-listener precautions dialog's close action.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import kotlin.jvm.internal.Lambda

internal object `CoinConsumptionDialogPremiumListenerCloseLambda` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    // Do nothing.
  }
}

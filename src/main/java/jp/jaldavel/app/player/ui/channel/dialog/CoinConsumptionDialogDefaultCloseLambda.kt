/*
 * A shared no-op callback used as the default precautions close action.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import kotlin.jvm.internal.Lambda

internal object `CoinConsumptionDialogDefaultCloseLambda` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
  }
}

/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import kotlin.jvm.internal.Lambda

internal object `CoinConsumptionDialogPreviewLambda` : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
  }
}

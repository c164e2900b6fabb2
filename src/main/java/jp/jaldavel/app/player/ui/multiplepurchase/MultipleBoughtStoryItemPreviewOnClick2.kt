/*
 * A callback that takes an episode's view data and does nothing with it, whichever episode is
 * passed.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData

internal object MultipleBoughtStoryItemPreviewOnClick2 : Function1<MultiplePurchaseEpisodeViewData, Unit> {
    override fun invoke(it: MultiplePurchaseEpisodeViewData) { }
}

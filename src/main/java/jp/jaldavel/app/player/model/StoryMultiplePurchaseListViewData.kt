/*
 * Mutable view state for picking several episodes to buy; every property has a default, so an
 * empty instance can be built.
 */
package jp.jaldavel.app.player.model

data class StoryMultiplePurchaseListViewData(
    var seriesId: String? = null,
    var episodesList: List<MultiplePurchaseEpisodeViewData> = ArrayList(),
    var selectedEpisodesList: List<MultiplePurchaseEpisodeViewData> = ArrayList(),
    var excessNumberOfSelections: Boolean = false,
    var orderState: OrderState = OrderState.FROM_BEGINNING,
    var coinHeld: Int? = null,
    var isMultiplePurchaseCompleteStatus: MultiplePurchaseState? = null,
)

/*
 * Holds the state of a screen for choosing several episodes and buying them together: the
 * available and chosen episode lists, list order, scroll target, selection flags, the running
 * total, the coin balance, and whether the purchase is allowed and how it ended.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import jp.jaldavel.app.player.model.CanMultiplePurchaseState
import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData
import jp.jaldavel.app.player.model.MultiplePurchaseState
import jp.jaldavel.app.player.model.OrderState

/**
 * Every property is a var and both lists are mutable, so edits made in place change this same
 * instance; copy() is shallow, so a copy shares both list instances with the original. The three
 * nullable fields start as null until they are assigned.
 */
data class StoryMultiplePurchaseListUiState(
    var episodesList: MutableList<MultiplePurchaseEpisodeViewData> = mutableListOf(), // 複数購入可能なエピソードリスト
    var selectedEpisodesList: MutableList<MultiplePurchaseEpisodeViewData> = mutableListOf(), // 選択済みのエピソードリスト
    var targetIndexForAutomateScroll: Int = 0,
    var excessNumberOfSelections: Boolean = false,
    var selectAll: Boolean = false,
    var orderState: OrderState = OrderState.FROM_BEGINNING,
    var totalAmount: Int = 0, // 選択中の合計金額
    var coinHeld: Int? = null, // 所持コイン
    var canMultiplePurchase: CanMultiplePurchaseState? = null, // 複数購入可能か
    var isMultiplePurchaseCompleteStatus: MultiplePurchaseState? = null // 複数購入の成功status
)

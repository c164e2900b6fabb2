package jp.jaldavel.app.player.model

/**
 * Where an episode stands for multiple purchase, worked out from its purchasability and playback
 * status. Only PURCHASABLE and NOT_PURCHASED_AND_ALREADY_HEARD episodes can be selected.
 */
enum class EpisodeMultiplePurchasableState {
    PURCHASABLE,
    NOT_PURCHASED_AND_ALREADY_HEARD,
    PURCHASED_WITH_ALREADY_HEARD,
    PURCHASED_WITH_NOT_YET_HEARD,
    USING_EVERYDAY_FREE_TICKET,
    NOT_AVAILABLE_FOR_PURCHASE
}

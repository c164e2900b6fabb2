package jp.jaldavel.app.player.model

/**
 * Unlike the JSON models beside it, this has no SerializedName keys and is not Serializable.
 */
data class MultiplePurchaseEpisodeViewData(
    val id: Int,
    val title: String,
    val price: Int,
    val duration: Int,
    val purchasableStatus: EpisodeMultiplePurchasableState,
    val purchasability: EpisodePurchasability,
    val playbackStatus: EpisodePlayBackStatus
)

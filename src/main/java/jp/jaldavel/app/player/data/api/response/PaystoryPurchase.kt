package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import jp.jaldavel.app.player.model.PaystoryPurchaseType
import com.google.gson.annotations.SerializedName as JsonKey

data class PaystoryPurchase(
        @JsonKey("channel_id")
        val channelId: Int,
        @JsonKey("channel_name")
        val channelName: String,
        @JsonKey("channel_view_id")
        val channelViewId: String,
        @JsonKey("channel_image")
        val channelImage: String,
        @JsonKey("is_series")
        val isSeries: Boolean,
        @JsonKey("icon_type")
        val iconType: Int,
        @JsonKey("story_id")
        val storyId: Int,
        @JsonKey("story_view_id")
        val storyViewId: String,
        @JsonKey("story_name")
        val storyName: String,
        @JsonKey("price")
        val price: Int,
        @JsonKey("purchase_date")
        val purchaseDate: String,
        @JsonKey("purchase_type")
        val purchaseType: Int
) : Serializable {

    /**
     * Maps the raw purchaseType code onto PaystoryPurchaseType by declaration position.
     */
    fun isPurchaseType(): PaystoryPurchaseType {
        // Matching uses ordinal, so reordering enum constants changes the mapping; negative or
        // too-large codes fall back to UNKNOWN.
        return PaystoryPurchaseType.values().firstOrNull { it.ordinal == purchaseType }
                ?: PaystoryPurchaseType.UNKNOWN
    }
}

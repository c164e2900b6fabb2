/*
 * Holds one purchase record that Gson reads from JSON. It carries channel and story identifiers, a
 * price, the purchase date as a raw string and an integer purchase type, which isPurchaseType
 * turns into a PaystoryPurchaseType.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable
import jp.jaldavel.app.player.model.PaystoryPurchaseType
import com.google.gson.annotations.SerializedName

data class PaystoryPurchase(
        @SerializedName("channel_id")
        val channelId: Int,
        @SerializedName("channel_name")
        val channelName: String,
        @SerializedName("channel_view_id")
        val channelViewId: String,
        @SerializedName("channel_image")
        val channelImage: String,
        @SerializedName("is_series")
        val isSeries: Boolean,
        @SerializedName("icon_type")
        val iconType: Int,
        @SerializedName("story_id")
        val storyId: Int,
        @SerializedName("story_view_id")
        val storyViewId: String,
        @SerializedName("story_name")
        val storyName: String,
        @SerializedName("price")
        val price: Int,
        @SerializedName("purchase_date")
        val purchaseDate: String,
        @SerializedName("purchase_type")
        val purchaseType: Int
) : Serializable {

    /**
     * Matches purchaseType against enum ordinals, so the enum's declaration order must follow the
     * JSON numbering; for example, 1 maps to the second constant.
     */
    fun isPurchaseType(): PaystoryPurchaseType {
        // A value with no matching ordinal, such as -1 or a number past the last constant, falls
        // back to UNKNOWN.
        return PaystoryPurchaseType.values().firstOrNull { it.ordinal == purchaseType }
                ?: PaystoryPurchaseType.UNKNOWN
    }
}

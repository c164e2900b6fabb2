/*
 * Holds one support purchase history record that Gson fills from JSON by the SerializedName keys,
 * and turns its raw integer purchase type into a SupportPurchaseType.
 */
package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import jp.jaldavel.app.player.model.SupportPurchaseType

import com.google.gson.annotations.SerializedName

// サポート購入履歴レスポンス
data class ResponseSupportHistory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("channel_name")
    val channelName: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("purchase_date")
    val purchaseDate: String,
    @SerializedName("purchase_type")
    val purchaseType: Int,
    @SerializedName("channel_image")
    val channelImage: String,
    @SerializedName("item_image")
    val itemImage: String,
    @SerializedName("item_name")
    val itemName: String
): Serializable {
    /**
     * Matches purchaseType against each constant's ordinal, so the enum's declaration order sets
     * the mapping. For example, 1 picks the second declared constant, while a negative or
     * out-of-range value falls back to UNKNOWN.
     */
    fun isPurchaseType() = SupportPurchaseType.values().firstOrNull { it.ordinal == this.purchaseType } ?: SupportPurchaseType.UNKNOWN
}

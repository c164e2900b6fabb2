package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Whether an episode of a series is owned and on sale. A purchase restriction is present while the
 * episode is being listened to with the everyday free ticket.
 */
data class EpisodePurchasability(
    @SerializedName(value = "owned") val owned: Boolean,
    @SerializedName(value = "publish_status") val publishStatus: Boolean,
    @SerializedName(value = "paid") val paid: Boolean,
    @SerializedName(value = "purchase_restriction")
    val purchaseRestriction: PurchaseRestriction?
) : Serializable {

    val isPurchased: Boolean
        get() = owned

    val isSelling: Boolean
        get() = publishStatus

    /**
     * The expiry stays the raw date string from the API.
     */
    data class PurchaseRestriction(
        @SerializedName(value = "expiry") val expiry: String?
    ) : Serializable
}

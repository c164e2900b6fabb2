package jp.jaldavel.app.player.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * A Play Store coin purchase handed to the server, which checks it and credits the coins.
 */
data class RegisterConsumePurchaseRequest(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @SerializedName("package_name")
    val packageName: String
)

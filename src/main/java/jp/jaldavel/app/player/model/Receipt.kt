/*
 * Carries a purchase's product id, package name, token and integer price under Gson JSON names; it
 * is Serializable.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Receipt(
    @SerializedName("product_id") val productId: String,
    @SerializedName("package_name") val packageName: String,
    @SerializedName("purchase_token") val purchaseToken: String,
    @SerializedName("price") val price: Int
) : Serializable

package jp.jaldavel.app.player.data.api.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

// サポートアイテム取得レスポンス
data class ResponseSupportItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("is_optional")
    val isOptional: Boolean
): Serializable

package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName

/**
 * A home section of banners.
 */
data class HomeBannerList(
    @SerializedName("id")
    val id: String,
    /** The banners' width / height. */
    @SerializedName("aspect_ratio")
    val aspectRatio: Double,
    @SerializedName("banners")
    val banners: List<BannerItem>,
)

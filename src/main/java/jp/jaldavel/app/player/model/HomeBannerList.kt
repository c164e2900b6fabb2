package jp.jaldavel.app.player.model

import com.google.gson.annotations.SerializedName as c

/**
 * A home section of banners.
 */
data class HomeBannerList(
    @c("id")
    val id: String,
    /** The banners' width / height. */
    @c("aspect_ratio")
    val aspectRatio: Double,
    @c("banners")
    val banners: List<BannerItem>,
)

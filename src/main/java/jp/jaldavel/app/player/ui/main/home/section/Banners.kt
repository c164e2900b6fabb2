/*
 * Section variant that holds banner items and their aspect ratio; its type is always BannerList.
 */
package jp.jaldavel.app.player.ui.main.home.section

import jp.jaldavel.app.player.model.BannerItem
import jp.jaldavel.app.player.model.HomeSectionType

class Banners(
    value: String,
    name: String,
    val aspectRatio: Double,
    val bannerList: List<BannerItem>
): Section(
    value, name, HomeSectionType.BannerList
)

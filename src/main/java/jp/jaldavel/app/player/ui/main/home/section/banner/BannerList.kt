/*
 * Lays out the banners of one section as a horizontal scrolling row. Each banner logs an
 * impression when it enters composition. A tap resolves the banner's type to a link, navigates
 * there when the link is present, and logs the tap either with that link's id or URL or with
 * sectionValue as a fallback. The index in both logs is the banner's position in bannerList.
 */
package jp.jaldavel.app.player.ui.main.home.section.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import jp.jaldavel.app.player.model.BannerItem
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.home.HomeLoggerInterface
import jp.jaldavel.app.player.ui.main.home.HomeNavController

/**
 * The banner section of home: a row of banner images at imageAspectRatio (width / height). A tap
 * opens what the banner links to (channel, story or web page) and is logged with that target.
 */
@Composable
fun BannerList(
    entryPointId: String,
    sectionIndex: Int,
    sectionValue: String,
    imageAspectRatio: Float,
    bannerList: List<BannerItem>,
    logger: HomeLoggerInterface,
    navController: HomeNavController,
) {
    // Each image is 327 dp wide, and its height comes from imageAspectRatio: at 1.5 it is 218 dp
    // tall.
    LazyRow(
        modifier = Modifier
            .background(Color.White)
            .padding(vertical = 12.dp),
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // index is the banner's position in bannerList and is passed to both logs.
        itemsIndexed(bannerList) { index, banner ->
            LaunchedEffect(banner) {
                // LazyRow disposes of items that scroll out of view, so a banner scrolled away and
                // back is composed again and logs another impression.
                logger.sendImpsBannerLog(banner.id, index, entryPointId, sectionIndex)
            }
            // The placeholder and error image are the same gray, so a failed load looks like one
            // still loading.
            AsyncImage(
                model = banner.image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = ColorPainter(JaldavelColor.Background.extraLightGray),
                error = ColorPainter(JaldavelColor.Background.extraLightGray),
                modifier = Modifier
                    .testTag("Banner" + banner.id)
                    .width(327.dp)
                    .aspectRatio(imageAspectRatio)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // The type string is matched against each enum value. When the link object
                        // or its field is null, or the type is unknown, the result is null and
                        // nothing is navigated to.
                        val destination = when (banner.type) {
                            BannerItem.Type.LinkToChannel.value -> banner.linkToChannel?.channelId?.also {
                                navController.navigateChannelDetail(it)
                            }
                            // Navigates with both ids, but only the story id becomes the logged
                            // destination.
                            BannerItem.Type.LinkToStory.value -> banner.linkToStory?.also {
                                navController.navigateStoryDetail(it.channelId, it.storyId)
                            }?.storyId
                            // A website banner logs its URL as the destination.
                            BannerItem.Type.LinkToWebsite.value -> banner.linkToWebsite?.url?.also {
                                navController.navigateWebView(it)
                            }
                            else -> null
                        }
                        // Sent on every tap, even when no navigation happened, in which case
                        // sectionValue is logged as the destination.
                        logger.sendTapBannerLog(
                            bannerId = banner.id,
                            bannerType = banner.type,
                            index = index,
                            destination = destination ?: sectionValue,
                            entryPointID = entryPointId,
                            sectionIndex = sectionIndex
                        )
                    }
            )
        }
    }
}

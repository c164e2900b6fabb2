/*
 * Draws a channel thumbnail of the given size, clipped to a superellipse with a 1dp light-gray
 * border, and loads imageUrl through Coil. Work channels stack three layers: a blurred copy of the
 * image as background, a dark translucent overlay, and a smaller sharp copy pushed toward the
 * bottom edge. Other channel types show the image filling the whole box. Clicks are enabled only
 * when a callback is passed. Two previews render one icon of each type.
 */
package jp.jaldavel.app.player.ui.main.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.jaldavel.app.player.ui.compose.component.superellipseShape
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.home.section.channel.ChannelItem

/**
 * The default Normal type and null callback give a static, full-bleed icon.
 */
@Composable
fun ChannelIcon(
    modifier: Modifier = Modifier,
    size: Dp,
    imageUrl: String,
    channelType: ChannelItem.Type = ChannelItem.Type.Normal,
    onItemClick: (() -> Unit)? = null,
) {
    // Clip comes first, so the border, images and click ripple that follow are all drawn inside
    // the superellipse.
    Box(
        modifier = modifier
            .clip(superellipseShape(0.69f))
            .border(1.dp, JaldavelColor.Divider.extraLightGray, superellipseShape(0.69f))
            .size(size)
            .clickable(enabled = onItemClick != null) {
                // The lambda fires only while clicking is enabled, which requires a non-null
                // callback. The safe call is still needed because the parameter's type stays
                // nullable.
                onItemClick?.invoke()
            },
        contentAlignment = Alignment.Center,
    ) {
        // One request is built per composition and shared by every AsyncImage below, so all layers
        // load the same data.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .build()
        when {
            // Only Work gets the layered look; every other type falls to the else branch.
            channelType == ChannelItem.Type.Work -> {
                // The white placeholder and error painters keep the box white while the image
                // loads or if loading fails.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = ColorPainter(JaldavelColor.Background.white),
                    error = ColorPainter(JaldavelColor.Background.white),
                    modifier = Modifier
                        .blur(10.dp)
                        .fillMaxSize(),
                )

                // ぼかした背景を暗くする
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(0x4D000000)),
                )

                // Example at 72dp: the image is 54dp. Centering puts its top at 9dp, and the 9dp
                // offset moves it to 18dp, so its bottom sits flush with the icon's bottom edge.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = ColorPainter(JaldavelColor.Background.white),
                    error = ColorPainter(JaldavelColor.Background.white),
                    modifier = Modifier
                        .size(size * 0.75f)
                        .align(Alignment.Center)
                        .offset(y = (size * 0.125f)),
                )
            }

            else -> {
                // Crop fills the box without distortion; any overflow is cut by the clip.
                AsyncImage(
                    model = request,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = ColorPainter(JaldavelColor.Background.white),
                    error = ColorPainter(JaldavelColor.Background.white),
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}

/**
 * Both previews pass a no-op callback, so the clickable modifier is enabled.
 */
@Preview(name = "Preview Normal Channel", locale = "ja")
@Composable
fun PreviewNormalChannelIcon() {
    ChannelIcon(
        size = 72.dp,
        imageUrl = "",
        channelType = ChannelItem.Type.Normal,
        onItemClick = {},
    )
}
@Preview(name = "Preview Work Channel", locale = "ja")
@Composable
fun PreviewWorkChannelIcon() {
    ChannelIcon(
        size = 72.dp,
        imageUrl = "",
        channelType = ChannelItem.Type.Work,
        onItemClick = {},
    )
}

/*
 * Loads an image from imageUrl and shows it cropped to a circle, with the default profile drawable
 * as a placeholder while it loads. Sizes and paddings arrive as plain Ints and are turned into dp
 * here.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import jp.jaldavel.app.player.R

@Composable
fun CircleAvatarImage(
    imageUrl: String,
    fadeInDuration: Int,
    heightSize: Int,
    weightSize: Int,
    startPadding: Int,
    topPadding: Int,
    endPadding: Int,
    bottomPadding: Int
) {
    // Padding comes before size, so the clipped area is exactly weightSize wide by heightSize tall
    // inside the padding. Unequal sizes give an oval.
    Box(
        modifier = Modifier
            .padding(
                start = startPadding.dp,
                top = topPadding.dp,
                end = endPadding.dp,
                bottom = bottomPadding.dp
            )
            .size(weightSize.dp, heightSize.dp)
            .clip(CircleShape)
    ) {
        // The image fades in over fadeInDuration milliseconds. Crop fills the box without
        // stretching: a 200x100 image in a 40x40 box is scaled to 80x40 and trimmed at both sides.
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl)
                .crossfade(fadeInDuration).build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            placeholder = painterResource(R.drawable.default_profile)
        )
    }
}

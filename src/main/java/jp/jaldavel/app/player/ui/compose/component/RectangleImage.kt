/*
 * Shows a remote image at a fixed size in dp with its own padding, drawing a bundled placeholder
 * drawable while Coil loads the URL and cropping the result to fill the box.
 */
package jp.jaldavel.app.player.ui.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import jp.jaldavel.app.player.R

@Composable
fun RectangleImage(
    imageUrl: String,
    fadeInDuration: Int,
    heightSize: Int,
    widthSize: Int,
    startPadding: Int,
    topPadding: Int,
    endPadding: Int,
    bottomPadding: Int
) {
  // Padding comes before size, so it adds to the box's footprint rather than shrinking the image;
  // e.g. width 100 with start and end 8 takes 116 dp across.
  val modifier = Modifier
    .padding(start = startPadding.dp, top = topPadding.dp, end = endPadding.dp, bottom = bottomPadding.dp)
    .size(width = widthSize.dp, height = heightSize.dp)
  Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
    // The crossfade time is in milliseconds, and the null description leaves the image without an
    // accessibility label.
    AsyncImage(
      model = ImageRequest
        .Builder(LocalContext.current)
        .data(imageUrl)
        .crossfade(fadeInDuration)
        .build(),
      contentDescription = null,
      modifier = Modifier.fillMaxSize(),
      placeholder = painterResource(id = R.drawable.default_profile),
      contentScale = ContentScale.Crop
    )
  }
}

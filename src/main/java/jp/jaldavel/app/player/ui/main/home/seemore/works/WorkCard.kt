/*
 * Draws one work tile: a cropped cover image, an optional obtainability badge in its bottom-right
 * corner, and a one-line title below it. Taps on the image area call onClickAction.
 * onLaunchEffectAction is fired from a LaunchedEffect keyed on index and item id. The icon enum
 * picks both the badge drawable and its size.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.jaldavel.app.player.R

@Composable
fun WorkCard(
    item: WorkListItem,
    index: Int = 0,
    titleFontSize: TextUnit = 13.sp,
    onClickAction: () -> Unit = {},
    onLaunchEffectAction: () -> Unit = {},
) {
    // The title sits outside the clickable Box, so tapping the title does not call onClickAction.
    Column {
        // Runs when the card enters composition and again only when index or item id changes. A
        // new onLaunchEffectAction with the same index and item is not called.
        LaunchedEffect(index, item.id) {
            onLaunchEffectAction()
        }
        // The tag includes the item id, so an id of 42 gives "WorkCard42". Cards with duplicate
        // ids would share a tag.
        Box(modifier = Modifier
            .clickable(onClick = onClickAction)
            .testTag("WorkCard${item.id}")
        ) {
            // Height is width divided by 0.7, so a 140 dp wide card gets a 200 dp tall image. Crop
            // fills that box and trims any overflow. The same default_profile drawable shows while
            // loading and when loading fails.
            AsyncImage(
                modifier = Modifier.aspectRatio(0.7f),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageUrl)
                    .build(),
                contentDescription = item.title,
                error = painterResource(id = R.drawable.default_profile),
                placeholder = painterResource(id = R.drawable.default_profile),
                contentScale = ContentScale.Crop
            )
            // A null icon draws no badge. Both when blocks below are exhaustive, so a new enum
            // constant needs a branch in each.
            item.icon?.let { icon ->
                val iconRes = when (icon) {
                    WorkListItem.ObtainabilityOptionIcon.FreeEveryday -> R.drawable.ic_free_everyday
                    WorkListItem.ObtainabilityOptionIcon.FreeBoost -> R.drawable.ic_free_boost
                }
                // FreeBoost gets a badge 4 dp larger than FreeEveryday.
                val iconSize = when (icon) {
                    WorkListItem.ObtainabilityOptionIcon.FreeEveryday -> 24.dp
                    WorkListItem.ObtainabilityOptionIcon.FreeBoost -> 28.dp
                }

                // Padding is applied after size, so it falls inside the box. A 24 dp badge draws
                // in 22 dp, leaving a 2 dp gap at the right and bottom edges.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd) // Align the icon to the bottom-right corner
                        .size(iconSize)
                        .padding(end = 2.dp, bottom = 2.dp)
                )
            }
        }
        // Long titles are cut to one line with an ellipsis across the full card width.
        Text(
            modifier = Modifier
                .padding(top = 6.dp)
                .fillMaxWidth(),
            text = item.title,
            fontSize = titleFontSize,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/*
 * Draws a horizontal, scrollable row of tappable chips, one per entry point item, and highlights
 * the chip whose position equals selectedPointIndex. The caller owns the selection and passes it
 * in; this code only reads it. Each chip takes its look from its item's gradient: the selected
 * chip is filled with it, and the others get a gradient outline and gradient text. A tap passes
 * the index to onClick and then logs the item id with that index.
 */
package jp.jaldavel.app.player.ui.main.home.entrypoint

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.main.home.HomeLoggerInterface

@Composable
fun EntryPoints(
    modifier: Modifier = Modifier,
    entryPoints: List<EntryPointItem>,
    selectedPointIndex: Int,
    onClick: (index: Int) -> Unit,
    logger: HomeLoggerInterface,
) {
    LazyRow(
        modifier = modifier
            .background(color = Color.White)
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        // The index is the item's position in entryPoints. If selectedPointIndex matches no
        // position, for example -1 or a value past the end, every chip is drawn unselected.
        itemsIndexed(items = entryPoints) { index, item ->
            val shape = RoundedCornerShape(8.dp)
            // The same brush serves as the fill or the border. The gradient list should hold at
            // least two colors, because Compose will not build a linear gradient from fewer.
            val brush = Brush.linearGradient(colors = item.gradient)
            if (selectedPointIndex == index) {
                // Clipping comes before the background and the click handler, so both the fill and
                // the press ripple follow the rounded corners.
                Box(
                    modifier = Modifier
                        .clip(shape)
                        .background(brush = brush)
                        .clickable(onClick = {
                            onClick(index)
                            logger.sendTapEntryPointLog(item.id, index)
                        })
                        .testTag("EntryPoint" + item.id)
                ) {
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = item.name,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // This chip is not clipped, so the border follows the shape but the ripple fills
                // the plain rectangle.
                Box(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            brush = brush,
                            shape = shape
                        )
                        .clickable(onClick = {
                            onClick(index)
                            logger.sendTapEntryPointLog(item.id, index)
                        })
                        .testTag("EntryPoint" + item.id)
                ) {
                    // The text gets no color. Its gradient comes from the brush in the TextStyle
                    // instead, and it uses ExtraBold where the selected chip uses Bold.
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = item.name,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraBold,
                        style = TextStyle(
                            brush = Brush.linearGradient(colors = item.gradient)
                        )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewEntryPoints() {
    val entryPoints = listOf(
        EntryPointItem(
            id = "a",
            name = "ホーム",
            gradient = listOf(Color(87, 158, 241), Color(87, 99, 241))
        ),
        EntryPointItem(
            id = "b",
            name = "ビジネス",
            gradient = listOf(Color(252, 173, 164), Color(252, 101, 164))
        ),
        EntryPointItem(
            id = "c",
            name = "ボイスドラマ",
            gradient = listOf(Color.White, Color.Black)
        ),
        EntryPointItem(
            id = "d",
            name = "ニュース",
            gradient = listOf(
                Color.White,
                Color.Blue
            )
        ),
        EntryPointItem(
            id = "e",
            name = "ライフスタイル",
            gradient = listOf(
                Color.White,
                Color.Red
            )
        )
    )
    // With index 2, the third chip is drawn filled and the other four are outlined. onClick does
    // nothing here, and the logger is an empty anonymous subclass.
    EntryPoints(
        entryPoints = entryPoints,
        selectedPointIndex = 2,
        onClick = {},
        logger = object : HomeLoggerInterface() {}
    )
}

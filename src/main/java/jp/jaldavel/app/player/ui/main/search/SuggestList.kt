/*
 * Shows suggestion strings as a full-width scrolling list of tappable 56dp rows, each with one
 * line of text and a divider at its bottom edge. An impression log is sent whenever the list is
 * first shown or changes, and each tap reports the row index to the caller and then logs it. The
 * caller gets only the index, so it must map it back to its own list. The preview feeds sample
 * names to an anonymous logger subclass with no overrides.
 */
package jp.jaldavel.app.player.ui.main.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor

@Composable
internal fun SuggestList(
    suggestWords: List<String>,
    onItemClick: (index: Int) -> Unit,
    logger: SearchLoggerInterface
) {
    // Keyed on the list, so the impression log re-runs only when a list that is not equal to the
    // last one arrives, not on every recomposition.
    LaunchedEffect(suggestWords) {
        logger.sendImpsSuggestLog(suggestWords)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp)
            .padding(horizontal = 24.dp)
            .background(JaldavelColor.Background.white)
    ) {
        // Rows pass their position rather than the word, so the index is only meaningful against
        // this same suggestWords list.
        itemsIndexed(suggestWords) { index, item ->
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .clickable {
                        // The tap log gets the whole list along with the index, so the tapped word
                        // can be recovered from the log alone.
                        onItemClick(index)
                        logger.sendTapSuggestLog(index, suggestWords)
                    }
                    .testTag(item)
            ) {
                // Long suggestions are cut to one line with an ellipsis so every row keeps the
                // fixed 56dp height.
                Text(
                    text = item,
                    modifier = Modifier.align(Alignment.CenterStart),
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Aligned to the bottom of the row Box, so each divider sits under its own
                // suggestion.
                Divider(
                    Modifier.align(Alignment.BottomCenter),
                    color = JaldavelColor.Divider.extraLightGray,
                    thickness = 1.dp
                )
            }
        }
    }
}

@Preview
@Composable
internal fun PreviewSuggestList() {
    // The sample names mix scripts, punctuation and brackets to check how long, mixed text is
    // truncated.
    SuggestList(
        listOf(
            "山田花子",
            "やまだはなこ",
            "佐藤太郎&さとうじろう（イラストレーター）",
            "ハナ・ヤマダ【Hana Yamada】",
        ),
        onItemClick = {},
        object : SearchLoggerInterface() {}
    )
}

/*
 * Shows sponsor articles in a white strip of SPONSORAREAHEIGHT dp, or of zero height when the list
 * is empty. Exactly one sponsor is drawn as a single padded SponsorCard. Any other count goes
 * through a horizontal pager with one card per page. Every card passes onTap through to
 * SponsorCard. The remembered pager state's current page is read back to pick the pager's trailing
 * padding.
 */
package jp.jaldavel.app.player.ui.playingStoryPanel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import jp.jaldavel.app.player.model.Article
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme

/** スポンサー情報が表示されるエリアの高さ */
const val SPONSORAREAHEIGHT = 104

/**
 * The accompanist pager APIs used below need this opt-in.
 */
@OptIn(
    ExperimentalPagerApi::class
)
@Composable
fun SponsorArea(
    sponsors: List<Article>,
    onTap: (bannerLink: String) -> Unit
) {
    // Remembered so the current page survives recomposition. It is read again when the end padding
    // is chosen.
    val pagerState = rememberPagerState()
    // This is the index of the last page, which is -1 for an empty list.
    val endPages = sponsors.size - 1

    // With no sponsors the height is 0dp, so the strip takes no space. The pager branch is still
    // composed, with a count of 0.
    Box(
        modifier = Modifier
            .height(if (sponsors.isNotEmpty()) SPONSORAREAHEIGHT.dp else 0.dp)
            .background(JaldavelColor.Background.white)
    ) {
        Column {
            when {
                // A single sponsor skips the pager. It gets a fixed card with 24dp margins on both
                // sides.
                sponsors.size == 1 -> {
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                    ) {
                        // The size is 1 here, so getOrNull(0) always yields a card.
                        sponsors.getOrNull(0)
                            ?.let { sponsor ->
                                SponsorCard(
                                    sponsor,
                                    onTap
                                )
                            }
                    }
                }
                else -> {
                    // This branch covers zero sponsors and two or more. With 3 sponsors endPages
                    // is 2, so pages 0 and 1 get a 45dp end padding and page 2 gets 24dp.
                    HorizontalPager(
                        count = sponsors.size,
                        state = pagerState,
                        contentPadding = PaddingValues(
                            start = 0.dp,
                            end = 45.dp.takeIf { pagerState.currentPage != endPages } ?: 24.dp
                        )
                    ) { page ->
                        Row {
                            // The first page gets a 24dp lead, matching the single-card margin.
                            // Later pages get 8dp as the gap between cards.
                            when(page) {
                                0 -> {
                                    Spacer(
                                        modifier = Modifier.requiredWidth(24.dp)
                                    )
                                }
                                else -> {
                                    Spacer(
                                        modifier = Modifier.requiredWidth(8.dp)
                                    )
                                }
                            }
                            Column {
                                // This is the same 16dp top gap as in the single-sponsor layout.
                                Spacer(modifier = Modifier.height(16.dp))
                                sponsors.getOrNull(page)
                                    ?.let { sponsor ->
                                        SponsorCard(
                                            sponsor,
                                            onTap
                                        )
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview passes one article, so it shows the single-card branch rather than the pager.
 */
@Preview
@Composable
fun SponsorAreaPreview() {
    JaldavelTheme {
        SponsorArea(
            sponsors = listOf(
                Article(
                    id = 1,
                    url = "",
                    title = "description_string,description_string,description_string,",
                    media = null
                )
            ),
            onTap = {}
        )
    }
}

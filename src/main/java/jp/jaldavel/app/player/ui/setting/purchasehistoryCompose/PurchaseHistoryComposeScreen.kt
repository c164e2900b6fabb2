/*
 * Builds the purchase history settings screen as a three-tab row over a horizontal pager, with
 * pages for coin, zero-yen-plus and other history, each driven by its own nullable view model. The
 * tab row and the pager share one pager state, so swiping moves the indicator and tapping a tab
 * animates the pager. Each page logs an impression event through FirebaseUtil when it becomes the
 * current page. A separate pill-shaped button offers scroll-to-top with a caller-controlled alpha.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState

import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory.CoinHistoryViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory.OtherHistoryScreen
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory.OtherHistoryViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory.ZeroYenPlusHistoryScreen
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory.ZeroYenPlusHistoryViewModel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.HistoryTabType
import jp.jaldavel.app.player.utils.safeClickable

import kotlinx.coroutines.launch

import unnamed.CoinHistoryScreen

/**
 * Draws a 178x44 dp rounded pill centred in a full-width row. The alpha argument fades the whole
 * pill, and onClick runs on tap.
 */
@Composable
fun HistoryUpScrollButton(alpha: Float, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // Alpha comes before clip and background, so the grey fill fades with the icon and text.
        // Alpha only changes drawing, so a faded button still keeps its layout space.
        Box(modifier = Modifier
            .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp)
            .width(178.dp)
            .height(44.dp)
            .align(Alignment.Center)
            .alpha(alpha)
            .clip(RoundedCornerShape(24.dp))
            .background(
                color = JaldavelColor.Button.alphaGray
            )
            .safeClickable(onClick = { onClick() })) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null, modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                        .size(20.dp), tint = JaldavelColor.Text.white
                )
                // The label is a fixed literal rather than a string resource, so it does not
                // follow the device locale.
                Text(
                    text = "上へスクロール",
                    color = JaldavelColor.Text.white,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewHistoryUpScrollButton() {
    HistoryUpScrollButton(1f) { }
}

@Preview
@Composable
private fun PreviewPurchaseHistoryComposeScreen() {
    // With all three view models null, every page's let block is skipped, so the preview shows
    // only the tab row above empty pages.
    PurchaseHistoryComposeScreen(null, null, null)
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PurchaseHistoryComposeScreen(
    coinHistoryViewModel: CoinHistoryViewModel?,
    zeroYenPlusHistoryViewModel: ZeroYenPlusHistoryViewModel?,
    otherHistoryViewModel: OtherHistoryViewModel?
) {
    // Title order has to match the pager's page indices 0, 1 and 2 and its fixed count of 3.
    // Otherwise tabs would select the wrong page.
    val tabTitles = listOf(
        stringResource(id = HistoryTabType.COIN.resId),
        stringResource(id = HistoryTabType.ZERO_YEN_PLUS.resId),
        stringResource(id = HistoryTabType.OTHER.resId)
    )
    // The TabRow and the HorizontalPager both read this one state. That shared state is what keeps
    // the indicator and the pages in step.
    val pagerState = rememberPagerState(initialPage = 0)
    // animateScrollToPage is a suspend call, so tab clicks launch it in this composition-bound
    // scope.
    val coroutineScope = rememberCoroutineScope()

    Column {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = JaldavelColor.Background.white,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(pagerState, tabPositions)
                )
            }) {
            // Tapping tab index n animates the pager to page n. The selected flag is derived from
            // currentPage rather than stored separately.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = { androidx.compose.material.Text(text = title) }
                )
            }
        }

        // The count is fixed at 3 and has to equal the tab count.
        HorizontalPager(
            count = 3,
            state = pagerState
        ) { page ->
            val totalPageCount = 99
            // Each page remembers its own lastPage while it stays composed. The start value 99
            // matches no page index, so the first composition as the current page always logs. If
            // the page leaves composition, the value resets to 99.
            val lastPage = remember { mutableStateOf(totalPageCount) }
            when (page) {
                0 -> {
                    // A null view model leaves this page blank and skips the log event.
                    coinHistoryViewModel?.let {
                        // Trace: page 0 starts at 99 with current 0, so it logs and stores 0.
                        // Later recompositions see 0 and stay silent. After a swipe to page 1, a
                        // recomposed page 0 stores 1, so a swipe back logs again.
                        if (pagerState.currentPage == 0 && lastPage.value != 0) {
                            FirebaseUtil.sendEventLogImpsPurchaseHistory(
                                stringResource(id = HistoryTabType.COIN.resId)
                            )
                        }
                        // The store must follow the check. Storing first would make the check
                        // always false and suppress every event.
                        lastPage.value = pagerState.currentPage
                        CoinHistoryScreen(it)
                    }
                }

                1 -> {
                    zeroYenPlusHistoryViewModel?.let {
                        // Same logging rule as page 0, keyed on index 1 and the zero-yen-plus
                        // title.
                        if (pagerState.currentPage == 1 && lastPage.value != 1) {
                            FirebaseUtil.sendEventLogImpsPurchaseHistory(
                                stringResource(id = HistoryTabType.ZERO_YEN_PLUS.resId)
                            )
                        }
                        lastPage.value = pagerState.currentPage
                        ZeroYenPlusHistoryScreen(it)
                    }
                }

                2 -> {
                    otherHistoryViewModel?.let {
                        // Same logging rule, keyed on index 2 and the other-history title.
                        if (pagerState.currentPage == 2 && lastPage.value != 2) {
                            FirebaseUtil.sendEventLogImpsPurchaseHistory(
                                stringResource(id = HistoryTabType.OTHER.resId)
                            )
                        }
                        lastPage.value = pagerState.currentPage
                        OtherHistoryScreen(it)
                    }
                }
            }
        }
    }
}

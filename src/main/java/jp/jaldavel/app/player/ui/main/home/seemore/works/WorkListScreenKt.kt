/*
 * Shows a section's works as a three-column grid that supports pull-to-refresh and paging, under a
 * top app bar with a back button. WorkListScreen reads the title and list from the view model's
 * uiState, collects its isRefreshing and isAbleLoadMore flows, and passes all of them to WorkList.
 * WorkList keeps no list state of its own and reports refresh, load-more and taps back through
 * callbacks. Each card tap and card impression goes to the logger with the section values and the
 * card's position. PreviewWorkList gives WorkList fixed sample items for the IDE preview.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.works

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.MainActivity

/**
 * Sample items mix a null icon with both icon values, so every badge case is visible. isRefreshing
 * is true, so the indicator is drawn. The logger is an anonymous subclass with no overrides, so
 * the preview relies on the class's own member bodies.
 */
@Composable
@Preview(name = "", showBackground = true)
fun PreviewWorkList() {
    WorkList(
        entryPointID = "",
        sectionValue = "",
        sectionIndex = 0,
        sectionType = "",
        workList = listOf(
            WorkListItem(
                id = "",
                title = "結婚前夜",
                imageUrl = "",
                icon = null
            ),
            WorkListItem(
                id = "",
                title = "結婚後夜",
                imageUrl = "",
                icon = WorkListItem.ObtainabilityOptionIcon.FreeEveryday
            ),
            WorkListItem(
                id = "",
                title = "離婚前夜祭",
                imageUrl = "",
                icon = WorkListItem.ObtainabilityOptionIcon.FreeBoost
            ),
            WorkListItem(
                id = "",
                title = "離婚中夜祭",
                imageUrl = "",
                icon = null
            ),
            WorkListItem(
                id = "",
                title = "離婚後夜祭",
                imageUrl = "",
                icon = WorkListItem.ObtainabilityOptionIcon.FreeEveryday
            ),
            WorkListItem(
                id = "",
                title = "マーディスト",
                imageUrl = "",
                icon = WorkListItem.ObtainabilityOptionIcon.FreeBoost
            ),
            WorkListItem(
                id = "",
                title = "ミーーディスト",
                imageUrl = "",
                icon = null
            ),
            WorkListItem(
                id = "",
                title = "ムーーーーーーーーーーーーディスト",
                imageUrl = "",
                icon = WorkListItem.ObtainabilityOptionIcon.FreeEveryday,
            ),
            WorkListItem(
                id = "",
                title = "城の崎にて",
                imageUrl = "",
                icon = WorkListItem.ObtainabilityOptionIcon.FreeBoost
            )
        ),
        onTapItem = {},
        isRefreshing = true,
        onRefresh = {},
        isAbleLoadMore = true,
        onLoadMore = {},
        logger = object : WorkListLoggerInterface() {}
    )
}

/**
 * Every value arrives as a parameter and every action goes out through a callback. The only state
 * held here is the remembered pull-refresh state, so the caller decides what the list contains.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun WorkList(
    modifier: Modifier = Modifier,
    workList: List<WorkListItem>,
    onTapItem: (WorkListItem) -> Unit,
    entryPointID: String,
    sectionValue: String,
    sectionIndex: Int,
    sectionType: String,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    isAbleLoadMore: Boolean,
    onLoadMore: () -> Unit,
    logger: WorkListLoggerInterface,
) {
    Box(
        modifier = modifier
    ) {
        // The same state object must go to both the pullRefresh modifier and the
        // PullRefreshIndicator. If they used different instances, the drag gesture would stop
        // moving the indicator. The refreshing flag comes straight from the caller.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = { onRefresh() }
        )
        Column(
            modifier = Modifier.background(color = JaldavelColor.background)
        ) {
            // pullRefresh is attached to the grid itself. A downward drag that reaches the top of
            // the grid therefore calls onRefresh.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .pullRefresh(pullRefreshState),
                contentPadding = PaddingValues(
                    vertical = 24.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Paging trigger: the effect runs only when the last item is composed and more can
                // be loaded. Because it is keyed on workList.size, it fires once per list length.
                // For example, with 20 items, composing index 19 calls onLoadMore once.
                // Recomposing while the list is still 20 items long does not call it again, and
                // once there are 40 items, index 39 triggers it. If the last card scrolls out of
                // view and back, its effect restarts and calls onLoadMore again. An empty list has
                // no items, so it never calls onLoadMore.
                itemsIndexed(workList) { index, item ->
                    if (isAbleLoadMore && index == workList.lastIndex) {
                        LaunchedEffect(workList.size) {
                            onLoadMore()
                        }
                    }
                    // A tap opens the item first and then logs the tap. onLaunchEffectAction sends
                    // the impression log whenever WorkCard invokes it. Both logs carry the grid
                    // index, so the reported positions follow the current list order.
                    WorkCard(
                        item = item,
                        index = index,
                        onClickAction = {
                            onTapItem(item)
                            logger.sendTapWorksCard(
                                entryPointID = entryPointID,
                                sectionType = sectionType,
                                sectionValue = sectionValue,
                                sectionIndex = sectionIndex,
                                workId = item.id,
                                index = index
                            )
                        },
                        onLaunchEffectAction = {
                            logger.sendImpsWorksCard(
                                entryPointID = entryPointID,
                                sectionType = sectionType,
                                sectionValue = sectionValue,
                                sectionIndex = sectionIndex,
                                workId = item.id,
                                index = index
                            )
                        }
                    )
                }
            }
        }
        // The indicator is placed after the Column inside the Box. This draws it above the grid,
        // centered at the top.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Wires the view model's state and the navigation actions into WorkList.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkListScreen(
    viewModel: WorkListViewModelInterface,
    entryPointID: String,
    sectionType: String,
    sectionValue: String,
    sectionIndex: Int,
    logger: WorkListLoggerInterface,
) {
    // The top bar title and the grid items are both read from this one state, so they always
    // update together.
    val state = viewModel.uiState.collectAsState()
    // This is null when no dispatcher owner is provided, and the back button then does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on sectionType alone, so this runs on first composition and again only when
    // sectionType changes. A new sectionValue with the same sectionType does not reload the list
    // or resend the log. The section impression is sent after the firstLoad call returns.
    LaunchedEffect(sectionType) {
        viewModel.firstLoad(
            sectionValue = sectionValue,
            sectionType = sectionType,
        )
        logger.sendImpsHomeSectionDetailLog(
            sectionType = sectionType,
            sectionValue = sectionValue
        )
    }
    // Inside the content, the activity is cast with as?. If the context is not a MainActivity, a
    // tap opens nothing, but WorkList still sends the tap log. The two padding calls apply the
    // Scaffold's insets first and then a fixed 24dp horizontal margin.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = state.value.title,
                        modifier = Modifier.padding(horizontal = 8.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            onBackPressedDispatcher?.onBackPressed()
                        },
                        content = {
                            Image(
                                painter = painterResource(jp.jaldavel.app.core.R.drawable.icon_arrow_back_24_bp),
                                contentDescription = null
                            )
                        }
                    )
                }
            )
        },
        content = { padding ->
            val isRefreshingState = viewModel.isRefreshing.collectAsState()
            val isAbleLoadMoreState = viewModel.isAbleLoadMore.collectAsState()
            val activity = LocalContext.current as? MainActivity
            WorkList(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 24.dp),
                workList = state.value.workList,
                onTapItem = {
                    activity?.let { activity1 ->
                        ChannelActivity.openChannelDetailFromHome(
                            activity = activity1,
                            channelViewId = it.id,
                            isSeries = true
                        )
                    }
                },
                entryPointID = entryPointID,
                sectionValue = sectionValue,
                sectionIndex = sectionIndex,
                sectionType = sectionType,
                isRefreshing = isRefreshingState.value,
                onRefresh = viewModel::refresh,
                isAbleLoadMore = isAbleLoadMoreState.value,
                onLoadMore = viewModel::loadMore,
                logger = logger,
            )
        }
    )
}

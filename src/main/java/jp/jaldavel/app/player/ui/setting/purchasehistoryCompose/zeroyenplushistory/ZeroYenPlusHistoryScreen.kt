/*
 * Shows the user's current ticket count and a paged history of ticket use, with pull-to-refresh, a
 * reload on every resume and a scroll-to-top button. The ViewModel supplies a paging flow, a
 * refreshing StateFlow and several LiveData values: transaction success, ticket-count loading,
 * ticket data and ticket-count failure. ZeroYenPlusHistoryScreen observes these values, and both a
 * pull gesture and a lifecycle move to RESUMED call getMyZeroYenPlusTicketInfo() and then refresh
 * the paging items. Until the success LiveData first emits, only a loading component is drawn.
 * After that, a LazyColumn renders the header section, then history cells or a message, then a
 * spinner row.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.ConsumableTransactionProduct
import jp.jaldavel.app.player.model.RentalTicketTransaction
import jp.jaldavel.app.player.model.RentalTicketTransactionProductPublisher
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.compose.component.LoadingComponent
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.HistoryUpScrollButton
import jp.jaldavel.app.player.utils.formatRFC3339StringUTCToDisplayJSTTime
import jp.jaldavel.app.player.utils.safeClickable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Composable
private fun MyZeroYenPlusTicketSectionForHistoryView(ticketCount: String, subMessage: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The 8dp end padding is applied inside the 28dp size, so the badge is drawn in a
                // 20dp-wide area, with the gap before the next icon taken from that space.
                Image(
                    painter = painterResource(id = R.drawable.ic_badge_ticket),
                    contentDescription = null,
                    modifier = Modifier
                        .size(28.dp)
                        .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_symbol_ticket_count),
                    contentDescription = null,
                    modifier = Modifier
                        .size(8.dp)
                )
                // The count is shown with a 枚 suffix: "2" becomes "2枚", and the placeholder "-"
                // becomes "-枚".
                Text(
                    text = "${ticketCount}枚",
                    color = JaldavelColor.Text.black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                )
            }
            Text(
                text = subMessage,
                color = JaldavelColor.Text.lightGray,
                fontSize = 11.sp,
            )
        }
        HorizontalDivider(
            thickness = 1.dp,
            color = JaldavelColor.Divider.extraLightGray,
        )
    }
}

/**
 * Preview of the header with a count of 2 and a sample sub-message.
 */
@Preview
@Composable
private fun PreviewMyZeroYenPlusTicketSectionForHistoryView() {
    MyZeroYenPlusTicketSectionForHistoryView(
        "2", "毎日6時と18時に回復"
    )
}

/**
 * Preview of one history cell. The issueDate sample carries a +09:00 offset and is passed to the
 * same formatting helper the real cell uses.
 */
@Preview
@Composable
private fun PreviewZeroYenPlusTicketUsageHistoryCell() {
    ZeroYenPlusTicketUsageHistoryCell(
        transaction = RentalTicketTransaction(
            product = ConsumableTransactionProduct(
                id = "1",
                name = "作品名",
                publisher = RentalTicketTransactionProductPublisher(
                    id = "1",
                    name = "チャンネル名"
                )
            ),
            usedCount = 1,
            issueDate = "2021-09-01T12:00:00+09:00"
        ),
        onClick = { },
    )
}

/**
 * The opt-in marker is needed for the material pullrefresh APIs used below, and it is passed on to
 * every caller of this screen.
 */
@ExperimentalMaterialApi
@Composable
fun ZeroYenPlusHistoryScreen(viewModel: ZeroYenPlusHistoryViewModel) {
    // PagingLibray
    val pagingArticles = viewModel.dataFlow.collectAsLazyPagingItems()
    // The refreshing flag belongs to the ViewModel. The pull indicator spins until that flow turns
    // false, whatever the paging load state is.
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // A pull reloads the ticket count and restarts paging from the first page. The same pair of
    // calls runs on resume below, so both paths keep the header and the list in step.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.getMyZeroYenPlusTicketInfo()
            pagingArticles.refresh()
        },
    )
    // A three-state result: null shows the loading component, true shows the history list and
    // false shows the failure message.
    val isSuccess =
        viewModel.getZeroYenPlusTransactionsSuccess.observeAsState()
    // Paging の refresh() を確実に呼ぶ
    val lifeCycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifeCycleOwner.lifecycle
    // Holds the lifecycle state reached by the latest event. It starts at INITIALIZED, so the
    // first RESUMED always counts as a change.
    val lifecycleState = remember { MutableStateFlow(Lifecycle.State.INITIALIZED) }

    // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed in
    // onDispose. Adding the observer replays events up to the current state, so an already-resumed
    // screen still reaches RESUMED.
    DisposableEffect(lifeCycleOwner) {
        // targetState maps each event to the state it leads to. For example, ON_PAUSE gives
        // STARTED and ON_RESUME gives RESUMED, so returning from the background is seen as a
        // change back to RESUMED.
        val observer = LifecycleEventObserver { _, event ->
            lifecycleState.value = event.targetState
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // The effect restarts whenever the collected state changes, but it only does work for RESUMED.
    // Paging therefore reloads on the first display and on every return to the foreground.
    LaunchedEffect(lifecycleState.collectAsState().value) {
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                viewModel.getMyZeroYenPlusTicketInfo()
                pagingArticles.refresh()
            }
            else -> {}
        }
    }
    // The lifecycle effect above is still registered while this spinner shows, so the first resume
    // can start the loads whose results end the loading state.
    if (isSuccess.value == null) {
        LoadingComponent()
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxHeight(),
            horizontalAlignment = Alignment.Start,
        ) {
            val context = LocalContext.current
            // The cast yields null if the context is not a FragmentActivity. In that case tapping
            // a history cell does nothing.
            val activity = context as? FragmentActivity
            val myTicketCountLoading =
                viewModel.myTicketCountLoading.observeAsState().value
            val myTicketCountEntity =
                viewModel.myTicketData.observeAsState().value
            val failedGetTicketCount =
                viewModel.failedGetTicketCount.observeAsState().value

            // The defaults stay in place unless four conditions all hold: loading is not true,
            // ticket data is non-null, the failure flag is not true and the network check passes.
            // A null loading value counts as not loading. If the failure flag is true, the header
            // shows "-枚" with an empty sub-message, even when older ticket data is present.
            var myTicketCount = "-"
            var subMessage = ""

            if (myTicketCountLoading != true && myTicketCountEntity != null) {
                // The connectivity check runs each time this block is composed, so its result
                // reflects the moment of composition.
                if (failedGetTicketCount == true || !context.isNetworkConnected()) {
                    myTicketCount = "-"
                } else {
                    // Only this branch fills the sub-message. Every other path leaves it empty.
                    myTicketCountEntity.let { ticket ->
                        myTicketCount = ticket.ticketCount.toString()
                        subMessage = ticket.stayFreeTicketMessage
                    }
                }
            } else {
                myTicketCount = "-"
            }
            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            // Remembers the first visible index from the previous derivation, which is used to
            // tell the scroll direction.
            var lastScrollIndex by remember {
                mutableStateOf(listState.firstVisibleItemIndex)
            }
            // Re-derived when the first visible index changes. It compares the new index with the
            // stored one, records the new one, and is true only when the index is above 3 and
            // lower than the stored index.
            val showButton by remember {
                derivedStateOf {
                    val isScrollingUp = listState.firstVisibleItemIndex < lastScrollIndex
                    lastScrollIndex =
                        listState.firstVisibleItemIndex // last scrollIndex を更新するのを忘れない
                    (listState.firstVisibleItemIndex > 3) && isScrollingUp
                }
            }
            // Kept separate from showButton so the button can fade out after a fixed time while
            // showButton is still true.
            var isVisible by remember { mutableStateOf(showButton) }
            // The timing is asymmetric: with a 0 ms duration the alpha jumps straight to 1, and it
            // fades to 0 over 300 ms.
            val alpha by animateFloatAsState(
                targetValue = if (isVisible) {
                    1f // 表示
                } else {
                    0f // 非表示
                },
                animationSpec = tween(
                    durationMillis = if (isVisible) {
                        0 // durationMillis は即表示
                    } else {
                        300 // durationMillis はゆっくり非表示
                    }
                ), label = ""
            )
            val listModifier = Modifier.fillMaxWidth()
            // The pullRefresh modifier goes on the Box around the list, so overscroll from the
            // LazyColumn's nested scrolling reaches it and starts the pull.
            val pullModifier = listModifier.pullRefresh(pullRefreshState)
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = pullModifier,
            ) {
                LazyColumn(
                    verticalArrangement = Arrangement.Top,
                    state = listState
                ) {
                    // The header is always item 0, so the scroll-to-top action brings it back into
                    // view.
                    item {
                        MyZeroYenPlusTicketSectionForHistoryView(
                            myTicketCount,
                            subMessage
                        )
                    }
                    // レイアウト
                    if (context.isNetworkConnected()) {
                        // 履歴の表示
                        if (isSuccess.value == true) {
                            // With success true and no loaded items, a single full-height message
                            // item replaces the history.
                            if (pagingArticles.itemCount == 0) {
                                item {
                                    Column(
                                        modifier = Modifier
                                            .fillParentMaxSize(),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        Text(
                                            text = "利用履歴はありません。",
                                            color = JaldavelColor.Text.gray,
                                            fontSize = 16.sp,
                                            textAlign = TextAlign.Center,
                                        )
                                    }
                                }
                            } else {
                                // itemKey() provides stable keys from the paging items, so rows
                                // keep their identity when pages load or refresh.
                                items(
                                    count = pagingArticles.itemCount,
                                    key = pagingArticles.itemKey(),
                                ) { index ->
                                    val rentalHistoryTicketItem = pagingArticles[index]
                                    // A null entry is skipped entirely, divider included, so
                                    // nothing is drawn in that slot.
                                    if (rentalHistoryTicketItem != null) {
                                        ZeroYenPlusTicketUsageHistoryCell(
                                            transaction = rentalHistoryTicketItem,
                                            onClick = { item ->
                                                if (activity != null) {
                                                    // A blank publisher id means there is no channel to
                                                    // open, and the tap is ignored.
                                                    if (item.product.publisher.id.isNotBlank()) {
                                                        ChannelActivity.openChannelDetail(
                                                            activity,
                                                            channelId = item.product.publisher.id
                                                        )
                                                    }
                                                }
                                            }
                                        )
                                        HorizontalDivider(
                                            color = JaldavelColor.Divider.extraLightGray,
                                            thickness = 1.dp
                                        )
                                    }
                                }
                            }
                        } else if (isSuccess.value == false) {
                            // Shown only when the success LiveData is false. The paging error item
                            // below is checked separately, so both messages can appear together.
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillParentMaxSize(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    Column(
                                        Modifier
                                            .fillMaxSize(),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        Text(
                                            text = "履歴の取得に失敗しました。",
                                            style = androidx.compose.ui.text.TextStyle(
                                                fontSize = 16.sp,
                                                lineBreak = LineBreak.Paragraph,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Depends only on the paging refresh state, not on isSuccess. A failed
                        // refresh adds this item even after earlier pages loaded successfully.
                        if (pagingArticles.loadState.refresh is LoadState.Error) {
                            // エラーが発生している場合は取得に失敗した旨のメッセージを出します
                            item {
                                Column(
                                    modifier = Modifier
                                        .fillParentMaxSize(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    Column(
                                        Modifier
                                            .fillMaxSize(),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                        verticalArrangement = Arrangement.Center
                                    ) {
                                        Text(
                                            text = "視聴履歴の取得に失敗しました。",
                                            style = androidx.compose.ui.text.TextStyle(
                                                fontSize = 16.sp,
                                                lineBreak = LineBreak.Paragraph,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // 常にローディングを表示
                        item {
                            // Added last in every connected case, including the empty and error
                            // cases, so a spinner row always sits at the end of the list.
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .height(40.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .height(24.dp)
                                        .width(24.dp),
                                    color = JaldavelColor.Main.eggShell,
                                )
                            }
                        }
                    } else {
                        // Offline, the list holds only the header and this message, whatever
                        // paging has already loaded.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillParentMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = "ネットワークに接続できません。",
                                    color = JaldavelColor.Text.gray,
                                    fontSize = 16.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                    }
                }
                // Restarts whenever showButton changes. Becoming true shows the button for 2000 ms
                // and then starts the 300 ms fade. If showButton turns false first, the coroutine
                // is cancelled and the button leaves composition through the check below.
                LaunchedEffect(showButton) {
                    if (showButton) {
                        isVisible = true
                        kotlinx.coroutines.delay(2000L) // durationMillis 表示させる時間
                        isVisible = false
                    }
                }
                // The button is composed only while showButton is true. Its alpha, driven by
                // isVisible, decides whether it can actually be seen.
                if (showButton) {
                    // ボタンがスクロール上で表示する時
                    HistoryUpScrollButton(
                        alpha = alpha,
                        onClick = {
                            coroutineScope.launch {
                                // 即時にスクロールさせる場合
                                listState.scrollToItem(index = 0)
                            }
                        }
                    )
                }

                // Drawn last in the Box so it sits above both the list and the scroll button,
                // centered at the top.
                PullRefreshIndicator(
                    isRefreshing,
                    pullRefreshState,
                    Modifier
                        .align(Alignment.TopCenter),
                    contentColor = JaldavelColor.Icon.orange,
                    scale = true,
                )
            }
        }
    }
}

/**
 * History row. The whole row is clickable without a ripple and passes its transaction to onClick.
 * The left column holds the publisher name, up to two lines, and the formatted issue date. The
 * right side shows the used count as a negative amount, so usedCount 1 reads "-1枚", followed by an
 * arrow.
 */
@Composable
private fun ZeroYenPlusTicketUsageHistoryCell(
    transaction: RentalTicketTransaction,
    onClick: (RentalTicketTransaction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
            .safeClickable(isRipple = false, onClick = {
                onClick(transaction)
            }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the text column all width left over after the count and arrow are
        // measured, so long names are ellipsized instead of pushing the count off the row.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = transaction.product.publisher.name,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                color = JaldavelColor.Text.black,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The raw issueDate string is converted by the shared formatting helper and limited to
            // one line.
            Text(
                text = transaction.issueDate.formatRFC3339StringUTCToDisplayJSTTime(),
                color = JaldavelColor.Text.lightGray,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 使用した枚数を表す
            Text(
                text = "-${transaction.usedCount}枚",
                color = JaldavelColor.Text.alert,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // As in the header badge, the 4dp start padding is inside the 12dp size, which leaves
            // the arrow an 8dp-wide drawing area.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            )
        }
    }
}

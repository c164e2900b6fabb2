/*
 * Shows a paged history of purchase transactions with pull-to-refresh, and reloads the pages each
 * time the host lifecycle reaches RESUMED. OtherHistoryScreen collects the view model's paging
 * flow, refresh flag and success LiveData. It shows a loading component until that LiveData holds
 * a value, then builds a LazyColumn of OtherHistoryCell rows followed by a footer. Tapping a row
 * routes by the product's category type either to a story detail screen or, after fetching channel
 * data through the view model, to a month-filtered story list. A scroll-to-top button appears
 * while the user scrolls upward deep in the list and fades out after two seconds.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import jp.jaldavel.app.player.model.PaymentPurchasePlatform
import jp.jaldavel.app.player.model.PaymentPurchaseTransaction
import jp.jaldavel.app.player.model.PaymentTransactionProduct
import jp.jaldavel.app.player.model.PaymentTransactionProductCategory
import jp.jaldavel.app.player.model.PaymentTransactionProductPublisher
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.compose.component.LoadingComponent
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.HistoryErrorScreen
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.HistoryUpScrollButton
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.LoadingNextPageItem
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.PurchaseHistoryEmptyItem
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.PurchaseHistoryFooterItem
import jp.jaldavel.app.player.utils.ProductHistoryCategoryType
import jp.jaldavel.app.player.utils.convertToTargetMonth
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.formatRFC3339StringUTCToDisplayJSTTime
import jp.jaldavel.app.player.utils.safeClickable

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The screen reads three view-model sources. The paging flow supplies the rows, isRefreshing
 * drives the pull indicator, and getOtherTransactionsSuccess chooses between the loading component
 * and the list.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun OtherHistoryScreen(viewModel: OtherHistoryViewModel) {
    // LazyPagingItems is both the row source and the refresh handle: the pull gesture and the
    // resume effect below both call refresh() on it.
    val lazyPagingItems = viewModel.dataFlow.collectAsLazyPagingItems()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // The pull gesture only asks Paging to reload. The spinner follows isRefreshing from the view
    // model, so it stays visible until the view model clears that flag.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { lazyPagingItems.refresh() }
    )
    // observeAsState starts as null, which is read below as "not loaded yet"; true shows rows,
    // false shows the empty item.
    val getOtherHistorySuccess by viewModel.getOtherTransactionsSuccess.observeAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Holds the latest lifecycle state in a flow remembered across recompositions, so the effect
    // below can key on it; it starts at INITIALIZED, which triggers no refresh.
    val lifecycleState = remember { MutableStateFlow(Lifecycle.State.INITIALIZED) }

    // Keyed on lifecycleOwner, so a new owner gets its own observer and onDispose removes the old
    // one; no observer stays on a lifecycle after this screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        // Stores each event's targetState; for example ON_PAUSE gives STARTED and ON_RESUME gives
        // RESUMED, so returning from another screen moves the value from STARTED to RESUMED.
        val observer = LifecycleEventObserver { _, event ->
            lifecycleState.value = event.targetState
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }

    // Restarts whenever the collected state changes. Only the change into RESUMED refreshes, so
    // going to the background and back reloads the pages, while STARTED or CREATED do nothing.
    LaunchedEffect(lifecycleState.collectAsState().value) {
        if (lifecycleState.value == Lifecycle.State.RESUMED) {
            lazyPagingItems.refresh()
        }
    }

    // Until the LiveData emits, only the loading component is shown; no list, scroll state or pull
    // indicator exists yet.
    if (getOtherHistorySuccess == null) {
        LoadingComponent()
    } else {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top
        ) {
            val listState = rememberLazyListState()
            // This scope is shared by the row click handler and the scroll-to-top button, and it
            // is cancelled when this Column leaves composition.
            val coroutineScope = rememberCoroutineScope()

            // Remembers the first visible index from the previous evaluation so showButton can
            // tell the scroll direction; every evaluation overwrites it.
            val lastScrollIndex = remember { mutableStateOf(listState.firstVisibleItemIndex) }
            val showButton = remember {
                derivedStateOf {
                    // direction is true only when the first visible index went down since the last
                    // evaluation. Example: going from 10 to 9 gives true, and 9 is above 5, so the
                    // button shows. Going from 9 to 10 gives false and hides it. Going from 4 to 3
                    // is upward, but 3 is not above 5, so the button stays hidden.
                    val direction = listState.firstVisibleItemIndex < lastScrollIndex.value
                    lastScrollIndex.value = listState.firstVisibleItemIndex
                    listState.firstVisibleItemIndex > 5 && direction
                }
            }
            // Drives the alpha target separately from showButton, so the button can fade while
            // showButton is still true.
            val isVisible = remember { mutableStateOf(showButton.value) }

            // Alpha jumps to 1 at once (0 ms) when the button becomes visible and fades to 0 over
            // 300 ms when it is hidden.
            val upScrollAlpha by animateFloatAsState(
                targetValue = if (isVisible.value) 1f else 0f,
                animationSpec = if (isVisible.value) {
                    tween(durationMillis = 0)
                } else {
                    tween(durationMillis = 300)
                },
                label = ""
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .pullRefresh(pullRefreshState)
            ) {
                val context = LocalContext.current
                // fragmentActivity is null when the context is not a FragmentActivity; row taps
                // then do nothing, since both navigation calls need it.
                val fragmentActivity = context as? FragmentActivity
                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.Top,
                    content = {
                        when {
                            // Connectivity is checked while the list content is built. Without a
                            // connection only the error item is listed, with no rows, loading item
                            // or footer.
                            context.isNetworkConnected() -> {
                                when (getOtherHistorySuccess) {
                                    true -> {
                                        // A successful load with zero items shows the empty item
                                        // instead of rows.
                                        if (lazyPagingItems.itemCount == 0) {
                                            item {
                                                PurchaseHistoryEmptyItem()
                                            }
                                        } else {
                                            items(
                                                count = lazyPagingItems.itemCount,
                                                key = lazyPagingItems.itemKey()
                                            ) { index ->
                                                val purchaseTransaction = lazyPagingItems[index]
                                                // Reading lazyPagingItems[index] just above also
                                                // tells Paging which index is in view, which is what
                                                // lets it load further pages. A null result draws
                                                // nothing for that slot, not even the divider.
                                                if (purchaseTransaction != null) {
                                                    OtherHistoryCell(
                                                        purchaseTransaction = purchaseTransaction
                                                    ) { clickItem ->
                                                        if (fragmentActivity != null) {
                                                            // Routing by category type: PAYSTORY opens a story
                                                            // detail, PREMIUM and PREMIUM_BACKNUMBER open a
                                                            // filtered channel story list, and any other type
                                                            // does nothing on tap.
                                                            val type = clickItem.product.category.type
                                                            if (type == ProductHistoryCategoryType.PAYSTORY.value) {
                                                                // A blank product id or a missing publisher id also
                                                                // leaves the tap without effect, since the story
                                                                // detail call takes both as view ids.
                                                                if (clickItem.product.id.isNotBlank()) {
                                                                    clickItem.product.publisher?.id?.let { publisherId ->
                                                                        ChannelActivity.openStoryDetail(
                                                                            fragmentActivity,
                                                                            null,
                                                                            null,
                                                                            storyViewId = clickItem.product.id,
                                                                            channelViewId = publisherId
                                                                        )
                                                                    }
                                                                }
                                                            } else if (type == ProductHistoryCategoryType.PREMIUM.value || type == ProductHistoryCategoryType.PREMIUM_BACKNUMBER.value) {
                                                                // The channel has to be fetched first. If this
                                                                // screen leaves composition before getChannelData
                                                                // returns, the coroutine is cancelled. If the result
                                                                // is null, nothing opens.
                                                                clickItem.product.publisher?.id?.let { publisherId ->
                                                                    coroutineScope.launch {
                                                                        val channel =
                                                                            viewModel.getChannelData(
                                                                                publisherId
                                                                            )
                                                                        channel?.let {
                                                                            // The filter month comes from the product's
                                                                            // publishDate through convertToTargetMonth.
                                                                            ChannelActivity.openFilteredStory(
                                                                                fragmentActivity,
                                                                                it,
                                                                                publisherId,
                                                                                clickItem.product.publishDate.convertToTargetMonth()
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    HorizontalDivider(
                                                        thickness = 1.dp,
                                                        color = JaldavelColor.Divider.extraLightGray
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // A failed load shows the same empty item as a successful load
                                    // with no items.
                                    false -> {
                                        item {
                                            PurchaseHistoryEmptyItem()
                                        }
                                    }

                                    else -> {}
                                }

                                when {
                                    // While the next page is being appended, a loading row sits
                                    // after the last row and before the footer.
                                    lazyPagingItems.loadState.append is LoadState.Loading -> {
                                        item {
                                            // Loading item
                                            LoadingNextPageItem(modifier = Modifier)
                                        }
                                    }
                                }
                                // The footer is added in every connected case, after the rows, the
                                // empty item or the append loader.
                                item {
                                    PurchaseHistoryFooterItem()
                                }
                            }

                            else -> {
                                item {
                                    HistoryErrorScreen(stringResource(R.string.msg_dialog_error_network))
                                }
                            }
                        }
                    }
                )

                // Restarts when showButton changes. On true it shows the button at full alpha,
                // then after 2000 ms lowers isVisible so the button fades out over 300 ms. If
                // showButton turns false within the 2000 ms, the delay is cancelled and isVisible
                // stays true until the button is shown again.
                LaunchedEffect(key1 = showButton.value) {
                    if (showButton.value) {
                        isVisible.value = true
                        delay(2000)
                        isVisible.value = false
                    }
                }

                // The button is in the layout only while showButton is true. Scrolling down, or
                // reaching index 5 or below, removes it at once without the fade.
                if (showButton.value) {
                    HistoryUpScrollButton(
                        alpha = upScrollAlpha,
                        onClick = {
                            coroutineScope.launch {
                                // 0番目のアイテムまでスクロールする
                                listState.scrollToItem(0)
                            }
                        })
                }

                // Declared last in the Box, so it is drawn above the list and the button, anchored
                // at the top center.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = JaldavelColor.Icon.orange,
                    scale = true,
                )
            }
        }
    }
}

/**
 * One clickable row per transaction. A left text column shows publisher, category, product name
 * and issue date; a fixed-width right block shows platform label, amount and an arrow or spacer.
 * The whole transaction is passed to onClick.
 */
@ExperimentalFoundationApi
@Composable
private fun OtherHistoryCell(
    purchaseTransaction: PaymentPurchaseTransaction,
    onClick: (paymentPurchaseTransaction: PaymentPurchaseTransaction) -> Unit
) {
    // safeClickable comes after padding, so its area is the region inside the 24/16/8/16 dp
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 8.dp,
                bottom = 16.dp
            )
            .safeClickable(
                onClick = { onClick(purchaseTransaction) }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the text column all the width left after the 144 dp right block, so
        // long names wrap inside it.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The publisher line is skipped when the publisher or its name is null or blank.
            if (purchaseTransaction.product.publisher?.name?.isNotBlank() == true) {
                Text(
                    text = purchaseTransaction.product.publisher.name,
                    fontSize = 12.sp,
                    color = JaldavelColor.Text.lightGray,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The category label, when present, carries the 8 dp gap above the product name;
            // without it, the name follows the publisher line directly.
            if (purchaseTransaction.product.category.label.isNotBlank()) {
                Text(
                    modifier = Modifier.padding(
                        bottom = 8.dp
                    ),
                    text = purchaseTransaction.product.category.label,
                    fontSize = 12.sp,
                    color = JaldavelColor.Text.lightGray,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // This text has no maxLines, so the product name wraps to as many lines as needed,
            // unlike the other texts, which truncate with an ellipsis.
            Text(
                text = purchaseTransaction.product.name,
                fontSize = 14.sp,
                color = JaldavelColor.Text.black
            )
            // issueDate is an RFC 3339 UTC string, as in the previews, and is shown through
            // formatRFC3339StringUTCToDisplayJSTTime.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp),
                text = purchaseTransaction.issueDate.formatRFC3339StringUTCToDisplayJSTTime(),
                fontSize = 10.sp,
                color = JaldavelColor.Text.lightGray,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The fixed 144 dp width keeps the platform label, amount and arrow aligned across rows,
        // whatever the left column holds.
        Row(
            modifier = Modifier
                .width(144.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = purchaseTransaction.platform.label,
                    fontSize = 10.sp,
                    color = JaldavelColor.Text.lightGray,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // Yen amounts show as "¥" followed by formatCurrency of purchaseAmount. Any other
                // currency shows only the txt_foreign_currency string and no amount.
                if (purchaseTransaction.isJpy) {
                    Text(
                        text = "¥${formatCurrency(purchaseTransaction.purchaseAmount)}",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = JaldavelColor.Text.black
                    )
                } else {
                    Text(
                        text = stringResource(R.string.txt_foreign_currency),
                        fontSize = 13.sp,
                        color = JaldavelColor.Text.black
                    )
                }
            }

            val type = purchaseTransaction.product.category.type
            // COIN and TIPPING rows get a 12 dp spacer in place of the arrow, so their amount
            // column lines up with rows that have the 12 dp arrow.
            if (type == ProductHistoryCategoryType.COIN.value || type == ProductHistoryCategoryType.TIPPING.value) {
                Spacer(
                    Modifier
                        .width(12.dp)
                )
            } else {
                // The 4 dp start padding sits inside the 12 dp size, so the arrow is drawn in 8 dp
                // with a gap before it.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(12.dp)
                        .padding(
                            start = 4.dp
                        )
                )
            }
        }
    }
}

/**
 * Previews a yen purchase with a long product name, to check wrapping in the left column against
 * the fixed right block.
 */
@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
private fun PreviewOtherHistoryCell() {
    OtherHistoryCell(
        purchaseTransaction = PaymentPurchaseTransaction(
            product = PaymentTransactionProduct(
                id = "00",
                name = "放送タイトル放送タイトル放送タイトル放送タイトル放送タイトル放送タイトル放送タイトル" +
                        "放送タイトル放送タイトル",
                category = PaymentTransactionProductCategory(
                    label = "カテゴリー名",
                    type = "type"
                ),
                publishDate = "2023-09-07T12:39:39Z",
                publisher = PaymentTransactionProductPublisher(
                    id = "00",
                    name = "チャンネル名",
                )
            ),
            purchaseAmount = 1000,
            isJpy = true,
            issueDate = "2023-12-23T12:39:39Z",
            platform = PaymentPurchasePlatform(
                id = "web",
                label = "(Web購入)"
            )
        ),
        onClick = { })
}

/**
 * Uses the same data as the yen preview but with isJpy false, so the amount column shows the
 * foreign-currency text instead of a price.
 */
@ExperimentalFoundationApi
@Preview(showBackground = true)
@Composable
private fun PreviewOtherHistoryCellWhenForeignCurrency() {
    OtherHistoryCell(
        purchaseTransaction = PaymentPurchaseTransaction(
            product = PaymentTransactionProduct(
                id = "00",
                name = "放送タイトル放送タイトル放送タイトル放送タイトル放送タイトル放送タイトル放送タイトル" +
                        "放送タイトル放送タイトル",
                category = PaymentTransactionProductCategory(
                    label = "カテゴリー名",
                    type = "type"
                ),
                publishDate = "2023-09-07T12:39:39Z",
                publisher = PaymentTransactionProductPublisher(
                    id = "00",
                    name = "チャンネル名",
                )
            ),
            purchaseAmount = 1000,
            isJpy = false,
            issueDate = "2023-12-23T12:39:39Z",
            platform = PaymentPurchasePlatform(
                id = "app",
                label = "(アプリ内購入)"
            )
        ),
        onClick = { })
}

/*
 * Renders a coin history screen: a header with the user's coin balance and a purchase button, then
 * a paged list of coin transactions, with pull-to-refresh and a scroll-to-top button that appears
 * for a short time. CoinHistoryScreen reads paging data, refresh flags and balance LiveData from
 * CoinHistoryViewModel, and picks the list body from the transaction status and network
 * connectivity. The balance reload and the paging refresh always run together, both on
 * pull-to-refresh and each time the hosting lifecycle reaches RESUMED. CoinHistoryCell draws each
 * transaction row, MyCoinSectionForCoinHistoryView draws the header, and the preview functions
 * feed both with fixed sample data.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import jp.jaldavel.app.player.model.CoinIncomeStatement
import jp.jaldavel.app.player.model.CoinTransaction
import jp.jaldavel.app.player.model.CoinTransactionContent
import jp.jaldavel.app.player.model.CoinTransactionContentPublisher
import jp.jaldavel.app.player.model.CoinTransactionEvent
import jp.jaldavel.app.player.model.CoinTransactionProduct
import jp.jaldavel.app.player.model.CoinTransactionProductCategory
import jp.jaldavel.app.player.model.ProductExpiry
import jp.jaldavel.app.player.ui.compose.component.LoadingComponent
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.HistoryUpScrollButton
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.HistoryErrorScreen
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.PurchaseHistoryFooterItem
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory.CoinHistoryViewModel
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.ProductHistoryCategoryType
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.formatRFC3339StringUTCToDisplayJSTTime
import jp.jaldavel.app.player.utils.safeClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Root composable of the screen. It does not fetch anything on its own; it calls
 * viewModel.getCoinBalance and items.refresh, and it only renders whatever the view model's flows
 * and LiveData emit.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CoinHistoryScreen(viewModel: CoinHistoryViewModel) {
    // Paging items shared by the list body, the append-loading check and both refresh paths;
    // items.refresh() reloads the paged transactions from the start.
    val items = viewModel.dataFlow.collectAsLazyPagingItems()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    // A pull gesture reloads the balance header and the transaction pages in one step. The
    // indicator's spinning state comes from viewModel.isRefreshing, not from the paging load
    // state.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        viewModel.getCoinBalance()
        items.refresh()
    })

    // Tri-state status as this screen reads it: null shows a full-screen loader, true shows the
    // list rows, and false shows the network error item inside the list.
    val getCoinHistoryStatus: Boolean? by viewModel.getCoinTransactionsStatus.observeAsState(null)

    // 画面遷移のたびに履歴を再取得するのに必要な処理
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Holds the latest lifecycle state. It starts at INITIALIZED, so the RESUMED branch below
    // cannot run before the observer has reported a real state.
    val lifecycleState = remember { MutableStateFlow(Lifecycle.State.INITIALIZED) }
    // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a new one.
    // Adding an observer to an androidx Lifecycle replays events up to the current state, so a
    // screen that is already resumed also gets an ON_RESUME.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            lifecycleState.value = event.targetState
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // The effect is keyed on the collected state value, so it restarts on every state change. Only
    // a transition into RESUMED (first display or a return from another screen) refreshes the
    // balance and the history; other states do nothing.
    LaunchedEffect(lifecycleState.collectAsState().value) {
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                viewModel.getCoinBalance()
                items.refresh()
            }
            else -> {}
        }
    }

    // Until the first transaction status arrives, the whole screen, header included, is replaced
    // by the loader.
    if (getCoinHistoryStatus == null) {
        LoadingComponent()
    } else {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            val context: Context = LocalContext.current
            // Null when the context is not a FragmentActivity; the purchase button and the row
            // click then do nothing.
            val activity = context as? FragmentActivity
            // Header values default to "-" and are replaced only when every condition below holds.
            var totalCoin = "-"
            var paidCoin = "-"
            var bonusCoin = "-"
            val coinBalanceLoading by viewModel.coinBalanceLoading.observeAsState()
            val coinBalanceData by viewModel.coinBalanceData.observeAsState()
            val failedGetCoinBalance by viewModel.failedGetCoinBalance.observeAsState()

            // The balance is shown only if it is not loading, data is present, the last fetch did
            // not fail and the device is online. For example, while coinBalanceLoading is true
            // after a pull-to-refresh, all three values fall back to "-" even if older
            // coinBalanceData is still held.
            if (coinBalanceLoading != true &&
                coinBalanceData != null &&
                failedGetCoinBalance != true &&
                context.isNetworkConnected()
            ) {
                // formatCurrency turns the raw totals from the balance data into the display
                // strings passed to the header.
                coinBalanceData?.let {
                    totalCoin = formatCurrency(it.totalCoin)
                    paidCoin = formatCurrency(it.paidCoin)
                    bonusCoin = formatCurrency(it.bonusCoin)
                }
            } else {
                totalCoin = "-"
                paidCoin = "-"
                bonusCoin = "-"
            }

            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()

            // 上スクロールの判定に使う直前のインデックス
            val lastScrollIndex = remember {
                mutableStateOf(listState.firstVisibleItemIndex)
            }

            // True only while the list is scrolled past index 3 and the first visible index has
            // just decreased. Example: moving from index 10 to 9 gives true, moving from 9 to 10
            // gives false, and moving from 3 to 2 gives false because 2 is not above 3. Each
            // evaluation saves the current index for the next comparison.
            val showButton = remember {
                derivedStateOf {
                    val isScrollingUp = listState.firstVisibleItemIndex < lastScrollIndex.value
                    lastScrollIndex.value = listState.firstVisibleItemIndex
                    listState.firstVisibleItemIndex > 3 && isScrollingUp
                }
            }

            // Drives the button's fade separately from showButton, so the button can fade out
            // after a timeout while showButton is still true.
            val isVisible = remember {
                mutableStateOf(showButton.value)
            }

            // ボタンの表示アニメーション
            val alpha: Float by animateFloatAsState(
                targetValue = if (isVisible.value) 1f else 0f,
                tween(
                    durationMillis = if (isVisible.value) 0 else 300
                ),
                label = "",
            )

            // pullRefresh on the Box sends the pull gesture from the whole list area to
            // pullRefreshState. The scroll button and the indicator are overlaid in the same Box.
            Box(
                Modifier
                    .fillMaxWidth()
                    .pullRefresh(pullRefreshState),
            ) {
                LazyColumn(
                    state = listState,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The header is always the first list item, so it scrolls away with the rows
                    // and gets index 0 for scrollToItem(0).
                    item {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // The header gets the already formatted strings, or "-", and an action
                            // that opens the coin purchase view through SettingActivity.
                            MyCoinSectionForCoinHistoryView(
                                totalCoin = totalCoin,
                                paidCoin = paidCoin,
                                bonusCoin = bonusCoin,
                                onClick = {
                                    // The coin purchase screen opens in the settings activity.
                                    activity?.let { activity -> SettingActivity.openCoinPurchaseView(activity) }
                                },
                            )

                            // コイン購入履歴テキスト
                            Text(
                                text = stringResource(id = R.string.coin_history_screen_text),
                                modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 16.dp),
                                color = JaldavelColor.Text.black,
                                fontSize = 16.sp,
                            )
                        }
                    }

                    // Connectivity is checked on each recomposition. When offline, the list shows
                    // only the header and one error item, even if pages were loaded earlier.
                    if (context.isNetworkConnected()) {
                        // An empty result counts as "no history" only after a successful status. A
                        // status of false falls through to the error item below.
                        if (items.itemCount == 0 && getCoinHistoryStatus == true) {
                            item {
                                NoCoinHistoryDataView()
                            }
                        } else {
                            if (getCoinHistoryStatus == true) {
                                // Rows are keyed with itemKey so paging can keep item identity
                                // across refreshes. A null entry, meaning a placeholder that is
                                // not loaded yet, renders nothing.
                                this.items(
                                    count = items.itemCount,
                                    key = items.itemKey(),
                                ) { index ->
                                    items[index]?.let { coinHistoryItem ->
                                        CoinHistoryCell(coinHistoryItem) {
                                            // A tap leads somewhere only for a user-initiated
                                            // event whose product category type is exactly "Coin".
                                            // Taps on any other row are ignored here.
                                            if (it.event.type == "user" && it.product?.category?.type == "Coin") {
                                                // ユーザー自身がコイン購入を行った場合はコイン購入履歴画面を起動
                                                if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                                                    // 現在画面が表示されている場合のみ処理を実行
                                                    SettingActivity.openPurchaseHistory(activity)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Only status false shows the error. Status null never gets here,
                                // because the loader branch above handles it.
                                if (getCoinHistoryStatus == false) {
                                    item {
                                        HistoryErrorScreen(stringResource(R.string.msg_dialog_error_network))
                                    }
                                }
                            }
                        }

                        // While the next page is loading, a spinner row goes after the loaded rows
                        // and before the footer.
                        if (items.loadState.append is LoadState.Loading) {
                            item {
                                LoadingComponent()
                            }
                        }

                        // The footer is added whenever the device is online, whatever the status
                        // or the row count.
                        item {
                            PurchaseHistoryFooterItem()
                        }
                    } else {
                        // ネットワーク接続されていない場合
                        item {
                            // The offline message uses the same error composable and string as a
                            // failed transaction fetch.
                            HistoryErrorScreen(stringResource(R.string.msg_dialog_error_network))
                        }
                    }
                }

                // Restarts whenever showButton flips. On true, the button is made visible at once
                // and fades out after 2 seconds. When showButton turns false, the effect is
                // cancelled along with its pending delay, but the button is not composed in that
                // case anyway.
                LaunchedEffect(showButton.value) {
                    if (showButton.value) {
                        isVisible.value = true
                        delay(2_000)
                        isVisible.value = false
                    }
                }

                // The button is composed only while showButton is true; alpha decides whether it
                // can be seen. A click scrolls without animation to the header item at index 0.
                if (showButton.value) {
                    HistoryUpScrollButton(
                        alpha,
                        onClick = {
                            coroutineScope.launch {
                                // 一番上のインデックスへスクロールする
                                listState.scrollToItem(0)
                            }
                        },
                    )
                }

                // Drawn last, so it sits above the list and the scroll button. It shows
                // isRefreshing from the view model instead of tracking the paging state.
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
 * Draws one transaction row. On the left, optional channel, category and event labels, the title,
 * expiry text and the issue date. On the right, a fixed 144 dp area with the signed coin amounts
 * and either an arrow or a spacer. The whole row is clickable and passes its own transaction to
 * onClick.
 */
@Composable
private fun CoinHistoryCell(
    item: CoinTransaction,
    onClick: (CoinTransaction) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 8.dp, bottom = 16.dp)
            .safeClickable {
                // Passes the whole transaction back, so the caller decides from event and product
                // fields whether to navigate.
                onClick(item)
            },
    ) {
        // weight(1f) lets the text column take the width left over after the fixed 144 dp amount
        // area.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // チャンネル名
            item.content?.publisher?.let { publisher ->
                if (!publisher.name.isBlank()) {
                    // Shown only when the transaction has content with a publisher whose name is
                    // not blank.
                    Text(
                        text = publisher.name,
                        color = JaldavelColor.Text.lightGray,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // カテゴリー名
            item.product?.let { product ->
                if (!product.category.label.isBlank()) {
                    // Shown only for transactions that have a product with a non-blank category
                    // label.
                    Text(
                        text = product.category.label,
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                        color = JaldavelColor.Text.lightGray,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // イベントラベル
            if (!item.event.label.isBlank()) {
                // The event label is always present on the model but is skipped when blank.
                Text(
                    text = item.event.label,
                    modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
                    color = JaldavelColor.Text.lightGray,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // The title is the only text without a line limit, so long titles wrap.
            Text(
                text = item.title,
                color = JaldavelColor.Text.black,
                fontSize = 14.sp,
            )

            // "expired" adds an alert-colored notice, and "not_expired" adds the expiry date
            // converted by formatRFC3339StringUTCToDisplayJSTTime. Any other status, or a missing
            // expiry, adds neither line.
            item.product?.let { product ->
                if (product.expiry?.status == "expired") {
                    Text(
                        text = stringResource(R.string.coin_history_transaction_coin_expired_text),
                        modifier = Modifier.padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp),
                        color = JaldavelColor.Text.alert,
                        fontSize = 11.sp,
                    )
                }

                product.expiry?.let { expiration ->
                    if (expiration.status == "not_expired") {
                        Text(
                            text = stringResource(
                                id = R.string.coin_history_transaction_coin_expiration_date_text,
                                expiration.date.formatRFC3339StringUTCToDisplayJSTTime()
                            ),
                            color = JaldavelColor.Text.black,
                            fontSize = 11.sp,
                        )
                    }
                }
            }

            // The issue date uses the same RFC 3339 UTC-to-display conversion as the expiry date.
            Text(
                text = item.issueDate.formatRFC3339StringUTCToDisplayJSTTime(),
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                color = JaldavelColor.Text.lightGray,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The fixed 144 dp width keeps the amount column the same width in every row, whatever the
        // length of the left-hand text.
        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .width(144.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                // Positive totals get an explicit "+"; zero and negative values are passed to
                // formatCurrency unchanged. Example: 1500 becomes "+" followed by
                // formatCurrency(1500), while 0 and -3000 get no prefix.
                val totalCoin = if (item.incomeStatement.totalCoin > 0) {
                    // 0より大きい場合
                    "+${formatCurrency(item.incomeStatement.totalCoin)}"
                } else {
                    // 0以下の場合
                    formatCurrency(item.incomeStatement.totalCoin)
                }

                Text(
                    text = totalCoin,
                    color = if (item.incomeStatement.totalCoin >= 0) {
                        JaldavelColor.Text.black
                    } else {
                        JaldavelColor.Text.alert
                    },
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                // A bonus line is added only for a non-zero bonus, with the same sign rule as the
                // total. Example: bonusCoin 500 is inserted into the bonus string as "+" plus the
                // formatted 500, and -2000 is inserted without a prefix.
                if (item.incomeStatement.bonusCoin != 0) { // ボーナスコイン数が0の場合表示しない
                    val bonusCoin = if (item.incomeStatement.bonusCoin > 0) {
                        // 0より大きい場合
                        "+${formatCurrency(item.incomeStatement.bonusCoin)}"
                    } else {
                        // 0以下の場合
                        formatCurrency(item.incomeStatement.bonusCoin)
                    }
                    Text(
                        text = stringResource(
                            id = R.string.coin_history_transaction_coin_purchase_bonus_text,
                            bonusCoin
                        ),
                        fontSize = 11.sp,
                    )
                }
            }

            // Categories matching ProductHistoryCategoryType COIN or TIPPING get a 12 dp spacer
            // instead of the arrow. The spacer matches the arrow's 12 dp size, so amounts stay
            // right-aligned across rows.
            item.product?.let {
                if (it.category.type == ProductHistoryCategoryType.COIN.value || it.category.type == ProductHistoryCategoryType.TIPPING.value) {
                    Spacer(
                        modifier = Modifier.width(12.dp)
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                            .padding(start = 4.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                    )
                }
            }

            // A transaction with no product also gets the 12 dp spacer, so admin deductions align
            // with product rows.
            if (item.product == null) {
                Spacer(
                    modifier = Modifier.width(12.dp)
                )
            }
        }
    }
}

/**
 * Draws the balance header: the total with a coin badge and a purchase button on one line, then
 * the paid and bonus values split by a thin vertical rule, and a divider under the section. It
 * only shows the strings it is given and formats nothing.
 */
@Composable
private fun MyCoinSectionForCoinHistoryView(
    totalCoin: String,
    paidCoin: String,
    bonusCoin: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_badge_coin),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                    )
                    Text(
                        text = totalCoin,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // コイン購入ボタン
                val buttonModifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .width(86.dp)
                    .height(24.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(JaldavelColor.Button.orange)

                Box(
                    modifier = buttonModifier.safeClickable {
                        // Before calling onClick, logs the tap to analytics with the total parsed
                        // as an Int. Text that does not parse, such as the "-" placeholder, is
                        // logged as 0.
                        FirebaseUtil.sendEventLogTapPurchaseHistoryCharge(totalCoin.toIntOrNull() ?: 0)
                        onClick()
                    },
                ) {
                    Text(
                        text = stringResource(id = R.string.title_purchase_coin),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        color = JaldavelColor.Text.white,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            // 有料コイン、ボーナスコインのViewを格納するレイアウト
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 有料コイン
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                ) {
                    Text(
                        text = stringResource(id = R.string.title_paid_coin),
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                        color = JaldavelColor.Text.lightGray,
                        fontSize = 11.sp,
                    )
                    Text(
                        text = paidCoin,
                        color = JaldavelColor.Text.lightGray,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // A 1 dp wide, 12.5 dp tall spacer with a background serves as the vertical rule.
                // Both sides have weight 1f, so the rule stays centered.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                        .height(12.5.dp)
                        .width(1.dp)
                        .background(JaldavelColor.Divider.lightGray),
                )

                // ボーナスコイン
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.title_bonus_coin),
                        modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                        color = JaldavelColor.Text.lightGray,
                        fontSize = 11.sp,
                    )
                    Text(
                        text = bonusCoin,
                        color = JaldavelColor.Text.lightGray,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        Divider(
            thickness = 1.dp,
            color = JaldavelColor.Divider.extraLightGray
        )
    }
}

/**
 * Preview of a positive purchase row: amounts with "+", a bonus line, no expiry, no content and no
 * event-type navigation, since onClick is empty.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCoinPurchaseHistoryCell() {
    // Category type "coin" with a blank label, so no category line is drawn; whether the trailing
    // arrow shows depends on the value of ProductHistoryCategoryType.COIN.
    CoinHistoryCell(
        item = CoinTransaction(
            title = "有料コイン決済",
            event = CoinTransactionEvent(type = "user", label = "charge", description = ""),
            incomeStatement = CoinIncomeStatement(
                totalCoin = 1500, paidCoin = 1000, bonusCoin = 500
            ),
            issueDate = "2023-12-23T12:39:39Z",
            product = CoinTransactionProduct(
                id = "00",
                name = "",
                category = CoinTransactionProductCategory(type = "coin", label = ""),
                publishDate = "2023-12-23T12:39:39Z"
            ),
            content = null
        ),
        onClick = {}
    )
}

/**
 * Preview of a purchase with a "not_expired" expiry, which adds the formatted expiry date line
 * under the title.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCampaignCoinPurchaseHistoryCell() {
    CoinHistoryCell(
        item = CoinTransaction(
            title = "初回購入特典",
            event = CoinTransactionEvent(
                type = "user",
                label = "charge",
                description = ""
            ),
            incomeStatement = CoinIncomeStatement(
                totalCoin = 3000,
                paidCoin = 1000,
                bonusCoin = 2000
            ),
            issueDate = "2023-12-23T12:39:39Z",
            product = CoinTransactionProduct(
                id = "00",
                name = "初回購入特典",
                category = CoinTransactionProductCategory(
                    type = "coin",
                    label = ""
                ),
                publishDate = "2023-12-23T12:39:39Z",
                expiry = ProductExpiry(
                    status = "not_expired",
                    date = "2023-12-23T12:39:39Z"
                )
            ),
            content = null
        ),
        onClick = {}
    )
}

// キャンペーンコイン有効期限切れ
@Preview(showBackground = true)
@Composable
fun PreviewCampaignCoinExpiredHistoryCell() {
    // Negative amounts exercise the alert color and the no-"+" branch, and the "expired" status
    // adds the alert notice line.
    CoinHistoryCell(
        item = CoinTransaction(
            title = "初回購入特典",
            event = CoinTransactionEvent(
                type = "user",
                label = "charge",
                description = ""
            ),
            incomeStatement = CoinIncomeStatement(
                totalCoin = -3000,
                paidCoin = -1000,
                bonusCoin = -2000
            ),
            issueDate = "2023-12-23T12:39:39Z",
            product = CoinTransactionProduct(
                id = "00",
                name = "\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb",
                category = CoinTransactionProductCategory(
                    type = "coin",
                    label = ""
                ),
                publishDate = "2023-12-23T12:39:39Z",
                expiry = ProductExpiry(
                    status = "expired",
                    date = "2023-12-23T12:39:39Z"
                )
            ),
            content = null
        ),
        onClick = {}
    )
}

/**
 * Preview of a consumption row with a publisher and a category label, so both top label lines are
 * drawn. Its expiry status matches neither known value, so no expiry text appears.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCoinUsageHistoryCell() {
    // The total of -1000 is drawn in the alert color, while the positive bonus of 1000 gets a "+"
    // in its bonus line.
    CoinHistoryCell(
        item =
        CoinTransaction(
            title = "\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb",
            event = CoinTransactionEvent(type = "user", label = "consumption", description = ""),
            incomeStatement = CoinIncomeStatement(
                totalCoin = -1000, paidCoin = 1000, bonusCoin = 1000
            ),
            issueDate = "2023-12-23T12:39:39Z",
            product = CoinTransactionProduct(
                id = "00",
                name = "\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb",
                category = CoinTransactionProductCategory(
                    type = "paystory",
                    label = "カテゴリー名(有料放送)"
                ),
                publishDate = "2023-12-23T12:39:39Z",
                expiry = ProductExpiry(status = "status", date = "date")
            ),
            content = CoinTransactionContent(
                id = "",
                description = "\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb\u653e\u9001\u30bf\u30a4\u30c8\u30eb",
                type = "story",
                publisher = CoinTransactionContentPublisher(
                    id = "",
                    name = "チャンネル名"
                )
            )
        ), onClick = {})
}

/**
 * Preview of an admin deduction with no product and no content. Only the event label, title and
 * date show on the left, the zero bonus line is hidden, and the product-null spacer is used.
 */
@Preview(showBackground = true)
@Composable
fun PreviewConsumptionDeductionHistoryCell() {
    CoinHistoryCell(
        item =
        CoinTransaction(
            title = "○○のため回収します（設定した文言を表示）",
            event = CoinTransactionEvent(
                type = "admin",
                label = "deduction",
                description = "運営による回収"
            ),
            incomeStatement = CoinIncomeStatement(
                totalCoin = -1000, paidCoin = -1000, bonusCoin = 0
            ),
            issueDate = "2023-12-23T12:39:39Z",
            product = null,
            content = null
        ), onClick = {})
}

/**
 * Preview of the balance header with fixed numeric strings in place of view model data.
 */
@Preview(showBackground = true)
@Composable
fun PreviewMyCoinSectionForCoinHistoryView() {
    // Passes plain digit strings, so tapping the purchase button in this preview would log 23 as
    // the total.
    MyCoinSectionForCoinHistoryView(
        totalCoin = "23",
        paidCoin = "12",
        bonusCoin = "11",
        onClick = {},
    )
}

/*
 * Builds the Compose screen where a user picks several episodes of one channel and buys them
 * together. The main composable collects the view model's uiState and lays out three parts: a
 * header with close, select-all and sort controls, a lazy list of episode rows, and a footer with
 * the total and a purchase button. User actions go straight to view model methods. The results
 * come back as state fields, which effects and a `when` block turn into dialogs, the coin purchase
 * screen, a toast, automatic scrolling or the result callback. Each handled purchase-check value
 * is reset so that later recompositions do not act on it again.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.model.CanMultiplePurchaseState
import jp.jaldavel.app.player.model.EpisodeMultiplePurchasableState
import jp.jaldavel.app.player.model.EpisodePlayBackStatus
import jp.jaldavel.app.player.model.EpisodePurchasability
import jp.jaldavel.app.player.model.MultiplePurchaseEpisodeViewData
import jp.jaldavel.app.player.model.MultiplePurchaseState
import jp.jaldavel.app.player.model.OrderState
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.ui.multiplepurchase.dialog.MultiplePurchaseDialog
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.clickableWithoutRipple
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.safeClickable
import jp.jaldavel.app.player.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import java.util.concurrent.TimeUnit

/**
 * channelId is used only for the log calls, channelViewId only to load episodes, and channelName
 * only as the header title. onReceivePurchaseResult receives the completion status after the view
 * model has been told the purchase finished.
 */
@Composable
fun MultiplePurchaseListScreen(
    channelId: Int,
    channelViewId: String,
    channelName: String,
    viewModel: MultiplePurchaseListViewModel,
    onClickClose: () -> Unit,
    onReceivePurchaseResult: (MultiplePurchaseState) -> Unit,
    logger: MultiplePurchaseLoggerInterface
) {
    // The State object is kept alongside the delegated value because purchaseCheckAction is handed
    // the State itself rather than a value read during this composition.
    val episodeDataState = viewModel.uiState.collectAsState()
    val episodeDataUiState by episodeDataState
    // Controls the purchase confirmation dialog. It turns true only when the check reports
    // CAN_PURCHASE and turns false only through the dialog's dismiss callback. `remember` keeps it
    // across recompositions but not across activity recreation.
    var showDialog by remember { mutableStateOf(false) }
    // Follows excessNumberOfSelections through the effect below. The close button can clear it
    // locally without changing the view model field.
    var showSelectLimitDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Shared by the LazyColumn and the auto-scroll effect, so the scroll effect reads the same
    // layout the list has drawn.
    val listState = rememberLazyListState()
    val density = LocalDensity.current

    // The Unit key makes this run once when the screen enters composition. Because
    // episodeDataUiState is a delegated local, the selection is read when the log line runs, after
    // loadEpisodes returns. For example, selected ids 3 and 5 are logged as "3,5".
    LaunchedEffect(key1 = Unit, block = {
        viewModel.loadEpisodes(channelViewId)

        // IMPSログ出力
        val episodeIdList = episodeDataUiState.selectedEpisodesList.map { it.id.toString() }.joinToString(",")
        logger.sendImpsMultiplePurchasesLog(channelId, episodeIdList)
    })

    // 選択上限の超過時にアラートを出す処理
    LaunchedEffect(key1 = episodeDataUiState.excessNumberOfSelections) {
        // The effect restarts only when the field changes. After the user closes the alert, it
        // reappears only if the field goes false and then true again.
        showSelectLimitDialog = episodeDataUiState.excessNumberOfSelections
    }

    // 一括購入実行後に呼ばれる処理
    LaunchedEffect(key1 = episodeDataUiState.isMultiplePurchaseCompleteStatus, block = {
        episodeDataUiState.isMultiplePurchaseCompleteStatus?.let {
            viewModel.setMultiplePurchaseCompletedStories()
            viewModel.resetMultiplePurchaseCompletedStories()
            onReceivePurchaseResult(it)
        }
    })

    // 次のエピソードまで自動でスクロールする処理
    LaunchedEffect(key1 = episodeDataUiState.targetIndexForAutomateScroll) {
        val targetIndex = episodeDataUiState.targetIndexForAutomateScroll
        if (targetIndex != -1 && targetIndex != 0) {
            val index = listState.firstVisibleItemIndex
            // Requires the item right after the first visible one to be laid out, because `first`
            // throws when no visible item matches.
            val nextItemOffSet = listState.layoutInfo.visibleItemsInfo.first { it.index == index + 1 }.offset
            val viewportHeightHalf = listState.layoutInfo.viewportSize.height / 2
            // Example: a viewport 1200 px tall gives a half of 600. If the next item starts at
            // offset 250, height is 350 and the list scrolls to the target with offset -350.
            val height = viewportHeightHalf - nextItemOffSet
            listState.scrollToItem(targetIndex, -height)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column {
            // The select control logs before it toggles, so the log reflects the state before the
            // tap. When selectAll is true it sends every episode with flag "1"; otherwise it sends
            // only the selected episodes with flag "0".
            Header(
                channelName = channelName,
                uiState = episodeDataUiState,
                onClickSelectControl = {
                    logger.sendTapAllSelectForMultiplePurchasesLog(
                        channelId,
                        if (episodeDataUiState.selectAll) episodeDataUiState.episodesList else episodeDataUiState.selectedEpisodesList,
                        if (episodeDataUiState.selectAll) "1" else "0"
                    )
                    viewModel.toggleSelectAll()
                },
                onClickSortByBeginning = {
                    viewModel.sortByBeginning()
                },
                onClickSortByLatest = {
                    viewModel.sortByLatest()
                },
                onClickClose = onClickClose
            )
            // ストーリーリスト
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState
            ) {
                // Each row receives the whole selected list to decide its check mark. Taps on a
                // row are routed to add or remove depending on whether that row is already
                // selected.
                items(
                    items = episodeDataUiState.episodesList,
                    itemContent = { story ->
                        MultipleBuyStoryItem(
                            episode = story,
                            selectedStories = episodeDataUiState.selectedEpisodesList,
                            onClickAddItem = {
                                viewModel.addSelectedEpisode(it)
                            },
                            onClickRemoveItem = {
                                viewModel.removeSelectedEpisode(it)
                            }
                        )
                    }
                )
            }
            // The purchase button does not open the dialog itself. Whether the dialog opens is
            // decided by the canMultiplePurchase handling below.
            MultiplePurchaseSection(
                uiState = episodeDataUiState,
                onClickBtn = {
                    context.handleFunctionWhenNeedNetwork(function = purchaseCheckAction(viewModel, logger, channelId, episodeDataState, context))
                }
            )
        }
    }

    // 一括購入処理の実行可否の判定処理
    when (episodeDataUiState.canMultiplePurchase) {
        // This `when` runs during composition, not inside an effect, so each branch fires on every
        // composition that sees its value. Resetting the state right after acting moves the next
        // composition to the empty else branch.
        CanMultiplePurchaseState.CAN_PURCHASE -> {
            showDialog = true
            viewModel.resetCanMultiplePurchaseState()
        }
        CanMultiplePurchaseState.NOT_ENOUGH_MONEY -> {
            // The cast requires the composition's context to be an Activity itself; it throws for
            // any other context.
            val activity = context as Activity
            // Example: three selected episodes give the message "3放送".
            val coinNeedMessage = "${episodeDataUiState.selectedEpisodesList.size}放送"
            // A missing coinHeld counts as 0. For example, a total of 1500 with 400 held passes
            // 400 as held and 1100 as the shortfall.
            SettingActivity.openCoinPurchaseView(
                activity,
                true,
                coinNeedMessage,
                productAmount = episodeDataUiState.totalAmount,
                heldCoin = episodeDataUiState.coinHeld ?: 0,
                shortfallCoin = episodeDataUiState.totalAmount.minus(episodeDataUiState.coinHeld ?: 0)
            )
            // Records that the screen was left because of a coin shortage, together with the
            // selected ids, such as [3, 5]. postValue queues the value to the main thread instead
            // of setting it immediately.
            viewModel.isResumeFromPurchasedShortageCoin.postValue(Pair(first = true, second = episodeDataUiState.selectedEpisodesList.map { it.id }))
            viewModel.resetCanMultiplePurchaseState()
        }
        CanMultiplePurchaseState.NETWORK_ERROR -> {
            // A short fixed toast is shown, and the state is reset so the toast is not shown
            // again.
            Toast.makeText(context, "ネットワークエラー", Toast.LENGTH_SHORT).show()
            viewModel.resetCanMultiplePurchaseState()
        }
        else -> {}
    }

    // 選択上限に達した場合の注意喚起
    if (showSelectLimitDialog) {
        JaldavelTheme {
            // The empty onDismissRequest means tapping outside or pressing back does not close the
            // alert; only the button clears the flag.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(
                        onClick = {
                            showSelectLimitDialog = false
                        }
                    ) {
                        Text(text = "閉じる")
                    }
                },
                text = {
                    Text(text = "一括購入可能な上限数を超えているため、指定した順番から反映されます。")
                }
            )
        }
    }

    // ダイアログを表示する処理
    if (showDialog) {
        // stringResource is a composable call, so these texts are resolved here and captured by
        // the precautions lambda, which cannot call it itself.
        val precautionsDialogTitle = stringResource(id = R.string.coin_use_precautions)
        val precautionsDefaultMessage = stringResource(id = R.string.coin_use_precautions_message_default)
        val textClose = stringResource(id = R.string.text_close_up)
        // The count, the held coins (0 when null) and the price all come from the same uiState
        // snapshot as the list, so the dialog matches what the footer shows.
        MultiplePurchaseDialog(
            multiplePurchaseSize = episodeDataUiState.selectedEpisodesList.count(),
            coinsHeld = episodeDataUiState.coinHeld ?: 0,
            multiplePurchasePrice = episodeDataUiState.totalAmount,
            onPurchaseButtonClick = { CoroutineScope(Dispatchers.Main).launch { viewModel.confirmPurchase() } },
            onPrecautionsButtonClick = {
                DialogUtils.showDialog(
                    context = context,
                    title = precautionsDialogTitle,
                    message = precautionsDefaultMessage,
                    positiveText = textClose,
                    onPositive = {}
                )
            },
            onDismissRequest = { showDialog = false }
        )
    }
}

/**
 * Lays out two rows followed by a divider. The first row holds the close icon, the centred channel
 * name and the select toggle; the second holds the episode count and the two sort links. The link
 * matching uiState.orderState is drawn dark and bold, and the other gray and normal.
 */
@Composable
private fun Header(
    channelName: String,
    uiState: StoryMultiplePurchaseListUiState,
    onClickSelectControl: () -> Unit,
    onClickSortByBeginning: () -> Unit,
    onClickSortByLatest: () -> Unit,
    onClickClose: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_close_black),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                    .size(24.dp)
                    .safeClickable(onClick = onClickClose)
            )
            // weight(1f) gives the title all width left over by the icon and toggle, and maxLines
            // 1 keeps the top row a single line high.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp, vertical = 13.dp),
                text = channelName,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Visible,
                maxLines = 1
            )
            // The label depends only on selectAll: true shows the select-all string, and false
            // shows the unselect-all string.
            Text(
                text = if (uiState.selectAll == true) {
                    stringResource(id = R.string.multiple_purchase_select_all)
                } else {
                    stringResource(id = R.string.multiple_purchase_unselect_all)
                },
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                    .safeClickable(onClick = onClickSelectControl),
                fontSize = 12.sp
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFAFAFA))
                .padding(horizontal = 18.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // 放送回数表示部分
            Text(
                text = "全${uiState.episodesList.size}放送",
                modifier = Modifier,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
            // IntrinsicSize.Min sets this row's height to its tallest text, so the divider's
            // fillMaxHeight spans exactly the link height instead of the whole available space.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // アーカイブを最初から順に並べ替える処理のリンク
                Text(
                    text = stringResource(id = R.string.multiple_purchase_sort_text_beginning),
                    modifier = Modifier
                        .clickableWithoutRipple(onClick = onClickSortByBeginning),
                    color = if (uiState.orderState == OrderState.FROM_BEGINNING) {
                        Color(0xDE000000)
                    } else {
                        Color(0xFF9E9E9E)
                    },
                    fontSize = 12.sp,
                    fontWeight = if (uiState.orderState == OrderState.FROM_BEGINNING) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    }
                )
                // 境界線
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 10.dp, vertical = 2.dp)
                        .width(1.dp)
                        .fillMaxHeight(),
                    color = Color.Black
                )
                // アーカイブを最後から順に並べ替える処理のリンク
                Text(
                    text = stringResource(id = R.string.multiple_purchase_sort_text_latest),
                    modifier = Modifier
                        .clickableWithoutRipple(onClick = onClickSortByLatest),
                    color = if (uiState.orderState == OrderState.FROM_LATEST) {
                        Color(0xDE000000)
                    } else {
                        Color(0xFF9E9E9E)
                    },
                    fontSize = 12.sp,
                    fontWeight = if (uiState.orderState == OrderState.FROM_LATEST) {
                        FontWeight.Bold
                    } else {
                        FontWeight.Normal
                    }
                )
            }
        }
        Divider(
            modifier = Modifier,
            color = JaldavelColor.Divider.extraLightGray
        )
    }
}

/**
 * Renders the header with an empty title, a default UI state and no-op callbacks.
 */
@Composable
private fun MultiplePurchaseScreenPreview() {
    Header(
        "",
        StoryMultiplePurchaseListUiState(),
        {},
        {},
        {},
        {}
    )
}

/**
 * Draws one episode row. Only PURCHASABLE and NOT_PURCHASED_AND_ALREADY_HEARD rows react to taps.
 * The right-hand cell shows a status text or a check circle chosen by purchasableStatus.
 */
@Composable
fun MultipleBuyStoryItem(
    episode: MultiplePurchaseEpisodeViewData,
    selectedStories: List<MultiplePurchaseEpisodeViewData>,
    onClickAddItem: (MultiplePurchaseEpisodeViewData) -> Unit,
    onClickRemoveItem: (MultiplePurchaseEpisodeViewData) -> Unit,
) {
    // Only rows using the everyday free ticket need the remaining-time text. A missing restriction
    // or expiry, or any other status, leaves it empty.
    val restrictionExpiry = if (episode.purchasableStatus == EpisodeMultiplePurchasableState.USING_EVERYDAY_FREE_TICKET) {
        episode.purchasability.purchaseRestriction?.expiry?.let {
            timeFormat(it)
        }.orEmpty()
    } else {
        ""
    }

    // contains compares with equals. Because MultiplePurchaseEpisodeViewData supports copy, it is
    // a data class, so a row counts as selected only if every field matches the stored copy.
    val isSelected = selectedStories.contains(episode)

    val isSelectable = (
        episode.purchasableStatus == EpisodeMultiplePurchasableState.PURCHASABLE ||
            episode.purchasableStatus == EpisodeMultiplePurchasableState.NOT_PURCHASED_AND_ALREADY_HEARD
        )
    Column(
        modifier = Modifier
            .background(
                if (episode.playbackStatus.hasBeenPlayed) {
                    JaldavelColor.Background.broadcastCardBackground
                } else {
                    JaldavelColor.Background.white
                }
            )
    ) {
        // The whole row is the tap target. Taps on rows that are not selectable are ignored, while
        // the row keeps its layout.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple {
                    if (isSelectable) {
                        if (isSelected) {
                            onClickRemoveItem(episode)
                        } else {
                            onClickAddItem(episode)
                        }
                    }
                }
                .padding(horizontal = 24.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Text(
                    text = episode.title,
                    modifier = Modifier,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Visible,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(8.dp))
                // episode.duration is formatted as milliseconds by the Int overload of timeFormat.
                Text(
                    text = timeFormat(episode.duration),
                    modifier = Modifier,
                    color = Color(0x99000000),
                    fontSize = 11.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Episodes that cannot be bought show a fixed "¥0" instead of the coin badge
                    // and price.
                    when (episode.purchasableStatus) {
                        EpisodeMultiplePurchasableState.NOT_AVAILABLE_FOR_PURCHASE -> {
                            Text(
                                text = "¥0",
                                color = Color(0x99000000),
                                fontSize = 11.sp
                            )
                        }
                        else -> {
                            Image(
                                painter = painterResource(id = R.drawable.ic_badge_coin),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(14.dp)
                            )
                            Spacer(modifier = Modifier.width(2.dp))
                            Text(
                                text = formatCurrency(episode.price),
                                color = Color(0x99000000),
                                fontSize = 11.sp
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            // A fixed 48 dp width keeps titles aligned across rows whatever status text or icon
            // appears on the right.
            Box(
                modifier = Modifier.width(48.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // エピソードのステータス毎に表示を変える処理
                when (episode.purchasableStatus) {
                    EpisodeMultiplePurchasableState.NOT_AVAILABLE_FOR_PURCHASE ->
                        // 購入不可の場合エピソード毎の購入可否のステータスがNotAvailableForPurchase
                        Text(
                            text = stringResource(id = R.string.multiple_purchase_episode_not_available_for_purchase),
                            color = Color(0x61000000),
                            fontSize = 10.sp
                        )
                    EpisodeMultiplePurchasableState.PURCHASED_WITH_ALREADY_HEARD,
                    EpisodeMultiplePurchasableState.PURCHASED_WITH_NOT_YET_HEARD ->
                        // 購入済みの場合にエピソード毎の購入可否のステータスがPurchasedWithAlreadyHeard or PurchasedWithNotYetHeard
                        Text(
                            text = stringResource(id = R.string.multiple_purchase_episode_purchased),
                            color = Color(0x61000000),
                            fontSize = 10.sp
                        )
                    // Shows the text computed above, which may have two lines because of its
                    // newline, or be empty once the expiry has passed.
                    EpisodeMultiplePurchasableState.USING_EVERYDAY_FREE_TICKET ->
                        // 無料チケット利用中の場合は聴取可能な残り時間を表示
                        Text(
                            text = restrictionExpiry,
                            color = Color(0x61000000),
                            fontSize = 10.sp,
                            textAlign = TextAlign.End
                        )
                    else -> {
                        // 上記以外の場合が購入可能時とする
                        // 選択されている場合は選択済みに変更
                        if (isSelected) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_check_selected_circle),
                                contentDescription = "",
                                modifier = Modifier.size(20.dp)
                            )
                        } else {
                            Image(
                                painter = painterResource(id = R.drawable.ic_uncheck_selected_circle),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(20.dp)
                            )
                        }
                    }
                }
            }
        }
        Divider(
            modifier = Modifier,
            color = JaldavelColor.Divider.extraLightGray
        )
    }
}

/**
 * Preview of a purchased row: copy changes only the status of the sample episode, and the empty
 * selection leaves it unchecked.
 */
@Composable
private fun MultipleBoughtStoryItemPreview() {
    val episode = createEpisode()
    MultipleBuyStoryItem(
        episode = episode.copy(
            purchasableStatus = EpisodeMultiplePurchasableState.PURCHASED_WITH_ALREADY_HEARD
        ),
        selectedStories = arrayListOf(),
        onClickAddItem = {},
        onClickRemoveItem = {}
    )
}

/**
 * Preview of a purchasable, unselected row built from the sample episode.
 */
@Composable
private fun MultipleBuyStoryItemPreview() {
    val episode = createEpisode()
    MultipleBuyStoryItem(
        episode = episode,
        selectedStories = arrayListOf(),
        onClickAddItem = {},
        onClickRemoveItem = {}
    )
}

/**
 * The footer shows the coin total, a selected-out-of-all count, and the purchase button. The
 * caller passes the same uiState that drives the list, so the count matches the rows' check marks.
 */
@Composable
private fun MultiplePurchaseSection(
    modifier: Modifier = Modifier,
    uiState: StoryMultiplePurchaseListUiState,
    onClickBtn: () -> Unit,
) {
    Column(
        modifier = modifier.background(Color(0xFFFAFAFA))
    ) {
        Divider(
            modifier = Modifier,
            color = JaldavelColor.Divider.extraLightGray
        )
        Row(
            modifier = Modifier.padding(start = 18.dp, top = 16.dp, end = 18.dp, bottom = 32.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
            ) {
                // 合計金額
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_badge_coin),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 4.dp, bottom = 0.dp)
                    )
                    Text(
                        text = formatCurrency(uiState.totalAmount),
                        modifier = Modifier,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Example: two selected out of ten episodes reads "2/10放送".
                Text(
                    text = "${uiState.selectedEpisodesList.count()}/${uiState.episodesList.count()}放送",
                    modifier = Modifier,
                    color = Color.Gray
                )
            }
            // The weighted spacer takes the free width, pushing the button to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            // A corner radius of 24 dp is half the 48 dp height, so the button has fully rounded
            // ends.
            Box(
                modifier = Modifier
                    .width(128.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(JaldavelColor.Button.orange)
                    .clickable(onClick = onClickBtn)
            ) {
                Text(
                    text = "購入する",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    color = JaldavelColor.Text.white,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Preview of the footer with a total of 1000 and otherwise default state.
 */
@Composable
private fun MultiplePurchaseSectionPreview() {
    MultiplePurchaseSection(
        uiState = StoryMultiplePurchaseListUiState(
            totalAmount = 1000
        ),
        onClickBtn = {}
    )
}

/**
 * The argument is converted as milliseconds. Whole minutes are shown when there is at least one;
 * otherwise leftover seconds are shown. Example: 150000 gives 2 minutes and "2分", with the 30
 * seconds dropped; 1000 gives "1秒".
 */
private fun timeFormat(min: Int): String {
    val sec = TimeUnit.MILLISECONDS.toSeconds(min.toLong())
    val minutes = TimeUnit.MILLISECONDS.toMinutes(min.toLong())
    val seconds = sec % 60
    return if (minutes > 0) {
        "${minutes.toInt()}分"
    } else {
        "${seconds.toInt()}秒"
    }
}

/**
 * The expiry string is parsed by Joda's DateTime constructor, which throws on text it cannot
 * parse. isAfter and Duration compare instants, so the default time zone used for now does not
 * change the result.
 */
private fun timeFormat(expiry: String): String {
    val now = DateTime.now(DateTimeZone.getDefault())
    return if (now.isAfter(DateTime(expiry))) {
        ""
    } else {
        // Reaching here means the expiry is not before now, so the duration is zero or positive,
        // and an expiry equal to now yields the under-a-minute text.
        val duration = Duration(now, DateTime(expiry))
        val hours = duration.standardHours
        val mins = duration.standardMinutes % 60
        val secs = duration.standardSeconds % 60
        // Branches go from largest unit to smallest, truncating. Example: 90 minutes left gives
        // hours 1 and mins 30, shown as one hour. 45 seconds left gives hours and mins 0, shown as
        // one minute.
        when {
            0 <= mins && 0 < hours -> {
                "あと${hours}時間\n聴取可能"
            }
            0 <= secs && 0 < mins -> {
                "あと${mins}分\n聴取可能"
            }
            0 <= secs -> {
                "あと1分\n聴取可能"
            }
            else -> ""
        }
    }
}

/**
 * Sample data for the previews. The long title exercises the three-line limit, a duration of 1000
 * shows as "1秒", and playback status false gives the white background.
 */
private fun createEpisode(): MultiplePurchaseEpisodeViewData {
    val id = 1
    val title =
        "第１話：エピソード１タイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトルタイトル"
    val duration = 1000
    val price = 10000
    val status = EpisodeMultiplePurchasableState.PURCHASABLE
    val purchasability = EpisodePurchasability(
        owned = true,
        publishStatus = true,
        paid = false,
        purchaseRestriction = null
    )
    val playbackStatus = EpisodePlayBackStatus(false)
    val episode = MultiplePurchaseEpisodeViewData(
        id = id,
        title = title,
        duration = duration,
        price = price,
        purchasableStatus = status,
        purchasability = purchasability,
        playbackStatus = playbackStatus
    )
    return episode
}

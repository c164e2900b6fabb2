package jp.jaldavel.app.player.ui.mypage.coinpurchase

import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.billing.BillingClientLifecycle
import jp.jaldavel.app.player.model.CoinBanner
import jp.jaldavel.app.player.model.CoinProduct
import jp.jaldavel.app.player.model.UniversalCoinProduct
import jp.jaldavel.app.player.ui.compose.component.LoadingComponent
import jp.jaldavel.app.player.ui.compose.component.JaldavelDefaultDialog
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.clickableWithoutRipple
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.safeClickable

import kotlinx.coroutines.launch

/**
 * Screen entry point. isDisplayShortfallCoinView switches modes: when true, the
 * unfinished-purchase notice is hidden, the shortfall summary and recommended product are added,
 * and every product row uses the shortfall background. shortfallTitle, productAmount, heldCoin and
 * shortfallCoin are displayed exactly as passed and are not computed here. billingClientLifeCycle
 * defaults to null but is dereferenced with !!, so callers must pass one or composition throws a
 * NullPointerException.
 */
@Composable
fun CoinPurchaseScreen(
    viewModel: PlayStoreBillingViewModel,
    coinViewModel: CoinPurchaseViewModel,
    isDisplayShortfallCoinView: Boolean = false,
    shortfallTitle: String = "",
    productAmount: Int = 0,
    heldCoin: Int = 0,
    shortfallCoin: Int = 0,
    recommendCoin: CoinProduct? = null,
    billingClientLifeCycle: BillingClientLifecycle? = null
) {
    // Each collected state re-runs this composable when its flow emits; the coin list also
    // decides, further down, whether the loading indicator stays on screen.
    val jaldavelCoinList = viewModel.jaldavelCoinList.collectAsState()
    val coinPromotionBanners = coinViewModel.coinPromotionBanners.collectAsState()
    val observeQueriedProductDetailsList =
        viewModel.observeQueriedProductDetailsList.collectAsState()
    // Read only by the when block at the end, which turns a failed consume into a dialog or a
    // loading indicator.
    val purchaseConsumeStatus =
        viewModel.purchaseConsumeStatusAsStateFlow.collectAsState()

    // isPurchaseProhibited drives the balance upper-limit dialog, and isLoading together with the
    // coin list drives the loading indicator.
    val isPurchaseProhibited = viewModel.isPurchaseProhibited.collectAsState()
    val isLoading = coinViewModel.isLoading.collectAsState()

    // 未完了取引
    val unfinishedPurchases = billingClientLifeCycle!!.receiveUnfinishedPurchase.collectAsState(initial = null)

    // activityを取得
    val context = LocalContext.current
    // This is null when the context is not a FragmentActivity, and then the links do nothing
    // (the settings screen that opens them needs an activity).
    val activity = context as? FragmentActivity

    // The three remembered states below survive recomposition but belong to this composition only,
    // so they start over if the screen leaves composition.
    val showErrorDialog = coinViewModel.showErrorDialog.collectAsState()
    // Starts empty and is handed to RecommendProductSelect; the purchase block later compares it
    // with the first queried product's id.
    val tappedProductId = remember { mutableStateOf("") }
    // Gates the purchase block below, which runs only while this is true and sets it back to false
    // after one attempt, whatever the outcome.
    val onClickFlg = remember { mutableStateOf(false) }
    // Set during composition from the consume status and cleared only by the confirm button of the
    // unconsumed-purchase dialog.
    val showUnConsumedDialog = remember { mutableStateOf(false) }

    // The same list state backs the LazyColumn and the scroll launched from the notes link, so
    // that link moves this list.
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Items appear in a fixed order: unfinished notice, banners, shortfall block, one row per coin
    // product, then the notes section last. The purchase handling, dialogs and loading indicators
    // are emitted after the list in this same composable.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 0.dp, vertical = 0.dp),
        state = scrollState
    ) {
        // 未完了取引が存在する場合は表示
        if (!isDisplayShortfallCoinView && unfinishedPurchases.value != null) {
            // Shown only in normal mode and while the billing lifecycle holds an unfinished
            // purchase. The collected flow starts at null, so the notice stays hidden until a
            // value arrives.
            item {
                // The reload icon inside this view is its only tappable part; tapping it runs this
                // block.
                UnfinishedTransactionsReloadView {
                    // 未完了状態を解除
                    // Loading is set first so the loading overlay appears at once. The consume
                    // call is made only while an unfinished purchase is still held.
                    coinViewModel.isLoading.value = true
                    unfinishedPurchases.value?.let { coinViewModel.unfinishedPurchasesConsume(it, viewModel) }
                }
            }
        }

        // The item is skipped for an empty list, so CoinPromotionBanners never receives an empty
        // list from this screen.
        if (coinPromotionBanners.value.isNotEmpty()) {
            item {
                // The banner's link is passed on as the article id. Nothing happens when the
                // context is not a FragmentActivity.
                CoinPromotionBanners(
                    banners = coinPromotionBanners.value,
                    onClick = { id: String ->
                        if (activity != null) SettingActivity.openWebViewArticle(activity, id)
                    }
                )
            }
        }

        // The shortfall summary and the recommended product share one list item, so they scroll as
        // a single block above the product rows.
        if (isDisplayShortfallCoinView) {
            item {
                ShortfallCoinView(
                    shortfallTitle = shortfallTitle,
                    productAmount = productAmount,
                    heldCoin = heldCoin,
                    shortfallCoin = shortfallCoin
                )
                // Both the recommended row and the ordinary rows get their tap handler from
                // RecommendProductSelect with the same two states, so every tap takes the same
                // purchase path.
                RecommendPurchaseCoinView(
                    coinProduct = recommendCoin,
                    onClick = RecommendProductSelect(viewModel, tappedProductId, onClickFlg),
                    onClickPrecautions = {
                        // listItem[index]の位置までスクロール
                        coroutineScope.launch {
                            // The notes section is always the last item, so the target is taken
                            // from the current item count rather than a fixed position.
                            scrollState.animateScrollToItem(
                                index = scrollState.layoutInfo.totalItemsCount - 1,
                                scrollOffset = 0
                            )
                        }
                    }
                )
            }
        }

        // coinリストを表示
        val list = jaldavelCoinList.value
        // Missing coin details fall back to zero counts and an empty annotation, so a product
        // without coin data still gets a row with its price and id. No key is given, so rows are
        // identified by position.
        items(list) { coinProduct ->
            CoinProductItem(
                totalCoin = coinProduct.coin?.totalCoin ?: 0,
                bonusCoin = coinProduct.coin?.bonusCoin ?: 0,
                paidCoin = coinProduct.coin?.paidCoin ?: 0,
                price = coinProduct.price,
                productId = coinProduct.productId,
                annotation = coinProduct.coin?.annotation ?: "",
                onClick = RecommendProductSelect(viewModel, tappedProductId, onClickFlg),
                isHighlight = false,
                isDisplayShortfallCoinView = isDisplayShortfallCoinView
            )
        }

        // This must stay the final item, because the notes link in the recommended block scrolls
        // to the last index.
        item {
            // 注意事項
            PrecautionsSection(
                onClickPaymentServicesAct = {
                    if (activity != null) SettingActivity.openPaymentServicesAct(activity)
                },
                onClickSpecifiedCommercialTransactionLaw = {
                    if (activity != null) SettingActivity.openCommercialTransactionActJaldavel(activity)
                }
            )
        }
    }

    // 購入画面
    if (observeQueriedProductDetailsList.value.isNotEmpty() && onClickFlg.value) {
        // tappedProductIdとobserveQueriedProductDetailsListのproductIdが一致していることを確認
        if (observeQueriedProductDetailsList.value.first().productId == tappedProductId.value) {
            // Only the first queried entry is compared and purchased; any later entries are
            // ignored. With tappedProductId "coin_a", a first entry with id "coin_a" starts the
            // purchase here, while a first entry "coin_b" shows the toast instead.
            viewModel.startPurchaseCoinProduct(observeQueriedProductDetailsList.value.first())
        } else {
            Toast.makeText(context, "productIdが違います", Toast.LENGTH_SHORT).show()
        }
        // Both outcomes clear the queried list and the flag. Without this, the condition would
        // still hold on the next recomposition and the purchase or toast would fire again.
        viewModel.resetQueriedProductDetailsListValue()
        onClickFlg.value = false
    }

    // 保有可能コイン数超過エラーダイアログ
    if (isPurchaseProhibited.value) {
        // Touching outside cannot close this dialog and its dismiss callback does nothing, so the
        // prohibition flag changes only through confirm, which calls resetPurchaseProhibitedFlg.
        JaldavelDefaultDialog(
            title = stringResource(id = R.string.coin_wallet_balance_upper_limit_error_title),
            message = stringResource(
                id = R.string.coin_wallet_balance_upper_limit_error_message,
            ),
            confirmText = stringResource(id = R.string.coin_error_dialog_confirm_button_text),
            isCancelOnTouchOutside = false,
            onConfirmClick = { viewModel.resetPurchaseProhibitedFlg() },
            onDismissClick = {}
        )
    }

    // The indicator shows while loading and also whenever the coin list is empty, so an empty
    // product list keeps it on screen.
    if (jaldavelCoinList.value.isEmpty() || isLoading.value) {
        LoadingComponent()
    }

    // サーバーエラー用
    if (showErrorDialog.value) {
        // Confirm closes the dialog through the view model and posts true to onClickErrorDialog.
        // postValue hands the value to the main thread later, so observers see it after this
        // callback has returned.
        JaldavelDefaultDialog(
            title = stringResource(id = R.string.coin_connection_error_dialog_title),
            message = stringResource(id = R.string.coin_balance_get_failed_dialog_message),
            confirmText = stringResource(id = R.string.coin_error_dialog_confirm_button_text),
            isCancelOnTouchOutside = false,
            onConfirmClick = {
                coinViewModel.closeErrorDialog()
                coinViewModel.onClickErrorDialog.postValue(true)
            },
            onDismissClick = {}
        )
    }

    // 購入済みでConsumeResponseに失敗した場合の処理
    // ConsumeResponseがINTERNAL_SERVER_ERRORの場合はアラートを表示
    when (purchaseConsumeStatus.value) {
        // While the status remains INTERNAL_SERVER_ERROR, every recomposition sets the flag again.
        // For this reason, the dialog's confirm also resets the status flow, not just the flag.
        ConsumeResponseStatus.INTERNAL_SERVER_ERROR -> {
            showUnConsumedDialog.value = true
        }
        ConsumeResponseStatus.LOADING -> {
            // A consume in progress shows its own indicator, separate from the one tied to the
            // coin list and isLoading; both can be emitted at once.
            LoadingComponent()
        }
        else -> {
            // do nothing
        }
    }
    // The dialog's dismiss callback does nothing and outside touches are disabled, so only confirm
    // clears it.
    if (showUnConsumedDialog.value) {
        JaldavelDefaultDialog(
            title = stringResource(id = R.string.purchase_error_dialog_title),
            message = stringResource(id = R.string.coin_consume_failed_dialog_message),
            confirmText = stringResource(id = R.string.coin_error_dialog_confirm_button_text),
            isCancelOnTouchOutside = false,
            onConfirmClick = {
                showUnConsumedDialog.value = false
                viewModel.resetPurchaseConsumeStatusAsStateFlow()
            },
            onDismissClick = {}
        )
    }
}

/**
 * Shows promotion banners in a horizontal pager that appears to loop. With two or more banners,
 * the pager is given Int.MAX_VALUE pages and starts in the middle, and each page index is mapped
 * back to a banner with floorMod. A single banner gets one page with swiping disabled. A tap logs
 * the banner link to Firebase and then passes the link to onClick.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun CoinPromotionBanners(
    banners: List<CoinBanner>,
    onClick: ((String) -> Unit),
) {
    Box {
        // Used as the floorMod divisor, so the mapped page always falls in 0 until pageCount when
        // there are banners.
        val pageCount = banners.count()
        // Start the pager in the "middle" so that it can be scrolled infinitely in both directions
        val loopingCount = if (banners.count() == 1) 1 else Int.MAX_VALUE
        // Int.MAX_VALUE / 2 is 1073741823, which leaves over a billion pages on either side of the
        // start, so swiping never reaches an end in practice.
        val startIndex = if (banners.count() == 1) 0 else Int.MAX_VALUE / 2
        // rememberPagerState keeps the start page only from the first composition; the page then
        // persists across recompositions.
        val pagerState = rememberPagerState(initialPage = startIndex)
        // Example with three banners: page 1073741823 maps to 0 and 1073741824 maps to 1, while
        // 1073741822 gives (-1).floorMod(3) = 2. Swiping back from the first banner therefore
        // shows the last one.
        val pageMapper: (Int) -> Int = { page: Int ->
            if (banners.count() == 1) {
                0
            } else {
                (page - startIndex).floorMod(pageCount)
            }
        }
        // The analytics event is sent before onClick, using the same link.
        val onClickBanner: (CoinBanner) -> (Unit) = { banner: CoinBanner ->
            FirebaseUtil.sendEventLogTapPurchaseCoinBanner(bannerUrl = banner.link)
            onClick(banner.link)
        }

        // userScrollEnabled is false for a single banner, so that one page cannot be dragged.
        HorizontalPager(
            count = loopingCount,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            userScrollEnabled = banners.count() != 1
        ) { page ->
            val realPage = pageMapper(page)
            // The pager lambda returns without drawing when the lookup fails. For an empty list,
            // pageCount is 0, floorMod returns the raw difference, and getOrNull finds nothing.
            val banner = banners.getOrNull(realPage) ?: return@HorizontalPager
            // The image is cropped to a fixed width-to-height ratio, so its height follows the
            // screen width. The test tag uses the mapped index, so tests find Banner0, Banner1 and
            // so on whatever the pager page number is.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(banner.image)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3.90625f)
                    .clickable { onClickBanner(banner) }
                    .testTag("Banner$realPage"),
            )
        }
    }
}

// 動的購入画面のコインアイテム
@Composable
private fun CoinProductItem(
    totalCoin: Int,
    bonusCoin: Int,
    paidCoin: Int,
    price: Int,
    productId: String,
    annotation: String,
    onClick: (String) -> Unit,
    isHighlight: Boolean = false,
    isDisplayShortfallCoinView: Boolean = false
) {
    // Background precedence: shortfall mode wins over isHighlight, and a row with neither stays
    // transparent. The screen always passes isHighlight = false, so its rows are either
    // transparent or use the shortfall colour.
    val backGroundModifier = if (isDisplayShortfallCoinView) {
        Modifier.background(color = JaldavelColor.Background.tabBarBackground)
    } else if (isHighlight) {
        Modifier.background(color = JaldavelColor.Background.coinListBackground)
    } else {
        Modifier.background(color = Color.Transparent)
    }

    // コインリスト
    Row(
        modifier = backGroundModifier
            .padding(
                vertical = 16.dp,
                horizontal = 24.dp
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // コイン数ボーナス
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // A blank annotation, including whitespace only, hides the black badge above the coin
            // count.
            if (annotation.isNotBlank()) {
                // 注釈
                Text(
                    text = annotation,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = JaldavelColor.Text.white,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 7.dp)
                        .background(
                            color = JaldavelColor.Icon.black,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center
                )
            }
            // coin
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_badge_coin),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .size(20.dp)
                )

                // totalCoinを表示 formatCurrencyを使用
                Text(
                    text = formatCurrency(totalCoin),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(
                            start = 4.dp,
                            end = 8.dp
                        )
                )

                // The bonus badge appears only for a positive bonus; zero or a negative value
                // hides it. The text is the formatted bonus followed by a fixed suffix.
                if (bonusCoin > 0)
                    // ボーナスコイン
                    Text(
                        text = "${formatCurrency(bonusCoin)}コインお得！",
                        fontSize = 12.sp,
                        modifier = Modifier
                            .background(
                                color = JaldavelColor.Icon.zeroYenPlus,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(
                                horizontal = 4.dp,
                                vertical = 0.dp
                            ),
                        color = JaldavelColor.Text.white,
                        textAlign = TextAlign.Center
                    )
            }
        }

        // The price button is a fixed 96 by 36 dp pill. Its tap sends the price to Firebase first
        // and then hands the product id, not the price, to onClick.
        Box(
            modifier = Modifier
                .width(96.dp)
                .height(36.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(JaldavelColor.Button.orange)
                .safeClickable {
                    // 購入ボタンタップ時にFirebaseへ送信
                    FirebaseUtil.sendEventLogTapPurchaseCoinPrice(price)
                    onClick(productId)
                }
        ) {
            // 金額表示
            Text(
                text = "¥ ${formatCurrency(price)}",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = JaldavelColor.Text.white,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Displays the item title and price next to a bordered panel with held and shortfall coins. All
 * numbers are shown as given; no value here is derived from the others.
 */
@Composable
private fun ShortfallCoinView(
    shortfallTitle: String,
    productAmount: Int,
    heldCoin: Int,
    shortfallCoin: Int
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(start = 28.dp, top = 0.dp, end = 21.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title whatever width remains, and one line with an ellipsis
            // keeps the coin icon and the amount visible at the end for long titles.
            Text(
                text = shortfallTitle,
                color = JaldavelColor.Text.black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 24.dp, bottom = 0.dp)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // コインアイコン
            Image(
                painter = painterResource(id = R.drawable.ic_badge_coin),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .size(24.dp)
            )
            // productAmountを表示 formatCurrencyを使用
            Text(
                text = formatCurrency(productAmount),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(
                        start = 6.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
            )
        }

        // The panel draws its background and border with the same 4 dp corner shape, so the border
        // follows the rounded fill.
        Box(
            modifier = Modifier
                .padding(
                    start = 27.dp,
                    top = 14.dp,
                    end = 21.dp,
                    bottom = 0.dp
                )
                .background(
                    color = JaldavelColor.Background.tabBarBackground,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = JaldavelColor.Divider.extraLightGray,
                    shape = RoundedCornerShape(4.dp)
                )
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp,
                            vertical = 8.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        "保有コイン",
                        fontSize = 12.sp
                    )
                    Text(
                        formatCurrency(heldCoin),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 1.dp, vertical = 0.dp),
                    thickness = 1.dp,
                    color = JaldavelColor.Divider.extraLightGray
                )
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = 12.dp,
                            vertical = 8.dp
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The shortfall row uses the alert colour for both label and value, unlike the
                    // held-coin row above the divider.
                    Text(
                        "不足コイン",
                        fontSize = 12.sp,
                        color = JaldavelColor.Text.alert
                    )
                    Text(
                        formatCurrency(shortfallCoin),
                        fontSize = 12.sp,
                        color = JaldavelColor.Text.alert,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Shows the recommended product as a highlighted row, a link that asks the screen to scroll to the
 * notes, a divider and a heading for the other products. A null coinProduct still renders a row
 * with zero coins, a zero price and an empty product id, and a tap then passes an empty string to
 * onClick.
 */
@Composable
private fun RecommendPurchaseCoinView(
    coinProduct: CoinProduct?,
    onClick: (String) -> Unit,
    onClickPrecautions: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = 0.dp
                )
                .clip(RoundedCornerShape(4.dp))
        ) {
            // RecommendCoinItem hands its own productId to onClick, but this lambda ignores that
            // argument and reads coinProduct again. Both come from the same value, so the id is
            // the same.
            RecommendCoinItem(
                totalCoin = coinProduct?.coin?.totalCoin ?: 0,
                bonusCoin = coinProduct?.coin?.bonusCoin ?: 0,
                price = coinProduct?.price ?: 0,
                productId = coinProduct?.productId ?: "",
                annotation = coinProduct?.coin?.annotation ?: "",
                onClick = {
                    onClick(coinProduct?.productId ?: "")
                },
                isHighlight = true
            )
        }
        // The spacing and divider separate the recommended block from the heading that introduces
        // the product rows that follow it in the list.
        Spacer(modifier = Modifier.height(12.dp))
        // コインに関する注意事項 テキストボタン
        TextButton(
            onClick = { onClickPrecautions() }
        ) {
            Text(
                "コインに関する注意事項",
                color = JaldavelColor.Text.gray,
                fontSize = 11.sp,
                style = TextStyle(
                    textDecoration = TextDecoration.Underline
                )
            )
        }

        Spacer(modifier = Modifier.height(27.dp))
        Divider(
            thickness = 1.dp,
            color = JaldavelColor.Divider.moreLightGray
        )
        // The heading's background matches the colour that product rows use in shortfall mode,
        // which is the only mode in which this view is shown.
        Text(
            text = "その他のコインから選ぶ",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .background(
                    color = JaldavelColor.Background.tabBarBackground,
                )
                .padding(
                    start = 24.dp,
                    top = 20.dp,
                    end = 0.dp,
                    bottom = 16.dp
                )
                .fillMaxWidth(),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Same layout as CoinProductItem with two differences: there is no shortfall background case, and
 * a tap sends no analytics event before calling onClick. The total-coin text also has a smaller
 * end padding.
 */
@Composable
private fun RecommendCoinItem(
    totalCoin: Int,
    bonusCoin: Int,
    price: Int,
    productId: String,
    annotation: String,
    onClick: (String) -> Unit,
    isHighlight: Boolean = false
) {
    // The only caller passes isHighlight = true, so the recommended row always gets the list
    // highlight colour.
    val backGroundModifier = if (isHighlight) {
        Modifier.background(color = JaldavelColor.Background.coinListBackground)
    } else {
        Modifier.background(color = Color.Transparent)
    }

    // コインリスト
    Row(
        modifier = backGroundModifier
            .padding(
                vertical = 16.dp,
                horizontal = 24.dp
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // コイン数ボーナス
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            if (annotation.isNotBlank()) {
                // 注釈
                Text(
                    text = annotation,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = JaldavelColor.Text.white,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 7.dp)
                        .background(
                            color = JaldavelColor.Icon.black,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center
                )
            }
            // coin
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_badge_coin),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .size(20.dp)
                )
                // totalCoinを表示 formatCurrencyを使用
                Text(
                    text = formatCurrency(totalCoin),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 4.dp)
                )
                // Same rule as the product rows: only a positive bonus shows the badge.
                if (bonusCoin > 0)
                    // ボーナスコイン
                    Text(
                        text = "${formatCurrency(bonusCoin)}コインお得！",
                        fontSize = 12.sp,
                        modifier = Modifier
                            .background(
                                color = JaldavelColor.Icon.zeroYenPlus,
                                shape = RoundedCornerShape(2.dp)
                            )
                            .padding(
                                horizontal = 4.dp,
                                vertical = 0.dp
                            ),
                        color = JaldavelColor.Text.white,
                        textAlign = TextAlign.Center
                    )
            }
        }

        // A tap forwards only the product id, with no Firebase event.
        Box(
            modifier = Modifier
                .width(96.dp)
                .height(36.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(JaldavelColor.Button.orange)
                .safeClickable {
                    // 購入ボタンタップ
                    onClick(productId)
                }
        ) {
            // 金額表示
            Text(
                text = "¥ ${formatCurrency(price)}",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = JaldavelColor.Text.white,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Renders fixed notes text under a heading, followed by two underlined links. The links are the
 * only tappable parts; each forwards to its callback, which the screen turns into a settings
 * activity call when an activity is available.
 */
@Composable
private fun PrecautionsSection(
    onClickPaymentServicesAct: (() -> Unit),
    onClickSpecifiedCommercialTransactionLaw: (() -> Unit)
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 24.dp,
                vertical = 40.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "注意事項",
            color = JaldavelColor.Text.gray,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Each note uses the same title and message layout; the message bullets are joined with
        // "\n", so each note is a single Text that wraps line by line.
        PrecautionsNote(
            title = "コイン購入に関する注意事項",
            message = "・購入したコインに有効期限はありません。\n" +
                    "・このコインはEchoraのアプリでのみご利用になれます。"
        )

        PrecautionsNote(
            title = "配信コンテンツ・差し入れ購入に関する注意事項",
            message = "・支払時期と方法：コインで前払い\n" +
                    "・役務提供時期：支払完了後直ちに提供\n" +
                    "・お客様都合の返品/キャンセル：不可"
        )

        PrecautionsNote(
            title = "プレミアムリスナー購入に関する注意事項",
            message = "・役務内容：プレミアム限定放送の聴取\n" +
                    "・対価：前画面に表示\n" +
                    "・支払時期と方法：コインで前払い\n" +
                    "・役務提供時期：支払完了後直ちに提供\n" +
                    "・お客様都合の返品/キャンセル：不可"
        )

        // The links sit in their own full-width column, so they align to the start while the
        // heading above is centred.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                "その他",
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                color = JaldavelColor.Text.gray,
            )
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "資金決済法に基づく表示",
                fontSize = 11.sp,
                color = JaldavelColor.Text.gray,
                modifier = Modifier
                    .clickableWithoutRipple(onClick = {
                        onClickPaymentServicesAct()
                    }),
                textDecoration = TextDecoration.Underline
            )
            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "特定商取引法の表記",
                fontSize = 11.sp,
                color = JaldavelColor.Text.gray,
                modifier = Modifier
                    .clickableWithoutRipple(onClick = {
                        onClickSpecifiedCommercialTransactionLaw()
                    }),
                textDecoration = TextDecoration.Underline
            )
        }
    }
}

/**
 * Lays out a bold title, a 12 dp gap, the message, and a trailing 24 dp gap. The trailing gap
 * spaces consecutive notes without a separate Spacer between calls.
 */
@Composable
private fun PrecautionsNote(
    title: String,
    message: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = title,
            fontSize = 11.sp,
            color = JaldavelColor.Text.gray,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = message,
            fontSize = 11.sp,
            color = JaldavelColor.Text.gray,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shows a black bar with two lines of text and a reload icon. The text column takes weight(1f),
 * which pushes the icon to the end. Only the icon responds to taps.
 */
@Composable
fun UnfinishedTransactionsReloadView(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .background(JaldavelColor.Background.black)
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 17.dp,
                end = 24.dp,
                bottom = 11.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = "未処理の購入があります",
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = JaldavelColor.Text.white
            )
            Text(
                text = "情報を更新して下さい",
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = JaldavelColor.Text.white
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_coin_purchase_reload),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .size(30.dp)
                .safeClickable {
                    // On the screen, this callback sets loading first and then consumes the held
                    // unfinished purchase.
                    onClick()
                }
        )
    }
}

// Int.MIN_VALUE寄りに丸める剰余 (除数が0の場合はそのまま返す)
private fun Int.floorMod(other: Int): Int = when (other) {
    // A zero divisor returns the value unchanged instead of dividing. Otherwise the result takes
    // the divisor's sign. Examples: (-1).floorMod(3) gives floorDiv -1 and -1 - (-1 * 3) = 2,
    // while 4.floorMod(3) gives 4 - 1 * 3 = 1.
    0 -> this
    else -> this - floorDiv(other) * other
}

// 動的購入画面のコインアイテム (Preview)
@Preview(showBackground = true)
@Composable
private fun PreviewCoinProductItem() {
    // Default row: a positive bonus shows the bonus badge, and an empty annotation hides the
    // annotation badge.
    CoinProductItem(
        totalCoin = 500,
        bonusCoin = 24,
        paidCoin = 10,
        price = 50000,
        productId = "productId",
        annotation = "",
        onClick = { },
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewCoinProductItemWithHighlight() {
    CoinProductItem(
        totalCoin = 500,
        bonusCoin = 24,
        paidCoin = 10,
        price = 50000,
        productId = "productId",
        annotation = "",
        onClick = { },
        isHighlight = false
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewCoinProductItemWithAnnotation() {
    // A non-blank annotation adds the black badge above the coin count.
    CoinProductItem(
        totalCoin = 1240,
        bonusCoin = 240,
        paidCoin = 1000,
        price = 1000,
        productId = "productId",
        annotation = "初回購入者限定！",
        onClick = { },
        isHighlight = false
    )
}

// おすすめのコインを表示するView(Preview)
@Preview(showBackground = true)
@Composable
private fun PreviewRecommendPurchaseCoinView() {
    // Renders the recommended block with a non-null product, so the row shows real values instead
    // of the zero fallbacks.
    RecommendPurchaseCoinView(
        coinProduct = CoinProduct(
            productId = "productId",
            price = 50000,
            coin = UniversalCoinProduct(
                bonusCoin = 500,
                totalCoin = 500,
                paidCoin = 24,
                annotation = ""
            )
        ),
        onClick = { },
        onClickPrecautions = { },
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewRecommendCoinItem() {
    CoinProductItem(
        totalCoin = 500,
        bonusCoin = 24,
        paidCoin = 10,
        price = 50000,
        productId = "productId",
        annotation = "",
        onClick = { }
    )
}

// コイン不足表示View(Preview)
@Preview(showBackground = true)
@Composable
private fun PreviewShortfallCoinView() {
    // A long title shows the single-line ellipsis next to the coin icon.
    ShortfallCoinView(
        shortfallTitle = "「ビジネス書を読んで、行動しない人の気持ちがわかった」",
        productAmount = 5000,
        heldCoin = 30,
        shortfallCoin = 270
    )
}

// コインプロモーションバナー(Preview)
@Preview(showBackground = true)
@Composable
private fun PreviewCoinPromotionBanners() {
    // Two banners give the looping pager its Int.MAX_VALUE pages with swiping enabled; one banner
    // would show a fixed page.
    CoinPromotionBanners(
        banners = listOf(
            CoinBanner(
                image = "https://images.example/w=570,f=webp:png/img/banner/35d271ad5ca8d9d4cbbbd639a5e926a1",
                link = "https://app.example/channel/5f6b9b4b-1b0b-4e1a-8b0a-5e9e1a4b4b4b"
            ),
            CoinBanner(
                image = "https://images.example/w=570,f=webp:png/img/banner/1054b4f440e9c9f38ca22e609ecece7f",
                link = "https://app.example/channel/5f6b9b4b-1b0b-4e1a-8b0a-5e9e1a4b4b4b"
            )
        ),
        onClick = { }
    )
}

@Preview
@Composable
private fun PreviewUnfinishedTransactionsReloadView() {
    // The callback is empty, so tapping the icon in the preview does nothing.
    UnfinishedTransactionsReloadView(onClick = { })
}

@Preview
@Composable
private fun PreviewPrecautionsSection() {
    // Both link callbacks are empty, so the preview shows the layout only.
    PrecautionsSection(
        onClickPaymentServicesAct = { },
        onClickSpecifiedCommercialTransactionLaw = { }
    )
}

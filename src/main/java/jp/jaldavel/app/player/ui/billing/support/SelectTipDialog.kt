/*
 * Shows a tipping dialog for a channel. The user picks one of three fixed-price items or a custom
 * amount, can add a short message, and pays with coins. Products and the thanks message are loaded
 * when the view is created. A custom item opens TipPricePickerBottomSheet, which reports the
 * chosen price back through onTipSelect. Submitting first requests an order review, then shows a
 * coin confirmation, and then either places the order or saves a PendingTipData and opens the host
 * activity's coin purchase screen; onResume then retries that order. State is shared through the
 * view model's LiveData, and tippedStatus decides between the thanks dialog and the error dialog.
 */
package jp.jaldavel.app.player.ui.billing.support

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.DialogSelectTipBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinTippingOrderPlanReview
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.TipItem
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog.Companion.ViewType
import jp.jaldavel.app.player.ui.billing.support.view.TipItemView
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SourceTippingType
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.getTextByString
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.runOnUiThread
import jp.jaldavel.app.player.utils.setEnableStatus
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Implements TipActionSelectListener so the price picker bottom sheet, which is shown with this
 * fragment as its listener, can return the picked price to onTipSelect.
 */
class SelectTipDialog : BaseBindingDialogFragment<DialogSelectTipBinding>(),
    TipPricePickerBottomSheet.TipActionSelectListener {

    /**
     * Injected with Koin. Holds the state that the click handlers, onResume and the observers
     * share: the selected item, free prices, pending tip data, tippedStatus and the thanks
     * message.
     */
    private val viewModel: SelectTipDialogViewModel by inject()
    private val userPreference: UserPreference by inject()

    /**
     * Read lazily from the "CHANNEL" argument that showDialog puts in. The non-null cast means a
     * Channel must be present under that key the first time this is read.
     */
    private val channel by lazy {
        arguments?.getSerializable("CHANNEL") as Channel
    }

    /**
     * Assigned in initViews in the same order (item0, item1, item2, customItem) as the slots
     * filled by getTippingProductsItems; the click handlers and onTipSelect iterate over it.
     */
    private lateinit var selections: List<TipItemView>
    override fun fullScreenMode(): Boolean {
        return false
    }

    override val layoutId: Int = R.layout.dialog_select_tip

    override fun initViews(contentView: View) {
        binding.apply {
            // The channel bound here is the one the submit listener later reads back from
            // binding.channel for the order and the analytics event.
            this.channel = this@SelectTipDialog.channel
            btnCancel.setClickListenerOrClear { dismiss() }
            btnSubmitTip.setClickListenerOrClear(listenerSubmitTipButton)
            // The watcher keeps the character count, the field styling and the submit button's
            // enabled state in sync with the message length.
            edtThanksMessage.addTextChangedListener(edtTextChangeListener)
        }
        selections = listOf(
            binding.item0,
            binding.item1,
            binding.item2,
            binding.customItem
        )
        // Every item click goes through selectItem. Other items are cleared here only for a
        // fixed-price item; for the custom item the others are cleared in onTipSelect, once a
        // price has actually been picked.
        for (itemView in selections) {
            itemView.setClickListenerOrClear {
                selectItem(itemView)
                // 固定金額のアイテムを選んだときは他の選択を解除する
                if (itemView.item?.isOptional == false) {
                    selections.filter { it != itemView }.forEach {
                        it.unselect()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTippingProductsItems()
        // The thanks message is fetched up front so showThanksMessage can pass
        // viewModel.thanksMessage to the completion dialog.
        viewModel.getSupportThanksMessage(channel.viewId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate against this fragment. Any non-null status dismisses the dialog;
        // true leads to the thanks dialog and false to the error dialog. The status is then
        // cleared through resetTippedStatus.
        viewModel.tippedStatus.observeNonNull(this) {
            dismiss()
            if (it) {
                showThanksMessage()
            } else {
                showError()
            }
            viewModel.resetTippedStatus()
        }

    }

    override fun onResume() {
        super.onResume()
        // Handles the return from the coin purchase screen. spendCoinsOnTip posts PendingTipData
        // with the resume flag true right before opening that screen.
        val pendingTipData = viewModel.pendingTipData.value
        if (pendingTipData?.isResumeFromPurchasedShortageCoin == true) {
            viewModel.getSupportThanksMessage(channel.viewId)
            viewModel.pendingTipData.value?.let {
                GlobalScope.launch {
                    // The balance is checked again before ordering. With a balance of 80 and a
                    // price of "100", 80 < 100, so the coroutine returns silently and no order is
                    // placed.
                    val totalCoin = viewModel.getCoinBalance()
                    if (totalCoin < it.price.toInt()) {
                        return@launch
                    }
                    runOnUiThread{
                        binding.viewLoading.visibility = View.VISIBLE
                    }
                    // This is the same order call as the purchasable branch of spendCoinsOnTip.
                    // Its outcome arrives through tippedStatus, which the observer registered in
                    // onCreate handles.
                    viewModel.ordersTippingProduct(
                        it.sourceTippingType,
                        it.tippingProductId,
                        it.tippingMessage,
                        it.channelId,
                        it.storyId,
                        it.liveId,
                    )
                    runOnUiThread{
                        binding.viewLoading.visibility = View.GONE
                    }
                }
            }
            // Runs right after the coroutine is launched, not after it finishes, so a later resume
            // does not repeat the order. The coroutine keeps its own reference to the data as it.
            viewModel.resetPendingTipData()
        }
    }

    //region ViewClick
    private val listenerEditTextFreePrice = View.OnClickListener {
        // Opens the price picker with the free price list. A null or empty list shows the
        // connection error instead.
        val freePrices = viewModel.freePrices.value
        if (freePrices != null) {
            val prices = freePrices.map { it.price }.toCollection(ArrayList())
            if (prices.isEmpty()) {
                showError()
                return@OnClickListener
            }
            TipPricePickerBottomSheet.showDialog(
                childFragmentManager,
                this,
                prices
            )
        } else {
            showError()
        }
    }

    private val listenerSubmitTipButton = View.OnClickListener {
        // showDialog stores STORY_ID as a string, and it is converted back with toInt when the
        // order is passed on. LIVE is optional and stays null when it was not given.
        val sourceTippingType = arguments?.getString("SOURCE_TIPPING_TYPE")
        val tipItem = viewModel.selectedTippingItemProduct.value
        val cleanTippingMessage = binding.edtThanksMessage.getTextByString()
        val storyId = arguments?.getString("STORY_ID")
        val live = arguments?.getSerializable("LIVE") as Live?

        if (sourceTippingType != null && tipItem != null) {
            GlobalScope.launch {
                // The review supplies the wallet balance, the purchasability assessment and the
                // product details. A null review, or a missing bound channel, shows the
                // balance-fetch error dialog.
                val orderResult = viewModel.ordersTippingPlan(tipItem.tippingProductId)
                if (orderResult == null || binding.channel == null) {
                    runOnUiThread {
                        DialogUtils.showDialog(
                            requireContext(),
                            getString(R.string.coin_connection_error_dialog_title),
                            getString(R.string.coin_balance_get_failed_dialog_message),
                            getString(R.string.coin_error_dialog_confirm_button_text),
                            onPositive = {},
                            cancelable = false
                        )
                    }
                } else {
                    val channel = binding.channel
                    if (channel != null) {
                        runOnUiThread {
                            // Shows the current total coins against the item price. Coins are
                            // spent only from onCoinUseButtonClick; cancelling does nothing, and
                            // the tip dialog stays open.
                            CoinConsumptionDialog.showDialog(
                                childFragmentManager,
                                CoinConsumptionDialogType.Support,
                                orderResult.walletBalance.totalCoin,
                                channel,
                                false,
                                tipItem.name,
                                tipItem.price.toInt(),
                                null,
                                onCoinUseButtonClick = {
                                    spendCoinsOnTip(
                                        orderResult,
                                        sourceTippingType,
                                        tipItem,
                                        cleanTippingMessage,
                                        channel.id,
                                        storyId?.toInt(),
                                        live?.id
                                    )
                                },
                                onCancelButtonClick = {
                                }
                            )
                        }
                    }
                }
            }
        }
        // Logged on every submit tap that has a selected item. It does not wait for the order,
        // because the coroutine above is only launched at this point.
        viewModel.selectedTippingItemProduct.value?.let {
            FirebaseUtil.sendEventLogTapSupportDetailScreen(
                appUniqueId = userPreference.deviceUUID,
                channel = binding.channel,
                price = it.price
            )
        }
    }

    /**
     * A message over MAX_ATTACH_MESSAGE_LENGTH turns the counter red, swaps in the error
     * background and disables submit. For example, 201 characters disables submit, while 200
     * characters enables it with the gray styling.
     */
    private val edtTextChangeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.run {
                if ((s?.length ?: 0) > MAX_ATTACH_MESSAGE_LENGTH) {
                    tvTipMessageTextCount.text =
                        getString(R.string.support_attach_message_limit_character, s?.length)
                    this@SelectTipDialog.binding.btnSubmitTip.setEnableStatus(false)
                    context?.let {
                        tvTipMessageTextCount.setTextColor(ContextCompat.getColor(it, R.color.alert))
                        edtThanksMessage.background =
                            it.getDrawable(R.drawable.bg_rounded_error_edittext)
                    }
                } else {
                    tvTipMessageTextCount.text =
                        getString(R.string.support_attach_message_limit_character, s?.length)
                    this@SelectTipDialog.binding.btnSubmitTip.setEnableStatus(true)
                    context?.let {
                        tvTipMessageTextCount.setTextColor(ContextCompat.getColor(it, R.color.gray))
                        edtThanksMessage.background = it.getDrawable(R.drawable.bg_rounded_edittext)
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }


    /**
     * Maps the picked price to its free-price entry. A null price, no entry with that price, or an
     * entry without a product id leaves the selection unchanged.
     */
    override fun onTipSelect(price: Int?) {
        price?.let {
            viewModel.freePrices.value?.firstOrNull {
                it.price == price
            }?.let {
                it.tippingProductId?.let { tippingProductId ->
                    binding.run {
                        // The custom item's existing TipItem is changed in place to the picked
                        // price and product id and then set again, so submitting uses the new
                        // product id.
                        customItem.item?.let { tipItem ->
                            tipItem.price = price.toString()
                            tipItem.tippingProductId = tippingProductId
                            customItem.setTipItem(tipItem)
                        }
                        customItem.setSelectPrice(formatCurrency(price))
                        customItem.select(viewModel)
                        selections.forEach {
                            if (it != customItem) {
                                it.unselect()
                            }
                        }
                    }
                }
            }
        }
    }

    //endregion


    //region Purchase
    private fun getTippingProductsItems() {
        // Loads on the IO dispatcher and posts the UI work back. A null result leaves the loading
        // view visible and the items empty.
        GlobalScope.launch(Dispatchers.IO) {
            val tippingProductsItems = viewModel.getTippingProducts()
            tippingProductsItems?.let { items ->
                runOnUiThread {
                    binding.viewLoading.visibility = View.GONE
                    // The list is indexed at 0, 1 and 2 without a size check, so at least three
                    // pickup products are expected.
                    val items = items.pickupProducts
                    val customTipProduct = tippingProductsItems.product
                    binding.item0.setTipItem(
                        TipItem(
                            items[0].tippingProductId,
                            items[0].name,
                            items[0].price.toString(),
                            items[0].image
                        )
                    )
                    // The first fixed item is preselected, so there is a selected item before the
                    // user taps anything.
                    selectItem(binding.item0)
                    binding.item1.setTipItem(
                        TipItem(
                            items[1].tippingProductId,
                            items[1].name,
                            items[1].price.toString(),
                            items[1].image
                        )
                    )
                    binding.item2.setTipItem(
                        TipItem(
                            items[2].tippingProductId,
                            items[2].name,
                            items[2].price.toString(),
                            items[2].image
                        )
                    )
                    // The custom item starts with an empty product id and price; onTipSelect fills
                    // them in once a price is picked.
                    binding.customItem.setTipItem(
                        TipItem(
                            "",
                            customTipProduct.name,
                            "",
                            customTipProduct.image,
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * The custom item (isOptional true) opens the price picker instead of being selected directly;
     * a fixed item is selected through the view model at once.
     */
    private fun selectItem(itemView: TipItemView) {
        if (itemView.item?.isOptional == true) {
            listenerEditTextFreePrice.onClick(itemView)
        } else {
            itemView.select(viewModel)
        }
    }

    private fun showError() {
        // Skipped while DialogUtils reports a dialog already showing, so repeated failures do not
        // stack error dialogs.
        if (!DialogUtils.isDialogShowing()) {
            context?.run {
                showDialogConfirm(
                    getString(R.string.error_connect_server)
                )

            }
        }
    }

    /**
     * Dismisses this dialog and shows the completion dialog on the activity's fragment manager.
     * Nothing is shown if no item is selected or its price is null. SCREEN_NAME is cast as
     * non-null.
     */
    private fun showThanksMessage() {
        dismissAllowingStateLoss()
        viewModel.selectedTippingItemProduct.value?.price?.let {
            activity?.run {
                PurchaseCompletionDialog.showDialog(
                    supportFragmentManager,
                    channel,
                    viewModel.thanksMessage.value,
                    ViewType.SUPPORT,
                    it.toInt(),
                    arguments?.getSerializable("SCREEN_NAME") as FirebaseUtil.ScreenName,
                    arguments?.getSerializable("LIVE") as Live?,
                    arguments?.getString("STORY_SHARE_URL")
                )
            }
        }
    }

    /**
     * Runs after the user confirms coin use. It either orders directly or saves the tip so
     * onResume can finish it once the user has bought coins.
     */
    private fun spendCoinsOnTip(
        orderResult: CoinTippingOrderPlanReview,
        sourceTippingType: String,
        tipItem: TipItem,
        cleanTippingMessage: String,
        channelId: Int,
        storyId: Int?,
        liveId: Int?) {
        GlobalScope.launch {
            if (!orderResult.assessment.purchasable) {
                // Saved before the purchase screen opens, with the resume flag set to true, so
                // that onResume sees it when the user returns.
                viewModel.pendingTipData.postValue(
                    PendingTipData(
                        true,
                        sourceTippingType,
                        tipItem.tippingProductId,
                        tipItem.price,
                        cleanTippingMessage,
                        channelId,
                        storyId,
                        liveId
                    )
                )

                // ChannelActivity, MainActivity and LiveActivity each open the purchase screen
                // with the same shortage details. Any other host opens nothing, but the pending
                // data is still saved.
                when(val suppertFragment = activity) {
                    // コイン不足のため購入画面を開く
                    is ChannelActivity -> {
                        suppertFragment.openCoinPurchase(
                            true,
                            orderResult.tippingProduct.name,
                            orderResult.tippingProduct.price,
                            orderResult.walletBalance.totalCoin,
                            orderResult.assessment.shortageCoin
                        )
                    }
                    is MainActivity -> {
                        suppertFragment.openCoinPurchase(
                            true,
                            orderResult.tippingProduct.name,
                            orderResult.tippingProduct.price,
                            orderResult.walletBalance.totalCoin,
                            orderResult.assessment.shortageCoin
                        )
                    }
                    is LiveActivity -> {
                        suppertFragment.openCoinPurchase(
                            true,
                            orderResult.tippingProduct.name,
                            orderResult.tippingProduct.price,
                            orderResult.walletBalance.totalCoin,
                            orderResult.assessment.shortageCoin
                        )
                    }
                    else -> {
                        // なんもしない
                    }
                }
            } else {
                // Enough coins: the order is placed at once, and its result reaches the
                // tippedStatus observer.
                viewModel.ordersTippingProduct(
                    sourceTippingType,
                    tipItem.tippingProductId,
                    cleanTippingMessage,
                    channelId,
                    storyId,
                    liveId
                )
            }
        }
    }

    //endregion

    companion object {
        private val TAG = this::class.java.simpleName
        /**
         * Limit checked by the message watcher; longer messages disable the submit button.
         */
        const val MAX_ATTACH_MESSAGE_LENGTH = 200

        /**
         * The arguments built here are the ones this fragment reads back. The source type is
         * stored by its enum name. LIVE and STORY_ID are set only when non-null, and storyId is
         * stored as a string. CHANNEL is set even when null, although the lazy channel property
         * needs it to be non-null.
         */
        fun showDialog(
            supportFragmentManager: FragmentManager,
            channel: Channel?, screenName: FirebaseUtil.ScreenName,
            sourceTippingType: SourceTippingType,
            live: Live? = null,
            storyId: Int? = null,
            storyShareUrl: String? = null,

            ) {
            withArgs(SelectTipDialog()) {
                putSerializable("CHANNEL", channel)
                putSerializable("SCREEN_NAME", screenName)
                putString("SOURCE_TIPPING_TYPE", sourceTippingType.name)
                live?.let {
                    putSerializable("LIVE", it)
                }
                storyId?.let {
                    putString("STORY_ID", it.toString())
                }
                putString("STORY_SHARE_URL", storyShareUrl)
            }.show(supportFragmentManager, TAG)
        }
    }

}

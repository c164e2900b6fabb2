/*
 * Offers a coin purchase for one channel: either the monthly premium listener plan or a single
 * back-number month, chosen by the IS_BACK_NUMBER argument. The factories put the mode, channel
 * and month into the arguments; onViewReady copies them into the view model, starts the price
 * request and sets up the toolbar, list and buy button. LiveData observers then fill in the price
 * and enable the buy button. The buy button opens CoinConsumptionDialog, and confirming it calls
 * coinConsumeBackNumber or coinConsumePremiumListener. Each either places the order and shows
 * PurchaseCompletionDialog, or records a retry Triple in isResumeFromPurchasedShortageCoin and
 * opens the host activity's coin purchase screen, which onResume checks later and then clears.
 */
package jp.jaldavel.app.player.ui.billing

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.formatMonthDayRange
import jp.jaldavel.app.core.utils.formatYearMonth
import jp.jaldavel.app.core.utils.nextMonth
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.trimMonthZero
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentIntroducePremiumBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinBackNumberOrderPlanReview
import jp.jaldavel.app.player.model.CoinPremiumOrderPlanReview
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.player.ui.channel.storydetail.adapter.BackNumberAdapter
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.formatCurrency
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.setTextWithIcon
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import kotlinx.coroutines.launch
import org.koin.core.inject

/**
 * The listener is held only to be handed to PurchaseCompletionDialog in showThanksMessage after a
 * successful order.
 */
class IntroducePremiumFragment(private val purchaseCompletionListener: PurchaseCompletionDialog.PurchaseCompletionListener) :
    BaseFragment<FragmentIntroducePremiumBinding, IntroducePremiumViewModel>() {
    override val viewModel: IntroducePremiumViewModel by inject()
    private val userPreference: UserPreference by inject()

    companion object {
        // Builds the premium-listener variant: IS_BACK_NUMBER is false and no MONTH is stored, so
        // month is null in onViewReady and getChannelSubscribingInfo receives null.
        fun getInstance(
            channel: Channel,
            purchaseCompletionListener: PurchaseCompletionDialog.PurchaseCompletionListener
        ): IntroducePremiumFragment {
            return withArgs(IntroducePremiumFragment(purchaseCompletionListener)) {
                putBoolean("IS_BACK_NUMBER", false)
                putSerializable("CHANNEL", channel)
            }
        }

        // Builds the back-number variant. month must have at least six characters, because it is
        // later split with substring(0, 4) and substring(4, 6); for example "202403" becomes the
        // target date "2024-03", and a shorter string throws StringIndexOutOfBoundsException.
        fun getInstanceForBackNumber(
            channel: Channel,
            month: String,
            purchaseCompletionListener: PurchaseCompletionDialog.PurchaseCompletionListener
        ): IntroducePremiumFragment {
            return withArgs(IntroducePremiumFragment(purchaseCompletionListener)) {
                putBoolean("IS_BACK_NUMBER", true)
                putString("MONTH", month)
                putSerializable("CHANNEL", channel)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onObserverListener() {
        // toList hands the adapter a separate list, so later changes to the LiveData's collection
        // are not shared with the adapter.
        viewModel.backNumberStories.observeNonNull(this) {
            adapterBackNumber.addAll(it.toList(), true)
        }
        viewModel.targetMonth.observeNonNull(this) {
            // Only premium mode reacts to targetMonth; in back-number mode the toolbar title and
            // button text come from the MONTH argument in onViewReady.
            if (viewModel.isBackNumber.get() == false) {
                this.context?.let { context ->
                    binding.toolbar.title.setTextWithIcon(
                        context.getString(R.string.toolbar_premium, it.trimMonthZero()),
                        AppCompatResources.getDrawable(context, R.drawable.ic_premium_medium),
                        R.dimen._20dp,
                        R.dimen._20dp
                    )
                }
                // The alert names the month after the target month, as produced by nextMonth.
                binding.tvAlartPremium.text =
                    String.format(getString(R.string.text_alart_premium), it.nextMonth())
                binding.btnBuy.text = context?.getString(
                    R.string.btn_attend_monthly_premium,
                    it.trimMonthZero()
                )
            }
        }
        // The premium price and the buy button's enabled state are set only when a premiumProduct
        // is present, so a null product leaves both as they were.
        viewModel.channelPremiumInfo.observeNonNull(this) { data ->
            data?.premiumProduct?.let {
                binding.tvPrice.text = formatCurrency(it.price)
                binding.btnBuy.isEnabled = true
            }
        }
        // Same as the premium observer, but for the back-number product; both write to the same
        // tvPrice view.
        viewModel.channelBackNumberInfo.observeNonNull(this) { data ->
            data?.backNumberProduct?.let {
                binding.tvPrice.text = formatCurrency(it.price)
                binding.btnBuy.isEnabled = true
            }
        }
        // Every error emission goes through showError, which skips the dialog while another dialog
        // is already on screen.
        viewModel.error.observeNonNull(this) {
            showError()
        }
    }

    override fun onResume() {
        super.onResume()
        // Acts only when a retry was recorded for the channel this fragment shows; a Triple of
        // nulls, or one for another channel id, skips the retry.
        if (viewModel.isResumeFromPurchasedShortageCoin.value?.first != null && viewModel.isResumeFromPurchasedShortageCoin.value?.first == viewModel.channel.get()?.id) {
            viewModel.channel.get()?.let { channel ->
                launch {
                    // The dialog type stored by coinConsume* selects which purchase to retry after
                    // the user returns from buying coins.
                    when (viewModel.isResumeFromPurchasedShortageCoin.value?.second) {
                        CoinConsumptionDialogType.PremiumListener -> {
                            // The price is fetched again so the assessment reflects the new
                            // balance. If it is still not purchasable, nothing happens, so the
                            // coin purchase screen does not open again in a loop.
                            viewModel.getChannelPremiumPrice(channel.id)?.let { data ->
                                if (data.assessment.purchasable) {
                                    coinConsumePremiumListener(data, channel)
                                }
                            }
                        }
                        CoinConsumptionDialogType.BackNumber -> {
                            // The third element is the "yyyy-MM" date stored by
                            // coinConsumeBackNumber; a null value ends the retry.
                            val targetDate = viewModel.isResumeFromPurchasedShortageCoin.value?.third ?: return@launch
                            viewModel.getChannelBackNumberPrice(channel.id, targetDate)?.let { data ->
                                if (data.assessment.purchasable) {
                                    coinConsumeBackNumber(data, channel, targetDate)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // Posted on every resume, whether or not a retry ran, so a recorded request is used for at
        // most one resume.
        viewModel.isResumeFromPurchasedShortageCoin.postValue(Triple(null, null, null))
    }

    override fun getLayoutId(): Int = R.layout.fragment_introduce_premium

    override fun onViewReady(view: View) {
        // update screen with Full mode
        updateScreenWithFullMode(false)
        arguments?.let {
            val month = it.getString("MONTH")
            // From API 33 (TIRAMISU) the typed getSerializable overload is used; older versions
            // fall back to the untyped call with a safe cast, which gives null for a missing or
            // wrong value.
            val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("CHANNEL", Channel::class.java)
            } else it.getSerializable("CHANNEL") as? Channel
            // A missing channel leaves viewModel.channel unset; the price coroutine and the buy
            // button then return early.
            channel?.let { c -> viewModel.channel.set(c) }
            viewModel.isBackNumber.set(it.getBoolean("IS_BACK_NUMBER"))
            // month is null in premium mode, because getInstance stores no MONTH.
            viewModel.getChannelSubscribingInfo(month)
            // Only a null result is handled here, by showing the connection error dialog; the
            // displayed price comes from the channelPremiumInfo and channelBackNumberInfo
            // observers.
            launch {
                val channel = viewModel.channel.get() ?: return@launch

                if (viewModel.isBackNumber.get() == true) {
                    // In back-number mode without a month, no price is requested and no error
                    // dialog is shown.
                    month ?: return@launch
                    // The API expects "yyyy-MM", built from the first six characters of month, for
                    // example "202312" becomes "2023-12".
                    viewModel.getChannelBackNumberPrice(
                        channel.id,
                        "${month.substring(0, 4)}-${month.substring(4, 6)}"
                    ) ?: DialogUtils.showDialog(
                        requireContext(),
                        getString(R.string.coin_connection_error_dialog_title),
                        getString(R.string.coin_balance_get_failed_dialog_message),
                        getString(R.string.coin_error_dialog_confirm_button_text),
                        onPositive = {},
                        cancelable = false
                    )
                } else {
                    viewModel.getChannelPremiumPrice(channel.id) ?: DialogUtils.showDialog(
                        requireContext(),
                        getString(R.string.coin_connection_error_dialog_title),
                        getString(R.string.coin_balance_get_failed_dialog_message),
                        getString(R.string.coin_error_dialog_confirm_button_text),
                        onPositive = {},
                        cancelable = false
                    )
                }
            }

            // setup toolbar
            binding.toolbar.apply {
                // In back-number mode both the toolbar title and the buy label are built from the
                // formatted month. If formatYearMonth returns null, both keep their layout text;
                // in premium mode the targetMonth observer sets them instead.
                if (viewModel.isBackNumber.get() == true) {
                    month?.formatYearMonth()?.let { formattedMonth ->
                        context?.let { context ->
                            this.title.text =
                                context.getString(R.string.toolbar_backnumber, formattedMonth)
                            binding.btnBuy.text =
                                context.getString(R.string.btn_backnumber_title, formattedMonth)
                        }
                    }
                }
                // The left toolbar button forwards to the activity's back handling.
                btnLeft.setClickListenerOrClear {
                    activity?.onBackPressed()
                }
            }

            // The back-number background and benefit text appear only in back-number mode.
            binding.bgBackNumber.isVisible = viewModel.isBackNumber.get() == true
            binding.tvBenefitBacknumber.isVisible = viewModel.isBackNumber.get() == true
            // setup back number list
            if (viewModel.isBackNumber.get() == true) {
                // The back-number story list is requested only when a month was given; the result
                // arrives through the backNumberStories observer.
                month?.let { viewModel.getBackNumber(it) }
                month?.formatYearMonth()?.let {
                    binding.tvBacknumberTitle.text =
                        context?.getString(R.string.text_title_backnumber, it)
                }
            } else { // setup premium
                // In premium mode the benefit comment receives the month-day range from
                // formatMonthDayRange.
                this.context?.let { context ->
                    binding.tvTextComment.text = String.format(
                        context.getString(R.string.text_benefit_comment),
                        formatMonthDayRange(context)
                    )
                }
            }
            // The adapter is a property initialized when the fragment is constructed, so it exists
            // before this assignment and before any backNumberStories emission.
            binding.rvBacknumberStory.adapter = adapterBackNumber

            // The click reads the cached LiveData value rather than fetching again; if no price
            // has arrived yet, the connection error dialog is shown instead of the coin dialog.
            binding.btnBuy.setClickListenerOrClear {
                val channel = viewModel.channel.get() ?: return@setClickListenerOrClear
                if (viewModel.isBackNumber.get() == true) { // purchase back number
                    // With a null month the click does nothing in back-number mode.
                    if (month != null) {
                        // Uses the same "yyyy-MM" conversion as the price request, so the order
                        // targets the month that was priced.
                        val targetDate = "${month.substring(0, 4)}-${month.substring(4, 6)}"
                        viewModel.channelBackNumberInfo.value?.let { data ->
                            CoinConsumptionDialog.showDialog(
                                childFragmentManager,
                                CoinConsumptionDialogType.BackNumber,
                                data.walletBalance.totalCoin,
                                channel,
                                false,
                                month.formatYearMonth() ?: "",
                                data.backNumberProduct.price,
                                month,
                                onCoinUseButtonClick = { coinConsumeBackNumber(data, channel, targetDate) },
                                onCancelButtonClick = {}
                            )
                        } ?: DialogUtils.showDialog(
                            requireContext(),
                            getString(R.string.coin_connection_error_dialog_title),
                            getString(R.string.coin_balance_get_failed_dialog_message),
                            getString(R.string.coin_error_dialog_confirm_button_text),
                            onPositive = {},
                            cancelable = false
                        )
                    }
                } else { // purchase premium listener
                    // The premium dialog shows the channel name where the back-number dialog shows
                    // the formatted month, and passes null for the month.
                    viewModel.channelPremiumInfo.value?.let { data ->
                        CoinConsumptionDialog.showDialog(
                            childFragmentManager,
                            CoinConsumptionDialogType.PremiumListener,
                            data.walletBalance.totalCoin,
                            channel,
                            false,
                            channel.name,
                            data.premiumProduct.price,
                            null,
                            onCoinUseButtonClick = { coinConsumePremiumListener(data, channel) },
                            onCancelButtonClick = {}
                        )
                    } ?: DialogUtils.showDialog(
                        requireContext(),
                        getString(R.string.coin_connection_error_dialog_title),
                        getString(R.string.coin_balance_get_failed_dialog_message),
                        getString(R.string.coin_error_dialog_confirm_button_text),
                        onPositive = {},
                        cancelable = false
                    )
                }
            }
        }

    }

    /**
     * Shared by onViewReady, which attaches it to rvBacknumberStory, and the backNumberStories
     * observer, which fills it.
     */
    private val adapterBackNumber: BackNumberAdapter = BackNumberAdapter()


    /**
     * Binding the view model and lifecycle owner lets layout expressions read vm and follow
     * LiveData updates.
     */
    override fun setBindingLayout() {
        binding.vm = viewModel
        binding.lifecycleOwner = this
    }

    /**
     * Returning early while DialogUtils reports an open dialog keeps repeated errors from stacking
     * dialogs.
     */
    private fun showError() {
        if (DialogUtils.isDialogShowing()) return
        this.context?.showDialogConfirm(getString(R.string.error_connect_server))
    }

    /**
     * Coin消費 番外編
     */
    private fun coinConsumeBackNumber(
        channelPrice: CoinBackNumberOrderPlanReview,
        channel: Channel,
        targetDate: String,
    ) {
        // When the assessment says the balance is too low, the retry Triple is recorded before the
        // coin purchase screen opens, so onResume can complete this order after the user returns.
        launch {
            if (!channelPrice.assessment.purchasable) {
                viewModel.isResumeFromPurchasedShortageCoin.postValue(
                    Triple(
                        channel.id,
                        CoinConsumptionDialogType.BackNumber,
                        targetDate
                    )
                )
                // Only ChannelActivity, MainActivity and LiveActivity are handled; under any other
                // host the retry is recorded but no purchase screen opens.
                when {
                    activity is ChannelActivity -> {
                        (activity as ChannelActivity).openCoinPurchase(
                            true,
                            channelPrice.backNumberProduct.name,
                            channelPrice.backNumberProduct.price,
                            channelPrice.walletBalance.totalCoin,
                            channelPrice.assessment.shortageCoin
                        )
                    }
                    activity is MainActivity -> {
                        (activity as MainActivity).openCoinPurchase(
                            true,
                            channelPrice.backNumberProduct.name,
                            channelPrice.backNumberProduct.price,
                            channelPrice.walletBalance.totalCoin,
                            channelPrice.assessment.shortageCoin
                        )
                    }
                    activity is LiveActivity -> {
                        (activity as LiveActivity).openCoinPurchase(
                            true,
                            channelPrice.backNumberProduct.name,
                            channelPrice.backNumberProduct.price,
                            channelPrice.walletBalance.totalCoin,
                            channelPrice.assessment.shortageCoin
                        )
                    }
                }
            } else {
                // ordersBackNumber returns a success flag: true shows the thanks dialog, false
                // shows the back-number failure dialog.
                val status = viewModel.ordersBackNumber(channel.id, targetDate)
                if (status) {
                    showThanksMessage()
                } else {
                    DialogUtils.showDialog(
                        requireContext(),
                        getString(R.string.coin_connection_error_dialog_title),
                        getString(R.string.backnumber_purchase_failed_dialog_message),
                        getString(R.string.coin_error_dialog_confirm_button_text),
                        onPositive = {},
                        cancelable = false
                    )
                }
            }
        }
    }

    /**
     * Mirrors coinConsumeBackNumber for the premium plan: the retry Triple carries null as its
     * date, and the order goes through ordersPremium.
     */
    private fun coinConsumePremiumListener(
        channelPrice: CoinPremiumOrderPlanReview,
        channel: Channel
    ) {
        launch {
            if (!channelPrice.assessment.purchasable) {
                viewModel.isResumeFromPurchasedShortageCoin.postValue(
                    Triple(
                        channel.id,
                        CoinConsumptionDialogType.PremiumListener,
                        null
                    )
                )
                // Uses the same three-host dispatch as the back-number path, with the premium
                // product's name and price.
                when {
                    activity is ChannelActivity -> {
                        (activity as ChannelActivity).openCoinPurchase(
                            true,
                            channelPrice.premiumProduct.name,
                            channelPrice.premiumProduct.price,
                            channelPrice.walletBalance.totalCoin,
                            channelPrice.assessment.shortageCoin
                        )
                    }
                    activity is MainActivity -> {
                        (activity as MainActivity).openCoinPurchase(
                            true,
                            channelPrice.premiumProduct.name,
                            channelPrice.premiumProduct.price,
                            channelPrice.walletBalance.totalCoin,
                            channelPrice.assessment.shortageCoin
                        )
                    }
                    activity is LiveActivity -> {
                        (activity as LiveActivity).openCoinPurchase(
                            true,
                            channelPrice.premiumProduct.name,
                            channelPrice.premiumProduct.price,
                            channelPrice.walletBalance.totalCoin,
                            channelPrice.assessment.shortageCoin
                        )
                    }
                }
            } else {
                // A false result shows the premium-specific failure message instead of the thanks
                // dialog.
                val status = viewModel.ordersPremium(channel.id)
                if (status) {
                    showThanksMessage()
                } else {
                    DialogUtils.showDialog(
                        requireContext(),
                        getString(R.string.coin_connection_error_dialog_title),
                        getString(R.string.premium_listener_purchase_failed_dialog_message),
                        getString(R.string.coin_error_dialog_confirm_button_text),
                        onPositive = {},
                        cancelable = false
                    )
                }
            }
        }
    }

    /**
     * The completion dialog type follows the mode (BACK_NUMBER or PL). It receives an empty
     * message when thanksMessage is null and false when canResumeMembership is null, and passes on
     * the constructor's listener.
     */
    private fun showThanksMessage() {
        PurchaseCompletionDialog.showDialog(
            childFragmentManager,
            viewModel.channel.get(),
            viewModel.thanksMessage.value ?: "",
            if (viewModel.isBackNumber.get() == true) {
                PurchaseCompletionDialog.Companion.ViewType.BACK_NUMBER
            } else PurchaseCompletionDialog.Companion.ViewType.PL,
            targetMonth = viewModel.targetMonth.value,
            hasMembershipChange = viewModel.canResumeMembership.get() ?: false,
            purchaseCompletionListener = purchaseCompletionListener
        )
    }
}

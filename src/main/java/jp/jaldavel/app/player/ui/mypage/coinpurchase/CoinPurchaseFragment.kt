/*
 * Hosts the coin purchase screen: a Compose view fed by this fragment's CoinPurchaseViewModel plus
 * the billing view model and BillingClientLifecycle held by PlayerApplication. onViewReady loads
 * promotion banners first. It then either queries unfinished purchases and the product list, or in
 * shortfall mode picks a recommended product for the missing coins before loading products, and
 * only then sets the Compose content. onObserverListener reacts to billing LiveData: a ready
 * purchase launches the billing flow, and the consume status drives the loading flag, going back,
 * or an error dialog. onDestroyView clears the billing correlation id.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.billing.BillingClientLifecycle
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentCoinPurchaseBinding
import jp.jaldavel.app.player.model.CoinProduct
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This fragment to display the coin purchase view.
 */
class CoinPurchaseFragment(
    private val isDisplayShortfallCoinView: Boolean = false,
    private val shortfallTitle: String = "",
    private val productAmount: Int = 0,
    private val heldCoin: Int = 0,
    private val shortfallCoin: Int = 0
) : BaseFragment<FragmentCoinPurchaseBinding, CoinPurchaseViewModel>() {

    /**
     * Init coin purchase compose view
     */
    private fun initComposeView(product: CoinProduct? = null) {
        // DisposeOnViewTreeLifecycleDestroyed releases the composition when the fragment's view
        // tree lifecycle is destroyed, not when the view is detached. Each path in onViewReady
        // calls this once, so the impression event is logged once per view.
        binding.fragmentCoinPurchaseComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            FirebaseUtil.sendEventLogImpsPurchaseCoin()

            // In Compose world
            setContent {
                CoinPurchaseScreen(
                    playStoreBillingViewModel,
                    viewModel,
                    isDisplayShortfallCoinView,
                    shortfallTitle,
                    productAmount,
                    heldCoin,
                    shortfallCoin,
                    product,
                    billingClientLifeCycle
                )
            }
        }
    }

    // Billing data flow
    private val billingClientLifeCycle: BillingClientLifecycle
        get() = PlayerApplication.instance.billingClientLifecycle

    /**
     * Read from the application instance on every access, so this state is shared with anything
     * else using that instance.
     */
    private val playStoreBillingViewModel: PlayStoreBillingViewModel
        get() = PlayerApplication.instance.playStoreBillingViewModel

    override fun getLayoutId(): Int = R.layout.fragment_coin_purchase

    private val userPreference: UserPreference by inject()

    override val viewModel: CoinPurchaseViewModel by viewModel()

    override fun setBindingLayout() {
        binding.lifecycleOwner = this
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the correlation id that the launchBillingFlow log reads, once this screen's view
        // is gone.
        playStoreBillingViewModel.clearCorrelationId()
    }

    override fun onObserverListener() {
        // When a user selects a product to buy, this code launches the billing purchase flow
        playStoreBillingViewModel.readyPurchase.observe(this) { billingFlowParams ->
            playStoreBillingViewModel.launchBillingFlow(activity, billingFlowParams)
            // Send log by DataDogLogs
            DatadogUtils.sendBillingInfoLog("launchBillingFlow", playStoreBillingViewModel.correlationId.value)
        }

        // Listen to the consume purchase status
        playStoreBillingViewModel.purchaseConsumeStatus.observe(this) {
            when (it) {
                ConsumeResponseStatus.SUCCESS -> {
                    viewModel.isLoading.value = false
                    userPreference.multiplePurchaseCompleteWhenShortageCoin = true
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                ConsumeResponseStatus.LOADING -> {
                    viewModel.isLoading.value = true
                }
                else -> {
                    // Every status other than SUCCESS and LOADING, a null value included, ends
                    // loading and shows the server connection error.
                    viewModel.isLoading.value = false
                    // Show an error dialog here
                    DialogUtils.showDialog(requireContext(), message = getString(R.string.error_connect_server), positiveText = getString(R.string.ok))
                }
            }
        }

        viewModel.onClickErrorDialog.observeNonNull(this) {
            if (it) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The flag is reset after each emission, whether or not it caused navigation. A stale
            // true would otherwise be replayed to a later observer and pop the screen again.
            viewModel.onClickErrorDialog.postValue(false)
        }

    }

    override fun onViewReady(view: View) {
        updateScreenWithFullMode(false)
        (binding.toolbarCoinPurchase).apply {
            this.btnLeft.setClickListenerOrClear(NoticeClickListener(this@CoinPurchaseFragment, 4))
            this.title.text = getString(R.string.title_purchase_coin)
        }
        // Inside the coroutine, banners are requested first, then the billing queries, and the
        // Compose content is set only after them.
        launch {
            // Call api get promotion banners
            viewModel.getCoinPromotionBanners()
            // Get additionnal coins to recommend to users if they have not enough amount to pay
            if (!isDisplayShortfallCoinView) {
                // Query unfinished purchase
                playStoreBillingViewModel.queryUnfinishedPurchases()
                // Query the available coins product
                playStoreBillingViewModel.getProductsList().let {
                    // getProductsList signals failure with false. The error dialog is shown, but
                    // the screen is still built.
                    if(!it) {
                        viewModel.showErrorDialog()
                    }
                }
                initComposeView()
            } else {
                // Shortfall mode needs a recommended product for shortfallCoin, for example 300
                // missing coins. If none is found, the error dialog is shown, the screen is built
                // with no preselected product, and the product query is skipped.
                val product = playStoreBillingViewModel.getRecommendCoinItem(shortfallCoin)
                if (product == null) {
                    viewModel.showErrorDialog()
                    initComposeView()
                    return@launch
                }
                // Query the available coins product
                playStoreBillingViewModel.getProductsList(shortfallCoin).let {
                    if (!it) {
                        viewModel.showErrorDialog()
                    }
                 }
                // The recommended product reaches CoinPurchaseScreen as its preselected item.
                initComposeView(product)
            }
        }
    }

    companion object {
        /**
         * JvmStatic makes this callable as a static Java method taking the fragment and the
         * clicked view; it only triggers back navigation.
         */
        @JvmStatic
        fun onBackClick(fragment: CoinPurchaseFragment, view: View) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }
}

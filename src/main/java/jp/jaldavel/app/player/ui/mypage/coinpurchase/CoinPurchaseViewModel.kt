/*
 * Holds the coin purchase screen's state in flows and wraps the callback-based payment repository
 * in a coroutine. getCoinPromotionBanners suspends until the repository answers, then publishes
 * the banner list and returns whether the request succeeded. The error dialog flag is raised and
 * lowered by a pair of setters. Unfinished store purchases are passed one at a time to a billing
 * view model for consumption.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import com.android.billingclient.api.Purchase
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.model.CoinBanner
import jp.jaldavel.app.player.utils.SingleLiveData
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoinPurchaseViewModel(
    private val noahPaymentRepository: NoahPaymentRepository
) : BaseViewModel() {
    /**
     * Set to true when a banner request starts and back to false only through onComplete; unlike
     * the private flows, callers can write it directly.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val onClickErrorDialog: SingleLiveData<Boolean> = SingleLiveData()
    private val _showErrorDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val showErrorDialog: StateFlow<Boolean> = _showErrorDialog.asStateFlow()
    private val _coinPromotionBanners: MutableStateFlow<List<CoinBanner>> =
        MutableStateFlow(emptyList())
    val coinPromotionBanners: StateFlow<List<CoinBanner>> = _coinPromotionBanners.asStateFlow()

    /**
     * Resumes with true on success, where a null body becomes an empty list, or with false on
     * error after the list is cleared; the continuation may be resumed only once per call.
     */
    suspend fun getCoinPromotionBanners(): Boolean = suspendCoroutine { continuation ->
        isLoading.value = true
        noahPaymentRepository.getCoinPromotionBanners { response ->
            response.handleApiDefault(
                onSuccess = { coinBanners ->
                    _coinPromotionBanners.value = coinBanners?.banners ?: emptyList()
                    continuation.resume(true)
                },
                onError = {
                    _coinPromotionBanners.value = emptyList()
                    continuation.resume(false)
                },
                onComplete = { isLoading.value = false }
            )
        }
    }

    fun showErrorDialog() {
        _showErrorDialog.value = true
    }

    fun closeErrorDialog() {
        _showErrorDialog.value = false
    }

    fun unfinishedPurchasesConsume(
        unfinishedPurchases: List<Purchase>,
        viewModel: PlayStoreBillingViewModel
    ) {
        // Purchases are registered in list order, and an empty list launches a coroutine that does
        // nothing.
        launch {
            unfinishedPurchases.forEach { purchase ->
                val productID = purchase.products.first()
                viewModel.registerConsumePurchase(productId = productID, purchase = purchase)
            }
        }
    }
}

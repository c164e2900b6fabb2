/*
 * Drives a coin purchase through Google Play billing and the payment server, tying every step's
 * logs together with one correlation id. checkExistenceOfProduct starts a fresh id and asks the
 * billing lifecycle for product details, which come back through the EventBus subscriber into
 * observeQueriedProductDetailsList. startPurchaseCoinProduct asks the server whether the product
 * may be bought, then posts BillingFlowParams to readyPurchase for launchBillingFlow. When the
 * billing lifecycle reports a purchase through onProcessPurchase, registerConsumePurchase sends it
 * to the server, retrying server errors, and publishes the result through purchaseConsumeStatus
 * and purchaseConsumeStatusAsStateFlow.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import event.QueriedProductDetailsListEvent
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.utils.logInfo
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.billing.BillingClientLifecycle
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.data.api.request.ProductIdRequest
import jp.jaldavel.app.player.data.api.request.RegisterConsumePurchaseRequest
import jp.jaldavel.app.player.data.api.utils.handleApiDefault
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.CoinProduct
import jp.jaldavel.app.player.model.PlayStoreOrderCoinPlanReview
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.SingleLiveData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.inject

/**
 * Receives completed Play purchases by implementing ProcessPurchaseListener, but only after
 * setProcessPurchaseListener has registered this instance with a billing lifecycle.
 */
class PlayStoreBillingViewModel(private val noahPaymentRepository: NoahPaymentRepository) :
    BaseViewModel(),
    BillingClientLifecycle.ProcessPurchaseListener {

    /**
     * Counts failed server-error attempts of registerConsumePurchase. It is one counter for the
     * whole view model, and it is reset to zero on success and on any final failure.
     */
    private val requestCountRegisterConsumePurchaseRequest = AtomicInteger(0)

    /**
     * Because the counter is incremented before the check, three 5xx failures each trigger a retry
     * (counts 1, 2, 3), and the fourth failure (count 4) is final, so at most four requests are
     * sent.
     */
    private val retryMaxCount = 3

    /**
     * Filled by getProductsList, and read in the registration success path to find the bought
     * product for AdjustUtil.
     */
    private val _jaldavelCoinList = MutableStateFlow<List<CoinProduct>>(emptyList())
    val jaldavelCoinList: StateFlow<List<CoinProduct>> = _jaldavelCoinList.asStateFlow()

    /**
     * Written only by the EventBus subscriber and cleared by resetQueriedProductDetailsListValue.
     */
    private val _observeQueriedProductDetailsList = MutableStateFlow<List<ProductDetails>>(
        emptyList()
    )
    val observeQueriedProductDetailsList = _observeQueriedProductDetailsList.asStateFlow()

    /**
     * Posted by purchaseCoinProduct once the server allows the purchase; it carries the params
     * that launchBillingFlow needs.
     */
    val readyPurchase = SingleLiveData<BillingFlowParams>()

    /**
     * Shared id attached to every billing log. An empty value is treated as "no id" by
     * onProcessPurchase, and each button tap in checkExistenceOfProduct replaces it.
     */
    val correlationId = MutableStateFlow("")

    private val userPreference: UserPreference by inject()

    /**
     * Gets LOADING at the start of every registration attempt, including retries, and then the
     * final status.
     */
    val purchaseConsumeStatus = SingleLiveData<ConsumeResponseStatus>()

    /**
     * Holds only final statuses, never LOADING, until resetPurchaseConsumeStatusAsStateFlow sets
     * it back to null.
     */
    private val _purchaseConsumeStatusAsStateFlow = MutableStateFlow<ConsumeResponseStatus?>(null)
    val purchaseConsumeStatusAsStateFlow: StateFlow<ConsumeResponseStatus?> =
        _purchaseConsumeStatusAsStateFlow.asStateFlow()

    /**
     * Set true only when a registration called with callFromMain = true fails for good.
     */
    private val _isFailedRetryCoinConsume = MutableStateFlow(false)
    val isFailedRetryCoinConsume: StateFlow<Boolean> = _isFailedRetryCoinConsume.asStateFlow()

    /**
     * Set by startPurchaseCoinProduct when the server review does not allow the purchase.
     */
    private val _isPurchaseProhibited = MutableStateFlow(false)
    val isPurchaseProhibited: StateFlow<Boolean> = _isPurchaseProhibited.asStateFlow()

    init {
        // Needed for the @Subscribe handler to receive events; onCleared unregisters it.
        EventBus.getDefault().register(this)
    }

    private fun createCorrelationId() {
        correlationId.value = UUID.randomUUID().toString()
    }

    /**
     * Read from the application singleton on each access instead of being stored.
     */
    private val billingClientLifecycle: BillingClientLifecycle
        get() = (
            PlayerApplication
                .instance
        )
            .billingClientLifecycle

    /**
     * Clears the old id before creating a new one, so logs from an earlier purchase don't carry
     * this tap's id.
     */
    fun checkExistenceOfProduct(productId: String) {
        viewModelScope.launch {
            clearCorrelationId()
            createCorrelationId()
            DatadogUtils.sendBillingInfoLog(
                value = "購入ボタンタップ",
                correlationId = correlationId.value
            )
            // Returns nothing directly; the details arrive later in
            // onQueriedProductDetailsListFetched.
            billingClientLifecycle.querySingleOneTimeProductDetails(productId)
        }
    }

    /**
     * Turns the repository callback into a suspend call that returns the review on success and
     * null on any API error.
     */
    suspend fun checkPlayStoreOrdersCoinPlan(productId: String): PlayStoreOrderCoinPlanReview? =
        suspendCoroutine { continuation ->
            val request = ProductIdRequest(productId)
            this.noahPaymentRepository.playStoreOrdersCoinPlan(
                productIdRequest = request
            ) {
                handleApiDefault(
                    response = it,
                    onSuccess = { data ->

                        logInfo("checkPlayStoreOrdersCoinPlan SUCCESS")
                        continuation.resume(data)
                    },
                    onError = {

                        logInfo("checkPlayStoreOrdersCoinPlan FAILED")
                        continuation.resume(null)
                    }
                ) {}
            }
        }

    /**
     * Also called after a successful registration, so the next purchase starts without an id.
     */
    fun clearCorrelationId() {
        correlationId.value = ""
    }

    /**
     * Returns true on success even when the result body is null, in which case the coin list is
     * left unchanged; returns false on error.
     */
    suspend fun getProductsList(productType: Int? = null): Boolean = suspendCoroutine { continuation ->
        this.noahPaymentRepository.getCoinProductsList(
            correlationId.value,
            productType
        ) {
            handleApiDefault(
                response = it,
                onSuccess = { result ->
                    result?.let { response -> _jaldavelCoinList.value = response.products }
                    continuation.resume(true)
                },
                onError = {
                    continuation.resume(false)
                }
            )
        }
    }

    /**
     * Returns the server's suggested coin product for the given amount, or null when the request
     * fails.
     */
    suspend fun getRecommendCoinItem(amount: Int): CoinProduct? = suspendCoroutine { continuation ->
        this.noahPaymentRepository.playstoreProductsCoinsSuggest(
            amount
        ) {
            handleApiDefault(
                response = it,
                onSuccess = { result ->
                    continuation.resume(result)
                },
                onError = {
                    continuation.resume(null)
                }
            ) {}
        }
    }

    /**
     * Launches only with a non-null activity and when the in-progress flag is exactly false, so a
     * second tap during an open flow is ignored.
     */
    fun launchBillingFlow(activity: Activity?, billingFlowParams: BillingFlowParams) {
        if (activity != null &&
            billingClientLifecycle.isBillingFlowInProgress.value == false
        ) {
            billingClientLifecycle.launchBillingFlow(activity, billingFlowParams)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the register call in init, so the released view model stops receiving events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs in viewModelScope because registerConsumePurchase suspends.
     */
    override fun onProcessPurchase(productId: String, purchase: Purchase) {
        viewModelScope.launch {
            // Passes the current id to handleCorrelationId only when one exists; otherwise the
            // lifecycle resolves an id from the order id alone.
            if (correlationId.value.isNotEmpty()) {
                DatadogUtils.sendBillingInfoLog(
                    value = "GooglePlayの購入処理完了",
                    correlationId = billingClientLifecycle.handleCorrelationId(
                        orderId = purchase.orderId.toString(),
                        currentOrderId = correlationId.value
                    )
                )
            } else {
                DatadogUtils.sendBillingInfoLog(
                    value = "GooglePlayの購入処理完了",
                    correlationId = billingClientLifecycle.handleCorrelationId(
                        orderId = purchase.orderId.toString()
                    )
                )
            }
            registerConsumePurchase(productId, purchase)
        }
    }

    /**
     * Delivered on the main thread, so writing the StateFlow and logging happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueriedProductDetailsListFetched(event: QueriedProductDetailsListEvent) {
        _observeQueriedProductDetailsList.value = event.productDetailsList
        DatadogUtils.sendBillingInfoLog(
            value = "商品詳細をGoogleにクエリした結果取得完了",
            correlationId = correlationId.value
        )
    }

    /**
     * Builds params for one product without an offer token, as a one-time purchase.
     */
    fun purchaseCoinProduct(productDetails: ProductDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)

                        .build()
                )
            )

            .build()

        DatadogUtils.sendBillingInfoLog(
            value = "請求処理開始",
            correlationId = correlationId.value
        )

        // Posting instead of launching lets the UI supply the Activity to launchBillingFlow.
        readyPurchase.postValue(billingFlowParams)
    }

    /**
     * Logs all unfinished purchases in one line, for example "onQueryPurchasesResponse: [{ index =
     * 0, purchaseState = 1, products = [...] }, ]", including the trailing separator.
     */
    fun queryUnfinishedPurchases() {
        billingClientLifecycle.queryOneTimeProductPurchases { result ->
            val builder = StringBuilder()
            builder.append("onQueryPurchasesResponse: [")
            result.forEachIndexed { index, pair ->
                builder.append("{ index = $index, purchaseState = ${pair.first}, products = ${pair.second} }, ")
            }
            builder.append("]")
            DatadogUtils.sendBillingInfoLog(
                value = builder.toString(),
                correlationId = correlationId.value
            )
        }
    }

    /**
     * Registers a Play purchase with the server so it can be consumed, and returns true on success
     * or false on a final failure. callFromMain marks calls whose final failure should set
     * isFailedRetryCoinConsume.
     */
    suspend fun registerConsumePurchase(
        productId: String,
        purchase: Purchase,
        callFromMain: Boolean = false
    ): Boolean =
        suspendCoroutine { continuation ->

            purchaseConsumeStatus.postValue(ConsumeResponseStatus.LOADING)

            val purchaseToken = purchase.purchaseToken
            val packageName = purchase.packageName

            val request =
                RegisterConsumePurchaseRequest(
                    productId = productId,
                    purchaseToken = purchaseToken,
                    packageName = packageName
                )

            // The correlation id is resolved per order through the billing lifecycle, so retries
            // and later logs for the same order share it.
            this.noahPaymentRepository.registerConsumePurchase(
                correlationId = billingClientLifecycle.handleCorrelationId(
                    orderId = purchase.orderId.toString(),
                    currentOrderId = correlationId.value
                ),
                registerConsumePurchaseRequest = request
            ) { result: Resource<ResponseBody> ->
                handleApiDefault(
                    response = result,
                    onSuccess = {
                        logInfo("registerConsumePurchase SUCCESS")
                        launch {
                            // first() takes the list's current value without waiting; if the list
                            // was never loaded or has no matching product, null is passed.
                            AdjustUtil.purchasedCoin(
                                userPreference,
                                jaldavelCoinList.first().firstOrNull { v ->
                                    v.productId == productId
                                }
                            )
                        }
                        requestCountRegisterConsumePurchaseRequest.set(0)
                        ConsumeResponseStatus.SUCCESS.run {
                            // Success is published to both streams. Then the order's stored id is
                            // removed and the view model's id is cleared.
                            purchaseConsumeStatus.postValue(this)
                            _purchaseConsumeStatusAsStateFlow.value = this
                        }

                        billingClientLifecycle.removeCorrelationId(purchase.orderId.toString())
                        clearCorrelationId()

                        continuation.resume(true)
                    },
                    onError = { errorResponse ->

                        logInfo("registerConsumePurchase FAILED")
                        DatadogUtils.sendBillingInfoLog(
                            value = result.error?.message.toString(),
                            correlationId = billingClientLifecycle.handleCorrelationId(
                                orderId = purchase.orderId.toString()
                            )
                        )
                        val errorCode = errorResponse?.errorCodeStatus

                        // Server errors are retried up to retryMaxCount times
                        if (errorCode in 500..599) {
                            // A retry is a new full call, which posts LOADING again and reuses the
                            // shared counter.
                            if (requestCountRegisterConsumePurchaseRequest.incrementAndGet() <= retryMaxCount
                            ) {
                                launch {
                                    registerConsumePurchase(
                                        productId,
                                        purchase,
                                        callFromMain
                                    )
                                }
                                // Leaves this handler before the status, counter reset and flag
                                // updates below, so the retried call decides the outcome.
                                return@handleApiDefault
                            } else {
                                // Reached on the fourth consecutive server error.
                                ConsumeResponseStatus.INTERNAL_SERVER_ERROR.run {
                                    purchaseConsumeStatus.postValue(this)
                                    _purchaseConsumeStatusAsStateFlow.value = this
                                }
                            }
                        } else {
                            // Non-5xx codes, including a null code, land here. Only a code equal
                            // to ALREADY_CONSUMED's responseCode maps to that status; every other
                            // code becomes OTHER_ERROR.
                            ConsumeResponseStatus.ALREADY_CONSUMED.run {
                                if (errorCode == responseCode) {
                                    purchaseConsumeStatus.postValue(this)
                                    _purchaseConsumeStatusAsStateFlow.value = this
                                } else {
                                    ConsumeResponseStatus.OTHER_ERROR.run {
                                        purchaseConsumeStatus.postValue(this)
                                        _purchaseConsumeStatusAsStateFlow.value = this
                                    }
                                }
                            }
                        }
                        requestCountRegisterConsumePurchaseRequest.set(0)

                        if (callFromMain) {
                            // Every final failure has already reset the counter above, so a later
                            // attempt starts again from zero retries.
                            _isFailedRetryCoinConsume.value = true
                        }

                        continuation.resume(false)
                    }
                )
            }
        }

    /**
     * Lets the UI acknowledge the failed retry so the flag can fire again.
     */
    fun resetFailedRetryCoinConsumeFlg() {
        _isFailedRetryCoinConsume.value = false
    }

    fun resetPurchaseConsumeStatusAsStateFlow() {
        // Clears the last final status so a collector does not react to it again.
        _purchaseConsumeStatusAsStateFlow.value = null
    }

    fun resetPurchaseProhibitedFlg() {
        _isPurchaseProhibited.value = false
    }

    /**
     * Empties the details list so a stale result is not used for the next query.
     */
    fun resetQueriedProductDetailsListValue() {
        _observeQueriedProductDetailsList.value = listOf()
    }

    fun setProcessPurchaseListener(billingClientLifecycle: BillingClientLifecycle) {
        // Registers on the lifecycle passed in, not on the billingClientLifecycle property.
        billingClientLifecycle.setPurchaseStateChangeListener(this)
    }

    /**
     * Asks the server before opening Play billing. A null review (request failed) or a purchasable
     * value other than true marks the purchase as prohibited instead.
     */
    fun startPurchaseCoinProduct(productDetails: ProductDetails) {
        viewModelScope.launch {
            val playStoreOrderCoinPlanReview = checkPlayStoreOrdersCoinPlan(productDetails.productId)

            if (playStoreOrderCoinPlanReview?.assessment?.purchasable == true) {
                purchaseCoinProduct(productDetails)
            } else {
                _isPurchaseProhibited.value = true
            }
        }
    }
}

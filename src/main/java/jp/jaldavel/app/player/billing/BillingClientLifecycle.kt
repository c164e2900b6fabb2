/*
 * Wraps a Play Billing BillingClient in a lifecycle observer that builds a fresh client and
 * connects it in onCreate and ends the connection in onDestroy. The same object is passed as the
 * listener for connection setup, purchase updates, purchase queries and product detail queries. A
 * failed setup is retried up to MAX_RETRY_ATTEMPT times. Purchase updates go through
 * processPurchases to one registered ProcessPurchaseListener, and product details are posted on
 * the default EventBus. Purchase queries answer a caller-supplied callback and emit purchased coin
 * products on a replaying flow. Connection and billing-flow state are exposed as StateFlows, and
 * order IDs are mapped to correlation IDs in memory.
 */
package jp.jaldavel.app.player.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import event.QueriedProductDetailsListEvent
import org.greenrobot.eventbus.EventBus
import java.util.UUID
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.core.utils.logError
import jp.jaldavel.app.core.utils.logWarn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Follow-up work runs in coroutines on externalScope; the default scope uses Dispatchers.Main with
 * a SupervisorJob, so one failing child coroutine does not cancel the others.
 */
@Suppress("unused")
class BillingClientLifecycle(
    private val applicationContext: Context,
    private val externalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) : DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener,
    PurchasesResponseListener,
    ProductDetailsResponseListener {
    /**
     * Assigned only in onCreate, so any method that touches the client before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient

    /**
     * Called once per non-pending purchase, with the purchase's first product ID as productId.
     */
    interface ProcessPurchaseListener {
        fun onProcessPurchase(productId: String, purchase: Purchase)
    }

    /**
     * While this is null, purchases reaching processPurchases are dropped without any notice.
     */
    private var processPurchaseListener: ProcessPurchaseListener? = null

    /**
     * Counts connection attempts, starting at 1 for the first one, and is raised only after a
     * failed setup; nothing in this class resets it.
     */
    val billingClientConnectionTries = MutableStateFlow(1)

    /**
     * Set true only by an OK setup result and set false on disconnect.
     */
    var isConnectionEstablished = MutableStateFlow(false)

    private val _isBillingFlowInProgress = MutableStateFlow(false)
    val isBillingFlowInProgress: StateFlow<Boolean> = _isBillingFlowInProgress.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes after a query still receives the latest result;
     * null means the last query found no purchased coin products.
     */
    private val _receiveUnfinishedPurchase = MutableSharedFlow<List<Purchase>?>(replay = 1)
    val receiveUnfinishedPurchase: SharedFlow<List<Purchase>?> = _receiveUnfinishedPurchase.asSharedFlow()

    /**
     * Pairs of (orderId, correlationId). The list is changed in place, so the StateFlow keeps the
     * same value reference and emits nothing to collectors.
     */
    private var correlationIdPair = MutableStateFlow(mutableListOf<Pair<String, String>>())
    /**
     * Holds only the callback from the latest queryOneTimeProductPurchases call; an earlier
     * callback is replaced before its response arrives.
     */
    private var onQueryResponse: ((List<Pair<Int, List<String>>>) -> Unit)? = null

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        logDebug("onBillingSetupFinished: $responseCode $debugMessage")
        logDebug("isReady? " + billingClient.isReady)
        // OK is checked first. With MAX_RETRY_ATTEMPT = 3, failures at tries 1 and 2 each trigger
        // a retry, and a third failure only logs a warning, giving three attempts in all.
        when {
            responseCode == BillingClient.BillingResponseCode.OK -> {
                isConnectionEstablished.value = true
            }

            billingClientConnectionTries.value < MAX_RETRY_ATTEMPT -> {
                // Retry the connection until MAX_RETRY_ATTEMPT is reached
                billingClientConnectionTries.value = billingClientConnectionTries.value + 1
                // Reuses the same client, and startConnection skips the call if the client already
                // reports ready.
                startConnection()
            }

            else -> {
                logWarn(this, "onBillingSetupFinished: $responseCode $debugMessage")
            }
        }
    }

    /**
     * Only the flag is cleared here. A reconnect happens later, through startConnection or through
     * queryOneTimeProductPurchases finding the client not ready.
     */
    override fun onBillingServiceDisconnected() {
        isConnectionEstablished.value = false
    }

    override fun onCreate(owner: LifecycleOwner) {
        logDebug("ON_CREATE")
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        startConnection()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        endConnection()
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>,
    ) {
        val responseCode = billingResult.responseCode
        // On failure, nothing is posted on the EventBus, so subscribers waiting for
        // QueriedProductDetailsListEvent get no event at all.
        val billingResponse = BillingResponse(responseCode)
        val debugMessage = billingResult.debugMessage
        if (billingResponse.isOk()) {
            processProductDetails(productDetailsList)
        } else if (billingResponse.isTerribleFailure()) {
            logError("onProductDetailsResponse - Unexpected error: $responseCode $debugMessage")
        } else {
            logWarn(this, "onProductDetailsResponse: $responseCode $debugMessage")
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        logDebug("onPurchasesUpdated: $responseCode $debugMessage")
        // Cleared before branching, so every response code ends the in-progress state, including
        // the codes that are otherwise ignored.
        _isBillingFlowInProgress.value = false
        when (responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                logDebug("onPurchasesUpdated: User canceled the purchase")
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                logDebug("onPurchasesUpdated: The user already owns this item")
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                logWarn(
                    this,
                    "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }

            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    logDebug("onPurchasesUpdated: null purchase list")
                    // processPurchases returns at once for null, so this branch only logs.
                    processPurchases(null)
                } else {
                    processPurchases(purchases)
                    // processPurchases only launches a coroutine, so this log line can print
                    // before the listener has seen the purchases.
                    logDebug("onPurchasesUpdated: ${purchases.first().purchaseState}")
                }
            }

            else -> {
                // Other response codes are ignored.
            }
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>,
    ) {
        // The response code is not checked. The callback gets one (purchaseState, productIds) pair
        // for each purchase the client returned.
        externalScope.launch {
            onQueryResponse?.invoke(purchasesList.map { it.purchaseState to it.products })

            // Emit the purchased coin products, or null if there are none.
            // See [receiveUnfinishedPurchase]
            purchasesList.filter {
                // Only each purchase's first product ID is tested, as a substring match; for
                // example, a first product "consumable.coin.100" passes if the purchase is in the
                // PURCHASED state.
                it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    it.products.first().contains("consumable.coin")
            }.let {
                if (it.isNotEmpty()) {
                    _receiveUnfinishedPurchase.emit(it)
                } else {
                    _receiveUnfinishedPurchase.emit(null)
                }
            }
        }
    }

    /**
     * Passes every purchase that is not [Purchase.PurchaseState.PENDING]
     * to the [ProcessPurchaseListener].
     */
    fun processPurchases(purchasesList: List<Purchase>?) {
        logDebug("processPurchases: ${purchasesList?.size} purchase(s)")
        // A null or empty list launches nothing.
        if (!purchasesList.isNullOrEmpty()) {
            externalScope.launch {
                purchasesList.forEach {
                    if (it.purchaseState != Purchase.PurchaseState.PENDING) {
                        // PENDING purchases are skipped, so the listener sees only purchases in
                        // other states.
                        processPurchaseListener?.onProcessPurchase(it.products.first(), it)
                    }
                }
            }
        }
    }

    // Queries the details of the given one-time products; the result arrives in onProductDetailsResponse.
    fun queryOneTimeProductDetails(productIds: List<String>) {
        logDebug("queryOneTimeProductDetails")
        val params = QueryProductDetailsParams.newBuilder()
        // Every ID is requested as an INAPP product, and all of them go in a single request, so
        // one response covers them all.
        val productList1 = productIds.map { product ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(product)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        params.setProductList(productList1)
        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    // Queries the details of a single one-time product; the result arrives in onProductDetailsResponse.
    fun querySingleOneTimeProductDetails(productId: String) {
        logDebug("queryOneTimeProductDetails")
        val params = QueryProductDetailsParams.newBuilder()
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        params.setProductList(productList)
        billingClient.queryProductDetailsAsync(params.build(), this)
    }

    fun queryOneTimeProductPurchases(onResponse: (List<Pair<Int, List<String>>>) -> Unit) {
        // Stored before the query is sent so that onQueryPurchasesResponse can find it when the
        // response arrives.
        onQueryResponse = onResponse
        if (!billingClient.isReady) {
            logWarn(this, "queryOneTimeProductPurchases: BillingClient is not ready")
            // startConnection here is asynchronous, and the query below is sent at once without
            // waiting for onBillingSetupFinished.
            billingClient.startConnection(this)
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            this
        )
    }

    /**
     * Given a non-empty currentOrderId, it records (orderId, currentOrderId) only if orderId is
     * not yet present, and returns currentOrderId. Otherwise it returns the stored ID or creates
     * and stores a random UUID. For example, "A" alone gives a new UUID u, and "A" again gives u.
     * ("A", "B") returns "B" but keeps u stored for "A".
     */
    fun handleCorrelationId(orderId: String, currentOrderId: String? = null): String {
        return if (!currentOrderId.isNullOrEmpty()) {
            // takeIf yields null when orderId already has a pair, so the add is skipped and the
            // first mapping wins.
            correlationIdPair.value.takeIf {
                it.all { pair -> pair.first != orderId }
            }?.add(Pair(orderId, currentOrderId))

            currentOrderId
        } else {
            correlationIdPair.value.firstOrNull { it.first == orderId }?.second ?: run {
                val newOrderId = UUID.randomUUID().toString()
                correlationIdPair.value.add(Pair(orderId, newOrderId))

                newOrderId
            }
        }
    }

    /**
     * The client is not rebuilt here; a usable client exists again only after the next onCreate.
     */
    private fun endConnection() {
        logDebug("ON_DESTROY")
        if (billingClient.isReady) {
            logDebug("BillingClient can only be used once -- closing connection")
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection()
        }
    }

    fun removeCorrelationId(orderId: String) {
        // Removes every pair for orderId, so the next handleCorrelationId(orderId) without a
        // current ID creates a new UUID.
        correlationIdPair.value.removeIf { it.first == orderId }
    }

    fun setPurchaseStateChangeListener(listener: ProcessPurchaseListener) {
        processPurchaseListener = listener
    }

    /////////////////////////////////////////////////
    //////////// Initialize billing ////////////////
    ///////////////////////////////////////////////
    fun startConnection() {
        logDebug("isReady? " + billingClient.isReady)
        // Guards against starting a second connection on a client that already reports ready.
        if (!billingClient.isReady) {
            logDebug("BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    /**
     * Posts the product details on the event bus
     *
     * @param productDetailsList the product details to post
     */
    private fun postProductDetails(productDetailsList: List<ProductDetails>) {
        for (productDetails in productDetailsList) {
            when (productDetails.productType) {
                BillingClient.ProductType.INAPP -> {
                }

                BillingClient.ProductType.SUBS -> {
                }
            }
        }

        // All details go out in one event on the default EventBus.
        EventBus.getDefault().post(QueriedProductDetailsListEvent(productDetailsList))
    }

    /**
     * Called from onProductDetailsResponse. Posts the product details, or an empty list if none were found.
     *
     * @param productDetailsList List of ProductDetails from Google Play
     */
    private fun processProductDetails(productDetailsList: List<ProductDetails>) {
        // An empty result is still posted as an empty list, so subscribers always get an event
        // after a successful query.
        when {
            productDetailsList.isEmpty() -> {
                logWarn(
                    this,
                    "processProductDetails: Found null ProductDetails." +
                        " Check to see if the products you requested are correctly published " +
                        "in the Google Play Console."
                )
                postProductDetails(emptyList())
            }

            else -> {
                postProductDetails(productDetailsList)
            }
        }
    }

    fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams,
    ): Int {
        // Not being ready is only logged; the launch is attempted anyway.
        if (!billingClient.isReady) {
            logWarn(this, "launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val billingResponse = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        logDebug("launchBillingFlow: BillingResponse $billingResponse $debugMessage")
        // Set true whatever code was returned, even on failure, and stays true until
        // onPurchasesUpdated clears it.
        _isBillingFlowInProgress.value = true
        // The raw BillingResponseCode is returned so the caller can tell whether the flow actually
        // opened.
        return billingResponse
    }

    companion object {
        /**
         * Includes the first attempt, so a failed setup is retried at most twice.
         */
        const val MAX_RETRY_ATTEMPT = 3

        @Volatile
        private var INSTANCE: BillingClientLifecycle? = null
        fun getInstance(applicationContext: Context): BillingClientLifecycle =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: BillingClientLifecycle(applicationContext).also { INSTANCE = it }
            }
    }
}

/*
 * Serves the payment data source by forwarding each call to the remote API interface and reporting
 * results through a callback of Resource values supplied by the caller. Fetch and plan calls go
 * through callApiDefault on the injected scope, which receives both the callback and the
 * suspending request. Order and register calls instead launch their own coroutine on
 * Dispatchers.IO. Each one emits loading, runs the request, hands success or error (both with a
 * null body) to postDelayedRun, and then emits complete directly. Callers therefore get callbacks
 * from more than one place. Whether complete arrives before or after the outcome depends on how
 * postDelayedRun schedules its block.
 */
package jp.jaldavel.app.player.billing.repository

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.utils.postDelayedRun
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
import jp.jaldavel.app.player.data.api.request.BackNumberPlanRequest
import jp.jaldavel.app.player.data.api.request.ChannelIdRequest
import jp.jaldavel.app.player.data.api.request.ProductIdRequest
import jp.jaldavel.app.player.data.api.request.RegisterConsumePurchaseRequest
import jp.jaldavel.app.player.data.api.request.StoryIdRequest
import jp.jaldavel.app.player.data.api.request.StoryIdsRequest
import jp.jaldavel.app.player.data.api.request.TippingProductIdRequest
import jp.jaldavel.app.player.data.api.response.ResponseCoinProducts
import jp.jaldavel.app.player.data.api.response.ResponseMultiplePurchaseItems
import jp.jaldavel.app.player.data.api.utils.callApiDefault
import jp.jaldavel.app.player.model.CoinBackNumberOrderPlanReview
import jp.jaldavel.app.player.model.CoinBanners
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.CoinPremiumOrderPlanReview
import jp.jaldavel.app.player.model.CoinProduct
import jp.jaldavel.app.player.model.CoinTippingOrderPlanReview
import jp.jaldavel.app.player.model.CoinTransactions
import jp.jaldavel.app.player.model.PaymentPurchaseTransactions
import jp.jaldavel.app.player.model.PlayStoreOrderCoinPlanReview
import jp.jaldavel.app.player.model.RentalTicketTransactions
import jp.jaldavel.app.player.model.TippingChannelRequestBody
import jp.jaldavel.app.player.model.TippingLiveRequestBody
import jp.jaldavel.app.player.model.TippingProducts
import jp.jaldavel.app.player.model.TippingStoryRequestBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

/**
 * Keeps no mutable state; both fields are fixed at construction, and each method sends a single
 * request without reading or changing anything shared.
 */
class NoahPaymentRemoteRepository(
    private val ioScope: CoroutineScope,
    private val requestApiInterface: RequestNoahApiInterface,
) : NoahPaymentDataSource {
    /**
     * The correlationId and minPrice are passed through unchanged, so a null minPrice reaches the
     * API interface as null.
     */
    override fun getCoinProductsList(
        correlationId: String,
        minPrice: Int?,
        response: (Resource<ResponseCoinProducts>) -> Unit
    ) {
        // The callback is handed to callApiDefault together with the request lambda, so what gets
        // emitted, and when, is decided there rather than in this class.
        ioScope.callApiDefault(response) {
            requestApiInterface.getCoinProductsList(correlationId, minPrice)
        }

    }

    override fun getCoinPromotionBanners(response: (Resource<CoinBanners>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getCoinPromotionBanners()
        }

    }

    /**
     * This is cursor-based paging: pageSize bounds one page, and a null cursor is forwarded as-is,
     * typically for the first page.
     */
    override fun getCoinTransactions(
        pageSize: Int, cursor: String?, response: (Resource<CoinTransactions>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getCoinTransactions(pageSize, cursor)
        }

    }

    override fun getMultiplePurchaseItems(
        seriesId: String, response: (Resource<ResponseMultiplePurchaseItems>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getMultiplePurchaseItems(seriesId)
        }
    }

    /**
     * Uses the same pageSize and cursor pass-through as getCoinTransactions, but for purchase
     * history.
     */
    override fun getPaymentTransactionsPurchases(
        pageSize: Int, cursor: String?, response: (Resource<PaymentPurchaseTransactions>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getPaymentTransactionsPurchases(pageSize, cursor)
        }
    }


    override fun getTippings(response: (Resource<TippingProducts>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getTippings()
        }
    }


    /**
     * Uses the same paging pass-through again, here for rental ticket history.
     */
    override fun getTransactionsRentalTickets(
        pageSize: Int, cursor: String?, response: (Resource<RentalTicketTransactions>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getTransactionsRentalTickets(pageSize, cursor)
        }
    }

    override fun ordersBackNumber(
        request: BackNumberPlanRequest, response: (Resource<ResponseBody>) -> Unit
    ) {
        // This launches on Dispatchers.IO whatever dispatcher ioScope carries. There is no
        // try/catch, so if the request throws, the exception leaves the coroutine and neither
        // error nor complete is sent to the callback.
        ioScope.launch(Dispatchers.IO) {
            response.invoke(Resource.loading())
            val result = requestApiInterface.ordersBackNumber(request)
            // isSuccessful is true only for HTTP 200 through 299. For example, a 404 or a 500
            // takes the else branch.
            if (result.isSuccessful) {
                // The response body is never read, so success carries null. The caller learns only
                // whether the order went through and must refetch anything it needs to display.
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.success(null))
                }
            } else {
                // The error also carries null, so the caller cannot tell which status code caused
                // the failure.
                postDelayedRun(0.toLong()) {
                    response.invoke(Resource.error(null))
                }
            }
            // Complete is invoked directly on the IO coroutine, not through postDelayedRun, so it
            // does not share the scheduling of the outcome posted just before it.
            response.invoke(Resource.complete())
        }

    }

    override fun ordersBackNumberPlan(
        request: BackNumberPlanRequest, response: (Resource<CoinBackNumberOrderPlanReview>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.ordersBackNumberPlan(request)
        }
    }

    override fun ordersPayStories(
        request: StoryIdsRequest, response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.launch(Dispatchers.IO) {
            // ordersPayStories is the only order method that wraps its work in try/catch. Here an
            // exception from the request, or from the callback itself, turns into error followed
            // by complete.
            try {
                response.invoke(Resource.loading())
                val result = requestApiInterface.ordersPayStories(request)
                if (result.isSuccessful) {
                    postDelayedRun(delay = 0.toLong()) {
                        response.invoke(Resource.success(null))
                    }
                } else {
                    postDelayedRun(0.toLong()) {
                        response.invoke(Resource.error(null))
                    }
                }
                response.invoke(Resource.complete())
            } catch (e: Exception) {
                // An exception produces the same null error as a non-2xx response, so callers see
                // no difference between the two. If the exception came from the complete callback
                // at the end of the try, the caller may see success and then error.
                postDelayedRun(0.toLong()) {
                    response.invoke(Resource.error(null))
                }
                response.invoke(Resource.complete())
            }
        }
    }

    override fun ordersPayStory(
        request: StoryIdRequest, response: (Resource<ResponseBody>) -> Unit
    ) {
        // Follows the same loading, outcome, complete sequence as ordersBackNumber, including the
        // lack of exception handling.
        ioScope.launch(Dispatchers.IO) {
            response.invoke(Resource.loading())
            val result = requestApiInterface.ordersPayStory(request)
            if (result.isSuccessful) {
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.success(null))
                }
            } else {
                postDelayedRun(0.toLong()) {
                    response.invoke(Resource.error(null))
                }
            }
            response.invoke(Resource.complete())
        }
    }


    /**
     * Returns a typed review, unlike ordersPayStory, which discards its body; callApiDefault
     * handles loading and completion here.
     */
    override fun ordersPayStoryPlan(
        request: StoryIdRequest, response: (Resource<CoinOrderPlanReview>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.ordersPayStoryPlan(request)
        }
    }

    override fun ordersPremium(
        request: ChannelIdRequest, response: (Resource<ResponseBody>) -> Unit
    ) {
        // Uses the same uncaught launch pattern, with a channel id request.
        ioScope.launch(Dispatchers.IO) {
            response.invoke(Resource.loading())
            val result = requestApiInterface.ordersPremium(request)
            if (result.isSuccessful) {
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.success(null))
                }
            } else {
                postDelayedRun(0.toLong()) {
                    response.invoke(Resource.error(null))
                }
            }
            response.invoke(Resource.complete())
        }
    }


    override fun ordersPremiumPlan(
        request: ChannelIdRequest, response: (Resource<CoinPremiumOrderPlanReview>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.ordersPremiumPlan(request)
        }
    }

    override fun ordersTippingChannel(
        channelId: Int,
        tippingProductId: String,
        message: String,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.launch(Dispatchers.IO) {
            response.invoke(Resource.loading())
            // Only the product id and message go into the body, while channelId is passed to the
            // API call separately.
            val tippingChannelRequestBody = TippingChannelRequestBody(tippingProductId, message)
            val result = requestApiInterface.ordersTippingChannel(
                channelId, tippingChannelRequestBody
            )
            if (result.isSuccessful) {
                // The same null success and null error reporting applies to tipping.
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.success(null))
                }
            } else {
                postDelayedRun(0.toLong()) {
                    response.invoke(Resource.error(null))
                }
            }
            response.invoke(Resource.complete())
        }
    }

    override fun ordersTippingLive(
        channelId: Int,
        tippingProductId: String,
        liveId: Int,
        message: String,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.launch(Dispatchers.IO) {
            response.invoke(Resource.loading())
            // For live tipping the body also carries liveId, and channelId is again sent outside
            // the body.
            val tippingLiveRequestBody = TippingLiveRequestBody(
                tippingProductId,
                liveId,
                message
            )
            val result = requestApiInterface.ordersTippingLive(
                channelId, tippingLiveRequestBody
            )
            if (result.isSuccessful) {
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.success(null))
                }
            } else {
                postDelayedRun(0.toLong()) {
                    response.invoke(Resource.error(null))
                }
            }
            response.invoke(Resource.complete())
        }
    }

    override fun ordersTippingPlan(
        request: TippingProductIdRequest,
        response: (Resource<CoinTippingOrderPlanReview>) -> Unit
    ) {
        // Returns a typed review for the tipping product, using the same callApiDefault path as
        // the other plan calls.
        ioScope.callApiDefault(response) {
            requestApiInterface.ordersTippingPlan(request)
        }
    }

    override fun ordersTippingStory(
        channelId: Int,
        tippingProductId: String,
        storyId: Int,
        message: String,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScope.launch(Dispatchers.IO) {
            response.invoke(Resource.loading())
            // For story tipping the body carries storyId next to the product id and message, and
            // channelId stays a separate argument.
            val tippingStoryRequestBody = TippingStoryRequestBody(
                tippingProductId,
                storyId,
                message
            )
            val result = requestApiInterface.ordersTippingStory(
                channelId, tippingStoryRequestBody
            )
            if (result.isSuccessful) {
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.success(null))
                }
            } else {
                postDelayedRun(0.toLong()) {
                    response.invoke(Resource.error(null))
                }
            }
            response.invoke(Resource.complete())
        }
    }

    /**
     * The ProductIdRequest is forwarded unchanged, and the typed review comes back through
     * callApiDefault.
     */
    override fun playStoreOrdersCoinPlan(
        request: ProductIdRequest,
        response: (Resource<PlayStoreOrderCoinPlanReview>) -> Unit
    ) {
        ioScope.callApiDefault(response) {
            requestApiInterface.playStoreOrdersCoinPlan(request)
        }
    }

    override fun playstoreProductsCoinsSuggest(
        price: Int, response: (Resource<CoinProduct>) -> Unit
    ) {
        // The price is passed as an Int with no range check here, so validating it is left to the
        // API.
        ioScope.callApiDefault(response) {
            requestApiInterface.playstoreProductsCoinsSuggest(price)
        }
    }

    override fun registerConsumePurchase(
        correlationId: String,
        request: RegisterConsumePurchaseRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        // This follows the same pattern as the other order calls: the correlationId and request
        // are sent together, there is no try/catch, and only success or failure reaches the
        // caller.
        ioScope.launch(Dispatchers.IO) {
            response.invoke(Resource.loading())
            val result = requestApiInterface.registerConsumePurchase(correlationId, request)
            if (result.isSuccessful) {
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.success(null))
                }
            } else {
                // Unlike the other error branches, this one passes the delay by name; the
                // behaviour is identical, a zero delay.
                postDelayedRun(delay = 0.toLong()) {
                    response.invoke(Resource.error(null))
                }
            }
            response.invoke(Resource.complete())
        }
    }
}

/*
 * Implements the coin payment contract by forwarding every call, argument for argument, to a
 * NoahPaymentRemoteRepository. No method here caches, validates, transforms or reorders anything.
 * Each method passes the caller's own callback through, so whatever the remote repository
 * delivers, on whatever thread, reaches the caller unchanged. The class holds no state beyond its
 * single delegate.
 */
package jp.jaldavel.app.player.billing.repository

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.BackNumberPlanRequest
import jp.jaldavel.app.player.data.api.request.ChannelIdRequest
import jp.jaldavel.app.player.data.api.request.ProductIdRequest
import jp.jaldavel.app.player.data.api.request.RegisterConsumePurchaseRequest
import jp.jaldavel.app.player.data.api.request.StoryIdRequest
import jp.jaldavel.app.player.data.api.request.StoryIdsRequest
import jp.jaldavel.app.player.data.api.request.TippingProductIdRequest
import jp.jaldavel.app.player.data.api.response.ResponseCoinProducts
import jp.jaldavel.app.player.data.api.response.ResponseMultiplePurchaseItems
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
import jp.jaldavel.app.player.model.TippingProducts

import okhttp3.ResponseBody

/**
 * The constructor dependency is the only collaborator and nothing is created here, so the
 * delegate's lifetime and scope belong to whoever builds this object.
 */
class NoahPaymentRepository constructor(private val newPaymentRemoteRepository: NoahPaymentRemoteRepository) : NoahPaymentDataSource {
    override fun getCoinPromotionBanners(response: Function1<Resource<CoinBanners>, Unit>) {
        newPaymentRemoteRepository.getCoinPromotionBanners(response)
    }

    override fun getCoinProductsList(
        correlationId: String,
        value: Int?,
        response: Function1<Resource<ResponseCoinProducts>, Unit>,
    ) {
        // correlationId and the nullable value are both forwarded untouched; a null value is not
        // replaced with a default here, so any defaulting happens further down.
        newPaymentRemoteRepository.getCoinProductsList(
            correlationId, value,
            response,
        )
    }

    override fun getCoinTransactions(
        page: Int,
        cursor: String?,
        response: Function1<Resource<CoinTransactions>, Unit>,
    ) {
        // page and a possibly null cursor go through as given; no bounds check is made, so a zero
        // or negative page reaches the remote layer as is.
        newPaymentRemoteRepository.getCoinTransactions(
            page, cursor,
            response,
        )
    }

    override fun getMultiplePurchaseItems(
        seriesId: String,
        response: Function1<Resource<ResponseMultiplePurchaseItems>, Unit>,
    ) {
        // seriesId is forwarded without a blank or empty check.
        newPaymentRemoteRepository.getMultiplePurchaseItems(
            seriesId,
            response,
        )
    }

    override fun getPaymentTransactionsPurchases(
        page: Int,
        cursor: String?,
        response: Function1<Resource<PaymentPurchaseTransactions>, Unit>,
    ) {
        newPaymentRemoteRepository.getPaymentTransactionsPurchases(
            page, cursor,
            response,
        )
    }

    /**
     * No target is passed here; targets are supplied only to the tipping order methods.
     */
    override fun getTippings(response: Function1<Resource<TippingProducts>, Unit>) {
        newPaymentRemoteRepository.getTippings(response)
    }

    override fun getTransactionsRentalTickets(
        page: Int,
        cursor: String?,
        response: Function1<Resource<RentalTicketTransactions>, Unit>,
    ) {
        newPaymentRemoteRepository.getTransactionsRentalTickets(page, cursor, response)
    }

    override fun ordersBackNumber(
        backNumberPlanRequest: BackNumberPlanRequest,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        // This order and the plan preview below take the same BackNumberPlanRequest, so a caller
        // can reuse one object; this class does not check that the plan was fetched first.
        newPaymentRemoteRepository.ordersBackNumber(
            backNumberPlanRequest,
            response
        )
    }

    override fun ordersBackNumberPlan(
        backNumberPlanRequest: BackNumberPlanRequest,
        response: Function1<Resource<CoinBackNumberOrderPlanReview>, Unit>,
    ) {
        newPaymentRemoteRepository.ordersBackNumberPlan(
            backNumberPlanRequest,
            response
        )
    }

    override fun ordersPayStories(
        storyIdsRequest: StoryIdsRequest,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        // Uses StoryIdsRequest, a different type from the StoryIdRequest of ordersPayStory and
        // ordersPayStoryPlan, so a single-story request object cannot be passed here.
        newPaymentRemoteRepository.ordersPayStories(
            storyIdsRequest,
            response
        )
    }

    override fun ordersPayStory(
        storyIdRequest: StoryIdRequest,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        newPaymentRemoteRepository.ordersPayStory(
            storyIdRequest,
            response
        )
    }

    override fun ordersPayStoryPlan(
        storyIdRequest: StoryIdRequest,
        response: Function1<Resource<CoinOrderPlanReview>, Unit>,
    ) {
        newPaymentRemoteRepository.ordersPayStoryPlan(
            storyIdRequest,
            response
        )
    }

    override fun ordersPremium(
        channelIdRequest: ChannelIdRequest,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        // ordersPremium and ordersPremiumPlan share ChannelIdRequest; only the plan call returns a
        // typed review.
        newPaymentRemoteRepository.ordersPremium(
            channelIdRequest,
            response
        )
    }

    override fun ordersPremiumPlan(
        channelIdRequest: ChannelIdRequest,
        response: Function1<Resource<CoinPremiumOrderPlanReview>, Unit>,
    ) {
        newPaymentRemoteRepository.ordersPremiumPlan(
            channelIdRequest,
            response
        )
    }

    override fun ordersTippingChannel(
        channelId: Int,
        tippingProductId: String,
        message: String,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        // The channel tipping order takes loose fields rather than a request object, and message
        // is passed on even when empty; no length or content check is made here.
        newPaymentRemoteRepository.ordersTippingChannel(
            channelId,
            tippingProductId,
            message,
            response
        )
    }

    override fun ordersTippingLive(
        targetId: Int,
        tippingProductId: String,
        targetType: Int,
        message: String,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        // Forwarded in declared order; ordersTippingStory below uses the identical parameter list,
        // so the two differ only in which remote method they reach.
        newPaymentRemoteRepository.ordersTippingLive(
            targetId,
            tippingProductId,
            targetType,
            message,
            response
        )
    }

    override fun ordersTippingPlan(
        tippingProductIdRequest: TippingProductIdRequest,
        response: Function1<Resource<CoinTippingOrderPlanReview>, Unit>,
    ) {
        // The tipping plan takes a TippingProductIdRequest with no target, unlike the order
        // methods, which name a channel or a target id.
        newPaymentRemoteRepository.ordersTippingPlan(
            tippingProductIdRequest,
            response
        )
    }

    override fun ordersTippingStory(
        targetId: Int,
        tippingProductId: String,
        targetType: Int,
        message: String,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        newPaymentRemoteRepository.ordersTippingStory(
            targetId,
            tippingProductId,
            targetType,
            message,
            response
        )
    }

    override fun playStoreOrdersCoinPlan(
        productIdRequest: ProductIdRequest,
        response: Function1<Resource<PlayStoreOrderCoinPlanReview>, Unit>,
    ) {
        // The review comes back keyed by ProductIdRequest, separately from the product list
        // fetched by getCoinProductsList.
        newPaymentRemoteRepository.playStoreOrdersCoinPlan(
            productIdRequest,
            response
        )
    }

    override fun playstoreProductsCoinsSuggest(
        coinCount: Int,
        response: Function1<Resource<CoinProduct>, Unit>,
    ) {
        // coinCount is passed on unchanged, so zero or a negative count is not rejected at this
        // layer.
        newPaymentRemoteRepository.playstoreProductsCoinsSuggest(coinCount, response)
    }

    override fun registerConsumePurchase(
        correlationId: String,
        registerConsumePurchaseRequest: RegisterConsumePurchaseRequest,
        response: Function1<Resource<ResponseBody>, Unit>,
    ) {
        // Takes a correlationId just as getCoinProductsList does, but this class does not link the
        // two values, so any matching is up to the caller.
        newPaymentRemoteRepository.registerConsumePurchase(
            correlationId,
            registerConsumePurchaseRequest,
            response
        )
    }
}

/*
 * Declares the callback-based contract for coin and payment work: reading banners, products,
 * tipping items and paged histories, previewing plans, and placing orders. Every method returns
 * Unit and reports its outcome only by invoking the supplied callback with a Resource, so callers
 * must handle results inside that callback rather than at the call site. Plan methods yield typed
 * review models, while the order methods yield a raw ResponseBody and leave any parsing to the
 * caller.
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
 * Function1 already declares its parameter contravariant, so the in projection on each callback
 * changes nothing; a callback typed for a supertype of the Resource, such as Resource<Any>, is
 * accepted either way.
 */
interface NoahPaymentDataSource {
    fun getCoinPromotionBanners(response: Function1<in Resource<CoinBanners>, Unit>)
    /**
     * correlationId is a plain String that registerConsumePurchase also takes, so a caller can
     * pass the same value to both; value is nullable, and the contract does not say what null
     * selects.
     */
    fun getCoinProductsList(correlationId: String,  value: Int?, response: Function1<in Resource<ResponseCoinProducts>, Unit>)
    /**
     * page and cursor are the paging inputs for all three history queries; cursor may be null, but
     * page may not.
     */
    fun getCoinTransactions(page: Int, cursor: String?, response: Function1<in Resource<CoinTransactions>, Unit>)
    fun getMultiplePurchaseItems(seriesId: String, response: Function1<in Resource<ResponseMultiplePurchaseItems>, Unit>)
    fun getPaymentTransactionsPurchases(page: Int, cursor: String?, response: Function1<in Resource<PaymentPurchaseTransactions>, Unit>)
    fun getTippings(response: Function1<in Resource<TippingProducts>, Unit>)
    fun getTransactionsRentalTickets(page: Int, cursor: String?, response: Function1<in Resource<RentalTicketTransactions>, Unit>)
    /**
     * Takes the same BackNumberPlanRequest as ordersBackNumberPlan, just as the story and premium
     * orders share request types with their plan calls, so one request object can feed both;
     * nothing here requires calling the plan first.
     */
    fun ordersBackNumber(backNumberPlanRequest: BackNumberPlanRequest, response: Function1<in Resource<ResponseBody>, Unit>)
    fun ordersBackNumberPlan(backNumberPlanRequest: BackNumberPlanRequest, response: Function1<in Resource<CoinBackNumberOrderPlanReview>, Unit>)
    fun ordersPayStories(storyIdsRequest: StoryIdsRequest, response: Function1<in Resource<ResponseBody>, Unit>)
    fun ordersPayStory(storyIdRequest: StoryIdRequest, response: Function1<in Resource<ResponseBody>, Unit>)
    fun ordersPayStoryPlan(storyIdRequest: StoryIdRequest, response: Function1<in Resource<CoinOrderPlanReview>, Unit>)
    fun ordersPremium(channelIdRequest: ChannelIdRequest, response: Function1<in Resource<ResponseBody>, Unit>)
    fun ordersPremiumPlan(channelIdRequest: ChannelIdRequest, response: Function1<in Resource<CoinPremiumOrderPlanReview>, Unit>)
    fun ordersTippingChannel(channelId: Int, tippingProductId: String, message: String, response: Function1<in Resource<ResponseBody>, Unit>)
    /**
     * targetId and targetType are both Int, and tippingProductId and message are both String, so
     * swapped arguments compile silently; ordersTippingStory has the same shape.
     */
    fun ordersTippingLive(targetId: Int, tippingProductId: String, targetType: Int, message: String, response: Function1<in Resource<ResponseBody>, Unit>)
    fun ordersTippingPlan(tippingProductIdRequest: TippingProductIdRequest, response: Function1<in Resource<CoinTippingOrderPlanReview>, Unit>)
    fun ordersTippingStory(targetId: Int, tippingProductId: String, targetType: Int, message: String, response: Function1<in Resource<ResponseBody>, Unit>)
    fun playStoreOrdersCoinPlan(productIdRequest: ProductIdRequest, response: Function1<in Resource<PlayStoreOrderCoinPlanReview>, Unit>)
    fun playstoreProductsCoinsSuggest(coinCount: Int, response: Function1<in Resource<CoinProduct>, Unit>)
    fun registerConsumePurchase(correlationId: String, registerConsumePurchaseRequest: RegisterConsumePurchaseRequest, response: Function1<in Resource<ResponseBody>, Unit>)
}

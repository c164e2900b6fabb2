/*
 * Declares the Retrofit endpoints for onboarding, the coin wallet and its ledgers, Play Store coin
 * products, tipping, paid content orders, home feeds and recommendations. Every path is relative,
 * so it resolves against the base URL of whichever Retrofit instance builds the interface. Calls
 * that only report success are suspend functions returning Response<Void>, so the caller reads the
 * status code and gets no body. Calls that return data give a Deferred, which needs a Deferred
 * call adapter registered on that Retrofit instance. Several plan and order endpoints take the
 * same body type, so one request object can serve both calls of a pair.
 */
package jp.jaldavel.app.player.data.api

import jp.jaldavel.app.player.data.api.request.BackNumberPlanRequest
import jp.jaldavel.app.player.data.api.request.ChannelIdRequest
import jp.jaldavel.app.player.data.api.request.FillListenerInfoRequest
import jp.jaldavel.app.player.data.api.request.HomeLoadRequest
import jp.jaldavel.app.player.data.api.request.HomeSectionsRequest
import jp.jaldavel.app.player.data.api.request.LineLoginRequest
import jp.jaldavel.app.player.data.api.request.LoadRecommendedContentsRequest
import jp.jaldavel.app.player.data.api.request.ProductIdRequest
import jp.jaldavel.app.player.data.api.request.RegisterConsumePurchaseRequest
import jp.jaldavel.app.player.data.api.request.SaveOnboardingCategoriesRequest
import jp.jaldavel.app.player.data.api.request.StoryIdRequest
import jp.jaldavel.app.player.data.api.request.StoryIdsRequest
import jp.jaldavel.app.player.data.api.request.SuggestPersonalitiesRequest
import jp.jaldavel.app.player.data.api.request.TippingProductIdRequest
import jp.jaldavel.app.player.data.api.response.ResponseCoinProducts
import jp.jaldavel.app.player.data.api.response.ResponseContentsBySection
import jp.jaldavel.app.player.data.api.response.ResponseHomeLoad
import jp.jaldavel.app.player.data.api.response.ResponseLineLogin
import jp.jaldavel.app.player.data.api.response.ResponseLoadRecommendedContents
import jp.jaldavel.app.player.data.api.response.ResponseMultiplePurchaseItems
import jp.jaldavel.app.player.data.api.response.ResponseRelatedChannelsOfWorks
import jp.jaldavel.app.player.data.api.response.ResponseServerStatus
import jp.jaldavel.app.player.data.api.response.ResponseValueSuggestPersonalities
import jp.jaldavel.app.player.model.CoinBackNumberOrderPlanReview
import jp.jaldavel.app.player.model.CoinBanners
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.CoinPremiumOrderPlanReview
import jp.jaldavel.app.player.model.CoinProduct
import jp.jaldavel.app.player.model.CoinTippingOrderPlanReview
import jp.jaldavel.app.player.model.CoinTransactions
import jp.jaldavel.app.player.model.CoinWallet
import jp.jaldavel.app.player.model.PaymentPurchaseTransactions
import jp.jaldavel.app.player.model.PlayStoreOrderCoinPlanReview
import jp.jaldavel.app.player.model.RentalTicketTransactions
import jp.jaldavel.app.player.model.TippingChannelRequestBody
import jp.jaldavel.app.player.model.TippingLiveRequestBody
import jp.jaldavel.app.player.model.TippingProducts
import jp.jaldavel.app.player.model.TippingStoryRequestBody
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RequestNoahApiInterface {

    /**
     * Retrofit does not throw on a non-2xx status when the return type is Response, so the caller
     * must check isSuccessful; with Void, any body sent back is discarded.
     */
    @POST("onboarding/fill_listener_information")
    suspend fun fillListenerInformation(@Body body: FillListenerInfoRequest): Response<Void>

    @GET("current_listener/coin/wallet")
    fun getListenerCoinWallet(): Deferred<CoinWallet>

    /**
     * Paging endpoint: Retrofit drops a query parameter whose value is null, so
     * getCoinTransactions(20, null) requests coin/transactions?size=20, and passing a non-null
     * cursor adds a cursor parameter to the URL.
     */
    @GET("coin/transactions")
    fun getCoinTransactions(
        @Query("size") size: Int,
        @Query("cursor") cursor: String?
    ): Deferred<CoinTransactions>

    @GET("payment/transactions/purchases")
    fun getPaymentTransactionsPurchases(
        @Query("size") size: Int,
        @Query("cursor") cursor: String?
    ): Deferred<PaymentPurchaseTransactions>

    /**
     * The correlation-id header is sent as given on every call; a null minPrice leaves min_price
     * out, so the URL then carries no query at all.
     */
    @GET("playstore/products/coins")
    fun getCoinProductsList(
        @Header("correlation-id") correlationId: String,
        @Query("min_price") minPrice: Int?
    ): Deferred<ResponseCoinProducts>

    @POST("playstore/orders/coin/plan")
    fun playStoreOrdersCoinPlan(@Body body: ProductIdRequest): Deferred<PlayStoreOrderCoinPlanReview>

    /**
     * Takes the same correlation-id header as getCoinProductsList, so a caller can pass one id
     * across both requests; the outcome is known only through the Response status.
     */
    @POST("coin/orders/playstore")
    suspend fun registerConsumePurchase(
        @Header("correlation-id") correlationId: String,
        @Body body: RegisterConsumePurchaseRequest
    ): Response<Void>

    @GET("status")
    fun getServerStatus(): Deferred<ResponseServerStatus>

    @GET("coin/products/tippings")
    fun getTippings(): Deferred<TippingProducts>

    @POST("coin/orders/tipping/plan")
    fun ordersTippingPlan(
        @Body body: TippingProductIdRequest
    ): Deferred<CoinTippingOrderPlanReview>

    /**
     * channelId fills the {channel_id} segment and is URL-encoded by Retrofit; the live and story
     * variants below share this path prefix and differ only in body type and suffix.
     */
    @POST("coin/orders/tipping/channels/{channel_id}")
    suspend fun ordersTippingChannel(
        @Path("channel_id") channelId: Int,
        @Body body: TippingChannelRequestBody
    ): Response<Void>

    @POST("coin/orders/tipping/channels/{channel_id}/live")
    suspend fun ordersTippingLive(
        @Path("channel_id") channelId: Int,
        @Body body: TippingLiveRequestBody
    ): Response<Void>

    @POST("coin/orders/tipping/channels/{channel_id}/story")
    suspend fun ordersTippingStory(
        @Path("channel_id") channelId: Int,
        @Body body: TippingStoryRequestBody
    ): Response<Void>

    @POST("line_login/continue_with_id_token")
    fun lineLogin(@Body body: LineLoginRequest): Deferred<ResponseLineLogin>

    @POST("coin/orders/premium/plan")
    fun ordersPremiumPlan(@Body body: ChannelIdRequest): Deferred<CoinPremiumOrderPlanReview>

    @POST("coin/orders/premium")
    suspend fun ordersPremium(@Body body: ChannelIdRequest): Response<Void>

    /**
     * With Gson's default settings, a null issueNumber is left out of the JSON rather than sent as
     * null.
     */
    @POST("coin/orders/premium/backnumber/plan")
    fun ordersBackNumberPlan(@Body body: BackNumberPlanRequest): Deferred<CoinBackNumberOrderPlanReview>

    @POST("coin/orders/premium/backnumber")
    suspend fun ordersBackNumber(@Body body: BackNumberPlanRequest): Response<Void>

    @POST("coin/orders/paystory/plan")
    fun ordersPayStoryPlan(@Body body: StoryIdRequest): Deferred<CoinOrderPlanReview>

    @POST("coin/orders/paystory")
    suspend fun ordersPayStory(@Body body: StoryIdRequest): Response<Void>

    /**
     * Plural form of ordersPayStory, taking a StoryIdsRequest rather than a StoryIdRequest.
     */
    @POST("coin/orders/paystories")
    suspend fun ordersPayStories(@Body body: StoryIdsRequest): Response<Void>

    @GET("coin/promotions/banners")
    fun getCoinPromotionBanners(): Deferred<CoinBanners>

    @POST("home/load")
    fun load(@Body body: HomeLoadRequest): Deferred<ResponseHomeLoad>

    @POST("home/load_contents_by_section")
    fun loadContentsBySection(@Body body: HomeSectionsRequest): Deferred<ResponseContentsBySection>

    @POST("exploration/suggest_personalities")
    fun getSuggestPersonalities(@Body body: SuggestPersonalitiesRequest): Deferred<ResponseValueSuggestPersonalities>

    @POST("onboarding/categories")
    suspend fun saveOnboardingCategories(@Body body: SaveOnboardingCategoriesRequest): Response<Void>

    @POST("load_recommended_contents")
    fun loadRecommendedContents(@Body body: LoadRecommendedContentsRequest): Deferred<ResponseLoadRecommendedContents>

    /**
     * Unlike the tipping paths, channel_id here is a String, sent URL-encoded as the path segment.
     */
    @GET("related_channels_of_works/{channel_id}")
    fun getRelatedChannelsOfWorks(@Path("channel_id") channelId: String): Deferred<ResponseRelatedChannelsOfWorks>

    @GET("coin/products/series/{series_id}/episodes/overviews")
    fun getMultiplePurchaseItems(@Path("series_id") seriesId: String): Deferred<ResponseMultiplePurchaseItems>

    /**
     * price is a required Int query, so every call sends it; for example,
     * playstoreProductsCoinsSuggest(500) requests playstore/products/coins/suggest?price=500.
     */
    @GET("playstore/products/coins/suggest")
    fun playstoreProductsCoinsSuggest(@Query("price") price: Int): Deferred<CoinProduct>

    /**
     * Paged like the other transaction lists: a null cursor leaves the cursor parameter out of the
     * URL.
     */
    @GET("consumables/transactions/rental_tickets")
    fun getTransactionsRentalTickets(
        @Query("size") size: Int,
        @Query("cursor") cursor: String?
    ): Deferred<RentalTicketTransactions>
}

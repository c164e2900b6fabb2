/*
 * Retrofit endpoints for premium channel subscription state, premium channel items and a deep
 * health check, all returning Deferred results.
 */
package jp.jaldavel.app.player.data.api

import jp.jaldavel.app.player.data.api.response.ResponsePremiumChannelItem
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelSubscribing
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RequestPaymentApiInterface {

    @GET("premium-channels/items/{channel_id}/subscribe")
    fun getChannelSubscribing(@Path("channel_id")channelId: Int): Deferred<ResponseValueChannelSubscribing>

    /**
     * A null targetMonth leaves target_month out of the query.
     */
    @GET("premium-channels/items/{channel_id}")
    fun getPremiumChannelItem(@Path("channel_id")channelId: Int,
                              @Query("target_month")targetMonth: String?): Deferred<ResponsePremiumChannelItem>

    /**
     * ResponseBody skips any converter, so it arrives unparsed and must be closed after reading.
     */
    @GET("health/deep")
    fun checkHealth(): Deferred<ResponseBody>
}

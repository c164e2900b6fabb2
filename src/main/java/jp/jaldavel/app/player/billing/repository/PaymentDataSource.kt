/*
 * Declares the callback contract for a health check and two channel lookups; each returns Unit and
 * reports only through a Resource-typed callback.
 */
package jp.jaldavel.app.player.billing.repository

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponsePremiumChannelItem
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelSubscribing

import okhttp3.ResponseBody

interface PaymentDataSource {
    fun checkHealth(response: Function1<in Resource<ResponseBody>, Unit>)
    fun getChannelSubscribing(
        channelId: Int,
        response: Function1<in Resource<ResponseValueChannelSubscribing>, Unit>
    )

    /**
     * targetMonth is nullable, and its format and the meaning of null are left to implementations.
     */
    fun getPremiumChannelItem(
        channelId: Int, targetMonth: String?,
        response: Function1<in Resource<ResponsePremiumChannelItem>, Unit>
    )
}

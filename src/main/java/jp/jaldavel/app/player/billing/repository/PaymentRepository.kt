/*
 * Forwards each PaymentDataSource call unchanged to PaymentRemoteRepository, passing the caller's
 * callback through, and keeps no state beyond that delegate.
 */
package jp.jaldavel.app.player.billing.repository

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponsePremiumChannelItem
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelSubscribing

import okhttp3.ResponseBody

class PaymentRepository(private val paymentRemoteRepository: PaymentRemoteRepository) :
    PaymentDataSource {
    override fun checkHealth(response: Function1<Resource<ResponseBody>, Unit>) {
        paymentRemoteRepository.checkHealth(response)
    }

    override fun getChannelSubscribing(
        channelId: Int,
        response: Function1<Resource<ResponseValueChannelSubscribing>, Unit>
    ) {
        // channelId is not checked, so zero or negative ids reach the remote layer.
        paymentRemoteRepository.getChannelSubscribing(channelId, response)

    }

    override fun getPremiumChannelItem(
        channelId: Int, targetMonth: String?,
        response: Function1<Resource<ResponsePremiumChannelItem>, Unit>
    ) {
        // targetMonth goes through as given, including null; this layer adds no default month.
        paymentRemoteRepository.getPremiumChannelItem(channelId, targetMonth, response)

    }
}

/*
 * Implements PaymentDataSource by handing each request to the callApiDefault extension on the
 * injected ioScope, along with a lambda that makes the call on RequestPaymentApiInterface. The
 * caller's callback goes straight to callApiDefault. How results and errors become a Resource, and
 * on which dispatcher, depends on that helper and on the scope supplied here.
 */
package jp.jaldavel.app.player.billing.repository

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestPaymentApiInterface
import jp.jaldavel.app.player.data.api.response.ResponsePremiumChannelItem
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelSubscribing
import jp.jaldavel.app.player.data.api.utils.callApiDefault

import kotlinx.coroutines.CoroutineScope

import okhttp3.ResponseBody

class PaymentRemoteRepository(
    private val ioScope: CoroutineScope,
    private val requestApiInterface: RequestPaymentApiInterface,
) :
    PaymentDataSource {
    override fun checkHealth(response: Function1<Resource<ResponseBody>, Unit>) {
        ioScope.callApiDefault(
            response,
        ) {
            requestApiInterface.checkHealth()
        }
    }

    override fun getChannelSubscribing(
        channelId: Int,
        response: Function1<Resource<ResponseValueChannelSubscribing>, Unit>
    ) {
        ioScope.callApiDefault(
            response,
        ) {
            requestApiInterface.getChannelSubscribing(
                channelId = channelId
            )
        }
    }

    override fun getPremiumChannelItem(
        channelId: Int, targetMonth: String?,
        response: Function1<Resource<ResponsePremiumChannelItem>, Unit>
    ) {
        ioScope.callApiDefault(
            response,
        ) {
            // Named arguments bind channelId and targetMonth to the API method by name, so
            // reordering its parameters cannot silently swap them; a null targetMonth is passed
            // through.
            requestApiInterface.getPremiumChannelItem(
                channelId = channelId,
                targetMonth = targetMonth
            )
        }
    }

}

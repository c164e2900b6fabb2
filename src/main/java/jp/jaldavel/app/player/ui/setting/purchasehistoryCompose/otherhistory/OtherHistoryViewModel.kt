/*
 * Loads the user's other purchase history as paged data and looks up channel details, turning
 * callback-based repository calls into suspend functions. The Pager builds a new
 * OtherHistoryPagingSource each time one is needed and hands it this view model. Each purchase
 * request sets isRefreshing to true, and the request's onComplete callback sets it back to false.
 * Each result also posts true or false to getOtherTransactionsSuccess.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.PaymentPurchaseTransaction
import jp.jaldavel.app.player.model.PaymentPurchaseTransactions
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OtherHistoryViewModel(
    private val noahPaymentRepository: NoahPaymentRepository,
    private val channelRepository: ChannelRepository
) : ViewModel() {

    companion object {
        /**
         * Page size for PagingConfig; unless set otherwise, the paging library loads three pages
         * (21 items) first.
         */
        private const val perPage = 7
    }

    val getOtherTransactionsSuccess = MutableLiveData<Boolean>()
    val isRefreshing = MutableStateFlow(false)

    /**
     * cachedIn keeps pages already loaded while collectors come and go, until viewModelScope is
     * cancelled.
     */
    val dataFlow: Flow<PagingData<PaymentPurchaseTransaction>> =
        Pager(
            config = PagingConfig(pageSize = perPage),
            pagingSourceFactory = { OtherHistoryPagingSource(this) }
        ).flow.cachedIn(viewModelScope)

    /**
     * Suspends until the repository callback fires, then resumes with the channel on success or
     * null on error.
     */
    suspend fun getChannelData(savingDirName: String): Channel? = suspendCoroutine { cont ->
        channelRepository.getChannelData(savingDirName) { res: Resource<Channel> ->
            res.handleApiDefault({
                cont.resume(it)
            }, { cont.resume(null) })
        }
    }

    suspend fun getPaymentTransactionsPurchases(
        paging: Int,
        productKind: String?
    ): PaymentPurchaseTransactions? = suspendCoroutine { cont ->
        isRefreshing.value = true
        noahPaymentRepository.getPaymentTransactionsPurchases(
            paging,
            productKind
        ) { result ->
            result.handleApiDefault(
                onSuccess = {
                    getOtherTransactionsSuccess.postValue(true)
                    cont.resume(it)
                },
                onError = {
                    getOtherTransactionsSuccess.postValue(false)
                    cont.resume(null)
                },
                onComplete = {
                    isRefreshing.value = false
                }
            )
        }
    }
}

/*
 * Holds the coin history screen's state: the coin balance, its loading and failure flags, and a
 * cached paged flow of transactions. Callback-based repository calls are either posted to LiveData
 * or wrapped with suspendCoroutine so the paging source can await them. Each page load goes
 * through getCoinTransactions, which also updates isRefreshing and getCoinTransactionsStatus.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinBalance
import jp.jaldavel.app.player.model.CoinTransactions
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoinHistoryViewModel(
    private val accountRepositoryNoah: AccountRepositoryNoah,
    private val noahPaymentRepository: NoahPaymentRepository,
    private val channelRepository: ChannelRepository,
) : ViewModel() {
    val coinBalanceLoading = MutableLiveData<Boolean>()
    val coinBalanceData = MutableLiveData<CoinBalance>()
    val failedGetCoinBalance = MutableLiveData<Boolean>()
    val getCoinTransactionsStatus = MutableLiveData<Boolean>()
    /**
     * Set when a transaction request starts and cleared when its callback finishes.
     */
    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Seven items per page, but Paging's default initial load is three pages, so the first request
     * asks for 21. cachedIn keeps loaded pages for the life of the view model.
     */
    val dataFlow =
        Pager(
            PagingConfig(
                pageSize = 7,
            )
        ) {
            CoinHistoryPagingSource(this)
        }.flow
            .cachedIn(viewModelScope)

    /**
     * Resumes with the channel on success and null on failure. The coroutine stays suspended until
     * the repository invokes its callback.
     */
    suspend fun getChannelData(errorCode: String): Channel? =
        suspendCoroutine { continuation ->
            channelRepository.getChannelData(errorCode) { response ->
                response.handleApiDefault(onSuccess = { data ->
                    continuation.resume(data)
                }, onFailed = {
                    continuation.resume(null)
                })
            }
        }

    /**
     * Posts the loading flag first, and onFinish clears it after either outcome. On failure the
     * balance is posted as null along with the failure flag.
     */
    fun getCoinBalance() {
        coinBalanceLoading.postValue(true)
        accountRepositoryNoah.getListenerCoinWallet { response ->
            response.handleApiDefault(
                onSuccess = { data ->
                    coinBalanceData.postValue(data?.balance)
                    failedGetCoinBalance.postValue(false)
                },
                onFailed = {
                    coinBalanceData.postValue(null)
                    failedGetCoinBalance.postValue(true)
                },
                onFinish = {
                    coinBalanceLoading.postValue(false)
                }
            )
        }
    }

    /**
     * Resumes with the data on success and null on failure. The paging source turns null into an
     * empty last page.
     */
    suspend fun getCoinTransactions(
        limit: Int,
        page: String?,
    ): CoinTransactions? = suspendCoroutine { continuation ->
        isRefreshing.value = true
        noahPaymentRepository.getCoinTransactions(limit, page) { response ->
            response.handleApiDefault(onSuccess = { data ->
                getCoinTransactionsStatus.postValue(true)
                continuation.resume(data)
            }, onFailed = {
                getCoinTransactionsStatus.postValue(false)
                continuation.resume(null)
            }, onFinish = {
                isRefreshing.value = false
            })
        }
    }
}

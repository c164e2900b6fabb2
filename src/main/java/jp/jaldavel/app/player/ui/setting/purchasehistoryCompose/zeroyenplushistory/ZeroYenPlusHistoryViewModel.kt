/*
 * Exposes a user's ticket count and a paged history of rental-ticket transactions. The count
 * request runs through a repository callback and reports its result, an error flag and the end of
 * loading through LiveData. The transaction request wraps a callback in a suspend function and
 * flags `isRefreshing` while it runs. `dataFlow` gives each new paging source this view model.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.cachedIn

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.model.RentalTicketTransactions
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableStateFlow

class ZeroYenPlusHistoryViewModel(
    private val userRepository: UserRepository,
    private val noahPaymentRepository: NoahPaymentRepository
) :
    ViewModel() {

    /**
     * This view model only ever posts false here. Setting it to true before a request is left to
     * callers.
     */
    val myTicketCountLoading = MutableLiveData<Boolean>()
    val myTicketData = MutableLiveData<StayFreeTicket>()
    val failedGetTicketCount = MutableLiveData<Boolean>()
    val getZeroYenPlusTransactionsSuccess = MutableLiveData<Boolean>()

    fun getMyZeroYenPlusTicketInfo() {
        userRepository.getFreeTicketCount {
            // On error the ticket data is posted as null, so observers drop any earlier count
            // rather than keep showing it.
            handleApiDefault(
                it,
                success = { ticketData ->
                    myTicketData.postValue(ticketData)
                    failedGetTicketCount.postValue(false)
                },
                error = {
                    myTicketData.postValue(null)
                    failedGetTicketCount.postValue(true)
                },
                finally = {
                    myTicketCountLoading.postValue(false)
                }
            )
        }
    }

    val isRefreshing = MutableStateFlow(false)
    suspend fun getTransactionsRentalTickets(
        page: Int,
        paymentId: String?
    ): RentalTicketTransactions? =
        suspendCoroutine { continuation ->
            isRefreshing.value = true
            // The response is handed to the suspended caller on success and null on error, so
            // callers see a failed page as null rather than as an exception.
            noahPaymentRepository.getTransactionsRentalTickets(page, paymentId) {
                handleApiDefault(
                    it,
                    { response ->
                        getZeroYenPlusTransactionsSuccess.postValue(true)
                        continuation.resume(response)
                    },
                    {
                        getZeroYenPlusTransactionsSuccess.postValue(false)
                        continuation.resume(null)
                    },
                    finally = {
                        isRefreshing.value = false
                    }
                )
            }
        }

    /**
     * The pager asks for pages of 7 items. `cachedIn` keeps loaded pages alive for the lifetime of
     * `viewModelScope`, so a new collector reuses them instead of reloading.
     */
    val dataFlow = Pager(
        config = PagingConfig(pageSize = 7),
        pagingSourceFactory = {
            ZeroYenPlusHistoryPagingSource(this)
        }
    )
        .flow
        .cachedIn(viewModelScope)
}

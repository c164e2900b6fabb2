/*
 * Backs a tip-selection dialog by wrapping callback-based account, channel and payment repository
 * calls. Some calls become suspend functions through suspendCoroutine; the rest report through
 * LiveData. The coin balance, product list and plan review resume with a value from
 * handleApiDefault's success branch, or with 0 or null from its error branch. The thanks message,
 * optional prices, tip outcome and errors are posted to LiveData from the callbacks. tippedStatus
 * and pendingTipData are nullable so the reset methods can clear them.
 */
package jp.jaldavel.app.player.ui.billing.support

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.data.api.request.TippingProductIdRequest
import jp.jaldavel.app.player.model.CoinTippingOrderPlanReview
import jp.jaldavel.app.player.model.TipItem
import jp.jaldavel.app.player.model.TippingMinimalProduct
import jp.jaldavel.app.player.model.TippingProducts
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SelectTipDialogViewModel(
    private val noahPaymentRepository: NoahPaymentRepository,
    private val channelRepository: ChannelRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah) : BaseViewModel() {

    /**
     * Holds the last item passed to select. postValue hands the value to the main thread, so
     * observers get it later, not at once.
     */
    val selectedTippingItemProduct = MutableLiveData<TipItem>()
    /**
     * Filled from the optionalProducts of the tipping product response, and left unchanged when
     * that request fails.
     */
    val freePrices = MutableLiveData<List<TippingMinimalProduct>>()
    val error = MutableLiveData<ErrorResponse>()
    val thanksMessage = MutableLiveData<String?>()
    /**
     * True or false after an order attempt, and null after resetTippedStatus, so a new observer is
     * not given a stale outcome.
     */
    val tippedStatus = MutableLiveData<Boolean?>()
    val pendingTipData = MutableLiveData<PendingTipData?>()

    /**
     * Suspends until the wallet callback answers. A missing balance and a failed request both give
     * 0, so callers cannot tell an empty wallet from an error.
     */
    suspend fun getCoinBalance(): Int = suspendCoroutine { continuation ->
        accountRepositoryNoah.getListenerCoinWallet { result ->
            handleApiDefault(result,
                { response ->
                    val coinBalance = response?.balance?.totalCoin ?: 0
                    continuation.resume(coinBalance)
                },
                { _ ->
                    continuation.resume(0) // 0コインを返す
                })
            {}
        }
    }

    /**
     * This does not suspend. The message, which may be null, arrives through thanksMessage, and
     * failures arrive through error.
     */
    fun getSupportThanksMessage(channelViewId: String){
        channelRepository.getSupportThanksMessage(channelViewId){ result ->
            handleApiDefault(result, { response->
                thanksMessage.postValue(response?.supportThanksMessage)
            }, { errorResponse ->
                error.postValue(errorResponse)
            })
        }
    }

    fun select(tippingItem: TipItem) {
        selectedTippingItemProduct.postValue(tippingItem)
    }

    /**
     * Posts the optional prices before resuming, so freePrices is updated along with the products
     * handed to the caller. A failure resumes with null and posts nothing.
     */
    suspend fun getTippingProducts(): TippingProducts? = suspendCoroutine { continuation ->
        noahPaymentRepository.getTippings { result ->
            handleApiDefault(result, { response ->
                freePrices.postValue(response?.product?.optionalProducts)
                continuation.resume(response)
            }, { _ ->
                continuation.resume(null)
            })
        }
    }

    /**
     * Returns the review for the given product id, or null on any error. Nothing is posted to
     * LiveData.
     */
    suspend fun ordersTippingPlan(productId: String): CoinTippingOrderPlanReview? = suspendCoroutine { continuation ->
        noahPaymentRepository.ordersTippingPlan(TippingProductIdRequest(productId)) { result ->
            handleApiDefault(result, { response ->
                continuation.resume(response)
            }, { _ ->
                continuation.resume(null)
            })
            {}
        }
    }

    /**
     * Picks the endpoint by the literal type string CHANNEL, STORY or LIVE. A STORY request is
     * sent only when storyId is non-null, and a LIVE request only when liveId is non-null. Each
     * outcome is both posted to tippedStatus and returned; for example, a successful LIVE tip
     * posts true and resumes with true.
     */
    suspend fun ordersTippingProduct(tippingType: String, targetViewId: String, comment: String, amount: Int, storyId: Int? = null, liveId: Int? = null): Boolean = suspendCoroutine { continuation ->
        when (tippingType) {
            "CHANNEL" -> {
                noahPaymentRepository.ordersTippingChannel(amount, targetViewId, comment) { result ->
                    handleApiDefault(result, {
                        tippedStatus.postValue(true)
                        continuation.resume(true)
                    }, { _ ->
                        tippedStatus.postValue(false)
                        continuation.resume(false)
                    }) {}
                }
            }
            "STORY" -> {
                storyId?.let {
                    noahPaymentRepository.ordersTippingStory(amount, targetViewId, storyId, comment) { result ->
                        handleApiDefault(result, {
                            tippedStatus.postValue(true)
                            continuation.resume(true)
                        }, { _ ->
                            tippedStatus.postValue(false)
                            continuation.resume(false)
                        }) {}
                    }
                }
            }
            "LIVE" -> {
                liveId?.let {
                    noahPaymentRepository.ordersTippingLive(amount, targetViewId, liveId, comment) { result ->
                        handleApiDefault(result, {
                            tippedStatus.postValue(true)
                            continuation.resume(true)
                        }, { _ ->
                            tippedStatus.postValue(false)
                            continuation.resume(false)
                        }) {}
                    }
                }
            }
        }
    }
    /**
     * Clears any pending tip by posting null. Observers see the change on the main thread.
     */
    fun resetPendingTipData() {
        pendingTipData.postValue(null)
    }

    fun resetTippedStatus() {
        tippedStatus.postValue(null)
    }
}

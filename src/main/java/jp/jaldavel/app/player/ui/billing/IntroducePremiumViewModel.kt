/*
 * Backs a screen that introduces a channel's premium membership and back-number purchases. It
 * loads back-number stories, subscription state and thanks text into observable fields and
 * LiveData. It also turns callback-based payment and wallet requests into suspend functions. The
 * channel field must be set first, because getBackNumber and getChannelSubscribingInfo do nothing
 * while it is null. Each suspend function resumes its coroutine from the repository callback, with
 * the response on success or with null, 0 or false on error.
 */
package jp.jaldavel.app.player.ui.billing

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.api.request.BackNumberPlanRequest
import jp.jaldavel.app.player.data.api.request.ChannelIdRequest
import jp.jaldavel.app.player.model.CoinBackNumberOrderPlanReview
import jp.jaldavel.app.player.model.CoinPremiumOrderPlanReview
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IntroducePremiumViewModel(
    private val storyRepository: StoryRepository,
    private val paymentRepository: PaymentRepository,
    private val noahPaymentRepository: NoahPaymentRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah,
) : BaseViewModel() {

    val isBackNumber = ObservableField<Boolean>()
    val canResumeMembership = ObservableField<Boolean>()
    val channel = ObservableField<Channel>()
    val backNumberStories = MutableLiveData<List<Story>>()
    val thanksMessage = MutableLiveData<String?>()
    val targetMonth = MutableLiveData<String>()
    val error = MutableLiveData<ErrorResponse>()
    val channelPremiumInfo = MutableLiveData<CoinPremiumOrderPlanReview?>()
    val channelBackNumberInfo = MutableLiveData<CoinBackNumberOrderPlanReview?>()
    val isLoading = ObservableField<Boolean>()
    val isResumeFromPurchasedShortageCoin =
        MutableLiveData<Triple<Int?, CoinConsumptionDialogType?, String?>>()

    fun getBackNumber(month: String) {
        channel.get()?.let {
            // The back-number lookup keys on the channel's viewId, while the subscription requests
            // below use its numeric id.
            storyRepository.getBackNumberStory(it.viewId, month) { result ->
                handleApiDefault(result, {
                    // Stories are posted newest-first by published; a null response or story list
                    // posts null, unlike the error path.
                    backNumberStories.postValue(it?.stories?.sortedByDescending { story -> story.published })
                }, {
                    // On error an empty list is posted, so observers clear the list instead of
                    // keeping stale stories.
                    backNumberStories.postValue(arrayListOf())
                })
            }
        }
    }

    suspend fun getChannelBackNumberPrice(channelId: Int, month: String?): CoinBackNumberOrderPlanReview? =
        suspendCoroutine {cont ->
            noahPaymentRepository.ordersBackNumberPlan(BackNumberPlanRequest(channelId, month)) {
                handleApiDefault(
                    it,
                    {response ->
                        channelBackNumberInfo.postValue(response)
                        // The price review is both posted for observers and returned to the
                        // suspended caller.
                        cont.resume(response)
                    },
                    {
                        cont.resume(null)
                    },
                    finally = { }
                )
            }
        }

    suspend fun getChannelPremiumPrice(channelId: Int): CoinPremiumOrderPlanReview? =
        suspendCoroutine {cont ->
            isLoading.set(true)

            noahPaymentRepository.ordersPremiumPlan(ChannelIdRequest(channelId)) {
                handleApiDefault(
                    it,
                    {response ->
                        channelPremiumInfo.postValue(response)
                        cont.resume(response)
                    },
                    {
                        cont.resume(null)
                    },
                    finally = {
                        isLoading.set(false)
                    }
                )
            }
        }

    /**
     * Starts two independent requests without waiting on either, so thanksMessage,
     * canResumeMembership and targetMonth may update in either order. A failure of either one
     * posts to the same error LiveData.
     */
    fun getChannelSubscribingInfo(monthOfBackNumber: String?) {
        channel.get()?.let { channel ->
            paymentRepository.getPremiumChannelItem(
                channelId = channel.id,
                targetMonth = monthOfBackNumber
            ) {
                handleApiDefault(it, {
                    thanksMessage.postValue(it?.premiumThanksMessage)
                }, {
                    error.postValue(it)
                })
            }

            paymentRepository.getChannelSubscribing(channel.id) {
                handleApiDefault(it, {
                    // A missing response or flag is treated as not resumable.
                    canResumeMembership.set(it?.canResumeMembership ?: false)
                    // An explicit back-number month takes precedence. Only when the caller passes
                    // null does targetMonth take the month from the subscription response.
                    if (monthOfBackNumber != null) {
                        targetMonth.postValue(monthOfBackNumber)
                    } else {
                        targetMonth.postValue(it?.month)
                    }
                }, {
                    error.postValue(it)
                })
            }
        }
    }

    suspend fun getCoinBalance(): Int = suspendCoroutine { cont ->
        accountRepositoryNoah.getListenerCoinWallet {
            handleApiDefault(
                response = it,
                success = { response ->
                    val balance = response?.balance?.totalCoin ?: 0
                    cont.resume(balance)
                },
                error = { cont.resume(0) },
                finally = {}
            )
        }
    }

    /**
     * Returns true only when the order request succeeds; the response body is not read.
     */
    suspend fun ordersBackNumber(channelId: Int, month: String?): Boolean = suspendCoroutine { cont ->
        noahPaymentRepository.ordersBackNumber(BackNumberPlanRequest(channelId, month)) {
            handleApiDefault(
                response = it,
                success = { cont.resume(true) },
                error = { cont.resume(false) },
                finally = { }
            )
        }
    }

    /**
     * Same success-to-true and error-to-false mapping as the back-number order, for the premium
     * plan of the given channel.
     */
    suspend fun ordersPremium(channelId: Int): Boolean = suspendCoroutine { cont ->
        noahPaymentRepository.ordersPremium(ChannelIdRequest(channelId)) {
            handleApiDefault(
                response = it,
                success = { cont.resume(true) },
                error = { cont.resume(false) },
                finally = { }
            )
        }
    }
}

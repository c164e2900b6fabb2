/*
 * Backs the PGC tab of followed channels. It pages through the followed channels with their
 * new-story counts, 20 at a time, and keeps the empty, loading and pull-refresh flags that the
 * view binds to. A load-more call appends to the current value and replaces its pagination. Any
 * other load replaces the value and recomputes isEmptyFollow. It also fetches the stay-free ticket
 * count and exposes it both as LiveData and as the result of a suspending call.
 */
package jp.jaldavel.app.player.ui.main.follow.tabpgc

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelWithStoryNewCount
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.FollowChannelType
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TabPgcFollowListViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel() {
    val isEmptyFollow = ObservableField(false)
    var isLoading = MutableLiveData<Boolean>()
    var isPullRefresh = ObservableField(false)

    val scrollUpVisible = ObservableField(false)

    val followingChannelsWithStoryNewCount = MutableLiveData<ResponseValueChannelWithStoryNewCount?>()

    internal val _stayFreeTicketCount = MutableLiveData<Int?>()
    val stayFreeTicketCount: MutableLiveData<Int?>
        get() = _stayFreeTicketCount

    fun getListFollowingSeriesChannels(isLoadMore: Boolean = false) {
        // The indicator shows only on a first load that is not a pull refresh. For example,
        // isLoadMore false with isPullRefresh true posts false, so the caller must set
        // isPullRefresh before a pull refresh.
        isLoading.postValue(!isLoadMore && isPullRefresh.get() == false)
        val nextPageToken = if (isLoadMore) followingChannelsWithStoryNewCount.value?.pagination?.nextPageToken ?: "" else ""
        userRepository.getListChannelsFollowing(
            FollowChannelType.PGC.value,
            20,
            nextPageToken,
        ) { response ->
            handleApiDefault(
                response,
                { data ->
                    data?.let {
                        // A load-more response whose channels are null falls to the else branch
                        // and replaces the list, which marks it empty.
                        if (true == isLoadMore && data.channels != null) {
                            followingChannelsWithStoryNewCount.mutation {
                                data.channels?.let { _channels ->
                                    it.value?.channels?.addAll(_channels)
                                    it.value?.pagination = data.pagination
                                }
                            }
                        } else {
                            followingChannelsWithStoryNewCount.postValue(data)
                            // Emptiness is judged only on replacing loads; appended pages never
                            // change it.
                            isEmptyFollow.set(data.channels.isNullOrEmpty())
                        }
                    }
                    // Both callbacks reset isPullRefresh, so the next plain load can show the
                    // indicator again.
                    isPullRefresh.set(false)
                    isLoading.postValue(false)
                },
                {
                    isPullRefresh.set(false)
                    // A failed request marks the list empty even if earlier pages are still held
                    // in followingChannelsWithStoryNewCount.
                    isEmptyFollow.set(true)
                    isLoading.postValue(false)
                },
            )
        }
    }

    /**
     * suspendCoroutine turns the callback into a suspending call, and each callback path resumes
     * exactly once. The count is written with value rather than postValue, so the callback must
     * run on the main thread.
     */
    suspend fun getStayFreeTicketInfo(): StayFreeTicket? = suspendCoroutine { continuation ->
        userRepository.getFreeTicketCount { response ->
            handleApiDefault(
                response,
                { data ->
                    _stayFreeTicketCount.value = data?.ticketCount
                    continuation.resume(data)
                },
                {
                    // On failure the exposed count becomes 0, while the caller receives null.
                    _stayFreeTicketCount.value = 0
                    continuation.resume(null)
                },
            )
        }
    }
}

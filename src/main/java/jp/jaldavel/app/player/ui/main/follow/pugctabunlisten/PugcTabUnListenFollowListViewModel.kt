/*
 * Loads the channels the user follows of the PUGC type from UserRepository, 20 per page, and
 * publishes them through dataListChannels while isLoading drives a loading indicator. A first load
 * or a refresh replaces the list. A load-more call appends the new channels to the current value
 * and carries the next page token forward, so it depends on an earlier load having filled
 * dataListChannels.
 */
package jp.jaldavel.app.player.ui.main.follow.pugctabunlisten

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.FollowChannelType
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class PugcTabUnListenFollowListViewModel(
    private val userRepository: UserRepository,
) : BaseViewModel() {
    val dataListChannels = MutableLiveData<ResponseValueChannels?>()
    val isLoading = MutableLiveData<Boolean>()

    val scrollDownVisible = ObservableField(false)
    val scrollUpVisible = ObservableField(false)
    val isCompleteListener = ObservableField(false)

    // A refresh starts again from the first page without showing the loading indicator.
    fun loadDataUnListener(isLoadMode: Boolean? = false, isRefresh: Boolean = false) {
        if (!isRefresh) {
            if (isLoadMode != true)
                isLoading.postValue(true)
        }
        // A non-refresh call continues from the stored token; with no stored value or no
        // pagination, an empty token is sent.
        val nextPageToken = if (isRefresh) "" else dataListChannels.value?.pagination?.nextPageToken ?: ""
        userRepository.getListChannelFollowingAll(
            true,
            FollowChannelType.PUGC.value,
            20,
            nextPageToken,
        ) { response ->
            handleApiDefault(
                response,
                { data ->
                    data?.channels?.map {
                        // map is used only to call updateThisMonth on each story before
                        // publishing; the mapped result is dropped.
                        it.story?.updateThisMonth()
                    }

                    // A load-more call with data is merged in place, updating only the channel
                    // list and the token; any other result, including null data, replaces the
                    // whole value.
                    if (isLoadMode == true && data != null)
                        dataListChannels.mutation {
                            it.value?.channels?.addAll(data.channels)
                            it.value?.pagination?.nextPageToken = data.pagination?.nextPageToken
                        }
                    else
                        dataListChannels.postValue(data)
                    isLoading.postValue(false)
                },
                {
                    // On the failure callback, the list keeps its previous contents and only the
                    // indicator is cleared.
                    isLoading.postValue(false)
                },
            )
        }
    }
}

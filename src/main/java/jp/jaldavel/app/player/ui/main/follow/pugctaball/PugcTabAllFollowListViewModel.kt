/*
 * Pages through followed PUGC channels, 20 per request, and publishes them for the UI through
 * dataListChannels. Each request reuses the next-page token stored in the last published response.
 * isLoading is raised only for a plain first load and lowered by both result callbacks.
 */
package jp.jaldavel.app.player.ui.main.follow.pugctaball

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.FollowChannelType
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class PugcTabAllFollowListViewModel(private val userRepository: UserRepository) : BaseViewModel() {
    val dataListChannels = MutableLiveData<ResponseValueChannels>()
    val isLoading = MutableLiveData<Boolean>()
    val scrollUpVisible = ObservableField(false)
    val scrollDownVisible = ObservableField(false)
    fun loadDataTabFollowAll(isLoadMode: Boolean? = false, isReset: Boolean = false) {
        if (isReset.not()) {
            if (isLoadMode != true) {
                isLoading.postValue(true)
            }
        }
        // A reset sends an empty token instead of the stored one, as does orEmpty when nothing is
        // stored yet.
        val nextPageToken =
            if (isReset) "" else dataListChannels.value?.pagination?.nextPageToken.orEmpty()
        userRepository.getListChannelFollowingAll(
            false,
            FollowChannelType.PUGC.value,
            20,
            nextPageToken
        ) {
            // Every channel's story is updated with updateThisMonth before the response is
            // published.
            it.handleApiDefault({ responseValue ->
                responseValue?.channels?.map { channelData ->
                    channelData.story?.updateThisMonth()
                }
                // Load-more appends new channels and advances the stored token; otherwise,
                // including a null load-more response, the whole value is replaced.
                if (isLoadMode == true && responseValue != null) {
                    dataListChannels.mutation { liveData ->
                        liveData.value?.channels?.addAll(responseValue.channels)
                        liveData.value?.pagination?.nextPageToken =
                            responseValue.pagination?.nextPageToken
                    }
                } else {
                    dataListChannels.postValue(responseValue)
                }
                isLoading.postValue(false)
            }, {
                isLoading.postValue(false)
            })
        }
    }
}

/*
 * Loads the user's history channels in pages of 20 from the repository and publishes them through
 * dataListChannels and isLoading for the history tab. A load-more call appends the new channels to
 * the current value and keeps the latest page token for the next call, while other calls replace
 * the list.
 */
package jp.jaldavel.app.player.ui.main.library.tabhistory

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class TabHistoryViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val dataListChannels = MutableLiveData<ResponseValueChannels>()

    val isLoading = MutableLiveData<Boolean>()
    val scrollDownVisible = ObservableField(false)
    val scrollUpVisible = ObservableField(false)
    val isEmptyHistory = ObservableField(false)

    fun loadHistoryStories(
        isLoadMode: Boolean? = false,
        isRefresh: Boolean = false
    ) {
        // The loading flag is raised only for a plain first load, not for refreshes or load-more
        // calls.
        if (!isRefresh && isLoadMode != true) {
            isLoading.postValue(true)
        }
        // A refresh sends an empty token, so it starts from the first page.
        var nextPageToken = ""
        if (!isRefresh) {
            nextPageToken = dataListChannels.value?.pagination?.nextPageToken ?: ""
        }
        userRepository.getHistoryStories(20, nextPageToken) { response ->
            handleApiDefault(response, { responseChannels ->
                responseChannels?.channels?.map {
                    // The map is used only to call updateThisMonth on each story.
                    it.story?.updateThisMonth()
                }
                // Channels are appended only in load mode with a non-null response; otherwise the
                // list is replaced, even by null.
                if (isLoadMode == true && responseChannels != null) {
                    dataListChannels.mutation {
                        it.value?.channels?.addAll(responseChannels.channels)
                        it.value?.pagination?.nextPageToken = responseChannels.pagination?.nextPageToken
                    }
                } else {
                    dataListChannels.postValue(responseChannels)
                }
                isLoading.postValue(false)
            }, {
                // On failure only the loading flag is cleared, and the current list is kept.
                isLoading.postValue(false)
            })
        }
    }
}

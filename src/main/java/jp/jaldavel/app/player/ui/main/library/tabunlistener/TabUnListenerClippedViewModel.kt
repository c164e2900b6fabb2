/*
 * Loads the user's clipped stories from UserRepository in pages of 20 into dataListChannels, with
 * isLoading tracking the request. The stored response carries the next page token. Each load-more
 * reads that token and then appends to the same response, while any other call replaces the whole
 * response. The scroll and completion flags are not changed here and are only held for the view.
 */
package jp.jaldavel.app.player.ui.main.library.tabunlistener

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class TabUnListenerClippedViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val dataListChannels = MutableLiveData<ResponseValueChannels?>()
    val isLoading = MutableLiveData<Boolean?>()

    val scrollDownVisible = ObservableField(false)
    val scrollUpVisible = ObservableField(false)
    val isCompleteListener = ObservableField(false)

    fun loadDataClippedUnListener(isLoadMore: Boolean? = false, isRefresh: Boolean = false) {
        // Only a plain first load shows the spinner, so refresh and load-more do not show it.
        if (!isRefresh && isLoadMore != true) isLoading.postValue(true)
        // Only load-more asks for the next 20 after the stored token; any other load replaces the
        // list, so it starts over from page one with an empty token
        userRepository.getClippedStories(true, 20, page_token = if (isLoadMore == true) dataListChannels.value?.pagination?.nextPageToken ?: "" else "") { response ->
            handleApiDefault(response, { responseValueChannel ->
                if (isLoadMore == true && responseValueChannel != null) {
                    // Append the next page to the already loaded list
                    dataListChannels.mutation {
                        // Both the channels and the token are updated in one mutation, so the next
                        // load-more asks for the page after the one just added.
                        it.value?.channels?.addAll(responseValueChannel.channels)
                        it.value?.pagination?.nextPageToken = responseValueChannel.pagination?.nextPageToken
                    }
                } else {
                    // A null response falls through to here even on load-more and replaces the
                    // stored list with null.
                    dataListChannels.postValue(responseValueChannel)
                }
                // Loading is reset on both outcomes, so a failed request also clears the spinner.
                isLoading.postValue(false)
            }, {
                isLoading.postValue(false)
            })
        }
    }

}

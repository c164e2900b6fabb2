/*
 * Loads the user's liked stories from UserRepository in pages of 20 and keeps them in
 * dataLikedStories, with isLoading tracking the request. A plain load or refresh replaces the
 * stored response, while load-more appends the new page and keeps its next page token for the
 * following call.
 */
package jp.jaldavel.app.player.ui.main.library.tablike

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class TabLikeViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val dataLikedStories = MutableLiveData<ResponseValueChannels?>()
    val isLoading = MutableLiveData<Boolean?>()
    val scrollDownVisible = ObservableField(false)
    val scrollUpVisible = ObservableField(false)
    val isEmptyLike = ObservableField(false)

    fun getLikedStories(isLoadMore: Boolean? = false, isRefresh: Boolean = false) {
        // The spinner is shown only for a plain first load, not for pull-to-refresh or load-more.
        if (!isRefresh && isLoadMore != true) isLoading.postValue(true)
        // A refresh always sends an empty token; any other call sends the stored next page token,
        // or an empty one if nothing is loaded yet.
        userRepository.getLikedStories(false, 20, page_token = if (isRefresh) "" else dataLikedStories.value?.pagination?.nextPageToken ?: "") { response ->
            handleApiDefault(response, { result ->
                result?.channels?.map { value ->  value.story?.updateThisMonth() }
                if (isLoadMore == true && result != null) {
                    // Append the next page to the already loaded list
                    dataLikedStories.mutation {
                        it.value?.channels?.addAll(result.channels)
                        it.value?.pagination?.nextPageToken = result.pagination?.nextPageToken
                    }
                } else {
                    dataLikedStories.postValue(result)
                }
                // Loading is cleared on both the success and the error path, so the spinner never
                // stays on after a failed call.
                isLoading.postValue(false)
            } , {
                isLoading.postValue(false)
            })
        }
    }
}

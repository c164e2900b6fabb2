/*
 * Loads the user's clipped stories page by page into dataListChannels and tracks a loading flag
 * for the screen. A first load or refresh replaces the whole response, while a load-more appends
 * the new page's channels and takes over its page token. The token saved from one response drives
 * the next request, so calls must follow that order.
 */
package jp.jaldavel.app.player.ui.main.library.taball

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class TabAllClippedViewModel(
    private val userRepository: UserRepository
) : BaseViewModel() {

    val dataListChannels = MutableLiveData<ResponseValueChannels>()
    val isLoading = MutableLiveData<Boolean>()
    val scrollDownVisible = ObservableField(false)
    val scrollUpVisible = ObservableField(false)
    val isEmptyClipped = ObservableField(false)
    val isNeedRefresh = ObservableField(true)
    /**
     * Only a plain first load, such as loadDataAllClipped(), posts true to isLoading. A call with
     * isLoadMore = true or isRefresh = true leaves it alone until the response clears it.
     */
    fun loadDataAllClipped(isLoadMore: Boolean? = false, isRefresh: Boolean = false) {
        if (!isRefresh && isLoadMore != true) {
            isLoading.postValue(true)
        }
        // A refresh sends an empty token, and so does a load when nothing has been loaded yet.
        // Otherwise the token saved from the last response is passed on.
        val nextPageToken =
            if (isRefresh) "" else dataListChannels.value?.pagination?.nextPageToken ?: ""
        userRepository.getClippedStories(false, 20, nextPageToken) { response ->
            handleApiDefault(
                response,
                { data ->
                    data?.channels?.map {
                        // updateThisMonth runs on each story before anything is posted. The list
                        // that map returns is dropped.
                        it.story?.updateThisMonth()
                    }
                    // If isLoadMore is true but data is null, control goes to the else branch,
                    // which posts null in place of the list.
                    if (isLoadMore == true && data != null) {
                        // Append the new page to the current list and take over its page token
                        dataListChannels.mutation {
                            it.value?.channels?.addAll(data.channels)
                            it.value?.pagination?.nextPageToken =
                                data.pagination?.nextPageToken
                        }

                    } else {
                        dataListChannels.postValue(data)
                    }

                    isLoading.postValue(false)

                },
                {
                    // This second handler only clears the loading flag, so dataListChannels keeps
                    // its earlier value.
                    isLoading.postValue(false)
                }
            )
        }

    }
}

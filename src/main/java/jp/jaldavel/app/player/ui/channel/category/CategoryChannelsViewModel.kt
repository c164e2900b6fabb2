/*
 * Loads a subcategory's channels page by page through ChannelRepository and exposes them, with
 * loading and error state, as LiveData for the screen to observe. A first load replaces the whole
 * response, while a load-more call sends the stored next-page token and appends the new page to
 * the current response in place. On failure, a string resource id is posted for the screen to
 * show.
 */
package jp.jaldavel.app.player.ui.channel.category

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelsAssociatedWithCategory
import jp.jaldavel.app.player.model.SubCategory
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class CategoryChannelsViewModel(private val channelRepository: ChannelRepository) :
    BaseViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id: the error's own message id, or R.string.error_connect_server
     * when the error is null.
     */
    val errorEmptyData = MutableLiveData<Int>()
    val isShowingKeyboard: ObservableField<Boolean> = ObservableField(false)

    val categoryChannelsLiveData = MutableLiveData<ResponseValueChannelsAssociatedWithCategory>()
    /**
     * With isLoadMore false, the request sends an empty page token. With isLoadMore true, it
     * reuses nextPageToken from the current value, falling back to the same empty token when there
     * is no value or no token yet.
     */
    fun getChannelsAssociatedWithCategory(subCategory: SubCategory, isLoadMore: Boolean = false) {
        // The spinner is raised only for a first load, but both callbacks clear it, so load-more
        // requests also post false when they finish.
        if (!isLoadMore) {
            isLoading.postValue(true)
        }
        channelRepository.getChannelsAssociatedWithCategory(
            subCategory.id,
            20,
            if (isLoadMore) categoryChannelsLiveData.value?.pagination?.nextPageToken ?: "" else ""
        ) { response ->
            handleApiDefault(response,
                { category ->
                    if (isLoadMore && category != null) {
                        // Append the next page to the current list and carry its page token forward
                        categoryChannelsLiveData.mutation {
                            it.value?.channels?.addAll(category.channels)
                            it.value?.pagination?.nextPageToken = category.pagination?.nextPageToken
                        }
                    } else {
                        // Fresh loads replace the whole value, so observers get the new response
                        // object rather than an appended list.
                        categoryChannelsLiveData.postValue(category)
                    }
                    isLoading.postValue(false)
                },
                {
                    errorEmptyData.postValue(it?.getMessage() ?: R.string.error_connect_server)
                    isLoading.postValue(false)
                })
        }
    }
}

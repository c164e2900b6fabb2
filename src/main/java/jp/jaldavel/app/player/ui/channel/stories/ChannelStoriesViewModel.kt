/*
 * Loads a channel's stories page by page from the story repository and exposes them, with loading
 * and error state, as LiveData for the screen. A first load replaces the held response, while a
 * load-more call reuses its pagination token and appends the next page to it. The sort order comes
 * from the user preference, which also keeps the play count.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueStories
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.StoryCountByFilterType
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

/**
 * 放送一覧画面VM
 */
class ChannelStoriesViewModel(
        private val storyRepository: StoryRepository,
        private val userPreference: UserPreference) : BaseViewModel() {

    /**
     * Holds the whole accumulated response; load-more adds into its story list instead of posting
     * a new object.
     */
    val stories = MutableLiveData<ResponseValueStories>()

    val isLoading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<Int>()

    /**
     * Starts as false; nothing in this class changes it.
     */
    val scrollUpVisible = ObservableField<Boolean>(false)

    fun addPlayCount() {
        userPreference.addPlayCount()
    }

    fun loadDataFilteredStories(
            channelViewId: String,
            isOnlyPublic: Boolean,
            type: StoryCountByFilterType?,
            isLoadMore: Boolean = false,
            fromMonth: String? = null,
            toMonth: String? = null
    ) {
        // Only a first load shows the loading state; paging in more stories does not.
        if (!isLoadMore) {
            isLoading.postValue(true)
        }
        // A first load sends an empty token so the list starts from the top; load-more reads the
        // token from the last stored response.
        val nextPageToken = if (isLoadMore) stories.value?.pagination?.nextPageToken else null
        storyRepository.getFilteredStories(
                channelViewId,
                fromMonth,
                toMonth,
                type?.filterType,
                isOnlyPublic,
                20,
                nextPageToken ?: "",
                userPreference.typeSortOrder.value
        ) { response: Resource<ResponseValueStories>? ->

            handleApiDefault(response, { responseValueStories ->
                responseValueStories?.stories?.map { story -> story.updateThisMonth(); story }

                // A null load-more response falls through to the else branch, which posts null and
                // drops the list already shown.
                if (isLoadMore && responseValueStories != null) {
                    stories.mutation {
                        // Appends in place, so the held story list must be mutable; the token is
                        // then moved on for the next page.
                        it.value?.stories?.addAll(responseValueStories.stories)
                        it.value?.pagination?.nextPageToken = responseValueStories.pagination?.nextPageToken
                    }
                } else {
                    stories.postValue(responseValueStories)
                }
                // Loading is cleared on both outcomes, even for load-more calls that never set it.
                this.isLoading.postValue(false)
            }, {
                // Every failure shows the same disconnected-internet message, as a string resource
                // id.
                errorMessage.postValue(R.string.error_disconnected_internet)
                this.isLoading.postValue(false)
            })
        }
    }
}

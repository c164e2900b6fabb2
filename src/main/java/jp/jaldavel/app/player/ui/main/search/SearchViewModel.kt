/*
 * Backs a search screen by holding the observable state the screen binds to and filling it from
 * the channel, story and exploration repositories, with a preference store for search history. A
 * search starts with searchByKeyword, which records the keyword in history and publishes it on
 * keywordSearchLiveData. searchChannels and searchStories then fetch pages of 20 results,
 * appending to the current list on load-more by using the stored next-page token. When a first
 * page comes back empty or fails, getSuggestionKeywords is asked for popular keywords, and it
 * fetches them only when neither empty-result flag is false. Errors reach the screen as string
 * resource ids on errorEmptyData.
 */
package jp.jaldavel.app.player.ui.main.search

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Category
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.HashTag
import jp.jaldavel.app.player.model.Pagination
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.exploration.ExplorationRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.utils.SearchWordType
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SearchViewModel(
    private val channelRepository: ChannelRepository,
    private val storyRepository: StoryRepository,
    private val explorationRepository: ExplorationRepository,
    private val userPreference: UserPreference
) : BaseViewModel() {

    /**
     * Holds a string resource id for the error message; null is posted to clear it after a
     * successful load.
     */
    val errorEmptyData = MutableLiveData<Int>()
    val isLoading = ObservableField<Boolean>(false)
    val keywordSearchLiveData = MutableLiveData<String>()
    /**
     * Past keywords, newest first, cut to six entries whenever saved.
     */
    val searchHistoryLiveData = MutableLiveData<MutableList<String>>()

    var searchHistoryVisible = ObservableField<Boolean>(false)
    var isSearching = ObservableField(false)
    var isSearched = ObservableField(false)
    val personalitiesSuggestVisible = MutableLiveData<Boolean>(false)
    val showMoreChannel = ObservableField(true)
    val isSearchHashTag = ObservableField<Boolean>(false)
    val lastVisibleItemPosition = ObservableField<Int>(0)
    var isPullToRefresh = ObservableBoolean(false)

    val channelsLiveData = MutableLiveData<ResponseValueChannels>()
    val storiesLiveData = MutableLiveData<ResponseValueChannels>()
    val suggestHashTagsLiveData = MutableLiveData<Pair<String, List<HashTag>>?>()
    val suggestionKeywordsLiveData = MutableLiveData<List<String>?>()
    val popularHashTagsLiveData = MutableLiveData<List<String>?>()
    val recommendHashTagsLiveData = MutableLiveData<List<String>?>()

    val categoryLiveData = MutableLiveData<List<Category>>()
    val hasSubCategories = ObservableField<Boolean>()

    val isEmptySearchResultChannel = ObservableField(false)
    val isEmptySearchResultStory = ObservableField(false)
    val resultChannelSearchLog = MutableLiveData<ResponseValueChannels>()
    val resultStorySearchLog = MutableLiveData<ResponseValueChannels>()

    /**
     * Backing flow for suggestPersonality; it starts empty and each lookup replaces the whole
     * list.
     */
    private val _suggestPersonality = MutableStateFlow(listOf<String>())
    val suggestPersonality: StateFlow<List<String>>
        get() = _suggestPersonality

    val showCoachMark = MutableLiveData<Boolean>(false)

    /**
     * Moves the query to the front of history, removing an earlier occurrence first so no
     * duplicate remains; e.g. [a, b, c] with query b becomes [b, a, c]. Nothing happens for an
     * empty query or while history has not been loaded (value null).
     */
    private fun addKeywordToSearchHistory(query: String) {
        if (query.isNotEmpty()) {
            this.searchHistoryLiveData.value?.let { mutableList ->
                if (mutableList.contains(query))
                    mutableList.removeAt(
                        mutableList.indexOf(query)
                    )
                // Inserting at index 0 keeps the newest keyword first, which lets
                // saveSearchHistory's six-item cut drop the oldest ones.
                this.searchHistoryLiveData.value?.add(0, query)
                saveSearchHistory(this.searchHistoryLiveData.value ?: arrayListOf())
            }
        }
    }

    /**
     * The `!= false` checks treat an unset flag as empty, so the fetch runs only when both flags
     * are true or null. For example, if channels come back empty while stories were last found
     * non-empty, nothing is fetched.
     */
    internal fun getSuggestionKeywords() {
        if (isEmptySearchResultChannel.get() != false && isEmptySearchResultStory.get() != false) {
            channelRepository.getPopularKeyWords { response ->
                handleApiDefault(response, { res ->
                    errorEmptyData.postValue(null)
                    res?.let {
                        suggestionKeywordsLiveData.postValue(it)
                    }
                }, { error ->
                    errorEmptyData.postValue(error?.getMessage() ?: R.string.error_connect_server)
                })
            }
        }
    }

    fun getAllChannelCategories() {
        // During pull-to-refresh the refresh indicator is shown instead, so isLoading is left
        // alone.
        if (!isPullToRefresh.get())
            isLoading.set(true)
        channelRepository.getAllChannelCategories { response ->
            handleApiDefault(response, { res ->
                res?.let {
                    categoryLiveData.postValue(it)
                    // Total subcategory count across all categories, with a null subCategories
                    // list counting as 0.
                    val isChannelCategoryEmpty = it.map {
                        it.subCategories?.size ?: 0
                    }.sum() <= 0
                    // True only if there is at least one subcategory and the sum of their count
                    // fields is positive; e.g. two subcategories that each have count 0 give
                    // false.
                    hasSubCategories.set(
                        isChannelCategoryEmpty.not() &&
                                it.sumBy { category ->
                                    category.subCategories.orEmpty().sumBy { it.count }
                                } > 0
                    )
                }
                // Both flags are reset in the success and the error path, so the spinner and
                // refresh state end either way.
                isLoading.set(false)
                isPullToRefresh.set(false)
            }, { error ->
                errorEmptyData.postValue(error?.getMessage() ?: R.string.error_connect_server)
                isLoading.set(false)
                isPullToRefresh.set(false)
            })
        }
    }

    fun getPopularHashTags() {
        storyRepository.getPopularHashTags { response ->
            handleApiDefault(response, { res ->
                res?.let { popularHashTagsLiveData.postValue(it) }
            }, { error ->
                errorEmptyData.postValue(error?.getMessage() ?: R.string.error_connect_server)
            })
        }
    }

    fun getRecommendHashTags() {
        storyRepository.getRecommendHashTags { response ->
            handleApiDefault(response, { res ->
                res?.let { recommendHashTagsLiveData.postValue(it) }
            }, { error ->
                errorEmptyData.postValue(error?.getMessage() ?: R.string.error_connect_server)
            })
        }
    }

    fun getSearchHistory() {
        // Missing stored history becomes an empty list, which addKeywordToSearchHistory needs,
        // because it does nothing while the value is null.
        val histories = userPreference.getSearchHistory()
        this.searchHistoryLiveData.postValue(histories ?: arrayListOf())
    }

    fun saveSearchHistory(keywords: MutableList<String>) {
        // Keeps only the first six entries; history is newest-first, so seven keywords keep
        // indices 0 to 5 and the oldest is dropped. subList is a view, so a separate copy is
        // posted to the LiveData.
        val limitItems = when {
            keywords.size > 6 -> keywords.subList(0, 6)
            else -> keywords
        }
        userPreference.saveSearchHistory(limitItems)
        this.searchHistoryLiveData.postValue(limitItems.toMutableList())
    }

    fun clearSearchHistories() {
        // Clearing goes through the same save path, so the preference store and the LiveData both
        // become empty.
        saveSearchHistory(arrayListOf())
    }

    /**
     * A null or empty query does nothing, with no history entry and no loading flag. The hashtag
     * flag set here is read later by searchStories to pick the word type and strip a leading #.
     */
    fun searchByKeyword(query: String?, isHashTag: Boolean) {
        if (query.isNullOrEmpty()) return
        if (!isPullToRefresh.get())
            this.isLoading.set(true)
        isSearchHashTag.set(isHashTag)
        this.addKeywordToSearchHistory(query)
        this.keywordSearchLiveData.postValue(query)
    }

    fun searchChannels(
        keyword: String,
        isLoadMore: Boolean = false
    ) {
        // An empty token asks for the first page. On load-more, a blank or missing token means
        // there are no more pages, so the method returns without making a request.
        var nextPageToken: String = ""
        if (isLoadMore) {
            nextPageToken = channelsLiveData.value?.pagination?.nextPageToken ?: ""
        }
        if (isLoadMore && nextPageToken.isBlank())
            return

        // Asks for 20 channels per page.
        channelRepository.searchChannels(keyword, 20, nextPageToken) { response ->
            handleApiDefault(response, { res ->
                if (isLoadMore && res != null) {
                    val newList = channelsLiveData.value
                    newList?.let { data ->
                        data.channels?.let {
                            val newChannels: MutableList<Channel> = res.channels
                            if (!it.containsAll(newChannels)) {
                                channelsLiveData.mutation {
                                    it.value?.channels?.addAll(res.channels)
                                    it.value?.pagination?.nextPageToken = res.pagination?.nextPageToken
                                }
                            }
                            resultChannelSearchLog.postValue(res)
                        }
                    }
                } else {
                    // On a first page, a non-empty result replaces the list and clears the empty
                    // flag. An empty or null result is still posted, so the list clears, and the
                    // empty flag leads to the suggestion fetch.
                    if (!res?.channels.isNullOrEmpty()) {
                        isEmptySearchResultChannel.set(false)
                        channelsLiveData.postValue(res)
                        errorEmptyData.postValue(null)

                        resultChannelSearchLog.postValue(res)
                    } else {
                        channelsLiveData.postValue(res)
                        isEmptySearchResultChannel.set(true)
                        getSuggestionKeywords()

                        resultChannelSearchLog.postValue(res)
                    }
                }
            }, {
                // A failed load-more reposts the existing list with its pagination replaced by
                // Pagination(null) and clears the error; a failed first page is handled like an
                // empty result.
                if (isLoadMore) {
                    channelsLiveData.postValue(
                        channelsLiveData.value?.also { it.pagination = Pagination(null) }
                    )
                    errorEmptyData.postValue(null)
                } else {
                    isEmptySearchResultChannel.set(true)
                    getSuggestionKeywords()
                }
            })

        }
    }

    fun searchStories(
        keyword: String,
        isLoadMore: Boolean = false
    ) {
        var nextPageToken: String = ""
        if (isLoadMore) {
            nextPageToken = storiesLiveData.value?.pagination?.nextPageToken ?: ""
        }
        if (isLoadMore && nextPageToken.isBlank())
            return

        // With hashtag search on, a leading # is removed and the hashtag word type is sent, so
        // "#cat" goes out as "cat"; otherwise the keyword is sent as typed with the words type.
        var query = keyword
        if (isSearchHashTag.get() == true && query.startsWith("#")) query = query.substring(1)
        val searchWordType = if (isSearchHashTag.get() == true) SearchWordType.HASH_TAG.value else SearchWordType.WORDS.value

        channelRepository.searchStories(
            query,
            20,
            nextPageToken,
            searchWordType
        ) { response ->
            handleApiDefault(response, { res ->
                if (isLoadMore && res != null) {
                    val newList = storiesLiveData.value
                    newList?.let { data ->
                        data.channels?.let {
                            val newChannels: MutableList<Channel> = res.channels
                            if (!it.containsAll(newChannels)) {
                                storiesLiveData.mutation {
                                    res.channels.onEach { it.story?.updateThisMonth() }
                                    it.value?.channels?.addAll(res.channels)
                                    it.value?.pagination?.nextPageToken = res.pagination?.nextPageToken
                                }
                            }
                            resultStorySearchLog.postValue(res)
                        }
                    }
                } else {
                    if (!res?.channels.isNullOrEmpty()) {
                        isEmptySearchResultStory.set(false)
                        res?.channels?.onEach { it.story?.updateThisMonth() }
                        storiesLiveData.postValue(res)
                        errorEmptyData.postValue(null)

                        resultStorySearchLog.postValue(res)
                    } else {
                        storiesLiveData.postValue(res)
                        isEmptySearchResultStory.set(true)
                        getSuggestionKeywords()

                        resultStorySearchLog.postValue(res)
                    }
                }
            }, {
                if (isLoadMore) {
                    storiesLiveData.postValue(
                        storiesLiveData.value?.also { it.pagination = Pagination(null) }
                    )
                    errorEmptyData.postValue(null)
                } else {
                    isEmptySearchResultStory.set(true)
                    getSuggestionKeywords()
                }
                // Among the two search methods, only this error path resets isPullToRefresh.
                if (isPullToRefresh.get())
                    isPullToRefresh.set(false)
            })
        }
    }

    /**
     * The result is paired with the word it was asked for, so a reply can be matched to its query.
     * A null success result becomes an empty list, and a failure posts null.
     */
    fun suggestHashTags(searchWord: String) {
        storyRepository.suggestHashTags(searchWord) { response ->
            handleApiDefault(
                response, { res ->
                    suggestHashTagsLiveData.postValue(Pair(searchWord, res.orEmpty()))
                }, { _ ->
                    suggestHashTagsLiveData.postValue(null)
                }
            )
        }
    }

    /**
     * The typed keyword is always first, and personality names from the response follow it. The
     * error callback adds nothing, so when the finally callback publishes after a failed lookup,
     * the list holds only the keyword.
     */
    fun suggestPersonality(keyword: String) {
        val suggestList = mutableListOf(keyword)

        explorationRepository.getSuggestPersonalities(keyword) { response ->
            handleApiDefault(
                response = response,
                success = { res ->
                    res?.let {
                        it.personalities?.let { representativePersonalities ->
                            val suggestNameList = representativePersonalities.map { it.name }
                            suggestList.addAll(suggestNameList)
                        }
                    }
                },
                error = {},
                finally = {
                    _suggestPersonality.value = suggestList
                }

            )
        }
    }
}

/*
 * Loads the user's followed channels of the PUGC follow type in pages of 20 and exposes them
 * through LiveData. getFollowingChannels must run first, because loadMoreFollowingChannels reads
 * the next page token from the value that the first call stored. Each failed request posts a
 * message to errorEmptyData, falling back to R.string.error_connect_server.
 */
package jp.jaldavel.app.player.ui.main.follow.all

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.ResponseValueChannelWithStoryNewCount
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.FollowChannelType
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class PugcFollowAllViewModel(
    private val userRepository: UserRepository,
    private val userPreference: UserPreference
) : BaseViewModel() {

    var isLoading = MutableLiveData<Boolean>()

    /**
     * Holds the first page as returned, and after later load-more calls it also holds the appended
     * channels and the newest page token.
     */
    val followingChannelsWithStoryNewCount: MutableLiveData<ResponseValueChannelWithStoryNewCount> = MutableLiveData()

    /**
     * Carries the failed call's message, or the connect-server string resource id when the error
     * gives none.
     */
    val errorEmptyData = MutableLiveData<Int>()

    fun getFollowingChannels() {
        // An empty page token asks for the first page, and a successful reply replaces whatever
        // value was stored before.
        userRepository.getListChannelsFollowing(
            FollowChannelType.PUGC.value,
            20,
            ""
        ) {
            it.handleApiDefault(
                onSuccess = { value ->
                    followingChannelsWithStoryNewCount.postValue(value)
                },
                onError = {
                    errorEmptyData.postValue(it?.getMessage() ?: R.string.error_connect_server)
                }
            )
        }
    }

    fun loadMoreFollowingChannels() {
        // This is null before any page has loaded or once the server sends no further token, and
        // in that case the call does nothing.
        val nextPageToken = followingChannelsWithStoryNewCount.value?.pagination?.nextPageToken
        if (nextPageToken != null) {
            userRepository.getListChannelsFollowing(
                FollowChannelType.PUGC.value,
                20,
                nextPageToken
            ) {
                it.handleApiDefault(
                    onSuccess = { value ->
                        value?.channels?.let { channels ->
                            // Append the next page and carry over its page token
                            followingChannelsWithStoryNewCount.mutation {
                                // New channels are added into the list inside the current value
                                // rather than replacing it, so if that value or its list is null,
                                // the fetched page is lost.
                                it.value?.channels?.addAll(channels)
                                it.value?.pagination?.nextPageToken =
                                    value?.pagination?.nextPageToken
                            }
                        }
                    },
                    onError = {
                        errorEmptyData.postValue(it?.getMessage() ?: R.string.error_connect_server)
                    }
                )
            }
        }
    }
}

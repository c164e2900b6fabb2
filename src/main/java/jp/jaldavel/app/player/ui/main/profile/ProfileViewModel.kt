/*
 * Loads a user's profile page: the profile and three channel lists (published, subscribed and
 * followed) come from callback-based UserRepository calls, and each call is wrapped as a suspend
 * function that posts its result to LiveData. getUserMypageData runs all four in parallel on the
 * main dispatcher and clears the loading flags once every one has finished.
 * loadMoreFollowingChannels appends the next page of followed channels using the token stored by
 * an earlier fetch, so it requests nothing until getFollowingChannels has succeeded. Failures of
 * the profile or of the extra page post an Int to errorEmptyData.
 */
package jp.jaldavel.app.player.ui.main.profile

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.response.Channels
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfileViewModel(
    private val userRepository: UserRepository,
    private val userPrefer: UserPreference,
) : BaseViewModel() {


    var userLiveData = MutableLiveData<User>()

    var publishedChannelsLiveData = MutableLiveData<Channels>()
    var followingChannelsLiveData = MutableLiveData<ResponseValueChannels>()
    var subscribedChannelsLiveData = MutableLiveData<Channels>()

    /**
     * True only during a non-refresh load; pull-to-refresh loads leave it false.
     */
    var isLoadingData = ObservableBoolean(false)

    var isLoadMoreData = ObservableBoolean(false)

    /**
     * Holds either the Int from the error response's getMessage() or R.string.error_connect_server
     * when there is no error response.
     */
    val errorEmptyData = MutableLiveData<Int>()

    /**
     * Cleared after every parallel load finishes; it is never set to true in this class.
     */
    var isPullRefresh = ObservableField<Boolean>(false)


    fun getUserProfile(): User? = userPrefer.getUserData()

    /**
     * Requests the first page, up to 20 channels with an empty token. On success or failure the
     * continuation resumes with true or false rather than throwing, so awaitAll in
     * getUserMypageData never fails because of this call.
     */
    private suspend fun getFollowingChannels(id: String): Boolean {
        return suspendCoroutine { continuation ->
            userRepository.getChannelsFollowing(id, 20, "") {
                handleApiDefault(it, { channels ->
                    followingChannelsLiveData.postValue(channels)
                    continuation.resume(true)
                }, {
                    continuation.resume(false)
                })
            }
        }
    }

    /**
     * Same pattern as getFollowingChannels. A failure only returns false and posts no error.
     */
    private suspend fun getPublishedChannels(id: String): Boolean {
        return suspendCoroutine { continuation ->
            userRepository.getChannelsPublishing(id) {
                handleApiDefault(it, { channels ->
                    publishedChannelsLiveData.postValue(channels)
                    continuation.resume(true)
                }, {
                    continuation.resume(false)
                })
            }
        }
    }

    /**
     * Same pattern as getFollowingChannels. A failure only returns false and posts no error.
     */
    private suspend fun getSubscribedChannels(id: String): Boolean {
        return suspendCoroutine { continuation ->
            userRepository.getChannelsSubscribing(id) {
                handleApiDefault(it, { channels ->
                    subscribedChannelsLiveData.postValue(channels)
                    continuation.resume(true)
                }, {
                    continuation.resume(false)
                })
            }
        }
    }

    /**
     * A null user still resumes with true but posts nothing to userLiveData. Of the four fetches,
     * only this one reports a failure to errorEmptyData.
     */
    private suspend fun getUserInfo(id: String): Boolean {
        return suspendCoroutine { continuation ->
            userRepository.getProfileUser(id) {
                handleApiDefault(it, { user ->
                    user?.let {
                        it.id
                        userLiveData.postValue(user)
                    }
                    continuation.resume(true)
                }, {
                    errorEmptyData.postValue(it?.let { errorResponse ->
                        errorResponse.getMessage()
                    } ?: R.string.error_connect_server)
                    continuation.resume(false)
                })
            }
        }
    }

    /**
     * With isRefresh = true, isLoadingData is set to false, so a refresh shows no full loading
     * state.
     */
    fun getUserMypageData(userId: String, isRefresh: Boolean = false) {
        isLoadingData.set(!isRefresh)
        // Load the profile and all channel lists in parallel, then clear the loading flags
        launch(Dispatchers.Main) {
            // The Boolean results are discarded. The flags below are cleared even when every fetch
            // failed.
            listOf(

                async {
                    getUserInfo(userId)
                },
                async {
                    getPublishedChannels(userId)
                },
                async {
                    getSubscribedChannels(userId)
                },
                async {
                    getFollowingChannels(userId)
                }
            ).awaitAll()
            isPullRefresh.set(false)
            isLoadingData.set(false)
        }
    }

    fun loadMoreFollowingChannels(userId: String) {
        // Only fetches while a next page token is stored; with no token, nothing is requested and
        // the load-more flag is left as it was.
        followingChannelsLiveData.value?.pagination?.nextPageToken?.let { token ->
            isLoadMoreData.set(true)
            // The page size matches the first load, and the token is the one saved by the previous
            // page.
            userRepository.getChannelsFollowing(userId, 20, token) {
                handleApiDefault(it, { channels ->
                    channels?.let { channelsData ->

                        followingChannelsLiveData.mutation { liveData ->
                            liveData.value?.channels?.addAll(channelsData.channels)
                            // The stored token is replaced by the new page's token. When the last
                            // page returns a null token, later calls request nothing.
                            liveData.value?.pagination?.nextPageToken =
                                channelsData.pagination?.nextPageToken
                        }
                    }
                    // Cleared in both the success and failure branches, so the indicator cannot
                    // stay on after a response.
                    isLoadMoreData.set(false)
                }, {
                    isLoadMoreData.set(false)
                    errorEmptyData.postValue(
                        it?.let { errorResponse ->
                            errorResponse.getMessage()
                        } ?: R.string.error_connect_server
                    )
                })
            }
        }

    }

    /**
     * Stores the user through UserPreference, and getUserProfile reads it back from there.
     */
    fun saveUserProfile(user: User?) {
        userPrefer.saveUserProfile(user)
    }

}

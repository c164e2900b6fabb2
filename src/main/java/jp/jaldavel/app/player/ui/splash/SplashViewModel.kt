/*
 * Runs the splash screen's startup checks and publishes each outcome through the MutableLiveData
 * fields that the screen observes. checkStatus leads to listenFirebase, which either flags a
 * forced update or registers the authentication listener that fills authStateLiveData. initApp
 * calls checkDataFollowingChannel, which uses the cached account or fetches it through
 * getAccountInfo and getUser before posting the channel recommendation. UserPreference is the
 * shared store: account data, onboarding state and the device UUID are read and written there.
 * onCleared removes the authentication listener.
 */
package jp.jaldavel.app.player.ui.splash

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.response.ResponseValueInitApp
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.repository.status.StatusRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.RemoteConfigKeys
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashViewModel(
    private val jaldavelAuthentication: JaldavelFirebaseAuthentication,
    private val userRepository: UserRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val accountRepository: AccountRepository,
    private val storyRepository: StoryRepository,
    private val statusRepository: StatusRepository,
    val userPref: UserPreference,
) : BaseViewModel() {

    val initAppLiveData = MutableLiveData<ResponseValueInitApp>()
    val onBoardingState = MutableLiveData<OnBoardingState>()
    val shouldRecommendChannel = MutableLiveData<Boolean>()
    val authStateLiveData = MutableLiveData<Boolean>()
    val forceUpdateLiveData = MutableLiveData<Boolean>()
    val maintenanceLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<Boolean>()

    /**
     * In debug builds the onboarding check is skipped and startup goes straight to listenFirebase.
     * Otherwise a stored NO_STATE is replaced by PASSED and saved, so a first launch stores PASSED
     * and later launches read PASSED back.
     */
    fun checkInitialState(buildConfigDebug: Boolean = false) {
        if (buildConfigDebug) {
            listenFirebase()
        } else {
            var initialState = userPref.getOnBoardingState()

            if (initialState == OnBoardingState.NO_STATE) {
                initialState = OnBoardingState.PASSED
            }

            userPref.setOnBoardingState(initialState)
            onBoardingState.postValue(initialState)
        }
    }

    fun initApp() {
        // Both lambdas call checkDataFollowingChannel before posting, so the channel check runs
        // even when init fails; in that case observers receive null and must handle it.
        userRepository.initApp { dataResponse ->
            handleApiDefault(dataResponse, {
                checkDataFollowingChannel()
                initAppLiveData.postValue(it)
            }, {
                checkDataFollowingChannel()
                initAppLiveData.postValue(null)
            })
        }
    }

    fun getStory(storyViewId: String, callback: (story: Story?) -> Unit) {
        storyRepository.getStoryById(storyViewId) { response ->
            handleApiDefault(response ?: return@getStoryById, { callback(it) }, {})
        }
    }

    fun getUser(userViewId: String, callback: (user: User?) -> Unit = {}) {
        userRepository.getProfileUser(userViewId) { response ->
            handleApiDefault(response, {
                userPref.saveUserProfile(it)
                callback(it)
            }, {})
        }
    }

    /**
     * Chains two requests: once the account is saved, getUser loads and saves the profile and
     * passes it to callback. A null account ends the chain without calling callback, and only the
     * second lambda posts to errorLiveData.
     */
    private fun getAccountInfo(callback: (user: User?) -> Unit = {}) {
        accountRepository.getInfoAccount { response ->
            handleApiDefault(response, {
                userPref.saveAccountInfo(it)
                if (it != null) {
                    getUser(it.viewId, callback)
                }
            }, {
                errorLiveData.postValue(true)
            })
        }
    }

    private fun getChannelsFollowing(userViewId: String) {
        userRepository.getChannelsFollowing(userViewId, 1, "") { response ->
            handleApiDefault(response, {
                // Recommending needs the ON_ONBOARDING state and at most one followed channel; a
                // null list counts as 0. With ON_ONBOARDING, 0 or 1 channels give true and 2 give
                // false; with any other state the result is always false.
                val isShowRecommend =
                    (userPref.getOnBoardingState() == OnBoardingState.ON_ONBOARDING && (it?.channels?.size
                        ?: 0) <= 1)
                shouldRecommendChannel.postValue(isShowRecommend)
            }, {
                //when error, show recommend channel if user is on onBoarding
                shouldRecommendChannel.postValue(userPref.getOnBoardingState() == OnBoardingState.ON_ONBOARDING)
            })
        }
    }

    /**
     * When an account is cached, the channel request is launched on Dispatchers.IO. Otherwise
     * getAccountInfo runs with its default no-op callback, so no shouldRecommendChannel value is
     * posted on that path.
     */
    fun checkDataFollowingChannel() {
        val user = userPref.getAccountData()
        user?.let {
            launch(Dispatchers.IO) {
                getChannelsFollowing(user.viewId)
            }
        } ?: getAccountInfo()
    }

    fun listenFirebase(): Job {
        // Returns the launched Job so that callers can wait for or cancel the check. A null config
        // value skips the comparison with 363 and falls through to the authentication listener.
        return launch {
            val minimumBuild = FirebaseUtil.getConfigAsInt(RemoteConfigKeys.MINIMUM_BUILD)
            // Builds older than the remotely configured minimum must be updated
            if (minimumBuild != null && 363 < minimumBuild) {
                userPref.setFlagFirstClipped(true)
                forceUpdateLiveData.value = true
            } else {
                jaldavelAuthentication.listenFirebaseAuth(
                    onAuthenticationSuccess = {
                        authStateLiveData.value = true
                    },
                    onAuthenticationFailed = {
                        authStateLiveData.value = false
                    }
                )
            }
        }
    }

    fun logOut(callbackLogOut: () -> Unit) {
        authenticationRepository.logOut(callbackLogOut)
    }

    fun checkStatus() {
        statusRepository.getStatus { response ->
            handleApiDefault(response, {
                // A null status counts as unavailable. The maintenance end time is posted, or an
                // empty string when no schedule is given, and a failed request posts nothing.
                if (it != null && it.isAvailable) {
                    listenFirebase()
                } else {
                    val endTime = it?.scheduledMaintenance?.end ?: ""
                    maintenanceLiveData.postValue(endTime)
                }
            }, {})
        }
    }

    override fun onCleared() {
        // Detaches the listener registered through listenFirebaseAuth before the ViewModel is
        // destroyed.
        jaldavelAuthentication.removeFirebaseAuthListener()
        super.onCleared()
    }

    val deviceUUID: String
        get() = userPref.deviceUUID

    fun saveDeviceUUID(deviceUUID: String) {
        userPref.saveDeviceUUID(deviceUUID)
    }

    /**
     * Log firebase id
     */
    fun setFirebaseUserId(userId: Int?) {
        // The id is taken from the argument first, then from the stored user. Only when both are
        // null does it fall back to the account-then-profile fetch, which sets the id
        // asynchronously.
        var isSuccess = false
        val id = userId ?: userPref.getUserData()?.id
        id?.let {
            FirebaseUtil.setUserId(it.toString())
            isSuccess = true
        }
        if (!isSuccess) {
            getAccountInfo {
                FirebaseUtil.setUserId(it?.id.toString())
            }
        }
    }
}

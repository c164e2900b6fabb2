/*
 * Drives sign-in by two routes and reports the outcome through three LiveData streams that the
 * screen observes. The LINE route sends the LINE ID token to the backend and exchanges the
 * returned custom token for a Firebase ID token on an IO coroutine. It then registers the user
 * with signInSNS. The other route signs in to Firebase with a ready AuthCredential and calls
 * signInSNS directly. Both routes store the ID token first and, after a successful signInSNS,
 * fetch account data only when the onboarding state is NO_SIGN_IN or NO_STATE; that fetch chains
 * into the profile and followed-channel requests, and the channel count sets the new onboarding
 * state.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.AuthCredential
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.formatDate
import jp.jaldavel.app.player.data.api.request.LineLoginRequest
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.getFirebaseAuthInstance
import jp.jaldavel.app.player.utils.handleApiDefault
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * userPref is read and written throughout and is the shared state that carries data between the
 * chained requests, for example the account that getChannelsFollowing reads back.
 */
class SignInTopViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    val userPref: UserPreference
) : BaseViewModel() {
    /**
     * Holds what getSignInErrorMessage returns for a code: 1000 for generic failures and 409 for
     * the LINE email conflict.
     */
    val errorLiveData: MutableLiveData<Int?> =
        MutableLiveData()
    /**
     * Set true when setUpLineLogin or setupUserBySnS starts, and set false on the failure paths
     * and after the followed-channel request finishes.
     */
    val handleLoadingLiveData: MutableLiveData<Boolean?> =
        MutableLiveData()
    /**
     * Emits false when signInSNS fails. On the boarding-state path it emits true only after the
     * channel count is known.
     */
    val authenticationLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Read once when the view model is built, so later changes to deviceUUID in preferences are
     * not seen here.
     */
    val uuid = userPref.deviceUUID
    /**
     * Calendar months are zero-based, so 0 is January. The time of day from getInstance is kept
     * but dropped by the date-only pattern.
     */
    private val defaultDate = Calendar.getInstance().apply {
        // Set birthday default 1990-01-01
        set(1990, 0, 1)
    }.time.formatDate("yyyy-MM-dd")

    /**
     * Uses postValue so it can run both from the IO coroutine and from repository callbacks.
     */
    private fun showLoginError() {
        handleLoadingLiveData.postValue(false)
        errorLiveData.postValue(ErrorResponse().getSignInErrorMessage(1000))
    }

    /**
     * Runs on Dispatchers.IO so the two suspending steps wait one after the other. A null token
     * skips signInSNS entirely; a failed signInSNS posts false and returns before the login and
     * notify-category writes.
     */
    internal fun signUpByCustomToken(customToken: String, info: UserInfo) {
        launch(Dispatchers.IO) {
            getFirebaseIdToken(customToken)
                ?.also { token ->
                    userPref.saveTokenAuthAnonymous(token)
                    // The token is saved before the backend sign-in is requested.
                    if (!signUpByLine(info)) {
                        authenticationLiveData.postValue(false)
                        showLoginError()
                        return@launch
                    }
                    // boardingState is read again from preferences. For any other state, such as
                    // PASSED or ON_ONBOARDING, true is posted without fetching account data.
                    when (boardingState) {
                        OnBoardingState.NO_SIGN_IN,
                        OnBoardingState.NO_STATE -> getAccountData()
                        else -> authenticationLiveData.postValue(true)
                    }
                    // These writes run whichever branch of the when was taken.
                    userPref.saveUserLogin(info)
                    userPref.saveNotifyCategory()
                }
                ?: run {
                    showLoginError()
                }
        }
    }

    /**
     * Bridges two Firebase callback tasks into one suspending call: sign in with the custom token,
     * then read the user's ID token with getIdToken(false), which may return a cached unexpired
     * token. Each failure is logged under the LINE type and resumes with null.
     */
    private suspend fun getFirebaseIdToken(customToken: String): String? =
        suspendCoroutine { continuation ->
            getFirebaseAuthInstance().signInWithCustomToken(customToken)
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        DatadogUtils.errorLoginFirebaseAuth(
                            LoginAccountType.LINE.type,
                            task.exception
                        )
                        continuation.resume(null)
                        return@addOnCompleteListener
                    }
                    task.result?.user?.getIdToken(false)?.addOnCompleteListener {
                        // The result of a failed task can't be read
                        if (it.isSuccessful) {
                            // The jaldavel_user_id claim, when present, is passed to FirebaseUtil
                            // before the token is returned.
                            it.result?.claims?.get("jaldavel_user_id")?.also { userId ->
                                FirebaseUtil.setUserId(userId.toString())
                            }
                        }
                        if (it.isSuccessful) {
                            // The token itself can be null, and the caller treats null the same as
                            // a failure.
                            continuation.resume(it.result?.token)
                        } else {
                            DatadogUtils.errorLoginFirebaseAuth(
                                LoginAccountType.LINE.type,
                                it.exception
                            )
                            continuation.resume(null)
                        }
                    }
                }
        }


    /**
     * Wraps the callback-based signInSNS as a suspending Boolean, true on success and false on any
     * API error, so the caller can branch without nesting callbacks.
     */
    private suspend fun signUpByLine(info: UserInfo) = suspendCoroutine { continuation ->
        authenticationRepository.signInSNS(info) { data ->
            data.handleApiDefault(onSuccess = {
                continuation.resume(true)
            }, onError = {
                continuation.resume(false)
            })
        }
    }

    /**
     * A getter, so each read goes back to preferences and sees state written by
     * getChannelsFollowing.
     */
    val boardingState get() = userPref.onBoardingState


    /**
     * The profile is only cached in preferences. Errors are ignored, so a failed fetch touches
     * neither loading nor error state.
     */
    fun getUser(viewId: String) {
        userRepository.getProfileUser(viewId) { data ->
            data.handleApiDefault(onSuccess = { res ->
                userPref.saveUserProfile(res)
            }, onError = {
            })
        }
    }

    fun getAccountData() {
        accountRepository.getInfoAccount { data ->
            data.handleApiDefault(onSuccess = { res ->
                res?.also {
                    // Order matters here: account info must be saved before getChannelsFollowing,
                    // which reads the viewId back from preferences.
                    userPref.saveAccountInfo(res)
                    getUser(res.viewId)
                    getChannelsFollowing()
                }
            }, onError = {
                handleLoadingLiveData.postValue(false)
            })
        }
    }

    fun getChannelsFollowing() {
        // If preferences hold no account data, no request is sent.
        userPref.getAccountData()?.let { user ->
            userRepository.getChannelsFollowing(user.viewId, 20, "") { data ->
                data.handleApiDefault(onSuccess = { res ->
                    if (userPref.onBoardingState == OnBoardingState.NO_SIGN_IN
                        || userPref.onBoardingState == OnBoardingState.NO_STATE
                    ) {
                        // A null response or null list counts as 0. For example, 0 channels moves
                        // the user to ON_ONBOARDING and 3 channels to PASSED, and both report
                        // authentication true. The state changes only while it is NO_SIGN_IN or
                        // NO_STATE, so a repeated call does not overwrite an updated state.
                        if ((res?.channels?.size ?: 0) >= 1) {
                            userPref.onBoardingState = OnBoardingState.PASSED
                            authenticationLiveData.postValue(true)
                        } else {
                            userPref.onBoardingState = OnBoardingState.ON_ONBOARDING
                            authenticationLiveData.value = true
                        }
                    }
                    handleLoadingLiveData.postValue(false)
                }, onError = {
                    authenticationLiveData.value = true
                    handleLoadingLiveData.postValue(false)
                })
            }
        }
    }

    /**
     * Sets loading with value rather than postValue, so it is meant to be called on the main
     * thread. A success response without a custom token ends with the generic error.
     */
    fun setUpLineLogin(idToken: String, userId: String, name: String?, email: String?, imageUrl: String?) {
        handleLoadingLiveData.value = true
        authenticationRepository.lineLogin(LineLoginRequest(idToken)) { data ->
            data.handleApiDefault(onSuccess = { res ->
                res?.firebase?.customToken?.let { customToken ->
                    val info = UserInfo(
                        email = email.orEmpty(),
                        name = name.orEmpty(),
                        snsType = LoginAccountType.LINE.type,
                        snsId = userId,
                        sex = UNKNOWN,
                        imageUrl = imageUrl.orEmpty()
                    )
                    // email, name and imageUrl arrive here as empty strings when null, and sex is
                    // always "unknown" on this route.
                    signUpByCustomToken(
                        customToken = customToken,
                        info
                    )
                } ?: run {
                    showLoginError()
                }
            }, onError = { error ->
                Timber.e(error.toString())
                val isSNSEmailConflict = error?.let { errorResponse ->
                    errorResponse.errorCodeStatus?.let { code ->
                        code == 409
                    }
                } ?: run {
                    // A null error or null status gives false. For example, 409 gives true and
                    // shows the conflict message, while 500 gives false and shows the generic 1000
                    // message.
                    false
                }
                if (isSNSEmailConflict) {
                    handleLoadingLiveData.value = false
                    errorLiveData.value = ErrorResponse().getSignInErrorMessage(409)
                } else {
                    showLoginError()
                }
            })
        }
    }

    /**
     * Route for providers that already supply an AuthCredential. No coroutine is used: credential
     * sign-in, ID token, signInSNS and then the same boarding-state branch as signUpByCustomToken
     * all run as nested callbacks.
     */
    fun setupUserBySnS(
        credential: AuthCredential,
        snsId: String,
        type: String,
        name: String,
        email: String,
        dob: String?,
        gender: String?,
        userIcon: String?
    ) {
        handleLoadingLiveData.value = true
        getFirebaseAuthInstance().signInWithCredential(credential)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    task.result?.user?.getIdToken(false)
                        ?.addOnCompleteListener { tokenResult ->
                            // The result of a failed task can't be read
                            if (tokenResult.isSuccessful) {
                                tokenResult.result?.claims?.get("jaldavel_user_id")?.also { userId ->
                                    FirebaseUtil.setUserId(userId.toString())
                                }
                            }
                            // The Firebase uid is sent to the backend with the SNS data, and is
                            // null if the result or user is missing.
                            val uid = task.result?.user?.uid
                            if (tokenResult.isSuccessful) {
                                tokenResult.result?.token?.also { token ->
                                    userPref.saveTokenAuthAnonymous(token)
                                    // TextUtils.isEmpty treats null and "" alike, so each !! below
                                    // runs only on a non-empty value. For example, dob null gives
                                    // defaultDate, gender "" gives "unknown", and an empty
                                    // userIcon also becomes "unknown".
                                    val info = UserInfo(
                                        birthday = if (TextUtils.isEmpty(dob)) defaultDate else dob!!,
                                        email = email,
                                        name = name,
                                        snsType = type,
                                        snsId = snsId,
                                        sex = if (TextUtils.isEmpty(gender)) UNKNOWN else gender!!,
                                        imageUrl = if (TextUtils.isEmpty(userIcon)) UNKNOWN else userIcon!!,
                                        uid = uid
                                    )
                                    authenticationRepository.signInSNS(info) { data ->
                                        data.handleApiDefault(onSuccess = {
                                            when (boardingState) {
                                                OnBoardingState.NO_SIGN_IN,
                                                OnBoardingState.NO_STATE -> getAccountData()
                                                else -> authenticationLiveData.value = true
                                            }
                                            userPref.saveUserLogin(info)
                                            userPref.saveNotifyCategory()
                                        }, onError = {
                                            authenticationLiveData.value = false
                                            handleLoadingLiveData.value = false
                                            errorLiveData.value = ErrorResponse().getSignInErrorMessage(1000)
                                        })
                                    }
                                }
                            } else {
                                // A token failure ends the same way as a credential failure,
                                // logged under the caller's provider type.
                                DatadogUtils.errorLoginFirebaseAuth(type, tokenResult.exception)
                                handleLoadingLiveData.value = false
                                errorLiveData.value = ErrorResponse().getSignInErrorMessage(1000)
                            }
                        }
                } else {
                    DatadogUtils.errorLoginFirebaseAuth(type, task.exception)
                    handleLoadingLiveData.value = false
                    errorLiveData.value = ErrorResponse().getSignInErrorMessage(1000)
                }
            }
    }

    companion object {
        /**
         * Sent for sex, and for imageUrl on the credential route, when no value is given.
         */
        private const val UNKNOWN = "unknown"
    }
}

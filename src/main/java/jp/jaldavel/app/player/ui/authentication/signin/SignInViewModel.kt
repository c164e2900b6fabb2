/*
 * Runs the sign-in screen's logic: it checks the email and password input, signs in to Firebase by
 * email and password, by provider credential or by a custom token from a LINE login, and then
 * checks the account with the app's server. Results go to the UI through the LiveData fields. Each
 * flow is a chain of asynchronous callbacks. A Firebase task completes, its ID token is fetched
 * and stored in UserPreference, and a server check runs. The onboarding state stored in
 * UserPreference then chooses between loading account data, loading followed channels or calling
 * authentication. The companion functions take the view model as a parameter and handle the
 * completions of the Firebase tasks.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.GetTokenResult

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.CheckEmailRequest
import jp.jaldavel.app.player.data.api.request.LineLoginRequest
import jp.jaldavel.app.player.data.api.request.ResetPasswordRequest
import jp.jaldavel.app.player.data.api.request.UserCheck
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.getFirebaseAuthInstance
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.isEmailValid

import okhttp3.ResponseBody

/**
 * Companion handlers reach the repositories and userPref through their model parameter; a
 * companion object may read the private constructor properties too.
 */
class SignInViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository,
    val userPref: UserPreference
) :
    BaseViewModel() {

    /**
     * Holds the raw Resource from signInJaldavelId; it is set with value, which LiveData permits
     * only on the main thread.
     */
    val authenticationLiveData = MutableLiveData<Resource<ResponseBody>>()
    /**
     * Set to true when a social or LINE sign-in passes its server check, either directly or
     * through getChannelsFollowing with isSNS true.
     */
    val checkSNSLiveData = MutableLiveData<Boolean>()
    /**
     * Holds a string resource id, from ErrorResponse or R.string, for the current sign-in or reset
     * error.
     */
    val errorLiveData = MutableLiveData<Int?>()
    /**
     * Message for the sign-in form, written by validateEmailAndPassword.
     */
    val validateLiveData = MutableLiveData<Int?>()
    /**
     * Message for the reset-password email field, written by validateEmail.
     */
    val validateEmailLiveData = MutableLiveData<Int?>()
    val resetPasswordLiveData = MutableLiveData<ResponseBody?>()
    /**
     * Read once when the view model is built, not on each access.
     */
    val uuid = userPref.deviceUUID
    val handleLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Starts at null; the server email check sets a string id here on failure and clears it on
     * success.
     */
    val signInJaldavelIdError = MutableLiveData<Int?>(null)

    /**
     * Reads the preference on every access, so each comparison against it performs a fresh read.
     */
    val boardingState: OnBoardingState
        get() = userPref.getOnBoardingState()

    /**
     * Fetches the account, saves it, then starts the profile and followed-channel requests, which
     * both run asynchronously. A null account leaves the chain there. A failed request turns the
     * loading indicator off.
     */
    fun getAccountData(isSNS: Boolean = false) {
        accountRepository.getInfoAccount { response ->
            handleApiDefault(response, { account ->
                account?.let {
                    // Must run before getChannelsFollowing, which reads the saved account; without
                    // it that call would find no account and call back into getAccountData.
                    userPref.saveAccountInfo(account)
                    getUser(account.viewId)
                    getChannelsFollowing(isSNS)
                }
            }) {
                handleLoadingLiveData.postValue(false)
            }
        }
    }

    /**
     * Saves the fetched profile; the empty error block drops failures.
     */
    fun getUser(viewId: String) {
        userRepository.getProfileUser(viewId) { response ->
            handleApiDefault(response, { user ->
                userPref.saveUserProfile(user)
            }) {}
        }
    }

    /**
     * Differs from handleResetPasswordFunction only in the string set on failure: message2 here,
     * message1 there.
     */
    private fun handleFirebaseAuthInvalidUserException(
        email: String,
        password: String
    ) {
        val dataRequest = CheckEmailRequest(email, password)
        // Runs when Firebase reports no such user. If the server check passes, Firebase sign-in is
        // retried once, and a later Firebase failure shows the login error.
        authenticationRepository.signInJaldavelCheck(dataRequest) { dataResponse ->
            handleApiDefault(dataResponse, block = {
                signInJaldavelIdError.value = null
                retrySignInWithFirebase(email, password)
            }) {
                signInJaldavelIdError.value = R.string.sign_in_voicyid_error_message2
            }
        }
    }
    /**
     * Reached from onSignInWithFirebaseComplete for every Firebase failure that is not
     * FirebaseAuthInvalidUserException, and runs the same server check before a single Firebase
     * retry.
     */
    private fun handleResetPasswordFunction(
        email: String,
        password: String
    ) {
        val dataRequest = CheckEmailRequest(email, password)
        authenticationRepository.signInJaldavelCheck(dataRequest) { dataResponse ->
            handleApiDefault(dataResponse, block = {
                signInJaldavelIdError.value = null
                retrySignInWithFirebase(email, password)
            }) {
                signInJaldavelIdError.value = R.string.sign_in_voicyid_error_message1
            }
        }
    }

    /**
     * On failure this second attempt logs and shows the error rather than going back to the server
     * check, so the retry cannot repeat. On success it follows the same token path as the first
     * attempt.
     */
    private fun retrySignInWithFirebase(email: String, password: String) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // false asks for the cached ID token without forcing a refresh; only the
                    // success case is listened for.
                    task.result?.user?.getIdToken(false)?.addOnSuccessListener {
                        handleSignInToServerAfterSignInFirebaseSuccess(it, email, password)
                    }
                } else {
                    DatadogUtils.errorLoginFirebaseAuth("JaldavelID", task.exception)
                    showLoginError()
                }
            }
    }

    /**
     * The completion handler receives userInfo so that the LINE profile built by setupUserByLine
     * can be saved after the server check.
     */
    fun loginByCustomToken(token: String, userInfo: UserInfo) {
        getFirebaseAuthInstance().signInWithCustomToken(token).addOnCompleteListener {
            onLoginByCustomTokenComplete(this, userInfo, it)
        }
    }

    /**
     * Stores the ID token, then branches on onboarding state. With NO_STATE,
     * getChannelsFollowing(false) sets PASSED or ON_ONBOARDING and then calls authentication. With
     * any other state, authentication runs directly, but only when the claim was present.
     */
    fun handleSignInToServerAfterSignInFirebaseSuccess(
        it: GetTokenResult?,
        email: String,
        password: String
    ) {
        it?.token?.let { token -> userPref.saveTokenAuthAnonymous(token) }
        val userId = it?.claims?.get("jaldavel_user_id")
        // The analytics user id is set only when the claim is present.
        userId?.let { claim -> FirebaseUtil.setUserId(claim.toString()) }
        val checkBoardingState = userPref.getOnBoardingState()
        if (checkBoardingState == OnBoardingState.NO_SIGN_IN || checkBoardingState == OnBoardingState.NO_STATE) {
            getChannelsFollowing()
        } else {
            // Without the claim, no further call is made on this branch.
            if (userId != null) {
                authentication()
            }
        }
    }

    /**
     * Uses postValue, which LiveData accepts from any thread, so Firebase and repository callbacks
     * can call it.
     */
    fun showLoginError() {
        handleLoadingLiveData.postValue(false)
        errorLiveData.postValue(
            ErrorResponse().getSignInErrorMessage(1000)
        )
    }

    /**
     * Clears the previous message first, then checks in order: blank, format, then length over 64.
     * It stops at the first failure. A well-formed 65-character address fails only the third check
     * and gets the same message as a bad format.
     */
    private fun validateEmail(email: String): Boolean {
        validateEmailLiveData.value = null
        return if (email.isBlank()) {
            validateEmailLiveData.value = R.string.please_enter_your_email_address
            false
        } else if (!isEmailValid(email)) {
            validateEmailLiveData.value = R.string.please_enter_the_correct_email_address
            false
        } else if (email.length > 64) {
            validateEmailLiveData.value = R.string.please_enter_the_correct_email_address
            false
        } else true
    }

    /**
     * Same order as validateEmail, but it uses a separate message for the 64-character limit. The
     * only password rule is that it must not be blank.
     */
    private fun validateEmailAndPassword(email: String, password: String): Boolean {
        return if (email.isBlank()) {
            validateLiveData.value = R.string.sign_in_enter_your_email_address
            false
        } else if (!isEmailValid(email)) {
            validateLiveData.value = R.string.please_enter_the_correct_email_address
            false
        } else if (email.length > 64) {
            validateLiveData.value = R.string.please_enter_email_address_within_64_chars
            false
        } else if (password.isBlank()) {
            validateLiveData.value = R.string.sign_in_enter_your_password
            false
        } else true
    }
    /**
     * The default is read from UserPreference on each call, so callers that have just saved a
     * token get it.
     */
    fun authentication(tokenAuth: String? = userPref.getTokenAuthAnonymous()) {
        // The token only decides whether the call is made; it is not passed to signInJaldavelId. With
        // no stored token, nothing is posted.
        tokenAuth?.let {
            authenticationRepository.signInJaldavelId {
                // it here is the repository's Resource, shadowing the token of the outer let.
                authenticationLiveData.value = it
            }
        }
    }

    /**
     * With a stored account, requests followed channels with the fixed arguments 20 and an empty
     * string. Without one, it fetches the account first. The isSNS flag decides whether the flow
     * ends in checkSNSLiveData or in authentication.
     */
    fun getChannelsFollowing(isSNS: Boolean = false) {
        val accountData = userPref.getAccountData()
        if (accountData != null) {
            userRepository.getChannelsFollowing(
                accountData.viewId,
                20,
                ""
            ) { response ->
                handleApiDefault(response, { channelsFollowing ->
                    if (userPref.getOnBoardingState() == OnBoardingState.NO_SIGN_IN || userPref.getOnBoardingState() == OnBoardingState.NO_STATE) {
                        // Onboarding is decided only in NO_SIGN_IN or NO_STATE. One or more
                        // channels gives PASSED. A null response or null list counts as 0, which
                        // gives ON_ONBOARDING.
                        if ((channelsFollowing?.channels?.size ?: 0) >= 1) {
                            userPref.setOnBoardingState(OnBoardingState.PASSED)
                        } else {
                            userPref.setOnBoardingState(OnBoardingState.ON_ONBOARDING)
                        }
                    }
                    // Social and LINE flows report completion to the UI here instead of calling
                    // authentication.
                    if (isSNS) {
                        checkSNSLiveData.value = true
                    } else {
                        authentication()
                    }
                }, {
                    // On failure, PASSED is written whatever the previous state was, and the flow
                    // continues as on success.
                    userPref.setOnBoardingState(OnBoardingState.PASSED)
                    if (isSNS) {
                        checkSNSLiveData.value = true
                    } else {
                        authentication()
                    }
                })
            }
        } else {
            // getAccountData saves the account and calls back into getChannelsFollowing with the
            // same isSNS, which then takes the branch above.
            getAccountData(isSNS)
        }
    }

    /**
     * Sends nothing when validateEmail fails. On a server error, the message comes from the
     * ErrorResponse the repository passes, and it may be null.
     */
    fun resetPassword(email: String) {
        if (validateEmail(email)) {
            val dataRequest = ResetPasswordRequest(email)
            accountRepository.resetPassword(dataRequest) { response ->
                handleApiDefault(response, {
                    resetPasswordLiveData.postValue(it)
                }) {
                    errorLiveData.value = it?.getSignInErrorMessage()
                }
            }
        }
    }

    /**
     * Reports the active user to both Firebase analytics and Adjust.
     */
    fun sendEventLogActiveUser() {
        FirebaseUtil.sendEventLogActiveUser()
        AdjustUtil.sendActiveEventLogWithUserId(userPref)
    }

    /**
     * Trades the LINE ID token for a Firebase custom token from the server. A response without a
     * custom token, or a failed request, ends in showLoginError. Null name, email and image are
     * stored as empty strings.
     */
    fun setupUserByLine(
        idToken: String,
        userId: String,
        name: String?,
        email: String?,
        imageUrl: String?
    ) {
        handleLoadingLiveData.value = true
        authenticationRepository.lineLogin(LineLoginRequest(idToken)) { res ->
            handleApiDefault(res, {
                // Logs only whether a custom token arrived, never its value.
                timber.log.Timber.d("customToken: ${if (it?.firebase?.customToken == null) "null" else "<redacted>"}")
                it?.firebase?.customToken?.let { token ->
                    val userInfo = UserInfo(
                        LoginAccountType.LINE.type,
                        userId, name ?: "", email ?: "",
                        sex = "",
                        imageUrl = imageUrl ?: ""
                    )
                    loginByCustomToken(token, userInfo)
                } ?: showLoginError()
            }) {
                showLoginError()
            }
        }
    }

    /**
     * type is passed on to the failure logging and to the UserCheck sent to the server.
     */
    fun setupUserBySnS(
        credential: AuthCredential,
        snsId: String,
        type: String,
        name: String,
        email: String
    ) {
        handleLoadingLiveData.value = true
        getFirebaseAuthInstance().signInWithCredential(credential).addOnCompleteListener {
            onSetupUserBySnSComplete(type, this, snsId, email, it)
        }
    }

    /**
     * Validates the input and signs in to Firebase with email and password.
     */
    fun signInWithFirebase(email: String, password: String) {
        // Input is validated before any Firebase request is made.
        if (!validateEmailAndPassword(email, password)) {
            return
        }
        val auth = FirebaseAuth.getInstance()
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener {
                onSignInWithFirebaseComplete(
                    this@SignInViewModel,
                    email,
                    password,
                    it
                )
            }
    }

    companion object {

        /**
         * On success, fetches the cached ID token and passes it to the model. On failure, it
         * starts a server check chosen by exception type; both kinds of check can lead to one
         * Firebase retry. The error is logged after that check has been started.
         */
        fun onSignInWithFirebaseComplete(
            model: SignInViewModel,
            email: String,
            password: String,
            task: Task<AuthResult>
        ) {
            if (task.isSuccessful) {
                task.result?.user?.getIdToken(false)
                    ?.addOnSuccessListener {
                        model.handleSignInToServerAfterSignInFirebaseSuccess(it, email, password)
                    }
            } else {
                if (task.exception is FirebaseAuthInvalidUserException) {
                    model.handleFirebaseAuthInvalidUserException(email, password)
                } else {
                    model.handleResetPasswordFunction(email, password)
                }
                DatadogUtils.errorLoginFirebaseAuth("JaldavelID", task.exception)
            }
        }

        /**
         * A failed credential sign-in stops the loading indicator and shows the generic sign-in
         * error.
         */
        internal fun onSetupUserBySnSComplete(
            type: String,
            model: SignInViewModel,
            snsId: String,
            email: String,
            task: Task<AuthResult>
        ) {
            if (task.isSuccessful) {
                // Listens for completion rather than success only, so a failed token fetch reaches
                // the else branch of onSetupUserBySnSTokenResult.
                task.result?.user?.getIdToken(false)?.addOnCompleteListener {
                    onSetupUserBySnSTokenResult(task, type, model, snsId, email, it)
                }
            } else {
                DatadogUtils.errorLoginFirebaseAuth(type, task.exception)
                model.handleLoadingLiveData.value = false
                model.errorLiveData.value =
                    ErrorResponse().getSignInErrorMessage(1000)
            }
        }

        /**
         * Sets the analytics user id from the claim and saves the token. It then sends the
         * provider type, the provider id and the Firebase uid to the server. On success,
         * onboarding state chooses getAccountData(true), whose chain ends in checkSNSLiveData, or
         * sets checkSNSLiveData at once. A minimal UserInfo with the email and uid is then saved.
         */
        private fun onSetupUserBySnSTokenResult(
            task: Task<AuthResult>,
            type: String,
            model: SignInViewModel,
            snsId: String,
            email: String,
            it: Task<GetTokenResult>
        ) {
            if (it.isSuccessful) {
                it.result?.claims?.get("jaldavel_user_id")?.let { userId ->
                    FirebaseUtil.setUserId(userId.toString())
                }
            }
            // The uid comes from the sign-in task, not from the token task.
            val uid = task.result?.user?.uid
            if (it.isSuccessful) {
                it.result?.token?.let { token ->
                    model.userPref.saveTokenAuthAnonymous(token)
                    val userCheck =
                        UserCheck(type, snsId, uid)
                    model.authenticationRepository.signInSNSCheck(userCheck) { dataResponse ->
                        handleApiDefault(dataResponse, block = {
                            if (model.boardingState == OnBoardingState.NO_SIGN_IN || model.boardingState == OnBoardingState.NO_STATE) {
                                model.getAccountData(true)
                            } else {
                                model.checkSNSLiveData.value = true
                            }
                            val userInfo = UserInfo(
                                type,
                                snsId,
                                "",
                                email,
                                "",
                                "",
                                null,
                                "",
                                uid
                            )
                            model.userPref.saveUserLogin(userInfo)
                            model.userPref.saveNotifyCategory()
                        }, {
                            // Maps server errors to a message: null response gives the generic
                            // error, status 401 and 404 get their own strings, and any other
                            // status gives the generic error. For example, errorCodeStatus 404
                            // selects sign_in_sns_404_error. If getSignInErrorMessage returns
                            // null, error_connect_server is used.
                            model.errorLiveData.value = (
                                    if (it == null) {
                                        ErrorResponse().getSignInErrorMessage(
                                            1000
                                        )
                                    } else {
                                        when (it.errorCodeStatus?.toInt()) {
                                            401 -> {
                                                R.string.sign_in_sns_401_error
                                            }
                                            404 -> {
                                                R.string.sign_in_sns_404_error
                                            }
                                            else -> {
                                                ErrorResponse().getSignInErrorMessage(
                                                    1000
                                                )
                                            }
                                        }
                                    }
                                    ) ?: R.string.error_connect_server
                            model.handleLoadingLiveData.value = false
                        })
                    }
                }
            } else {
                // A failed token fetch is logged under the provider type and ends loading with the
                // generic error.
                DatadogUtils.errorLoginFirebaseAuth(type, it.exception)
                model.handleLoadingLiveData.value = false
                model.errorLiveData.value =
                    ErrorResponse().getSignInErrorMessage(1000)
            }
        }

        /**
         * The LINE counterpart of onSetupUserBySnSComplete; its failures go through
         * showLoginError, which also stops loading.
         */
        private fun onLoginByCustomTokenComplete(
            model: SignInViewModel,
            userInfo: UserInfo,
            it: Task<AuthResult>
        ) {
            if (it.isSuccessful) {
                it.result?.user?.getIdToken(false)?.addOnCompleteListener { task ->
                    onLoginByCustomTokenResult(model, it, userInfo, task)
                }
            } else {
                DatadogUtils.errorLoginFirebaseAuth(LoginAccountType.LINE.type, it.exception)
                model.showLoginError()
            }

        }

        /**
         * Follows the same steps as onSetupUserBySnSTokenResult, but with the LINE type and the
         * userInfo from setupUserByLine. That userInfo, which includes the name and image, is what
         * gets saved after a successful server check.
         */
        fun onLoginByCustomTokenResult(
            model: SignInViewModel,
            it: Task<AuthResult>,
            userInfo: UserInfo,
            task: Task<GetTokenResult>
        ) {
            if (task.isSuccessful) {
                task.result?.claims?.get("jaldavel_user_id")?.let { userId ->
                    FirebaseUtil.setUserId(userId.toString())
                }
            }
            if (task.isSuccessful) {
                task.result?.token?.let { token ->
                    model.userPref.saveTokenAuthAnonymous(token)
                    // The uid comes from the custom-token sign-in task passed in as it.
                    val auth = it.result?.user
                    val userCheck = UserCheck(
                        LoginAccountType.LINE.type,
                        userInfo.snsId,
                        auth?.uid
                    )
                    model.authenticationRepository.signInSNSCheck(userCheck) { dataResponse ->
                        handleApiDefault(dataResponse, block = {
                            if (model.boardingState == OnBoardingState.NO_SIGN_IN || model.boardingState == OnBoardingState.NO_STATE) {
                                model.getAccountData(true)
                            } else {
                                model.checkSNSLiveData.value = true
                            }
                            model.userPref.saveUserLogin(userInfo)
                            model.userPref.saveNotifyCategory()
                        }, { responseError ->
                            model.errorLiveData.value = (
                                    if (responseError == null) {
                                        ErrorResponse().getSignInErrorMessage(
                                            1000
                                        )
                                    } else {
                                        when (responseError.errorCodeStatus?.toInt()) {
                                            401 -> {
                                                R.string.sign_in_sns_401_error
                                            }
                                            404 -> {
                                                R.string.sign_in_sns_404_error
                                            }
                                            else -> {
                                                ErrorResponse().getSignInErrorMessage(
                                                    1000
                                                )
                                            }
                                        }
                                    }
                                    ) ?: R.string.error_connect_server
                            model.handleLoadingLiveData.value = false
                        })
                    }
                }
            } else {
                // A failed token fetch is logged under the LINE type before the login error is
                // shown.
                DatadogUtils.errorLoginFirebaseAuth(LoginAccountType.LINE.type, task.exception)
                model.showLoginError()
            }
        }

    }


}

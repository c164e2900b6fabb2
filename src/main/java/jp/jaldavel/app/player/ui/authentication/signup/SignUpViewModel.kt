/*
 * Runs the sign-up flow: it fetches a Firebase anonymous ID token once and stores it in
 * preferences, and it checks the email and then the password before sending a registration request
 * through the repository. Results go out through two LiveData fields. validateLiveData carries the
 * string resource id of the first check that failed. signUpUserLiveData receives the repository's
 * response after the onboarding state has been updated.
 */
package jp.jaldavel.app.player.ui.authentication.signup

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GetTokenResult
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.data.Status
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.request.CreateJaldavelIdRequest
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.getFirebaseAuthInstance
import jp.jaldavel.app.player.utils.isEmailValid
import jp.jaldavel.app.player.utils.isStringContainAlphanumericAndSymbol
import okhttp3.ResponseBody

class SignUpViewModel(val userPref: UserPreference, private val authenticationRepository: AuthenticationRepository) :
    BaseViewModel() {
    companion object {
        const val EMAIL_MAX_LENGTH = 64
    }

    var signUpUserLiveData: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()
    val validateLiveData: MutableLiveData<Int> = MutableLiveData()

    val uuid: String = userPref.getDeviceUUID()

    /**
     * Anonymous sign-in starts only when the stored token is null or blank. On completion, control
     * passes to onFirebaseAuthResult and then to onAnonymousTokenResult.
     */
    fun checkFireBaseAuth() {
        //get Firebase anonymous token
        if (userPref.getTokenAuthAnonymous().isNullOrBlank()) {
            getFirebaseAuthInstance().signInAnonymously()
                .addOnCompleteListener { onFirebaseAuthResult(it) }
        }
    }

    fun onFirebaseAuthResult(task: Task<AuthResult?>) {
        if (task.isSuccessful) {
            val authResult = task.result
            val firebaseUser = authResult?.user
            // Passing false requests the ID token without forcing a refresh, so a cached token may
            // come back.
            val result = firebaseUser?.getIdToken(false)
            result?.addOnCompleteListener { taskResult ->
                onAnonymousTokenResult(taskResult)
            }
        } else {
            task.exception?.printStackTrace()
        }
    }

    fun onAnonymousTokenResult(taskResult: Task<GetTokenResult>){
        // If the token fetch fails, an empty string is stored. The isNullOrBlank check in
        // checkFireBaseAuth treats that as missing, so a later call signs in again.
        val tokenAuthAnonymous = if (taskResult.isSuccessful) taskResult.result?.token else null
        userPref.saveTokenAuthAnonymous(tokenAuthAnonymous.orEmpty())
    }

    fun signUp(name: String, email: String, password: String) {
        // The email is checked before the password, so when both are invalid only the email
        // message is posted. No request is sent when either check fails.
        if (!validateEmail(email)) return
        if (!validatePassword(password)) return
        val createJaldavelIdRequest = CreateJaldavelIdRequest(name, email, password)

        authenticationRepository.registerJaldavelId(createJaldavelIdRequest) { dataResponse ->
            // Only a registration that succeeded moves the user on to onboarding.
            if (dataResponse.status == Status.SUCCESS && userPref.getOnBoardingState() == OnBoardingState.NO_SIGN_IN) {
                userPref.setOnBoardingState(OnBoardingState.ON_ONBOARDING)
            }
            signUpUserLiveData.value = dataResponse
        }
    }

    fun validateEmail(email: String): Boolean {
        if (!isEmailValid(email)) {
            validateLiveData.value = R.string.please_enter_the_correct_email_address
            return false
        }
        // Length is checked after format. For example, a well-formed 70-character address passes
        // isEmailValid but fails here with the 64-character message.
        if (email.length > EMAIL_MAX_LENGTH) {
            validateLiveData.value =
                R.string.please_enter_email_address_within_64_chars
            return false
        }
        return true
    }

    fun validatePassword(password: String): Boolean {
        if (!isStringContainAlphanumericAndSymbol(password)) {
            validateLiveData.value =
                R.string.please_enter_a_new_password_with_half_width_alphanumeric_symbols
            return false
        }
        return true
    }
}

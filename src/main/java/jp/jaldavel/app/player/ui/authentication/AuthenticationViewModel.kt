/*
 * Signs a user in with Google, Apple, Facebook or Twitter, turns each provider's result into a
 * Firebase AuthCredential plus profile fields, and passes them to a caller-supplied onSuccess
 * callback that has the same eight-parameter shape for every provider. The Google, Facebook and
 * Twitter flows set handleLoadingLiveData to true when they start. Failure paths set it back to
 * false and write to the caller's errorLiveData, usually as null. The success paths leave the
 * loading flag alone for the callback to handle. The Google flow may run in two steps:
 * signInByGoogle launches the account picker, and the caller's activity-result handling must then
 * pass the returned task to handleGoogleSignInResult.
 */
package jp.jaldavel.app.player.ui.authentication

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.authentication.signin.LoginAccountType
import jp.jaldavel.app.player.utils.DatadogUtils
import jp.jaldavel.app.player.utils.ErrorResponse
import jp.jaldavel.app.player.utils.getGoogleSignInClient
import jp.jaldavel.app.player.utils.getObjectByParam
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

/**
 * The view model stores no sign-in result itself, and each result goes only to the onSuccess
 * lambda passed in for that attempt.
 */
class AuthenticationViewModel : BaseViewModel() {

    /**
     * This stays null until signInByGoogle runs, and each call replaces it with a fresh client
     * from the activity.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * This is resolved lazily through Koin injection on first use, which happens in
     * setRegisterDate.
     */
    private val userPreference: UserPreference by inject()

    val emailLogin = MutableLiveData<String>()

    /**
     * This is true while a sign-in attempt is in progress, and false after a failure, a cancel, or
     * incomplete profile data.
     */
    val handleLoadingLiveData = MutableLiveData<Boolean>()
    /**
     * Callback manager shared by the Facebook login calls.
     */
    val facebookCallbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * The result is today's date at 00:00 in the device's default time zone; for example, a call
     * at 14:30 returns 00:00 of the same day.
     */
    private fun getCurrentDate(): DateTime {
        return DateTime.now(DateTimeZone.getDefault())
            .withTimeAtStartOfDay()
    }

    /**
     * The task may come from the picker's activity result or from silentSignIn. Google supplies no
     * birthday or gender, so both are passed as null.
     */
    fun handleGoogleSignInResult(
        task: Task<GoogleSignInAccount>?,
        errorLiveData: MutableLiveData<Int?>,
        onSuccess: (credential: AuthCredential, id: String, LoginAccountType: String, name: String, email: String, birthday: String?, gender: String?, profileImageUrl: String?) -> Unit
    ) {
        try {
            // getResult(ApiException::class.java) rethrows an ApiException that failed the task,
            // which sends control to the catch block below.
            val account = task?.getResult(ApiException::class.java)
            if (account != null) {
                val accountId: String? = account.id
                if (accountId != null) {
                    val credential = GoogleAuthProvider.getCredential(account.idToken, null)

                    onSuccess.invoke(
                        credential,
                        accountId,
                        LoginAccountType.GOOGLE.type,
                        account.displayName!!,
                        account.email!!,
                        null,
                        null,
                        account.photoUrl?.toString()
                    )
                    // Returning here skips the loading reset, so the spinner stays on until
                    // onSuccess's own work finishes.
                    return
                }
            }
            // This is reached when the task is null, the account is null, or the account id is
            // null; the loading flag is cleared but no error value is posted.
            handleLoadingLiveData.value = false

        } catch (e: ApiException) {
            DatadogUtils.errorLoginGoogle(e)
            handleLoadingLiveData.value = false
            // Posting null signals a failure without a specific message code.
            errorLiveData.value = null
            e.printStackTrace()
        }
    }

    /**
     * This records the start of today as the registration date and marks the home screen as shown
     * for the first time.
     */
    fun setRegisterDate() {
        userPreference.setRegisterDate(getCurrentDate())
        userPreference.setFirstDisplayHome(true)
    }

    /**
     * Unlike the other providers, this flow does not set the loading flag to true itself.
     */
    fun signInByApple(
        activity: Activity,
        errorLiveData: MutableLiveData<Int?>,
        onSuccess: (credential: AuthCredential, id: String, LoginAccountType: String, name: String, email: String, birthday: String?, gender: String?, profileImageUrl: String?) -> Unit
    ) {
        val provider = OAuthProvider.newBuilder("apple.com").setScopes(
            listOf("email", "name")
        ).build()

        // Firebase runs the Apple OAuth flow from the given activity and returns a Task of the
        // AuthResult.
        val pendingResultTask = FirebaseAuth.getInstance().startActivityForSignInWithProvider(activity, provider)

        pendingResultTask
            .addOnSuccessListener {
                // The account id is the profile's "sub" value, and it falls back to an empty
                // string if that value is missing or not a String.
                val sub: String = it.additionalUserInfo?.profile?.get("sub") as? String ?: ""
                // A null credential returns from the listener only, so onSuccess is not called and
                // the loading flag is not reset.
                onSuccess.invoke(
                    it.credential ?: return@addOnSuccessListener,
                    sub,
                    LoginAccountType.APPLE.type,
                    it.user?.displayName ?: "",
                    it.additionalUserInfo?.profile?.get("email") as? String ?: "",
                    null,
                    null,
                    null
                )
            }.addOnFailureListener { e ->
                DatadogUtils.errorLoginFirebaseAuth(LoginAccountType.APPLE.type, e)
                this.handleLoadingLiveData.value = false
                errorLiveData.value = null
                e.printStackTrace()
            }
    }

    fun signInByFacebook(
        fragment: Fragment,
        errorLiveData: MutableLiveData<Int?>,
        onSuccess: (credential: AuthCredential, id: String, LoginAccountType: String, name: String, email: String, birthday: String?, gender: String?, profileImageUrl: String?) -> Unit
    ) {

        // The loading flag is raised before the Facebook login UI opens.
        handleLoadingLiveData.value = true
        // The login request and the callback registration both use the same
        // facebookCallbackManager, so the host must feed that manager its activity results for the
        // callback to fire.
        LoginManager.getInstance().apply {
            logInWithReadPermissions(
                fragment,
                facebookCallbackManager,
                listOf(
                    "public_profile",
                    "email",
                    "user_birthday"
                )
            )
            registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // After login, a Graph "me" request fetches the profile asynchronously with
                    // the new access token.
                    GraphRequest.newMeRequest(
                        result.accessToken,
                        GraphRequest.GraphJSONObjectCallback { `object`, response ->
                            val id = `object`?.getObjectByParam("id")
                            val credential =
                                FacebookAuthProvider.getCredential(result.accessToken.token)
                            val name = `object`?.getObjectByParam("name")
                            val email = `object`?.getObjectByParam("email")
                            val gender = `object`?.getObjectByParam("gender")
                            val birthday = `object`?.getObjectByParam("birthday")
                            // id, name and email are required, while birthday and gender may be
                            // null; for example, a user who hides their email ends in the else
                            // branch.
                            if (id != null && name != null && email != null) {
                                onSuccess.invoke(
                                    credential,
                                    id,
                                    LoginAccountType.FACEBOOK.type,
                                    name,
                                    email,
                                    birthday,
                                    gender,
                                    null
                                )
                            } else {
                                handleLoadingLiveData.value = false
                                errorLiveData.value = null
                            }
                        }).apply {
                        // The fields parameter limits the Graph response to exactly the values
                        // read above.
                        val parameters = Bundle().apply {
                            putString(
                                "fields",
                                "id, name, gender, email, birthday"
                            )
                        }
                        this.parameters = parameters
                    }.executeAsync()
                }

                // A user cancel clears the loading flag and posts a null error, the same as the
                // other failure paths.
                override fun onCancel() {
                    errorLiveData.value = null
                    handleLoadingLiveData.value = false
                }

                override fun onError(error: FacebookException) {
                    DatadogUtils.errorLoginFacebook(error)
                    handleLoadingLiveData.value = false
                    // Only this failure path posts a concrete message, the one ErrorResponse maps
                    // to code 1000.
                    errorLiveData.value = ErrorResponse().getSignInErrorMessage(1000)
                    // On an authorization error, any existing Facebook session is logged out so
                    // the next attempt does not reuse a stale token.
                    if (error is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                }
            })
        }
    }


    /**
     * code is the request code for startActivityForResult, and the caller matches it on return to
     * route the result to handleGoogleSignInResult.
     */
    fun signInByGoogle(
        activity: Activity,
        errorLiveData: MutableLiveData<Int?>,
        code: Int,
        onSuccess: (credential: AuthCredential, id: String, LoginAccountType: String, name: String, email: String, birthday: String?, gender: String?, profileImageUrl: String?) -> Unit
    ) {
        handleLoadingLiveData.value = true

        googleSignInClient = activity.getGoogleSignInClient()

        // A previously signed-in account selects the silent path and avoids showing the picker
        // again.
        val account = GoogleSignIn.getLastSignedInAccount(activity.applicationContext)

        if (account == null) {
            activity.startActivityForResult(
                googleSignInClient?.signInIntent,
                code
            )
        }else
        {
            // The silent sign-in task completes through handleGoogleSignInResult, the same handler
            // the picker's result uses.
            googleSignInClient?.silentSignIn()
                ?.addOnCompleteListener { task ->
                    handleGoogleSignInResult(task, errorLiveData, onSuccess)
                }
        }
    }

    fun signInByTwitter(
        fragment: Fragment,
        errorLiveData: MutableLiveData<Int?>,
        onSuccess: (credential: AuthCredential, id: String, LoginAccountType: String, name: String, email: String, birthday: String?, gender: String?, profileImageUrl: String?) -> Unit
    ) {
        handleLoadingLiveData.value = true
        val provider = OAuthProvider.newBuilder("twitter.com").build()
        val firebaseAuth = FirebaseAuth.getInstance()
        // There's something already here! Finish the sign-in for your user.
        firebaseAuth
            .pendingAuthResult?.addOnSuccessListener {
                // The account id comes from the profile's "id_str" value, and missing values
                // become empty strings.
                onSuccess.invoke(
                    it.credential ?: return@addOnSuccessListener,
                    it.additionalUserInfo?.profile?.get("id_str") as? String ?: "",
                    LoginAccountType.TWITTER.type,
                    it.user?.displayName ?: "",
                    it.additionalUserInfo?.profile?.get("email") as? String ?: "",
                    null,
                    null,
                    null
                )
            }?.addOnFailureListener { e ->
                DatadogUtils.errorLoginFirebaseAuth(LoginAccountType.TWITTER.type, e)
                handleLoadingLiveData.value = false
                errorLiveData.value = null
                e.printStackTrace()
            } ?: run {
            firebaseAuth
                .startActivityForSignInWithProvider(fragment.activity ?: return, provider).addOnSuccessListener {
                    onSuccess.invoke(
                        it.credential ?: return@addOnSuccessListener,
                        it.additionalUserInfo?.profile?.get("id_str") as? String ?: "",
                        LoginAccountType.TWITTER.type,
                        it.user?.displayName ?: "",
                        it.additionalUserInfo?.profile?.get("email") as? String ?: "",
                        null,
                        null,
                        null
                    )
                }.addOnFailureListener { e ->
                    DatadogUtils.errorLoginFirebaseAuth(LoginAccountType.TWITTER.type, e)
                    handleLoadingLiveData.value = false
                    errorLiveData.value = null
                    e.printStackTrace()
                }
        }
    }
}

/*
 * Keeps a Firebase ID token in UserPreference and reports auth outcomes through callbacks.
 * listenFirebaseAuth registers an auth-state listener, and removeFirebaseAuthListener unregisters
 * it. The success callback runs only when a provider entry, a stored login and a non-blank stored
 * token are all present. Every other case goes through checkFireBaseAuth, which signs in
 * anonymously or refreshes the current user's token, then calls onAuthenticationFailed.
 */
package jp.jaldavel.app.player.ui.splash

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.utils.getFirebaseAuthInstance
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.KoinComponent
import org.koin.core.inject

class JaldavelFirebaseAuthentication : KoinComponent, CoroutineScope {
    private val viewModelJob = SupervisorJob()

    /**
     * Launched coroutines run on the main thread; SupervisorJob keeps one failing child from
     * cancelling the others, and uncaught exceptions are only printed.
     */
    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + viewModelJob + CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

    val userPref by inject<UserPreference>()

    /**
     * When a user is already signed in, only a forced token refresh happens;
     * onAuthenticationFailed follows once that refresh finishes.
     */
    private fun checkFireBaseAuth(onAuthenticationFailed: (() -> Unit)? = null) {
        val currentUser = getFirebaseAuthInstance().currentUser
        if (currentUser == null) {
            // No user yet: sign in anonymously and store the resulting ID token
            getFirebaseAuthInstance().signInAnonymously()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // getIdToken(false) may return a cached token; a failed fetch stores an
                        // empty string. If the sign-in result has no user, nothing is stored and
                        // no callback fires.
                        task.result?.user?.getIdToken(false)
                            ?.addOnCompleteListener { taskResult ->
                                this.userPref.saveTokenAuthAnonymous(
                                    (if (taskResult.isSuccessful) taskResult.result?.token else null) ?: ""
                                )
                                onAuthenticationFailed?.invoke()
                            }
                    } else {
                        // A failed anonymous sign-in calls onAuthenticationFailed.
                        task.exception?.printStackTrace()
                        onAuthenticationFailed?.invoke()
                    }
                }
        } else {
            getCurrentUserIdToken(currentUser) {
                onAuthenticationFailed?.invoke()
            }
        }
    }

    private fun getCurrentUserIdToken(
        firebaseUser: FirebaseUser?,
        onComplete: (() -> Unit)? = null
    ) {
        // getIdToken(true) forces a refresh. On failure the stored token stays unchanged, but
        // onComplete still runs. A null user means onComplete never runs.
        firebaseUser?.getIdToken(true)?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                this.userPref.saveTokenAuthAnonymous(task.result?.token ?: "")
            }
            onComplete?.invoke()
        }
    }

    fun listenFirebaseAuth(
        onAuthenticationSuccess: (() -> Unit)? = null,
        onAuthenticationFailed: (() -> Unit)? = null
    ) {
        firebaseAuthStateListener = FirebaseAuth.AuthStateListener { firebaseAuth ->
            val providerData: UserInfo? = firebaseAuth.currentUser?.providerData?.get(0)
            // A null provider entry here means no current user, so the anonymous sign-in path is
            // taken.
            if (providerData == null) {
                return@AuthStateListener checkFireBaseAuth(onAuthenticationFailed)
            }
            if (userPref.userLogin != null && userPref.tokenAuthAnonymous.isNotBlank()) {
                getCurrentUserIdToken(firebaseAuth.currentUser) {
                    onAuthenticationSuccess?.invoke()
                }
            } else {
                return@AuthStateListener checkFireBaseAuth(onAuthenticationFailed)
            }
        }
        // Firebase calls the listener once on registration and again on each auth state change, so
        // the callbacks can fire more than once.
        firebaseAuthStateListener?.let { getFirebaseAuthInstance().addAuthStateListener(it) }
    }

    /**
     * Kept so removeFirebaseAuthListener can unregister the same listener instance that was added.
     */
    private var firebaseAuthStateListener: FirebaseAuth.AuthStateListener? = null

    fun removeFirebaseAuthListener() {
        firebaseAuthStateListener?.let { firebaseAuth ->
            getFirebaseAuthInstance().removeAuthStateListener(
                firebaseAuth
            )
        }
        // Clearing the field makes a second call to removeFirebaseAuthListener do nothing.
        firebaseAuthStateListener = null
    }
}

/*
 * Re-authenticates requests the server rejected by refreshing the stored anonymous token.
 * authenticate passes the token now in UserPreference to refreshToken. Under a lock, refreshToken
 * either reuses a stored token that differs from that one, or forces a new ID token from the
 * current user. It then blocks on a CountDownLatch until onTokenRefreshed has saved the token and
 * built the retry request in a shared Ref. Returning null from an OkHttp Authenticator makes
 * OkHttp give up and return the failed response.
 */
package jp.jaldavel.app.player.utils

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult

import java.util.concurrent.CountDownLatch

import jp.jaldavel.app.player.data.local.prefs.UserPreference

import kotlin.jvm.internal.Ref

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SupportAuthenticator(val context: Context, private val userPreference: UserPreference) : Authenticator {
    companion object {
        /**
         * Runs when the forced refresh completes. The latch is counted down on both branches, so
         * the waiting thread always wakes. On failure the Ref stays null and no retry is made.
         */
        internal fun onTokenRefreshed(
            authenticator: SupportAuthenticator,
            requestAvailable: Ref.ObjectRef<Request?>,
            response: Response,
            countDownLatch: CountDownLatch,
            task: Task<GetTokenResult?>
        ) {
            if (task.isSuccessful) {
                authenticator.userPreference.saveTokenAuthAnonymous(task.result?.token ?: "")

                val newToken = authenticator.userPreference.getTokenAuthAnonymous()

                requestAvailable.element = response.request.newBuilder()
                    .header("Authorization", "Bearer $newToken")
                    .build()
                countDownLatch.countDown()
            } else {
                countDownLatch.countDown()
            }
        }
    }

    /**
     * Synchronized so concurrent challenges refresh one at a time. A caller whose stored token was
     * replaced while it waited sees a different value and takes the else branch, reusing that
     * token.
     */
    @Synchronized
    private fun refreshToken(response: Response, failedToken: String): Request? {
        var newToken = userPreference.getTokenAuthAnonymous()
        val requestAvailable = Ref.ObjectRef<Request?>()

        return if (failedToken == newToken) {
            val countDownLatch = CountDownLatch(1)
            // With no current user nothing is awaited, and the still-null Ref is returned.
            getFirebaseAuthInstance().currentUser?.let { user ->
                user.getIdToken(true).addOnCompleteListener { task ->
                    onTokenRefreshed(
                        this,
                        requestAvailable,
                        response,
                        countDownLatch,
                        task
                    )
                }
                // Blocks until the token refresh has completed
                countDownLatch.await()
            }
            requestAvailable.element
        } else {
            response.request.newBuilder().header("Authorization", "Bearer $newToken").build()
        }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return refreshToken(response, userPreference.getTokenAuthAnonymous())
    }
}

/*
 * Forces a fresh ID token for the current user, saves it through UserPreference, and passes
 * invalid-token flags to observers through LiveData.
 */
package jp.jaldavel.app.player.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.player.data.local.prefs.UserPreference

class TokenManager(
    private val userPreference: UserPreference
) : TokenManagerInterface {

    private val onInvalidTokenLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override val invalidTokenValueLiveData: LiveData<Boolean>
        get() = onInvalidTokenLiveData

    override fun notifyInvalidTokenValue(value: Boolean?) {
        onInvalidTokenLiveData.postValue(value)
    }

    // onFailure is only called when there is no signed-in user
    fun getCurrentUserIdToken(onSuccess: (() -> Unit)? = null, onFailure: () -> Unit) {
        // onFailure runs only when there is no current user; onSuccess runs after any completion,
        // even a failed one, which saves nothing.
        getFirebaseAuthInstance().currentUser?.getIdToken(true)?.addOnCompleteListener {
            if (it.isSuccessful) {
                val tokenResult = it.result
                // A successful result with no token saves an empty string.
                val token = tokenResult?.token ?: ""

                userPreference.saveTokenAuthAnonymous(token)
            }
            onSuccess?.invoke()
        } ?: onFailure()
    }
}

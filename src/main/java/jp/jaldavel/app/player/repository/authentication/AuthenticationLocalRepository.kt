/*
 * Handles logout on the device. It signs the user out of the Facebook and Firebase Auth SDKs and
 * starts deletion of the Firebase Messaging token on a background coroutine. It then runs
 * UserPreference.logout and passes null to FirebaseUtil.setUserId before calling back. The network
 * sign-in and registration calls are served by AuthenticationRemoteRepository.
 */
package jp.jaldavel.app.player.repository.authentication

import android.content.Context
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.CheckEmailRequest
import jp.jaldavel.app.player.data.api.request.CreateJaldavelIdRequest
import jp.jaldavel.app.player.data.api.request.InquireLoginRequest
import jp.jaldavel.app.player.data.api.request.LineLoginRequest
import jp.jaldavel.app.player.data.api.request.TwitterFollowRequest
import jp.jaldavel.app.player.data.api.request.UserCheck
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.api.response.ResponseLineLogin
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class AuthenticationLocalRepository(
    private val sharePreference: UserPreference,
    private val context: Context
) : BaseRepository(), AuthenticationDataSource {
    override fun signInSNS(userInfo: UserInfo, response: (Resource<ResponseBody>) -> Unit)  = TODO("Not yet implemented")
    override fun signInSNSCheck(userCheck: UserCheck, response: (Resource<ResponseBody>) -> Unit)  = TODO("Not yet implemented")
    override fun signInJaldavelCheck(request: CheckEmailRequest, response: (Resource<ResponseBody>) -> Unit)  = TODO("Not yet implemented")
    override fun signInJaldavelId(response: (Resource<ResponseBody>) -> Unit)  = TODO("Not yet implemented")
    override fun setTwitterFollow(request: TwitterFollowRequest, response: (Resource<ResponseBody>) -> Unit) = TODO("Not yet implemented")
    override fun lineLogin(request: LineLoginRequest, response: (Resource<ResponseLineLogin>) -> Unit) = TODO("Not yet implemented")
    /**
     * run turns the block into the expression body, so logOut returns the Unit produced by the
     * callback.
     */
    override fun logOut(callBackLogOut: () -> Unit) = run {
        LoginManager.getInstance().logOut()
        FirebaseAuth.getInstance().signOut()
        // Token deletion is launched and not awaited, so callBackLogOut can fire while the token
        // is still being deleted; code in the callback must not assume the token is already gone.
        ioScope.launch(Dispatchers.IO) {
            deleteDeviceToken()
        }
        // Runs after the SDK sign-outs and regardless of how token deletion turns out, since that
        // work is on another coroutine.
        sharePreference.logout()
        FirebaseUtil.setUserId(null)
        callBackLogOut.invoke()
    }

    override fun registerJaldavelId(
        createJaldavelIdRequest: CreateJaldavelIdRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) = TODO("Not yet implemented")

    override fun inquireLoginJaldavelId(request: InquireLoginRequest, response: (Resource<ResponseBody>) -> Unit) = TODO("Not yet implemented")

    private fun deleteDeviceToken() {
        // Turning auto-init off first keeps Firebase Messaging from generating a new token on its
        // own after the old one is deleted.
        FirebaseMessaging.getInstance().setAutoInitEnabled(false)
        try {
            FirebaseMessaging.getInstance().deleteToken()
        } catch (e: IOException) {
            // Failures are printed and swallowed here; nothing about them reaches the logout
            // callback.
            e.printStackTrace()
        }
    }
}

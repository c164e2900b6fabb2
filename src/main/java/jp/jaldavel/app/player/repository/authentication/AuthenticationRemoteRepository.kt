/*
 * Sends each authentication request to the server through the two request interfaces. Each call
 * runs on a coroutine scope that comes from BaseRepository, and the outcome is passed to the
 * caller's callback as a Resource. Most calls go through callApiDefaultRetrofit on ioScope.
 * signInJaldavelCheck and setTwitterFollow use callApiDefault instead, and the two Jaldavel id
 * calls use ioScopeRetrofit. lineLogin is the only call sent to requestNoahApiInterface.
 */
package jp.jaldavel.app.player.repository.authentication

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
import jp.jaldavel.app.player.data.api.request.CheckEmailRequest
import jp.jaldavel.app.player.data.api.request.CreateJaldavelIdRequest
import jp.jaldavel.app.player.data.api.request.InquireLoginRequest
import jp.jaldavel.app.player.data.api.request.LineLoginRequest
import jp.jaldavel.app.player.data.api.request.TwitterFollowRequest
import jp.jaldavel.app.player.data.api.request.UserCheck
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.api.response.ResponseLineLogin
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import jp.jaldavel.app.player.utils.callApiDefaultRetrofit
import okhttp3.ResponseBody

class AuthenticationRemoteRepository(
    private val requestApiInterface: RequestApiInterface,
    private val requestNoahApiInterface: RequestNoahApiInterface,
) : BaseRepository(),
    AuthenticationDataSource {


    /**
     * No field of userInfo is checked here before it is sent; it is passed by name exactly as
     * received.
     */
    override fun signInSNS(userInfo: UserInfo, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefaultRetrofit(response) {
            requestApiInterface.signInSNS(userInfo = userInfo)
        }
    }
    override fun signInSNSCheck(userCheck: UserCheck, response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefaultRetrofit(response) {
            requestApiInterface.signInSNSCheck(userCheck = userCheck)
        }
    }
    /**
     * Maps onto the checkMailPassword endpoint despite the method name, and goes through
     * callApiDefault rather than callApiDefaultRetrofit. Check both helpers before moving it to
     * the other one, because the callback receives whatever the chosen helper builds.
     */
    override fun signInJaldavelCheck(request: CheckEmailRequest, response: (Resource<ResponseBody>) -> Unit) = ioScope.callApiDefault(response) {
        requestApiInterface.checkMailPassword(request = request)
    }
    override fun signInJaldavelId(response: (Resource<ResponseBody>) -> Unit) {
        ioScope.callApiDefaultRetrofit(response) {
            requestApiInterface.signInJaldavelID()
        }
    }
    /**
     * Shares callApiDefault with signInJaldavelCheck, so any change to that helper affects both
     * calls.
     */
    override fun setTwitterFollow(request: TwitterFollowRequest, response: (Resource<ResponseBody>) -> Unit) = ioScope.callApiDefault(response) {
        requestApiInterface.setTwitterFollow(request)
    }
    /**
     * The only call on requestNoahApiInterface, and the only one here whose callback gets a typed
     * ResponseLineLogin instead of a raw ResponseBody.
     */
    override fun lineLogin(request: LineLoginRequest, response: (Resource<ResponseLineLogin>) -> Unit) {
        ioScope.callApiDefaultRetrofit(response) {
            requestNoahApiInterface.lineLogin(request)
        }
    }
    override fun logOut(callBackHandle: () -> Unit) = TODO("Not yet implemented")
    /**
     * registerJaldavelId and inquireLoginJaldavelId run on ioScopeRetrofit instead of ioScope.
     * Keep that scope if either call is moved or copied.
     */
    override fun registerJaldavelId(
        createJaldavelIdRequest: CreateJaldavelIdRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        ioScopeRetrofit.callApiDefaultRetrofit(response) {
            requestApiInterface.registerJaldavelId(createJaldavelIdRequest)
        }
    }

    override fun inquireLoginJaldavelId(request: InquireLoginRequest, response: (Resource<ResponseBody>) -> Unit) {
        ioScopeRetrofit.callApiDefaultRetrofit(response) {
            requestApiInterface.inquireLoginJaldavelId(request)
        }
    }

}

/*
 * Declares the sign-in, registration and logout operations that both AuthenticationLocalRepository
 * and AuthenticationRemoteRepository implement. Every operation reports through a callback instead
 * of a return value. All but logOut wrap their outcome in Resource, mostly around a raw
 * ResponseBody.
 */
package jp.jaldavel.app.player.repository.authentication

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.CheckEmailRequest
import jp.jaldavel.app.player.data.api.request.CreateJaldavelIdRequest
import jp.jaldavel.app.player.data.api.request.InquireLoginRequest
import jp.jaldavel.app.player.data.api.request.LineLoginRequest
import jp.jaldavel.app.player.data.api.request.TwitterFollowRequest
import jp.jaldavel.app.player.data.api.request.UserCheck
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.api.response.ResponseLineLogin
import okhttp3.ResponseBody

interface AuthenticationDataSource {

    fun signInSNS(userInfo: UserInfo, response: (Resource<ResponseBody>) -> Unit)

    fun setTwitterFollow(request: TwitterFollowRequest, response: (Resource<ResponseBody>) -> Unit)

    fun signInSNSCheck(userCheck: UserCheck, response: (Resource<ResponseBody>) -> Unit)

    fun signInJaldavelCheck(request: CheckEmailRequest, response: (Resource<ResponseBody>) -> Unit)

    /**
     * Takes no request argument, unlike the other sign-in calls.
     */
    fun signInJaldavelId(response: (Resource<ResponseBody>) -> Unit)

    fun lineLogin(request: LineLoginRequest, response: (Resource<ResponseLineLogin>) -> Unit)

    /**
     * The callback carries no Resource, so it reports neither success nor failure, only that the
     * logout steps have been run.
     */
    fun logOut(callBackLogOut: () -> Unit)

    fun registerJaldavelId(createJaldavelIdRequest: CreateJaldavelIdRequest, response: (Resource<ResponseBody>) -> Unit)

    fun inquireLoginJaldavelId(request: InquireLoginRequest, response: (Resource<ResponseBody>) -> Unit)
}

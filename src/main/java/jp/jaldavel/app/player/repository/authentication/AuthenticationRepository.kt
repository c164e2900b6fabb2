/*
 * Fronts authentication by handing each call to one of two injected repositories, and holds no
 * other state. Every operation except logout forwards its request and callback unchanged to the
 * remote repository. Results therefore arrive only through that Resource callback, never as a
 * return value. Logout alone goes to the local repository.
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

/**
 * Implements AuthenticationDataSource, so callers can depend on that interface while this class
 * picks local or remote per method.
 */
class AuthenticationRepository(
    private val localRepository: AuthenticationLocalRepository,
    private val remoteRepository: AuthenticationRemoteRepository
) :
    AuthenticationDataSource {
    override fun inquireLoginJaldavelId(
        request: InquireLoginRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        remoteRepository.inquireLoginJaldavelId(request, response)
    }

    override fun lineLogin(
        request: LineLoginRequest,
        response: (Resource<ResponseLineLogin>) -> Unit
    ) {
        remoteRepository.lineLogin(request, response)
    }

    /**
     * Logout makes no remote call here, and its plain callback carries no Resource, so it can
     * signal completion but not success or error.
     */
    override fun logOut(callBackLogOut: () -> Unit) {
        localRepository.logOut(callBackLogOut)
    }

    override fun registerJaldavelId(
        createJaldavelIdRequest: CreateJaldavelIdRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        remoteRepository.registerJaldavelId(createJaldavelIdRequest, response)
    }

    override fun setTwitterFollow(
        request: TwitterFollowRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        remoteRepository.setTwitterFollow(request, response)
    }

    override fun signInSNS(userInfo: UserInfo, response: (Resource<ResponseBody>) -> Unit) {
        remoteRepository.signInSNS(userInfo, response)
    }

    override fun signInSNSCheck(userCheck: UserCheck, response: (Resource<ResponseBody>) -> Unit) {
        remoteRepository.signInSNSCheck(userCheck, response)
    }

    override fun signInJaldavelCheck(
        request: CheckEmailRequest,
        response: (Resource<ResponseBody>) -> Unit
    ) {
        remoteRepository.signInJaldavelCheck(request, response)
    }

    /**
     * Takes no request object, so this layer passes nothing but the callback to identify the user.
     */
    override fun signInJaldavelId(response: (Resource<ResponseBody>) -> Unit) {
        remoteRepository.signInJaldavelId(response)
    }
}

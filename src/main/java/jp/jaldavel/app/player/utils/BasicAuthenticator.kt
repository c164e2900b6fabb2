package jp.jaldavel.app.player.utils

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Adds HTTP Basic credentials to requests that OkHttp retries after an authentication challenge.
 */
class BasicAuthenticator(private val userName: String, private val pass: String) : Authenticator {

    /**
     * Rebuilds the failed request with an Authorization header.
     */
    override fun authenticate(route: Route?, response: Response): Request {
        val credential = Credentials.basic(userName, pass)
        return response.request.newBuilder().header("Authorization", credential).build()
    }
}

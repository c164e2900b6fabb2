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
     * Rebuilds the failed request with an Authorization header, or gives up (null) when the failed
     * request already carried these credentials, so the server's refusal reaches the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val credential = Credentials.basic(userName, pass)
        if (response.request.header("Authorization") == credential) return null
        return response.request.newBuilder().header("Authorization", credential).build()
    }
}

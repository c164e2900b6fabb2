/*
 * Requests a pair of tokens from a remote HTTP service and reports the outcome through callbacks.
 * fetchTokens returns at once. The request runs in a coroutine on the client's dispatcher, targets
 * "/v1/token" under a base URL read from a system property, and decodes the body into Token.
 * Success goes to callback, while any Exception, including an unset base URL, goes to error.
 */
package jp.jaldavel.app.shared.data.model

import io.ktor.client.features.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url

import jp.jaldavel.app.shared.data.remote.AgoraTokenAPIClient

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AgoraTokenAPI {

    /**
     * Each value is sent as the integer platform query parameter, so PLAYER sends 2.
     */
    enum class Platform(val value: Int) {
        RECORDER(1),
        PLAYER(2)
    }

    private val client = AgoraTokenAPIClient()

    private companion object {
        const val BASE_URL_PROPERTY = "api.base.url"
    }

    fun fetchTokens(
        liveId: String,
        userId: String,
        expireTime: Long,
        authValue: String,
        platform: Platform,
        callback: (Token) -> Unit,
        error: (Throwable) -> Unit) {

        GlobalScope.launch(client.dispatcher()) {
            try {

                val httpClient =  client.httpClient()
                val response = httpClient.get<Token> {
                    // The token service is served under the app's API base URL setting.
                    val baseUrl = System.getProperty(BASE_URL_PROPERTY)
                        ?: throw IllegalStateException("$BASE_URL_PROPERTY is not set")
                    // Trimming avoids a double slash, so "base/" becomes "base/v1/token".
                    url(baseUrl.trimEnd('/') + "/v1/token")
                    headers {
                        append("authorization", authValue)
                    }
                    parameter("platform", value = platform.value)
                    parameter("channelName", value = liveId)
                    // The role is always publisher, whatever platform is passed.
                    parameter("role", value = "publisher")
                    parameter("account", value = userId)
                    parameter("expireTime",  value = expireTime.toString())
                }

                callback(response)

            } catch (e: ClientRequestException) {
                error(e)
            } catch (e: Exception) {
                error(e)
            }
        }
    }
}

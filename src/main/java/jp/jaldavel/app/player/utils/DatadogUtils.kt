/*
 * Sends the app's diagnostic events to Datadog through one shared logger: HTTP requests and
 * responses, billing events, login and link-opening failures, and ANR reports. initialize must run
 * first, because until it does the logger is null and every method does nothing through safe
 * calls. Each logging method follows the same order: add a tag and attributes, write one entry,
 * then remove what it added. The logger attaches whatever tags and attributes it holds when the
 * entry is written. Anything that is not removed, such as the user id, stays on the logger and
 * also appears on later entries.
 */
package jp.jaldavel.app.player.utils

import android.content.Context

import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.facebook.FacebookException
import com.google.firebase.auth.FirebaseAuthException
import com.linecorp.linesdk.LineApiError

import java.nio.charset.Charset

import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response

object DatadogUtils {
    /**
     * Null until initialize assigns it. Every method reaches it through ?. so calls made before
     * setup are silently dropped.
     */
    private var logger: Logger? = null
    /**
     * Read only by errorLoginFirebaseAuth, which returns before logging while this is true.
     */
    var ignoreForTesting = false

    /**
     * Returns this object through apply, so calls can be chained. With no logger it adds nothing.
     */
    fun tag(tag: String) = apply {
        logger?.addTag(tag)
    }

    /**
     * Writes one info entry for an outgoing request, built from its URL, method, tracing headers,
     * masked headers and body. Removes the tag and the request-specific attributes afterwards.
     * ENDPOINT and USER_ID stay set until a later call overwrites them. A null userId is logged as
     * -1.
     */
    fun logRequest(request: Request, userId: Int?, message: String) {
        tag(Key.REQUEST.value)
        val path = request.url.encodedPath
        logger?.addAttribute(Key.ENDPOINT.value, path)
        logger?.addAttribute(Key.URL.value, request.url.toString())
        logger?.addAttribute(Key.USER_ID.value, userId ?: -1)
        logger?.addAttribute(Key.REQUEST_METHOD.value, request.method)
        logger?.addAttribute(Key.REQUEST_CLIENT_ID.value, request.header("x-request-id"))
        logger?.addAttribute(Key.X_REQUEST_ID.value, request.header("x-client-trace-id"))
        logger?.addAttribute(Key.REQUEST_HEADER.value, headersForLog(request.headers))
        // Uses the body object's toString, not its contents.
        logger?.addAttribute(Key.REQUEST_BODY.value, request.body?.toString())
        logger?.addAttribute(Key.TRACING_CORRELATION_ID.value, request.header("correlation-id"))

        // For path /v1/items and message "sent", the entry text is "request
        // endpoint:/v1/items,message:sent".
        logger?.i("${Key.REQUEST.value} ${Key.ENDPOINT.value}:$path,message:$message")
        logger?.removeTag(Key.REQUEST.value)

        logger?.removeAttribute(Key.URL.value)
        logger?.removeAttribute(Key.REQUEST_METHOD.value)
        logger?.removeAttribute(Key.REQUEST_CLIENT_ID.value)
        logger?.removeAttribute(Key.X_REQUEST_ID.value)
        logger?.removeAttribute(Key.REQUEST_HEADER.value)
        logger?.removeAttribute(Key.REQUEST_BODY.value)
        logger?.removeAttribute(Key.TRACING_CORRELATION_ID.value)
    }

    /**
     * Builds one "name: value\n" line per header and hides the values of credential headers.
     * Header names are matched without regard to case, so "cookie" is hidden too. For headers
     * Accept=a and Cookie=x the result is "Accept: a\nCookie: ██\n". An empty header set gives an
     * empty string.
     */
    private fun headersForLog(headers: Headers): String {
        val credentialHeaders = listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
        return headers.joinToString(separator = "") { (name, value) ->
            val shown = if (credentialHeaders.any { it.equals(name, ignoreCase = true) }) "██" else value
            "$name: $shown\n"
        }
    }

    /**
     * Works like logRequest but for a received response, adding the status code and body instead
     * of the request headers and body.
     */
    fun logResponse(response: Response, userId: Int?, message: String) {

        tag(Key.RESPONSE.value)
        val path = response.request.url.encodedPath
        logger?.addAttribute(Key.ENDPOINT.value, path)
        logger?.addAttribute(Key.URL.value, response.request.url.toString())
        logger?.addAttribute(Key.USER_ID.value, userId ?: -1)
        logger?.addAttribute(Key.REQUEST_METHOD.value, response.request.method)
        logger?.addAttribute(Key.REQUEST_CLIENT_ID.value, response.request.header("x-request-id"))
        logger?.addAttribute(Key.X_REQUEST_ID.value, response.request.header("x-client-trace-id"))
        logger?.addAttribute(Key.RESPONSE_STATUS.value, response.code)
        // Reads a copy of the buffered body so the response itself is not consumed
        logger?.addAttribute(Key.RESPONSE_BODY.value, response.body?.source()?.buffer?.clone()?.readString(Charset.forName("UTF8")))
        logger?.addAttribute(Key.TRACING_CORRELATION_ID.value, response.header("correlation-id"))

        logger?.i("${Key.RESPONSE.value} ${Key.ENDPOINT.value}:$path,message:$message")

        logger?.removeTag(Key.RESPONSE.value)

        logger?.removeAttribute(Key.URL.value)
        logger?.removeAttribute(Key.REQUEST_METHOD.value)
        logger?.removeAttribute(Key.REQUEST_CLIENT_ID.value)
        logger?.removeAttribute(Key.X_REQUEST_ID.value)
        logger?.removeAttribute(Key.RESPONSE_STATUS.value)
        logger?.removeAttribute(Key.RESPONSE_BODY.value)
        logger?.removeAttribute(Key.TRACING_CORRELATION_ID.value)
    }

    /**
     * Error-level version of logResponse whose message is errorBody's string form. It adds no
     * correlation id and leaves ENDPOINT and USER_ID on the logger.
     */
    fun errorLogResponse(response: Response, userId: Int?, errorBody: Any?) {

        tag(Key.RESPONSE.value)
        val path = response.request.url.encodedPath
        logger?.addAttribute(Key.ENDPOINT.value, path)
        logger?.addAttribute(Key.URL.value, response.request.url.toString())
        logger?.addAttribute(Key.USER_ID.value, userId ?: -1)
        logger?.addAttribute(Key.REQUEST_METHOD.value, response.request.method)
        logger?.addAttribute(Key.REQUEST_CLIENT_ID.value, response.request.header("x-request-id"))
        logger?.addAttribute(Key.X_REQUEST_ID.value, response.request.header("x-client-trace-id"))
        logger?.addAttribute(Key.RESPONSE_STATUS.value, response.code)
        logger?.addAttribute(Key.RESPONSE_BODY.value, response.body?.source()?.buffer?.clone()?.readString(Charset.forName("UTF8")))

        logger?.e("${Key.RESPONSE.value} ${Key.ENDPOINT.value}:$path,message:$errorBody")

        logger?.removeTag(Key.RESPONSE.value)

        logger?.removeAttribute(Key.URL.value)
        logger?.removeAttribute(Key.REQUEST_METHOD.value)
        logger?.removeAttribute(Key.REQUEST_CLIENT_ID.value)
        logger?.removeAttribute(Key.X_REQUEST_ID.value)
        logger?.removeAttribute(Key.RESPONSE_STATUS.value)
        logger?.removeAttribute(Key.RESPONSE_BODY.value)
    }

    /**
     * Variant for failures that have no Response. RESPONSE serves both as the tag and as an
     * attribute holding objectToJson's result for errorBody.
     */
    fun errorLogResponse(endpoint: String, userId: Int?, errorBody: Any?) {

        tag(Key.RESPONSE.value)
        logger?.addAttribute(Key.ENDPOINT.value, endpoint)
        logger?.addAttribute(Key.USER_ID.value, userId ?: -1)
        logger?.addAttribute(Key.RESPONSE.value, objectToJson(errorBody))
        logger?.e("${Key.RESPONSE.value} ${Key.ENDPOINT.value}:$endpoint,message:$errorBody")
        logger?.removeTag(Key.RESPONSE.value)
        // Also clears the billing and Agora tags in case earlier calls left them on the logger.
        logger?.removeTag(Key.GOOGLE_PLAY_BILLING.value)
        logger?.removeTag(Key.AGORA.value)
        logger?.removeAttribute(Key.ENDPOINT.value)
        logger?.removeAttribute(Key.RESPONSE.value)
    }

    /**
     * Info-level counterpart of the endpoint-based errorLogResponse, tagged for Play billing. The
     * message has spaces after the colons and commas.
     */
    fun infoGoogleBillingLogResponse(endpoint: String, userId: Int?, errorBody: Any?) {

        tag(Key.GOOGLE_PLAY_BILLING.value)
        logger?.addAttribute(Key.ENDPOINT.value, endpoint)
        logger?.addAttribute(Key.USER_ID.value, userId ?: -1)
        logger?.addAttribute(Key.RESPONSE.value, objectToJson(errorBody))
        logger?.i("${Key.RESPONSE.value} ${Key.ENDPOINT.value}: $endpoint, message: $errorBody")
        logger?.removeTag(Key.GOOGLE_PLAY_BILLING.value)
        logger?.removeAttribute(Key.ENDPOINT.value)
        logger?.removeAttribute(Key.RESPONSE.value)
    }

    /**
     * Logs a fixed message carrying the given title and correlation id under a literal
     * BILLING_CHECK tag. All three are removed afterwards.
     */
    fun sendBillingInfoLog(value: String, correlationId: String) {
        tag("BILLING_CHECK")
        logger?.addAttribute("title", value)
        logger?.addAttribute(Key.TRACING_CORRELATION_ID.value, correlationId)
        logger?.i("taylor")
        logger?.removeTag("BILLING_CHECK")
        logger?.removeAttribute("title")
        logger?.removeAttribute(Key.TRACING_CORRELATION_ID.value)
    }

    /**
     * Writes a warning with the throwable attached and adds no tag. The user id attribute is left
     * in place, and a null throwable puts "null" into the message.
     */
    fun logAnr(userId: Int?, throwable: Throwable?) {
        logger?.addAttribute(Key.USER_ID.value, userId ?: -1)
        logger?.w("ANR watched! message:${throwable?.message}", throwable)
    }

    /**
     * Sends a billing message at the chosen level. The when covers every Level, so adding a
     * constant to Level makes this stop compiling until it is handled.
     */
    fun logBilling(userId: Int?, level: Level, message: String) {
        tag(Key.GOOGLE_PLAY_BILLING.value)
        logger?.addAttribute(Key.ENDPOINT.value, "billing")
        logger?.addAttribute(Key.USER_ID.value, userId ?: -1)
        logger?.addAttribute(Key.RESPONSE.value, message)
        // For Level.Warning and message "ack failed" the call becomes w("response endpoint:
        // billing, ack failed").
        val msg = "${Key.RESPONSE.value} ${Key.ENDPOINT.value}: billing, $message"

        when (level) {
            Level.Verbose -> logger?.v(msg)
            Level.Debug -> logger?.d(msg)
            Level.Info -> logger?.i(msg)
            Level.Warning -> logger?.w(msg)
            Level.Error -> logger?.e(msg)
        }

        logger?.removeTag(Key.GOOGLE_PLAY_BILLING.value)
        logger?.removeAttribute(Key.ENDPOINT.value)
        logger?.removeAttribute(Key.RESPONSE.value)
    }

    /**
     * Must be called before any logging. It sets up the SDK with consent already granted, so
     * entries are sent without asking for consent first. Calling it again builds a fresh logger
     * that replaces the old one.
     */
    fun initialize(context: Context) {
        val configuration = Configuration.Builder(
            true,
            false,
            false,
            false,
        ).build()

        Datadog.initialize(
            context,
            Credentials(
                "DATADOG_CLIENT_TOKEN",
                "prod",
                "productionDefault",
                null,
                "vmedia-player-android"
            ),
            configuration,
            TrackingConsent.GRANTED
        )

        // The version tags and attributes are added once here and never removed, so every later
        // entry carries them.
        Logger.Builder()
            .setNetworkInfoEnabled(true).build().apply {
                addTag(Key.VERSION_CODE.value, "363")
                addTag(Key.VERSION_NAME.value, "7.2.15")
                addAttribute(Key.VERSION_CODE.value, "363")
                addAttribute(Key.VERSION_NAME.value, "7.2.15")
            }.let {
                logger = it
            }
    }

    /**
     * The error code is added only for FirebaseAuthException. For other types, including null, the
     * later removeAttribute has nothing to remove.
     */
    fun errorLoginFirebaseAuth(type: String, e: Exception?) {
        if(ignoreForTesting) {
            return
        }

        tag(Key.FIREBASE_AUTH_ERROR.value)
        when(e) {
            is FirebaseAuthException -> {
                logger?.addAttribute(Key.ERROR_CODE.value, e.errorCode)
            }
        }
        logger?.addAttribute(Key.ERROR_MESSAGE.value, e?.message)
        // The message is the tag name, a colon and the type, for example
        // "firebase_auth_error:signIn" when type is "signIn".
        logger?.e("${Key.FIREBASE_AUTH_ERROR.value}:$type", e)
        logger?.removeTag(Key.FIREBASE_AUTH_ERROR.value)
        logger?.removeAttribute(Key.ERROR_CODE.value)
        logger?.removeAttribute(Key.ERROR_MESSAGE.value)
    }

    /**
     * Logs at error level with the exception attached, and adds its message as an attribute.
     */
    fun errorLoginGoogle(e: Exception?) {

        tag(Key.GOOGLE_LOGIN_ERROR.value)
        logger?.addAttribute(Key.ERROR_MESSAGE.value, e?.message)
        logger?.e(Key.GOOGLE_LOGIN_ERROR.value, e)
        logger?.removeTag(Key.GOOGLE_LOGIN_ERROR.value)
        logger?.removeAttribute(Key.ERROR_MESSAGE.value)
    }

    /**
     * Same flow as errorLoginGoogle for a Facebook SDK exception.
     */
    fun errorLoginFacebook(e: FacebookException?) {
        tag(Key.FACEBOOK_LOGIN_ERROR.value)
        logger?.addAttribute(Key.ERROR_MESSAGE.value, e?.message)
        logger?.e(Key.FACEBOOK_LOGIN_ERROR.value, e)
        logger?.removeTag(Key.FACEBOOK_LOGIN_ERROR.value)
        logger?.removeAttribute(Key.ERROR_MESSAGE.value)
    }

    /**
     * Puts the error's string form into the text instead of passing it as a throwable. With the
     * defaults the text is "lineAuth:  error: null".
     */
    fun errorLoginLine(methodName: String = "", e: LineApiError? = null) {

        tag(Key.LINE_LOGIN_ERROR.value)
        logger?.e("lineAuth: $methodName error: $e")
        logger?.removeTag(Key.LINE_LOGIN_ERROR.value)
    }

    /**
     * Records the URL that failed to open as an attribute, then removes it once the entry is
     * written.
     */
    fun errorLogOpenLink(linkUrl: String) {

        tag(Key.OPEN_LINK_ERROR.value)
        logger?.addAttribute(Key.LINK_URL.value, linkUrl)
        logger?.e(Key.OPEN_LINK_ERROR.value)
        logger?.removeTag(Key.OPEN_LINK_ERROR.value)
        logger?.removeAttribute(Key.LINK_URL.value)
    }

    /**
     * value is the key string used for tags and attributes. RESPONSE is used both as a tag name
     * and as an attribute key.
     */
    enum class Key(val value: String) {
        VERSION_CODE("version_code"),
        VERSION_NAME("version_name"),
        GRPC("g_rpc"),
        ENDPOINT("endpoint"), RESPONSE("response"),
        REQUEST("request"),
        USER_ID("user_id"),
        ERROR_CODE("error_code"),
        ERROR_MESSAGE("error_message"),
        AGORA("agora"),
        GOOGLE_PLAY_BILLING("google_play_billing"),
        FIREBASE_AUTH_ERROR("firebase_auth_error"),
        FACEBOOK_LOGIN_ERROR("facebook_login_error"),
        GOOGLE_LOGIN_ERROR("google_login_error"),
        LINE_LOGIN_ERROR("line_login_error"),
        OPEN_LINK_ERROR("open_link_error"),
        LINK_URL("link_url"),
        URL("url"),
        RESPONSE_STATUS("response.status"),
        RESPONSE_BODY("response.body"),
        REQUEST_HEADER("request.header"),
        REQUEST_BODY("request.body"),
        REQUEST_METHOD("request.method"),
        REQUEST_CLIENT_ID("request.rid"),
        X_REQUEST_ID("request.id"),
        TRACING_CORRELATION_ID("tracing.correlation_id");
    }

    /**
     * Picks the logger method in logBilling, from v for Verbose through e for Error.
     */
    enum class Level {
        Verbose,
        Debug,
        Info,
        Warning,
        Error
    }
}

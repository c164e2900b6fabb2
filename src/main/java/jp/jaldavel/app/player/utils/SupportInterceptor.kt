/*
 * Adds the app's standard headers to every outgoing request, then logs the request, times the call
 * and logs the response through DatadogUtils. intercept builds the decorated request first, so the
 * logged text shows the headers actually sent. logRequest and logResponse each assemble one string
 * and leave the bodies readable for the rest of the chain. Authorization is set from the stored
 * anonymous token but left out of the request log. Responses outside the 2xx range go to a
 * separate error log call.
 */
package jp.jaldavel.app.player.utils

import android.content.Context

import java.io.EOFException
import java.nio.charset.Charset
import java.util.UUID
import java.util.concurrent.TimeUnit

import jp.jaldavel.app.player.data.local.prefs.UserPreference

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class SupportInterceptor(val context: Context, private val userPreference: UserPreference) :
    Interceptor {
    companion object {
        /**
         * Fallback charset when a body's content type names none.
         */
        private val UTF8 = Charset.forName("UTF-8")
    }

    /**
     * True for any Content-Encoding other than identity: "gzip" gives true, while "IDENTITY" or a
     * missing header gives false.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals(
            "identity",
            ignoreCase = true
        )
    }

    /**
     * Guesses whether a body is text by decoding at most 16 code points from its first 64 bytes.
     * copyTo works on a copy, so the buffer itself stays unread. Any control character other than
     * whitespace, such as a NUL byte, marks the body as binary.
     */
    private fun isPlaintext(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }

    private fun logRequest(chain: Interceptor.Chain, request: Request, id: Int?) {
        val connection = chain.connection()
        // Pieces are joined without separators, and with no body the length prints as null.
        var requestStartMessage = ("--> " + request.method + ' '.toString() + request.url
                + if (connection != null) " ${connection.protocol()}" else "") + " (" + request.body?.contentLength() + "-byte body)"
        if (request.body?.contentType() != null) {
            requestStartMessage += "Content-Type: ${request.body!!.contentType()}"
        }
        // Content-Length is appended only when the size is known, that is, not -1.
        if (request.body?.contentLength() != null && request.body?.contentLength() != -1L
        ) {
            requestStartMessage += "Content-Length: ${request.body!!.contentLength()}"
        }

        val headers = request.headers
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            // Content-Type and Content-Length are already in the message. Authorization is skipped
            // so the bearer token stays out of the log.
            if (!"Content-Type".equals(name, ignoreCase = true) && !"Content-Length".equals(
                    name,
                    ignoreCase = true
                ) && !"Authorization".equals(name, ignoreCase = true)
            ) {
                requestStartMessage += name + ": " + headers.value(i)
            }
        }
        var requestBody = requestStartMessage + "--> END " + request.method
        // Encoded bodies are not read. Otherwise the whole body is written into a local buffer for
        // logging.
        if (bodyEncoded(request.headers)) {
            requestBody += "--> END ${request.method} (encoded body omitted)"
        } else {
            val buffer = Buffer()
            request.body?.writeTo(buffer)

            var charset: Charset = UTF8
            val contentType = request.body?.contentType()
            if (contentType != null) {
                // charset(UTF8) returns UTF8 when the type names no charset, so the result is not
                // null.
                charset = contentType.charset(UTF8)!!
            }

            requestBody += ""

            // Text bodies are logged in full, binary ones only by size.
            if (isPlaintext(buffer)) {
                requestBody += "".plus(buffer.readString(charset))
                requestBody += ("--> END " + request.method
                        + " (" + request.body?.contentLength() + "-byte body)")
            } else {
                requestBody += ("--> END " + request.method
                        + " (binary " + request.body?.contentLength() + "-byte body omitted)")
            }
        }

        DatadogUtils.logRequest(request, id, requestBody)
    }

    /**
     * Builds "<-- code message url (ms, size body)" and appends the body text. A length of -1
     * shows as unknown-length; 512 shows as 512-byte.
     */
    private fun logResponse(response: Response, tookMs: Long, id: Int?) {
        var responseStartMessage: String
        val path = response.request.url.encodedPath
        val responseBody = response.body
        val contentLength = responseBody!!.contentLength()
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        responseStartMessage = if (response.isSuccessful) {
            ("<-- " + response.code
                    + (if (response.message.isEmpty()) "" else ' '.toString() + response.message)
                    + ' ' + response.request.url + " (" + tookMs + "ms, " + bodySize + " body)")
        } else {
            ("<-- " + response.code
                    + (if (response.message.isEmpty()) "" else ' '.toString() + response.message)
                    + ' ' + response.request.url + " (" + tookMs + "ms, " + bodySize + " body)")
        }

        val source = responseBody.source()
        // Buffers the whole body in the source, then reads a clone, so the caller can still
        // consume the response body.
        source.request(Long.MAX_VALUE)
        var buffer = source.buffer

        var charset: Charset = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(UTF8)!!
        }

        val responseBodyCloned =
            responseStartMessage + "\n " + "body: ${buffer.clone().readString(charset)}"

        // isSuccessful covers codes 200 to 299; anything else goes to the error log.
        if (response.isSuccessful) {
            DatadogUtils.logResponse(response, id, responseBodyCloned)
        } else {
            DatadogUtils.errorLogResponse(response, id, responseBodyCloned)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // header() replaces any existing value of the same name, so these override what the caller
        // set.
        builder.header("x-platform", 2.toString())
        builder.header(
            "User-Agent",

            Constant.userAgent
        )
        builder.header("Content-Type", "application/json")

        // Asks the server not to compress the response, so the buffered body can be logged as
        // text.
        builder.header("Accept-Encoding", "identity")

        val identify = userPreference.getDeviceUUID()
        builder.header("x-identify", identify)

        val appVersion = "7.2.15".replace(".debug", "")
        builder.header("app-version", appVersion)
        // New random ids are made on each call to intercept.
        val xRequestId = UUID.randomUUID().toString()
        builder.header("x-request-id", xRequestId)
        val xClientTraceId = UUID.randomUUID().toString()
        builder.header("x-client-trace-id", xClientTraceId)


        // Read on each call, so a token saved by SupportAuthenticator is used by later requests.
        // It replaces any Authorization header the incoming request carried.
        val authorization = userPreference.getTokenAuthAnonymous()


        builder.header(
            "Authorization", "Bearer $authorization"
        )

        // A correlation-id set by the caller is kept; only a missing one is generated.
        if (request.header("correlation-id") == null) {
            builder.header("correlation-id", UUID.randomUUID().toString())
        }

        val newRequest = builder.build()


        // The user id is null when no user data is stored. It is read again after the call.
        val logId = userPreference.getUserData()?.id
        logRequest(chain, newRequest, logId)
        val startNs = System.nanoTime()

        val response = chain.proceed(newRequest)
        val endNs = System.nanoTime()
        // Truncates: 1,999,999 ns elapsed logs as 1 ms.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs)
        val responseLogId = userPreference.getUserData()?.id
        logResponse(response, tookMs, responseLogId)

        return response
    }
}

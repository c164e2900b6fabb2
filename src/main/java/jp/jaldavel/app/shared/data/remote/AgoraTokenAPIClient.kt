package jp.jaldavel.app.shared.data.remote

import com.google.gson.Gson
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.HttpClientFeature
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The HTTP client of the Agora token server and the dispatcher its requests and the Agora engine
 * work run on. JSON bodies are read into the type the call asks for.
 */
class AgoraTokenAPIClient {

    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun httpClient(): HttpClient = HttpClient(OkHttp) {
        install(JsonBody)
    }

    /**
     * Reads a response body as JSON with Gson when the call expects anything other than the raw
     * channel.
     */
    private class JsonBody {
        companion object Feature : HttpClientFeature<Unit, JsonBody> {
            override val key: AttributeKey<JsonBody> = AttributeKey("AgoraTokenJsonBody")

            private val gson = Gson()

            override fun prepare(block: Unit.() -> Unit): JsonBody = JsonBody()

            override fun install(feature: JsonBody, scope: HttpClient) {
                scope.responsePipeline.intercept(HttpResponsePipeline.Transform) { (info, body) ->
                    if (body !is ByteReadChannel || info.type == ByteReadChannel::class) {
                        return@intercept
                    }
                    val text = body.readRemaining().readText()
                    val value: Any = if (info.type == String::class) {
                        text
                    } else {
                        gson.fromJson<Any>(text, info.reifiedType)
                    }
                    proceedWith(HttpResponseContainer(info, value))
                }
            }
        }
    }
}

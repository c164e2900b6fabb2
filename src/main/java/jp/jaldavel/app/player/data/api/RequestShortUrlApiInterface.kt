/*
 * One POST endpoint; the leading slash in "/" makes Retrofit resolve it against the host root,
 * dropping any path in the base URL.
 */
package jp.jaldavel.app.player.data.api

import jp.jaldavel.app.player.data.api.request.ShortUrlRequest
import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST

interface RequestShortUrlApiInterface {
    @POST("/")
    fun getShortUrl(
            @Body body: ShortUrlRequest
    ): Deferred<ResponseValueShortUrl>
}

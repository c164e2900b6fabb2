/*
 * Requests a short URL for a given address through RequestShortUrlApiInterface.
 */
package jp.jaldavel.app.player.repository.shorturl

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestShortUrlApiInterface
import jp.jaldavel.app.player.data.api.request.ShortUrlRequest
import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl
import jp.jaldavel.app.player.data.api.utils.callApiDefault
import jp.jaldavel.app.player.repository.BaseRepository

class ShortUrlRemoteRepository(
    private val requestShortUrlApiInterface: RequestShortUrlApiInterface
) : BaseRepository(),
    ShortUrlDataSource {
    override fun getShortUrl(url: String, response: (Resource<ResponseValueShortUrl>) -> Unit) {
        // The plain string is wrapped in a ShortUrlRequest before launching, and the URL is not
        // checked or altered first.
        val request = ShortUrlRequest(url)
        // This callApiDefault is imported from the api utils package, not the one the other remote
        // repositories use.
        ioScope.callApiDefault(response) {
            requestShortUrlApiInterface.getShortUrl(
                request
            )
        }
    }
}

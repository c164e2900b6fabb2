/*
 * Passes short URL lookups to ShortUrlRemoteRepository unchanged, with the same URL and callback
 * the caller supplied.
 */
package jp.jaldavel.app.player.repository.shorturl

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl
import jp.jaldavel.app.player.repository.BaseRepository

class ShortUrlRepository(
    private val shortUrlRemoteRepository: ShortUrlRemoteRepository,
) : BaseRepository(),ShortUrlDataSource {
    override fun getShortUrl(url: String, response: (Resource<ResponseValueShortUrl>) -> Unit) {
        shortUrlRemoteRepository.getShortUrl(url,response)
    }
}

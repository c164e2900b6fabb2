/*
 * Declares the callback-based lookup that turns a URL into a short URL response.
 */
package jp.jaldavel.app.player.repository.shorturl

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseValueShortUrl

interface ShortUrlDataSource {
    fun getShortUrl(url: String, response: (Resource<ResponseValueShortUrl>) -> Unit)
}

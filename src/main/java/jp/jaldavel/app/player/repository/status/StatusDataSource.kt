/*
 * Declares the callback-based fetch of the server status.
 */
package jp.jaldavel.app.player.repository.status

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseServerStatus

interface StatusDataSource {
    fun getStatus(response: (Resource<ResponseServerStatus>) -> Unit)
}

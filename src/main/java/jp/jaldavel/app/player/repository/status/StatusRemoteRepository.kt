/*
 * Fetches the server status through RequestNoahApiInterface, which takes no arguments for this
 * call, on the ioScope from BaseRepository via callApiDefault.
 */
package jp.jaldavel.app.player.repository.status

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.RequestNoahApiInterface
import jp.jaldavel.app.player.data.api.response.ResponseServerStatus
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault

class StatusRemoteRepository(
    private val requestApiInterface: RequestNoahApiInterface
): BaseRepository(), StatusDataSource {

    override fun getStatus(response: (Resource<ResponseServerStatus>) -> Unit) {
        ioScope.callApiDefault(response) {
            requestApiInterface.getServerStatus()
        }
    }

}

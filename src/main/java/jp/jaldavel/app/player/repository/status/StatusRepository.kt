package jp.jaldavel.app.player.repository.status

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.response.ResponseServerStatus

/**
 * Forwards status requests to StatusRemoteRepository with the caller's callback, adding no logic
 * of its own.
 */
class StatusRepository(
    private val statusRemoteRepository: StatusRemoteRepository,
): StatusDataSource {

    override fun getStatus(response: (Resource<ResponseServerStatus>) -> Unit) {
        statusRemoteRepository.getStatus(response)
    }
}

/*
 * Hands each voice playback log request to PlayLogRemoteRepository with the caller's callback,
 * adding no logic of its own.
 */
package jp.jaldavel.app.player.repository.playlog

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.PlayLogRequest
import okhttp3.ResponseBody

class PlayLogRepository(
    private val playLogRemoteRepository: PlayLogRemoteRepository,
) : PlayLogDataSource {
    override fun sendPlayVoiceLog(
        request: PlayLogRequest,
        response: (Resource<ResponseBody>) -> Unit,
    ) {
        playLogRemoteRepository.sendPlayVoiceLog(request, response)
    }
}

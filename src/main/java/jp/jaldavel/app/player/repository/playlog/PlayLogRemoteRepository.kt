/*
 * Sends voice playback logs to the API through RequestApiInterface.
 */
package jp.jaldavel.app.player.repository.playlog

import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.request.PlayLogRequest
import jp.jaldavel.app.player.repository.BaseRepository
import jp.jaldavel.app.player.utils.callApiDefault
import jp.jaldavel.app.core.data.Resource
import okhttp3.ResponseBody

class PlayLogRemoteRepository(private val requestApiInterface: RequestApiInterface) :
    BaseRepository(),
    PlayLogDataSource {
    override fun sendPlayVoiceLog(
        request: PlayLogRequest,
        response: (Resource<ResponseBody>) -> Unit,
    ) {
        // ioScope comes from BaseRepository; the lambda only performs the request, and
        // callApiDefault delivers its outcome to the response callback as a Resource.
        ioScope.callApiDefault(response) {
            requestApiInterface.sendPlayVoiceLog(request)
        }
    }
}

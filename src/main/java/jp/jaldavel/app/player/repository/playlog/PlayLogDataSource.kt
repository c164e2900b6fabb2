/*
 * Declares the single callback-based operation for sending a voice playback log.
 */
package jp.jaldavel.app.player.repository.playlog

import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.data.api.request.PlayLogRequest
import okhttp3.ResponseBody

interface PlayLogDataSource {
    fun sendPlayVoiceLog(request: PlayLogRequest, response: ((Resource<ResponseBody>) -> Unit))
}

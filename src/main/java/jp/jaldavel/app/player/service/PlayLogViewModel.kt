/*
 * Sends play logs through the repository and keeps failed requests in a list to resend later. Each
 * success removes its matching cached entry, updates history when count is set, then resends the
 * oldest cached entry, so the cache drains one request per success. On failure, one immediate
 * resend is tried while online; otherwise the request is cached. The retry flag is one field
 * shared by all requests.
 */
package jp.jaldavel.app.player.service

import android.content.Context

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.player.data.api.request.PlayLogRequest
import jp.jaldavel.app.player.repository.playlog.PlayLogRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.updateHistory

import org.koin.core.inject

class PlayLogViewModel : BaseViewModel() {
    private val playLogRepository: PlayLogRepository by inject()
    private var retry: Boolean = true
    private lateinit var playLogRequest: PlayLogRequest
    private val cacheLogDataFailed = arrayListOf<PlayLogRequest>()

    /**
     * Matches on field values rather than identity, because a resend always builds a new
     * PlayLogRequest. Only the first match is removed, so a duplicate entry stays cached.
     */
    private fun removeDataLogSent(playLogRequest: PlayLogRequest) {
        if (cacheLogDataFailed.isNotEmpty()) {
            val dataFinding =
                cacheLogDataFailed.firstOrNull { x ->
                    x.voiceId == playLogRequest.voiceId &&
                            x.chapterId == playLogRequest.chapterId &&
                            x.datetime == playLogRequest.datetime &&
                            x.start == playLogRequest.start &&
                            x.end == playLogRequest.end
                }
            dataFinding?.run {
                cacheLogDataFailed.remove(this)
            }
        }
    }

    fun sendDataLogFailed(application: Context) {
        // Sends only the head of the cache; the next entry goes out after this one succeeds.
        val playLogRequest = cacheLogDataFailed.firstOrNull()
        playLogRequest?.let {
            val hasUpdateHistory = it.count
            trackPlayVoice(
                application,
                it.voiceId,
                it.chapterId,
                it.datetime,
                it.start,
                it.end,
                hasUpdateHistory
            )
        }
    }

    fun trackPlayVoice(
        application: Context,
        voiceId: Int,
        chapterId: Int,
        datetime: String,
        start: Int,
        end: Int,
        count: Boolean
    ) {
        val request = PlayLogRequest(voiceId, chapterId, datetime, start, end, count)
        playLogRequest = request
        playLogRepository.sendPlayVoiceLog(request) {
            handleApiDefault(it, {
                retry = true
                removeDataLogSent(request)
                if (count) updateHistory(application)
                sendDataLogFailed(application)
            }, {
                // Retry once while online; otherwise keep the log to resend after the next success
                retry = if (retry && application.isNetworkConnected()) {
                    trackPlayVoice(application, voiceId, chapterId, datetime, start, end, count)
                    false
                } else {
                    cacheLogDataFailed.add(request)
                    // Resetting to true lets the next failure try one resend again.
                    true
                }
            })
        }
    }
}

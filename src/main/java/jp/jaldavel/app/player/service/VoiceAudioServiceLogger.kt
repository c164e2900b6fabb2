/*
 * Turns buffered playback segments into play logs. sendLargeLog checks the buffer, sets the last
 * segment's end, keeps segments with positive play time and passes each one to trackPlayVoice.
 * trackPlayVoice records the segment through the PlayLogViewModel and then as a Firebase event via
 * sendPlayVoiceLogToFirebase. A counter in the companion object is shared by every instance.
 */
package jp.jaldavel.app.player.service

import android.content.Context

import androidx.core.os.bundleOf

import jp.jaldavel.app.core.utils.logDebugTagged
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey

import kotlin.math.max

/**
 * 再生ログの送信ヘルパー
 */
internal class VoiceAudioServiceLogger {

    companion object {
        /**
         * Starts at 1 and grows by one for each segment sent; nothing here resets it, so only the
         * first segment sent while the class is loaded gets count true.
         */
        var trackingPlayCount = 1
    }

    fun sendLargeLog(
        context: Context,
        application: Context,
        playId: String,
        getIsFinishedChapter: () -> Boolean,
        setIsFinishedChapter: (Boolean) -> Unit,
        chapter: Chapter?,
        logData: ArrayList<VoiceAudioService.PlayLog>,
        story: Story?,
        currentChannel: Channel,
        logViewModel: PlayLogViewModel,
        uuid: String
    ) {
        // On any of these returns the buffer is left untouched and the finished flag is not
        // cleared.
        if (logData.isEmpty()) return
        if (story == null) return
        if (chapter == null) return

        // チャプターの再生を終了した場合にはログ保持の最後の要素の"endMSec"をチャプターの尺にする
        if (getIsFinishedChapter() && logData.isNotEmpty()) {
            // The !! makes this throw when the chapter has no voice or duration; with a duration
            // of 90000 the last segment ends at 90000.
            logData[logData.size - 1].endMSec = chapter.voice?.duration?.toInt()!!
        }
        setIsFinishedChapter(false)

        // Segments with playMSec of 0 or less are dropped; given entries with playMSec 0 and 1500,
        // only the second is sent.
        val postLog = arrayListOf<VoiceAudioService.PlayLog>()
        postLog.addAll(
            logData.filter { it.playMSec > 0 }
        )

        if (postLog.isEmpty()) {
            return
        }

        // Clearing happens only when something will be sent, so a buffer holding only zero-length
        // segments stays as it was.
        logData.clear()

        // Each entry is sent in turn.
        for (log in postLog) {
            trackPlayVoice(
                application,
                logViewModel,
                playId,
                currentChannel,
                story,
                chapter,
                log.startDate.toString(),
                log.startMSec,
                log.endMSec,
                trackingPlayCount == 1,
                uuid
            )

            trackingPlayCount++
        }
    }

    fun sendPlayVoiceLogToFirebase(
        uuid: String,
        playId: String,
        storyId: Int,
        chapterId: Int,
        personalityId: Int,
        voiceId: Int,
        startTime: Int,
        endTime: Int,
        duration: Int,
        publicType: Int
    ) {
        val param = bundleOf(
            ParamKey.UUID.value to uuid,
            ParamKey.PLAY_ID.value to playId,
            ParamKey.STORY_ID.value to storyId,
            ParamKey.CHAPTER_ID.value to chapterId,
            ParamKey.PERSONALITY_ID.value to personalityId,
            ParamKey.VOICE_ID.value to voiceId,
            ParamKey.START_TIME.value to startTime,
            ParamKey.END_TIME.value to endTime,
            ParamKey.DURATION.value to duration,
            ParamKey.PUBLIC_TYPE.value to publicType
        )
        FirebaseUtil.sendEventLog(
            EventName.PLAY_VOICE.value,
            param
        )
    }

    fun trackPlayVoice(
        application: Context,
        logViewModel: PlayLogViewModel,
        playId: String,
        channel: Channel,
        story: Story,
        chapter: Chapter,
        startDate: String,
        startMSec: Int,
        endMSec: Int,
        count: Boolean,
        uuid: String
    ) {
        val debugText = "playId:$playId chapterId:${chapter.id} storyId:${story.id} " +
                "startData:$startDate startMSec:$startMSec endMSec:$endMSec count:$count " +
                "uuid:$uuid "
        logDebugTagged("VoiceAudioService", debugText)
        // The voice id is read with !!, so a chapter without a voice throws here before anything
        // is recorded.
        logViewModel.trackPlayVoice(
            application,
            chapter.voice?.id!!,
            chapter.id, startDate,
            startMSec,
            endMSec,
            count
        )
        // The duration is clamped at zero: startMSec 3000 and endMSec 1000 give 0, while 1000 and
        // 4000 give 3000.
        sendPlayVoiceLogToFirebase(
            uuid,
            playId,
            story.id,
            chapter.id,
            channel.personality?.id!!,
            chapter.voice?.id!!,
            startMSec,
            endMSec,
            max(0, endMSec - startMSec),
            if (channel.isPremium) 1 else 0
        )
    }
}

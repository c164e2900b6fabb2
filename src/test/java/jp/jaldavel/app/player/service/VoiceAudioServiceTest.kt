package jp.jaldavel.app.player.service

import android.app.Notification
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.service.PlaybackState
import mediasession.PlaybackController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A story played from home runs in the bound VoiceAudioService and its play log reaches the API; the media session's next plays the next story. */
@RunWith(RobolectricTestRunner::class)
class VoiceAudioServiceTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun playsStoriesFromHomeAndSendsThePlayLog() {
        PlayerFlow.decodeMp3()
        val main = PlayerFlow.signedInMain()
        val service = AppStart.app.audioService

        PlayerFlow.tapPlayOnHome(main, "#1 今週の経済ニュース")
        assertTrue(PlayerFlow.idleUntil { service.currentStory?.viewId == "s101" && service.playbackState.value != PlaybackState.IDLE })
        // hanako last played the story's second chapter: playback resumes there (last_play_chapter_index)
        assertEquals(1012, service.currentItem?.id)
        assertEquals(PlayerFlow.voiceUrl(api, 1012, 12), service.currentItem?.voice?.file)
        // the now-playing notification names the chapter
        assertEquals("本編", shadowOf(service).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString())

        // another story: the first one's play is logged (log/play), and the API keeps it in the history
        PlayerFlow.tapPlayOnHome(main, "#2 朝活のすすめ")
        assertTrue(PlayerFlow.idleUntil { service.currentStory?.viewId == "s102" })
        assertTrue(PlayerFlow.idleUntil { "s101" in PlayerFlow.historyStoryIds() })

        // next from the media session (the system hands it the notification's next): the list's next story plays
        val session = VoiceAudioService::class.java.getDeclaredField("mediaSessionController").apply { isAccessible = true }.get(service) as PlaybackController
        session.nextItem()
        assertTrue(PlayerFlow.idleUntil { service.currentStory?.viewId == "s201" && service.isPlaying() })
    }
}

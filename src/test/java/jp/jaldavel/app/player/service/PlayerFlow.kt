package jp.jaldavel.app.player.service

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.jaldavel.app.player.data.api.RequestApiInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.koin.core.KoinComponent
import org.koin.core.get
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.home.HomeFragment
import jp.jaldavel.app.player.ui.main.home.section.Stories
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.player.utils.OnBoardingState
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import java.nio.ByteBuffer
import android.os.Looper
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The player's area: a returning user's MainActivity as the app starts it, and taps on its home screen. */
object PlayerFlow {
    fun signedInMain(email: String = "hanako@example.com", password: String = "hanako-pass1"): MainActivity {
        AppStart.signIn(email, password, OnBoardingState.PASSED)
        val splash = AppStart.launch().get()
        val next = checkNotNull(AppStart.nextStarted(splash)) { "the splash started nothing" }
        // the profile the splash fetches for a returning user (live joins and logs read it)
        check(AppStart.idleUntil { AppStart.app.userPreference.userData != null }) { "no user profile" }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.tab_home
        return main
    }

    /**
     * Like AppStart.idleUntil, but lets the app's clock run (50 ms a step): the service starts
     * playback 150 ms after a tap (runOnMainThreadWithDelay), and the player's timer ticks on it.
     */
    fun idleUntil(timeoutMs: Long = 15_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(10)
        }
        return done()
    }

    /**
     * A story card's play button on the home tab, as HomeScreen's onPlayButtonClick and
     * HomeFragment's onTapPlay handle it: the home view model marks the story and fetches the
     * section's channels (getPlayData), the list becomes the HOME play list and the bound service
     * plays the tapped one. (The card itself is Compose, which has no test driver here.)
     */
    fun tapPlayOnHome(main: MainActivity, title: String) {
        var home: HomeFragment? = null
        check(idleUntil {
            home = allFragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().firstOrNull { it.isResumed }
            home?.viewModel?.uiState?.value?.sections?.get("all") != null
        }) { "home did not load" }
        val vm = home!!.viewModel
        val stories = vm.uiState.value.sections["all"]!!.filterIsInstance<Stories>().first { s -> s.stories.any { it.storyName == title } }.stories
        val tapped = stories.first { it.storyName == title }
        vm.play(tapped.storyId)
        vm.getPlayData(stories) { channelList ->
            val index = stories.indexOf(tapped)
            ContinuousPlayData.setChannels(VoiceAudioService.PlayStartSource.HOME, channelList.toList())
            AppStart.app.audioService.play(null, null, channelList[index], channelList[index].lastPlayChapterIndex,
                VoiceAudioService.PlayStartSource.HOME)
        }
    }

    /**
     * The playing card's button on the home tab, as HomeScreen's onPauseButtonClick and HomeFragment's
     * onTapPause handle it: the home view model unmarks the story and the service toggles playback.
     */
    fun tapPauseOnHome(main: MainActivity) {
        val home = allFragments(main.supportFragmentManager).filterIsInstance<HomeFragment>().first { it.isResumed }
        home.viewModel.stop()
        AppStart.app.audioService.doControl()
    }

    /**
     * Robolectric has no audio decoders, so ExoPlayer never gets past BUFFERING. This gives it one
     * for the stand-in's MP3 voice (silent frames of 1152 samples, decoded to as much silent 16-bit
     * PCM): it gets READY and plays, as on a device.
     */
    fun decodeMp3() {
        val mp3 = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "audio/mpeg") }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.mp3.decoder").setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(mp3).setIsEncoder(false).build())
            .build())
        ShadowMediaCodec.addDecoder("audio/mpeg", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, object : ShadowMediaCodec.CodecConfig.Codec {
            var channels = 1
            override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
                channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 1)
            }
            override fun process(input: ByteBuffer, output: ByteBuffer) {
                if (input.hasRemaining()) output.put(ByteArray(1152 * 2 * channels))
                input.position(input.limit())
            }
        }))
        MediaCodecUtil.clearDecoderInfoCache()
    }

    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** The voice URL the API stand-in gives a chapter of [seconds] seconds. */
    fun voiceUrl(api: ApiServerRule, chapterId: Int, seconds: Int) = api.server.baseUrl() + "media/voice/$chapterId/$seconds/audio.m3u8"

    /** The signed-in user's listening history, newest first, as the API keeps it (the app's own Retrofit API). */
    fun historyStoryIds(): List<String?> {
        // off the main thread, which idles meanwhile (the app's ANR watchdog ends the JVM on a held main looper)
        val call = GlobalScope.async(Dispatchers.IO) {
            object : KoinComponent {}.get<RequestApiInterface>().getHistoryStories(20).await().channels.map { it.story?.viewId }
        }
        check(idleUntil(5_000) { call.isCompleted }) { "no history answer" }
        return call.getCompleted()
    }
}

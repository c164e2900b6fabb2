package jp.jaldavel.app.player.service

import android.app.Service
import com.google.android.exoplayer2.Player
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.runOnMainThread
import jp.jaldavel.app.player.utils.runOnMainThreadWithDelay
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class VoiceAudioService : Service() {

    companion object {

        /**
         * A negative index is clamped to 0, so -1 gives the first chapter. A null story, null
         * chapters or an index past the end gives null.
         */
        internal val CURRENT_ITEM_RESOLVER: (Story?, Int) -> Chapter? = { story, index ->
            val safeIndex = if (index < 0) 0 else index
            story?.chapters?.getOrNull(safeIndex)
        }
    }

    private val logger by lazy {
        VoiceAudioServiceLogger()
    }

    private val soundModel by inject<SoundModel>()

    private val playLogViewModel by inject<PlayLogViewModel>()

    private val voiceAudioServiceViewModel by inject<VoiceAudioServiceViewModel>()

    /**
     * 保存している再生中のデータ
     */
    var currentChannel: Channel? = null
    var currentStory: Story? = null

    /**
     * 復元からの再生中は再生リスト終了を通知しない
     */
    private var isPlayFromRestore: Boolean = false

    override fun onCreate() {
        super.onCreate()
        voicePlayer.setListener(object : VoicePlayer.Listener {

            override fun onPlaybackError() {
                runOnMainThread { playImpl() }
            }

            override fun onPlayerStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> runOnMainThread { playbackStateIsEnding = false }
                    Player.STATE_IDLE -> runOnMainThread { playbackStateIsEnding = false }
                    // The order decides the outcome. The next story wins over the next chapter,
                    // and a channel without a valid stay ticket ends the play list. Only the
                    // remaining case tries to spend a stay ticket.
                    Player.STATE_ENDED -> when {
                        hasNextStory() -> runOnMainThread { startAutoNextStory() }
                        hasNextChapter() -> runOnMainThread {
                            soundModel.volumeUpBGM()
                            playbackStateIsEnding = false
                        }
                        currentChannel?.isStayTicketValid() != true -> runOnMainThread {
                            soundModel.pauseBGM()
                            if (!isPlayFromRestore) {
                                onEndPlayListSubject.onNext(null)
                            }
                            playbackStateIsEnding = false
                        }
                        else -> currentChannel?.viewId?.let { channelViewId ->
                            MainScope().launch {
                                var newChannelStory: Channel? = null
                                withContext(Dispatchers.IO) {
                                    // 滞在チケットが使えるチャンネルのみ次のエピソードへ進む
                                    val channelData = voiceAudioServiceViewModel.getChannelData(channelViewId)
                                    if (channelData?.isStayTicketValid() != true) return@withContext
                                    val series = voiceAudioServiceViewModel.getSeries(channelViewId)
                                    val stories = voiceAudioServiceViewModel.getStoriesOfSeries(channelViewId, series)
                                        ?: return@withContext
                                    // indexOfFirst returns -1 when the current story is not in the
                                    // series, so nextIndex becomes 0 and the series' first story
                                    // is taken.
                                    val nextIndex = stories.indexOfFirst { it.id == currentChannel?.story?.id } + 1
                                    val nextStory = stories.getOrNull(nextIndex) ?: return@withContext
                                    // Go on only for a stay story that cannot be played yet. A
                                    // playable or non-stay next story spends no ticket.
                                    if (nextStory.isAblePlay || !nextStory.isStay) return@withContext
                                    val storyViewId = nextStory.viewId
                                    // The ticket is spent before the story is fetched. If
                                    // getStoryById returns null, newChannelStory stays null and
                                    // the end-of-series branch below runs.
                                    voiceAudioServiceViewModel.postSpendStayTicket(channelViewId, storyViewId)
                                    val story = voiceAudioServiceViewModel.getStoryById(storyViewId)
                                    // The channel is fetched again after the ticket is spent, and
                                    // its copy carries the new story.
                                    val channel = voiceAudioServiceViewModel.getChannelData(channelViewId)
                                    if (story != null) {
                                        newChannelStory = channel?.copy(story = story)
                                    }
                                }
                                // Any early return above leaves this null and falls through to the
                                // end-of-series narration.
                                newChannelStory?.let { newChannel ->
                                    soundModel.playNarrationForNextEpisode(currentStory, true)
                                    // The next episode starts 2000 ms after its narration is
                                    // started.
                                    runOnMainThreadWithDelay(2000L) {
                                        play(
                                            itemType = itemTypeSource,
                                            channel = newChannel,
                                            index = 0,
                                            playStartSource = playStartSource,
                                            isRestore = false,
                                            isAutoUsedStayTicket = true,
                                        )
                                        // Set after play(), so play() still sees the previous
                                        // channel in currentChannel.
                                        currentChannel = newChannel
                                        autoUsedStayTicketSubject.onNext(newChannel)
                                    }
                                } ?: run {
                                    soundModel.playNarrationForSeriesStory(currentStory, true)
                                    endOfSeriesContinuousPlay.postValue(true)
                                    if (didAutoStart) {
                                        currentStory?.let {
                                            FirebaseUtil.sendEventEndAutoplayEpisode(it.id)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun initTimer() {
        // Runs immediately, then every 1000 ms; the work is posted to the main thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnMainThread {
                    val playerDuration = voicePlayer.duration.toInt()
                    // duration must already hold a value here. Listeners and play times are
                    // updated only when the player's duration changes.
                    if (duration.value!! != playerDuration) {
                        duration.onNext(playerDuration)
                        updateMaxPlayTimeAndLastPlayTime()
                    }
                    mediaSessionConnector.g()
                    refreshStateFlowData()
                }
            }
        }, 0L, 1000L)
    }

}

package jp.jaldavel.app.player.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.MutableLiveData as c0_2
import io.reactivex.subjects.BehaviorSubject as a_2
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.NetworkStatusManager
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.runOnMainThreadWithDelay
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.service.PlaybackSpeed
import jp.jaldavel.app.service.PlaybackState
import kotlinx.coroutines.flow.StateFlow as t_2
import rx.Observable as c
import rx.subjects.PublishSubject

class VoiceAudioService : Service(),
  AudioManager.OnAudioFocusChangeListener,
  NetworkStatusManager.NetworkStatusListener {

  companion object {
    /**
     * Must be assigned before currentItem is first read, or lateinit access throws.
     */
    private lateinit var CURRENT_ITEM_RESOLVER: (Story?, Int) -> Chapter?
  }

  val liveModel: LiveModel by lazy { LiveModel() }

  var currentChannel: Channel? = null
    private set
  var currentItemIndex = 0
    private set
  var currentStory: Story? = null
    private set

  private var onBecomingNoisy: BroadcastReceiver? = null
  private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

  private var topicIdSource: Int? = null
  private var itemTypeSource: StoryChannelAdapter.ItemType? = null

  private var isPlayFromRestore = false
  private var isSkipItem = false

  // 再生開始したソース ( どこで再生ボタンをタップしたか)
  private var playStartSource: PlayStartSource? = null

  private val activePlayOrderChangedSubject = PublishSubject.create<Any>()

  val activeStoryChanged: c<Any?>

  val activePlayItemChanged: c<Any?>

  val activePlayOrderChanged: c<Any?>

  val activeSourceChanged: c<Any?>

  val changeProgressComplete: c<Chapter?>

  private val playbackSpeed: a_2<PlaybackSpeed>

  val autoUsedStayTicket: c<Channel?>

  val endOfSeriesContinuousPlay: c0_2<Boolean>

  val displayPlayingStoryPanelOnMainActivity: c0_2<Boolean>

  val displayPlayingStoryPanelOnChannelActivity: c0_2<Boolean>

  val duration: a_2<Int>

  val currentItemFlow: t_2<Chapter?>

  val currentChannelFlow: t_2<Channel?>

  private val isPlaying: c0_2<Boolean>

  private fun unRegisterNoisyReceiver() {
    onBecomingNoisy?.let {
      unregisterReceiver(it)
    }
  }

  private fun unRegisterStoriesActionBroadcast(context: Context) {
    // Failures such as unregistering a receiver that is not registered are swallowed.
    try {
      if (storyBroadCastReceiver != null) {
        // unregister the broadcast receiver
        storyBroadCastReceiver?.let {
          StoryBroadCastReceiver.unRegisterStoryBroadCast(context, it)
        }
      }
    } catch (e: Exception) {
      // ignored
    }
  }

  private fun updateMaxPlayTimeAndLastPlayTime() {
    val findChapter = currentStory?.chapters?.find { it.id == currentItem?.id }
    findChapter?.playLog?.let { playLog ->
      if (currentItem != null) {
        currentStory?.chapters?.find { it.id == currentItem?.id }?.let {
          // maxPlayTime only ever grows, while lastPlayTime is always overwritten; the !! throws
          // if duration has no value.
          if (playLog.maxPlayTime < duration.o8()!!) {
            it.playLog?.maxPlayTime = duration.o8()!!
          }
          it.playLog?.lastPlayTime = duration.o8()!!
        }
      }
    }
  }

  fun changePlayOrder() {
    activePlayOrderChangedSubject.onNext(null)
  }

  private fun stop() {
    if (voicePlayer.state != PlaybackState.IDLE) {
      voicePlayer.stop()
      releaseTimer()
      soundModel.pauseBGM()
      logDebug("VoiceAudioService stop()")
    }

    // The play log is appended even when the player was already idle, and before duration is reset
    // to 0 below.
    appendPlayLog(duration.o8()!!)

    // 再生紹介のリセット
    val findChapter = currentStory?.chapters?.find { it.id == currentItem?.id }
    findChapter?.playLog?.let { playLog ->
      if (currentItem != null) {
        currentStory?.chapters?.find { it.id == currentItem?.id }?.let {
          // A chapter played to its end gets lastPlayTime 0 so the next play starts from the
          // beginning; the !! throws if the chapter has no voice or voice duration.
          if (playLog.lastPlayTime.toLong() >= currentItem?.voice?.duration!!) {
            it.playLog?.lastPlayTime = 0
          } else {
            it.playLog?.lastPlayTime = duration.o8()!!
          }
        }
      }
    }

    duration.onNext(0)
  }

  fun doControl(
    playStartSource: PlayStartSource? = null,
    sourceScreenName: FirebaseUtil.ScreenName? = null,
    isRelax: Boolean = false,
    shouldShowPanelIfNeeded: Boolean = true
  ) {
    // A restored session already at the chapter's end returns without toggling playback.
    if (isPlayFromRestore) {
      val prePosition = currentItem?.voice?.duration?.toInt()
      if (prePosition == duration.o8()) {
        return
      }
    }

    // A null source keeps the earlier one, so a later pause/resume keeps where playback began.
    playStartSource?.let {
      this.playStartSource = it
    }

    var isPlaying = true

    when {
      voicePlayer.state.isIdle -> {
        soundModel.playSE(SoundModel.SE.PLAY)

        // Playback starts 150 ms after the sound effect; if audio focus is refused, the service
        // stops instead.
        runOnMainThreadWithDelay(150) {
          if (requestAudioFocus()) {
            soundModel.playBGM(currentStory)
            playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
          } else {
            stopSelf()
            isPlaying = false
          }
        }
      }
      !voicePlayer.isPlaying -> {
        soundModel.playSE(SoundModel.SE.PLAY)

        runOnMainThreadWithDelay(150) {
          soundModel.playBGM(currentStory)

          resume(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
        }
      }
      voicePlayer.isPlaying -> {
        soundModel.playSE(SoundModel.SE.PAUSE)

        pause()
        isPlaying = false
      }
      else -> {
        soundModel.playSE(SoundModel.SE.PLAY)

        playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
      }
    }

    this.isPlaying.setValue(isPlaying)
    if (isPlaying) {
      sourceScreenName?.run {
        logTapPlayBtn(
          currentChannel,
          currentStory?.chapters?.getOrNull(currentItemIndex),
          sourceScreenName,
          isRelax
        )
      }
    }

  }

  fun get15secAgoChapterProgressRate(durationValue: Int): Double? {
    return currentItem?.let {
      // A missing voice duration falls back to 1 to avoid dividing by null; e.g. 30000 / 60000 =
      // 0.5.
      val duration = it.voice?.duration ?: 1L
      durationValue / duration.toDouble()
    }
  }

  val currentChannelList
    get() = ContinuousPlayData.getChannels(
      playStartSource,
      topicIdSource,
      itemTypeSource
    )

  val channelList get() = currentChannelList

  val currentChapterProgressRate: Double
    get() {
      return currentItem?.let {
        // E.g. lastPlayTime 30000 of a 120000 voice gives 0.25; no current item gives 0.0.
        val value = it.voice?.duration ?: 1L
        (it.playLog?.lastPlayTime?.toLong() ?: 0L) / value.toDouble()
      } ?: 0.0
    }

  val currentItem: Chapter?
    get() {
      // A trial-listening story, or index 0, always resolves chapter 0, so a non-zero
      // currentItemIndex is ignored while trial listening.
      return if (currentStory?.isTrialListening == true || currentItemIndex == 0)
        CURRENT_ITEM_RESOLVER(currentStory, 0)
      else
        CURRENT_ITEM_RESOLVER(currentStory, currentItemIndex)
    }

  val currentPosition get() = voicePlayer.duration.toInt()

  /**
   * Falls back to 1.0x when no speed has been emitted.
   */
  val currentSpeedDisplay: String get() = getString(R.string.speed_label, (playbackSpeed.o8() ?: PlaybackSpeed.X1_0).value.toString())

  /**
   * -1 when the channel list is null or holds no matching story.
   */
  val currentStoryIndex get() = currentChannelList?.indexOfFirst { it?.story?.id == currentChannel?.story?.id } ?: -1

  /**
   * Durations of the chapters before the current one plus its lastPlayTime, over the story total;
   * e.g. chapters 60000 and 90000, second at 30000, give 90000 / 150000 = 0.6. Null when the
   * current chapter is not in the story.
   */
  val currentStoryProgress: Double?
    get() {
      val totalDuration = currentStory?.chapters?.sumOf { it.voice?.duration ?: 0L } ?: 0L
      currentItem?.let { currentChapter ->
        var position = 0.0
        currentStory?.chapters?.forEach {
          if (currentChapter.id == it.id) {
            position += it.playLog?.lastPlayTime?.toLong() ?: 0L
            return position / totalDuration
          }

          position += (it.voice?.duration ?: 0L)
        }
      }
      return null
    }

  /**
   * While duration still holds 0, a saved lastPlayTime above 0 is reported instead, unless an item
   * skip is in progress; the !! throws if duration has no value or lastPlayTime is null.
   */
  val durationValue get() = if (duration.o8()!! == 0 && currentItem != null && currentItem?.playLog?.lastPlayTime!! > 0 && !isSkipItem) currentItem?.playLog?.lastPlayTime!! else duration.o8()!!

  fun getItemType() = itemTypeSource

  enum class PlayStartSource {
    INIT,
    HOME,
    HOME_STORY_LIST,
    FOLLOW_ALL,
    FOLLOW_UN_LISTEN,
    CLIP_ALL,
    CLIP_UN_LISTEN,
    LIBRARY_LIKE,
    LIBRARY_HISTORY,
    CHANNEL_DETAIL,
    CHANNEL_SERIES_DETAIL,
    CHANNEL_STORY_ALL,
    CHANNEL_STORY_UN_LISTEN,
    CHANNEL_SERIES_STORY_ALL,
    CHANNEL_SERIES_STORY_UN_LISTEN,
    CATEGORY_CHANNEL,
  }
}

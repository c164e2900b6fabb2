package jp.jaldavel.app.player.service

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.IBinder
import android.telephony.TelephonyCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData as c0_2
import io.reactivex.subjects.BehaviorSubject as a_2
import java.util.UUID
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.NetworkStatusManager
import jp.jaldavel.app.player.utils.runOnMainThreadWithDelay
import jp.jaldavel.app.service.PlaybackController
import jp.jaldavel.app.service.PlaybackSpeed
import jp.jaldavel.app.service.PlaybackState
import kotlinx.coroutines.flow.StateFlow as t_2
import org.koin.android.ext.android.inject
import rx.Observable as c
import rx.subjects.PublishSubject

class VoiceAudioService : Service(), AudioManager.OnAudioFocusChangeListener,
    NetworkStatusManager.NetworkStatusListener {

    private var iBinder: LocalBinder? = null

    private var playId: String? = null
    var isSkipItem = false

    private val CURRENT_CHANNEL_INDEX = "current channel index"
    private val CURRENT_CHANNEL_ID = "current channel id"
    private val CURRENT_STORY_ID = "current story id"
    private val CURRENT_PLAYER_TIME = "player time"
    private val CURRENT_TOPIC_ID = "current topic id"

    private var currentChannelIndex: Int = 0
    var currentChannel: Channel? = null
    var currentStory: Story? = null
        private set
    private var currentItemIndex = 0
    private var needAutoStart = false

    var telephonyCallback: CustomTelephonyCallback? = null
        private set

    private val activePlayItemChangedSubject = PublishSubject.create<Any?>()
    private val onNextArticleSubject = PublishSubject.create<Any?>()
    private val seekBarProgressChangeSubject = PublishSubject.create<Int>()
    lateinit var onLikedStatusChange: c<Any?>
        private set
    lateinit var onNextArticle: c<Any?>
        private set
    lateinit var seekBarProgressChange: c<Int>
        private set

    private var onGoingPlayback: Boolean = false

    lateinit var multiplePurchaseCompletedStories: c<List<StoryUsage>>
        private set
    lateinit var playbackSpeed: a_2<PlaybackSpeed>
        private set
    lateinit var playbackState: a_2<PlaybackState>
        private set
    lateinit var playWhenReady: a_2<Boolean>
        private set
    private lateinit var duration: a_2<Int>
    private lateinit var voicePlayerDelegate: kotlin.Lazy<PlaybackController>
    val voicePlayer: PlaybackController
        get() = voicePlayerDelegate.value

    private val userPreference by inject<UserPreference>()
    private val soundModel by inject<SoundModel>()

    /**
     * Wraps past the last channel back to 0, e.g. with 3 channels index 2 gives 0. A null or empty
     * list also gives 0, which nextChannel then resolves to null.
     */
    private val nextChannelIndex: Int
        get() {
            val next = currentChannelIndex + 1
            val channelCount = currentChannelList?.count() ?: 0

            return if (next > channelCount - 1) 0 else next
        }

    val nextChannel: Channel?
        get() {
            val next = nextChannelIndex

            return currentChannelList?.getOrNull(next)
        }

    val nextItem: Chapter?
        get() = currentStory?.chapters?.getOrNull(currentItemIndex + 1)

    /**
     * Wraps below 0 to the last channel, e.g. with 3 channels index 0 gives 2. A null or empty
     * list gives -1, which previousChannel resolves to null through getOrNull.
     */
    private val previousChannelIndex: Int
        get() {
            var previous = currentChannelIndex - 1

            val channelCount = currentChannelList?.count() ?: 0
            if (previous < 0) {
                previous = channelCount - 1
            }
            return previous
        }

    val previousChannel: Channel?
        get() {
            val previous = previousChannelIndex

            return currentChannelList?.getOrNull(previous)
        }

    val previousItem: Chapter?
        get() = currentStory?.chapters?.getOrNull(currentItemIndex - 1)

    var currentChannelList: List<Channel>? = null
        private set
    private var playStartSource: PlayStartSource = PlayStartSource.INIT
    private var topicIdSource: Int? = null
    lateinit var totalElapsedTimeFlow: t_2<Int>
        private set
    lateinit var totalDurationFlow: t_2<Int>
        private set
    private var needShowPremiumEnding = true
    private lateinit var networkStatusManagerDelegate: kotlin.Lazy<NetworkStatusManager>
    val networkStatusManager
        get() = networkStatusManagerDelegate.value

    /**
     * Kept separate from playLogInfoData, which getMaxPlayTimeByStory reads.
     */
    private var playLogThrottleValue = mutableListOf<PlayLogInfo>()

    lateinit var storyChangeLiveData: c0_2<Boolean>
        private set
    lateinit var isPlaying: c0_2<Boolean>
        private set
    private val playLogInfoData = mutableListOf<PlayLogInfo>()

    inner class PlayLogInfo(
        val storyViewId: String,
        val voiceId: Int,
        var last_play_time: Int
    )

    /**
     * Raises each chapter's playLog.maxPlayTime to a buffered last_play_time when that is higher,
     * which changes the passed story, then returns its total. Every chapter scanned must have a
     * voice and a playLog.maxPlayTime, or the !! throws. Only the first matching chapter per log
     * entry is updated.
     */
    fun getMaxPlayTimeByStory(story: Story): Long {
        if (playLogInfoData.isEmpty()) {
            return story.totalMaxTimePlay()
        }

        val filteredList = mutableListOf<PlayLogInfo>()
        playLogInfoData.forEach { log ->
            if (log.storyViewId == story.viewId) {
                filteredList.add(log)
            }
        }

        if (filteredList.isEmpty()) {
            return story.totalMaxTimePlay()
        }

        filteredList.forEach { playLogInfo ->
            story.chapters?.firstOrNull {
                it.voice!!.id == playLogInfo.voiceId && it.playLog?.maxPlayTime!! < playLogInfo.last_play_time
            }.let {
                it?.playLog?.maxPlayTime = playLogInfo.last_play_time
            }
        }

        return story.totalMaxTimePlay()
    }


    val topicId: Int?
        get() = topicIdSource

    val playSource: PlayStartSource
        get() = playStartSource

    val playVolume: Float
        get() = userPreference.volumeSoundVoiceSetting

    companion object {

        /**
         * Shared by all instances, so that unbinding happens only after a bind that actually
         * succeeded.
         */
        private var shouldUnbind = false

        val CURRENT_ITEM_RESOLVER: (Story, Int) -> Chapter? = { story, index ->
            story.chapters?.getOrNull(index)
        }

        fun bindService(context: Application, connection: ServiceConnection) {
            val intent = Intent(context, VoiceAudioService::class.java)
            // bindService returns false when the service cannot be bound, and then no unbind is
            // recorded as owed.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) shouldUnbind = true
        }

        fun unBindService(context: PlayerApplication, connection: ServiceConnection) {
            if (shouldUnbind) {
                context.unbindService(connection)
                shouldUnbind = false
            }
        }
    }

    private fun stop() = voicePlayer.stop()

    /**
     * Throws when currentStory is null, so callers must set a story first.
     */
    val currentItem: Chapter?
        get() = CURRENT_ITEM_RESOLVER.invoke(currentStory!!, currentItemIndex)

        /********************* Audio Focus***************/
        override fun onAudioFocusChange(focusChange: Int) {
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    voicePlayer.setSpeedValue(playVolume)
                    soundModel.volumeUpBGM()

                    if (onGoingPlayback) {
                        resume()
                        // Only a full gain restarts the background music. A transient gain resumes
                        // the voice alone.
                        soundModel.playBGM(currentStory)
                        onGoingPlayback = false
                    }
                }
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                    voicePlayer.setSpeedValue(playVolume)
                    soundModel.volumeUpBGM()

                    if (onGoingPlayback) {
                        resume()
                        onGoingPlayback = false
                    }
                }
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE -> {
                    voicePlayer.setSpeedValue(playVolume)
                    soundModel.volumeUpBGM()
                }
                AudioManager.AUDIOFOCUS_LOSS -> if (voicePlayer.isPlaying()) pause()
                // The onGoingPlayback check stops a second transient loss from pausing again
                // before focus returns.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (!onGoingPlayback && voicePlayer.isPlaying()) {
                    pause()
                    onGoingPlayback = true
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    // Lowers to 0.1 while ducked. Each gain branch restores playVolume.
                    voicePlayer.setSpeedValue(0.1f)
                    soundModel.volumeDownBGM()
                }
            }
        }

        /********************* AudioPlayer***************/
        fun next() {
            // Captured before stop(), because stop() ends the playing state this reads.
            val continuePlaying = voicePlayer.isPlaying() || needAutoStart
            stop()

            // Uses the chapter's lastPlayTime in place of the player duration only when the player
            // value is smaller and lastPlayTime is still within the voice length. For example, a
            // player duration of 0 with lastPlayTime 30000 and a voice of 60000 logs 30000.
            var duration = duration.value!!
            val lastPlayTime = currentItem?.playLog?.lastPlayTime!!
            if (duration < lastPlayTime) {
                if ((currentItem?.playLog?.lastPlayTime!!).toLong() < (currentItem?.voice?.duration!!)) {
                    duration = currentItem?.playLog?.lastPlayTime!!
                } else {
                    duration = this.duration.value!!
                }
            }
            // Must run before currentItemIndex advances, since it and sendLogs refer to the
            // chapter just finished.
            appendPlayLog(duration)

            val next = currentItemIndex + 1
            sendLogs()

            currentItemIndex = next
            activePlayItemChangedSubject.onNext(null)

            saveLastChannel()
            // Once playback has continued, needAutoStart stays true for the following chapters.
            if (continuePlaying && !needAutoStart) {
                needAutoStart = true
            }

            // Non-trial stories log a start for every chapter. Trial stories log only for the
            // first chapter and only when it is not an automatic start.
            if (currentChannel?.story?.isTrialListening() == false) {
                logStartPlayStory(currentChannel, this.currentItem, this.needAutoStart)
            } else if (currentChannel?.story?.isTrialListening() == true && currentItemIndex == 0 && !needAutoStart) {
                logStartPlayStory(currentChannel, this.currentItem, this.needAutoStart)
            }
            // Every chapter change gets a fresh playId and resets the tracking play count.
            playId = UUID.randomUUID().toString()
            VoiceAudioServiceLogger.setTrackingPlayCount(1)

            if (continuePlaying) {
                playImpl(shouldShowPanelIfNeeded = false)
            }
            refreshNotification()
            onNextArticleSubject.onNext(null)
        }

        private fun setCurrentChannel() {
            currentChannel = currentChannelList?.getOrNull(currentChannelIndex)
        }

        private fun setCurrentStory(story: Story?, type: PlayStartSource) {
            // Premium ending is shown only for trial stories started from channel story lists.
            needShowPremiumEnding = type in listOf(
                PlayStartSource.CHANNEL_STORY_ALL,
                PlayStartSource.CHANNEL_STORY_UN_LISTEN,
                PlayStartSource.CHANNEL_SERIES_STORY_ALL,
                PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN,
            ) && story?.isTrialListening() == true
            currentStory = story
        }

        fun nextStory(
            didAutoStart: Boolean,
            didClickPlayNextButton: Boolean,
            durationPlayNextChannel: Boolean,
        ) {
        stop()
        sendLogs()
        val next = nextChannelIndex
        currentChannelIndex = next

        setCurrentChannel()
        setCurrentStory(currentChannel?.story, playStartSource)
        // A new story always starts from its first chapter.
        currentItemIndex = 0
        activePlayItemChangedSubject.onNext(null)
        logDebug("VoiceAudioService#startNextStory: nextIndex $next currentStory $currentStory")

        saveLastChannel()
        playId = UUID.randomUUID().toString()
        VoiceAudioServiceLogger.setTrackingPlayCount(1)

        // Playback starts only on this flag, and after a 150 ms delay on the main thread. The
        // notification and logging below run first, without waiting for it.
        if (durationPlayNextChannel) {
            runOnMainThreadWithDelay(150L) {
                playImpl(
                    shouldShowPanelIfNeeded = didClickPlayNextButton
                )
            }
        }

        refreshNotification()
        logStartPlayStory(currentChannel, this.currentItem, didAutoStart)
        storyChangeLiveData.value = true
        refreshStateFlowData()
    }

    fun isPlayOrderTopToBottom() =
        playStartSource == PlayStartSource.CHANNEL_DETAIL
                || playStartSource == PlayStartSource.CATEGORY_CHANNEL
                || playStartSource == PlayStartSource.HOME
                || playStartSource == PlayStartSource.HOME_STORY_LIST
                || playStartSource == PlayStartSource.CHANNEL_SERIES_DETAIL
                || playStartSource == PlayStartSource.CHANNEL_SERIES_STORY_ALL
                || playStartSource == PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN

    fun notifySeekBarProgress(progress: Int) {
        seekBarProgressChangeSubject.onNext(progress)
        sendLogs()
    }

    fun isReady(): Boolean {
        return voicePlayer.isPlaying()
    }

    /**
     * Durations are in milliseconds and the sum is truncated to seconds, e.g. 90500 + 30000 gives
     * 120. A chapter without a voice counts as 0.
     */
    fun getTotalDurationInSeconds(): Int {
        var total = 0
        currentStory?.chapters?.forEach {
            val duration: Long = it.voice?.duration ?: 0
            total += duration.toInt()
        }

        return total / 1000
    }

    /**
     * Counts every earlier chapter as fully heard, then adds the current chapter's lastPlayTime.
     * For example, chapters of 60000 and 30000 with index 1 and lastPlayTime 12000 give 72.
     */
    fun getTotalElapsedTimeInSeconds(): Int {
        val chapters = currentStory?.chapters ?: return 0
        // chapters before the current one are fully listened
        val listenedChapter = chapters.take(currentItemIndex)
        var total = 0
        listenedChapter.forEach {
            val duration: Long = it.voice?.duration ?: 0
            total += duration.toInt()
        }
        total += currentItem?.playLog?.lastPlayTime ?: 0
        return total / 1000
    }

    fun incrementPlaySpeed() {
        val current = playbackSpeed.value
        // With no speed set yet, this falls back to X1_0 rather than advancing.
        val next = current?.next() ?: PlaybackSpeed.X1_0
        playbackSpeed.onNext(next)

        val bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.FREE_PARAMS.value to playbackSpeed.value!!.value.toString()

        )
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_FOOTER_PLAYSPEED.value,
            bundle
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return iBinder
    }

    enum class PlayStartSource {
        INIT, // 初期値。
        HOME, // ホームのリコメンドから
        HOME_STORY_LIST, // ホームのストーリーのリストから
        FOLLOW_ALL, // フォロー中のチャンネルの「フォロー中」から
        FOLLOW_UN_LISTEN, // フォロー中のチャンネルの「未再生」から
        CLIP_ALL, // フォロー中のチャンネルの「クリップ」から
        CLIP_UN_LISTEN, // フォロー中のチャンネルの「クリップ（未再生）」から
        LIBRARY_LIKE, // ライブラリの「イイネ」から
        LIBRARY_HISTORY, // ライブラリの「再生履歴」から
        CHANNEL_DETAIL, // チャンネル詳細画面から
        CHANNEL_SERIES_DETAIL, // チャンネル詳細画面から
        CHANNEL_STORY_ALL, // チャンネル詳細画面の全エピソード欄から
        CHANNEL_STORY_UN_LISTEN, // チャンネル詳細画面の未再生から
        CHANNEL_SERIES_STORY_ALL,
        CHANNEL_SERIES_STORY_UN_LISTEN,
        CATEGORY_CHANNEL, // タッグからチャンネル一覧
    }

    class CustomTelephonyCallback(private val func: (Int) -> Unit) : TelephonyCallback(),
        TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            func.invoke(state)
        }
    }

}

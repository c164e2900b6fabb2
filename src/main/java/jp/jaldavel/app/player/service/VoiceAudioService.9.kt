package jp.jaldavel.app.player.service

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.telephony.TelephonyCallback
import io.reactivex.subjects.BehaviorSubject
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.core.utils.logInfo
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.updateClippedState
import jp.jaldavel.app.player.model.updateFollowState
import jp.jaldavel.app.player.model.updateLikedState
import jp.jaldavel.app.player.utils.NetworkStatusManager
import jp.jaldavel.app.service.PlaybackSpeed
import jp.jaldavel.app.service.PlaybackState
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.DateTime
import rx.subjects.PublishSubject

/**
 * Bound through the companion, and handles audio focus changes and network status changes as their
 * listener.
 */
class VoiceAudioService :
    Service(),
    AudioManager.OnAudioFocusChangeListener,
    NetworkStatusManager.NetworkStatusListener {
    companion object {
        /**
         * Set only when bindService reports success, so unBindService never unbinds a connection
         * that was not bound. It is one flag for all connections.
         */
        private var shouldUnbind = false

        // Resolves the chapter at the given index of a story
        val CURRENT_ITEM_RESOLVER: (Story, Int) -> Chapter = { story, index -> story.chapters[index] }

        fun bindService(
            context: Application,
            connection: ServiceConnection,
        ) {
            if (context.bindService(
                    Intent(context, VoiceAudioService::class.java),
                    connection,
                    Context.BIND_AUTO_CREATE,
                )
            ) {
                shouldUnbind = true
            }
        }

        fun unBindService(
            context: PlayerApplication,
            connection: ServiceConnection,
        ) {
            if (shouldUnbind) {
                context.unbindService(connection)
                shouldUnbind = false
            }
        }
    }

    private var connection: ServiceConnection? = null


    private var playStartSource: PlayStartSource? = null

    private val duration: BehaviorSubject<Int> = BehaviorSubject.create()
    private val playbackSpeed: BehaviorSubject<PlaybackSpeed> = BehaviorSubject.create()
    private var currentChannel: Channel? = null
    private var currentChannelList: List<Channel>? = null

    private var playStartTime: Int = 0
    private var playStartDate: DateTime? = null

    private var isServiceStop = false
    private val _currentChannelFlow = MutableStateFlow<Channel?>(null)

    private val multiplePurchaseCompletedStoriesSubject = PublishSubject.create<List<StoryUsage>>()

    private var currentChannelIndex: Int = 0
    private var currentItemIndex: Int = 0
    internal var isPlayFromRestore: Boolean = false

    private var isSkipItem = false

    internal var currentStory: Story? = null

    private val logData = ArrayList<PlayLog>()

    private lateinit var playId: String

    private var isFinishedChapter: Boolean = false

    private var telephonyCallback: CustomTelephonyCallback? = null

    fun resume(showPanel: Boolean) {
        if (showPanel) {
            showPanelIfNeeded()
        }

        liveModel.leaveLive()
        soundModel.stopNarrationForSeriesStory()

        if (!requestAudioFocus()) {
            requestAudioFocusAgain()
        }


        // A saved position at or past the end of the voice restarts it from 0. This throws if the
        // current item has no voice duration.
        if (duration.value!!.toLong() >= currentItem?.voice?.duration!!) {
            duration.onNext(0)
        }

        // The timer is released before seeking and resuming, and started again only once playback
        // has resumed.
        releaseTimer()

        voicePlayer.seekTo(duration.value!!)
        voicePlayer.setSpeed(playbackSpeed.value!!)
        voicePlayer.resume()

        logInfo(this, "VoiceAudioService#resume: position ${duration.value!!.toLong()}")

        initTimer()

        // Resets the start of the current play segment to the position playback resumed from.
        playStartDate = DateTime.now()
        playStartTime = duration.value!!
        logDebug(this, "VoiceAudioService resume()")
    }

    fun seekTo(newProgress: Int) {
        logInfo(this, "VoiceAudioService#seekto: progress $newProgress")

        val currentPlayLog = currentItem?.playLog

        // The item's play log keeps the new position as its last play time.
        currentPlayLog?.lastPlayTime = newProgress

        duration.onNext(newProgress)
        voicePlayer.seekTo(newProgress)
        appendPlayLog(newProgress)
        // After a seek, the next play segment is measured from the new position, not from where
        // playback was before.
        playStartDate = DateTime.now()
        playStartTime = newProgress

        refreshStateFlowData()
    }


    internal fun sendLogs() {
        if (currentChannel == null) {
            return
        }

        logger.sendLargeLog(
            this,
            applicationContext,
            playId,
            { isFinishedChapter },
            { newValue: Boolean -> isFinishedChapter = newValue },
            currentItem,
            logData,
            currentStory,
            currentChannel!!,
            playLogViewModel,
            userPreference.getDeviceUUID(),
        )
    }

    fun setCurrentChannel(currentChannel: Channel?) {
        this.currentChannel = currentChannel
        // The field and the flow are set together so collectors see the same channel.
        _currentChannelFlow.value = currentChannel
    }

    fun setCurrentChannelList(currentChannelList: List<Channel>?) {
        this.currentChannelList = currentChannelList
    }

    fun setMultiplePurchaseCompletedStories(list: List<StoryUsage>) {
        multiplePurchaseCompletedStoriesSubject.onNext(list)
    }

    fun setPlayVolume(volume: Float) {
        userPreference.saveVolumeSoundVoiceSetting(volume)
        voicePlayer.setSpeedValue(playVolume)
    }

    fun setSkipItem(isSkipItem: Boolean) {
        this.isSkipItem = isSkipItem
    }

    fun setTelephonyCallback(telephonyCallback: CustomTelephonyCallback?) {
        this.telephonyCallback = telephonyCallback
    }

    fun skip15sBackward() {
        // Clamped at 0, e.g. 10000 ms becomes 0 and 40000 ms becomes 25000 ms.
        seekTo(if ((currentPosition - 15000) > 0) currentPosition - 15000 else 0)
    }

    fun skip15sForward() {
        // Clamped to the voice duration, e.g. 50000 ms in a 60000 ms voice seeks to 60000. With no
        // duration it seeks to 0.
        seekTo(
            if ((currentPosition + 15000) < (currentItem?.voice?.duration ?: 0L).toInt()) {
                currentPosition + 15000
            } else {
                (currentItem?.voice?.duration ?: 0L).toInt()
            },
        )
    }

    fun stopService() {
        saveLastChannel(voicePlayer.getDuration())
        // Set before stop() runs.
        isServiceStop = true
        // stop() is skipped when the player is already IDLE.
        if (voicePlayer.getState() !== PlaybackState.IDLE) {
            stop()
        }
        mediaSessionConnector.release()
        stopForeground(true)
        PlayerApplication.getInstance().onUnbindService()

        stopSelf()
        cancelNotification()
    }

    fun stopWhenLogout() {
        if (voicePlayer.getState() !== PlaybackState.IDLE) {
            stop()
            stopForeground(true)
        }
        cancelNotification()

        clearData()
        resetSpeed()
    }

    fun updateClippedStateForDataService(
        storyViewId: String,
        clipped: Boolean,
    ) {
        getCurrentChannelList()?.let { channels -> updateClippedState(channels, storyViewId, clipped) }
        if (currentChannel?.story?.viewId == storyViewId) {
            currentChannel?.story?.updateClipped(clipped)
        }
    }

    fun updateFollowedStateForDataService(
        channelViewId: String,
        followed: Boolean,
    ) {
        getCurrentChannelList()?.let { channels -> updateFollowState(channels, channelViewId, followed) }
        if (currentChannel?.viewId == channelViewId) {
            currentChannel?.updateStatusFollow(followed)
        }
    }

    fun updateLikedStateForDataService(
        storyViewId: String,
        liked: Boolean,
    ) {
        getCurrentChannelList()?.let { channels -> updateLikedState(channels, storyViewId, liked) }
        if (currentChannel?.story?.viewId == storyViewId) {
            currentChannel?.story?.updateLiked(liked)
        }
    }

    val isPlaying: Boolean
        get() = voicePlayer.getState().isReady && voicePlayer.isPlaying()

    private fun setCurrentChannel() {
        // An index outside the list clears the current channel to null.
        setCurrentChannel(getCurrentChannelList()?.getOrNull(currentChannelIndex))
    }

    private fun setCurrentStory(
        story: Story,
        playStartSource: PlayStartSource,
    ) {
        setCurrentStory(story)
        this.playStartSource = playStartSource
        // A story set through this overload never counts as restored.
        isPlayFromRestore = false
    }

    fun seekTo(
        index: Int,
        progress: Int,
        shouldPlay: Boolean,
    ) {
        // When ready, a different index stops the old item before switching. The same index is
        // only a seek.
        if (isReady) {
            if (currentItemIndex != index) {
                stop()
                setCurrentItemIndex(index)
                playImpl(progress, shouldPlay)
            } else {
                seekTo(progress)
            }
        } else {
            // When not ready, the item is loaded with playImpl and then paused, whatever
            // shouldPlay is.
            if (currentItemIndex != index) {
                setCurrentItemIndex(index)
                playImpl(progress, shouldPlay)
                pause()
            } else {
                playImpl(progress, shouldPlay)
                pause()
            }
        }
    }

    data class DataLog(
        val playId: String,
        val channel: Channel,
        val story: Story,
        val chapter: Chapter,
        val startDate: String,
        val startMSec: Int,
        val endMSec: Int,
        val count: Boolean,
        val uuid: String,
    )

    inner class PlayLogInfo(
        val storyViewId: String,
        val voiceId: Int,
        var last_play_time: Int,
    )

    inner class PlayLog(
        val startDate: DateTime,
        val startMSec: Int,
        var endMSec: Int,
    ) {
        val playMSec: Int
            get() = (endMSec - startMSec).coerceAtLeast(0)
    }

    // 再生開始元
    enum class PlayStartSource {
        INIT, // 初期化した時
        HOME, // ホーム画面
        HOME_STORY_LIST, // ホーム画面の「もっと見る」
        FOLLOW_ALL, // フォロー画面の全部
        FOLLOW_UN_LISTEN, // フォロー画面の未再生のみ
        CLIP_ALL, // クリップ画面の全部
        CLIP_UN_LISTEN, // クリップ画面の未再生のみ
        LIBRARY_LIKE, // ライブラリー画面 ライク
        LIBRARY_HISTORY, // ライブラリー画面 履歴
        CHANNEL_DETAIL, // トーク詳細画面からの再生起動時
        CHANNEL_SERIES_DETAIL, // トークシリーズ詳細画面からの再生起動時
        CHANNEL_STORY_ALL, // トーク詳細画面の全部タブ
        CHANNEL_STORY_UN_LISTEN, // トーク詳細画面の未再生タブ
        CHANNEL_SERIES_STORY_ALL, // トークシリーズ画面の全部タブ
        CHANNEL_SERIES_STORY_UN_LISTEN, // トークシリーズ画面の未再生タブ
        CATEGORY_CHANNEL, // カテゴリー詳細画面
    }

    /**
     * Each flag carries its value as a string, "0" or "1".
     */
    enum class AutoPlayFlag(val value: String) {
        MANUAL("0"),
        AUTO("1"),
    }

    /**
     * Forwards every call state change to func. TelephonyCallback needs Android 12 (API 31) or
     * later.
     */
    class CustomTelephonyCallback(private val func: (Int) -> Unit) :
        TelephonyCallback(),
        TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            func(state)
        }
    }
}

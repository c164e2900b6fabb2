package jp.jaldavel.app.player.service

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.core.utils.logVerbose
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ChannelInfo
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.NetworkStatusManager
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.getChannelIndex
import jp.jaldavel.app.player.utils.runOnMainThreadWithDelay
import jp.jaldavel.app.service.PlaybackSpeed
import jp.jaldavel.app.service.PlaybackState
import org.joda.time.DateTime
import rx.subjects.PublishSubject

class VoiceAudioService : Service(), AudioManager.OnAudioFocusChangeListener,
    NetworkStatusManager.NetworkStatusListener {

    companion object {
        /**
         * shouldUnbind is set only when bindService returns true, so unBindService never unbinds a
         * connection that was not bound, which Android rejects with an exception.
         */
        fun bindService(context: Application, connection: ServiceConnection) {
            if (context.bindService(
                    Intent(context, VoiceAudioService::class.java), connection, Context.BIND_AUTO_CREATE
                )
            ) {
                shouldUnbind = true
            }
        }

        fun unBindService(context: PlayerApplication, connection: ServiceConnection) {
            if (shouldUnbind) {
                context.unbindService(connection)
                shouldUnbind = false
            }
        }

        fun getCURRENT_ITEM_RESOLVER(): (Story, Int) -> Chapter? = CURRENT_ITEM_RESOLVER

    }
    private var themeNameSource: String? = null
    private var themeIdSource: Int? = null
    private var topicIdSource: Int? = null
    private var startScreenName: FirebaseUtil.StartPlayStoryScreenName? = null
    internal var itemTypeSource: StoryChannelAdapter.ItemType? = null
    private var categoryId: Int? = null
    private var subCategoryId: Int? = null
    /**
     * Index into the chapters of currentStory.
     */
    private var currentItemIndex = 0
    private var needAutoStart: Boolean = false

    private var previousDuration: Int? = null

    private var currentChannelIndex: Int = 0

    private var currentChannel: Channel? = null

    private var currentStory: Story? = null

    private var playStartTime: Int = 0
    private var playId: String? = null

    /**
     * Current playback speed.
     */
    private val playbackSpeed: BehaviorSubject<PlaybackSpeed>

    /**
     * Current playback state.
     */
    private val playbackState: BehaviorSubject<PlaybackState>

    /**
     * Allow player playback.
     */
    private val playWhenReady: BehaviorSubject<Boolean>

    /**
     * Current playback position.
     */
    private val duration: BehaviorSubject<Int>

    /**
     * These subjects emit null only as a change signal.
     */
    private val activePlayItemChangedSubject: PublishSubject<Any> = PublishSubject.create()

    private val activeSourceChangedSubject: PublishSubject<Any> = PublishSubject.create()

    internal val autoUsedStayTicketSubject: PublishSubject<Channel> = PublishSubject.create()

    /**
     * observe list of purchase complete stories.
     */
    private val multiplePurchaseCompletedStoriesSubject: PublishSubject<List<StoryUsage>> = PublishSubject.create()

    private var playStartDate: DateTime? = null

    private var currentChannelList: List<Channel>? = null

    /**
     * Playback source main path.
     */
    internal var playStartSource: PlayStartSource? = null

    private var isSkipItem: Boolean = false

    internal var isPlayFromRestore: Boolean = false

    private val storyChangeLiveData: MutableLiveData<Boolean>

    /**
     * Playback source main path.
     */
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
        CATEGORY_CHANNEL
    }

    /**
     * Only does work while playing: it logs the current position, sends logs and saves the last
     * channel. The verbose log after it always runs and needs duration to have a value.
     */
    fun pause() {
        if (voicePlayer.isPlaying()) {
            logDebug("VoiceAudioService pause()")
            needAutoStart = false
            soundModel.pauseBGM()
            voicePlayer.pause()
            releaseTimer()
            appendPlayLog(duration.value!!)
            sendLogs()
            saveLastChannel(voicePlayer.duration)
        }
        logVerbose("VoiceAudioService#pause: position ${duration.value!!}")
    }

    fun play(
        topicIdSource: Int?,
        itemTypeSource: StoryChannelAdapter.ItemType?,
        channel: Channel?,
        itemIndex: Int,
        source: PlayStartSource,
        screenName: FirebaseUtil.ScreenName? = null,
        categoryId: Int? = null,
        subCategoryId: Int? = null,
        isBtnClick: Boolean = false,
        themeIdSource: Int? = null,
        themeNameSource: String? = null,
        fromBuzz: Boolean = false,
        shouldShowPanelIfNeeded: Boolean = true
    ) {
        logVerbose("play $channel")
        soundModel.stopNarrationForSeriesStory()
        // チャンネルを所有しているかはチェックせず、有料ストーリーかどうだけで判定する
        val story = channel?.story
        // A story that is not playable is rejected unless the call comes from the story detail or
        // player screen and the story is in trial listening; every other screen returns here with
        // no state changed.
        if (story != null && !story.isAblePlay() && (!(screenName == FirebaseUtil.ScreenName.STORY_DETAIL || screenName == FirebaseUtil.ScreenName.PLAYER) || !story.isTrialListening())) {
            return
        }
        this.isPlayFromRestore = false
        this.topicIdSource = topicIdSource
        this.themeIdSource = themeIdSource
        this.themeNameSource = themeNameSource
        this.startScreenName = FirebaseUtil.StartPlayStoryScreenName.from(itemTypeSource, source)
        this.categoryId = categoryId
        this.subCategoryId = subCategoryId

        // This is read before the story and chapter index are switched below, so the tap log gets
        // the chapter that was current when play was called.
        val item = currentStory?.chapters?.getOrNull(currentItemIndex)

        // For the story already loaded, playback is only toggled; source and channel index are
        // updated, and listeners are told only when the source actually changed.
        if (isSameStory(source, itemTypeSource, channel)) {
            doControl(screenName = screenName, isBtnClick = isBtnClick)
            if (source != this.playStartSource) {
                this.playStartSource = source
                currentChannelList?.let {
                    currentChannelIndex = it.getChannelIndex(channel)
                }
                activeSourceChangedSubject.onNext(null)
            }
        } else {
            // The order matters here: the old playback is stopped and its logs sent before a new
            // playId is made, so those logs are not counted under the new play.
            playStartSource = source
            this.itemTypeSource = itemTypeSource
            stop()
            sendLogs()
            playId = UUID.randomUUID().toString()
            VoiceAudioServiceLogger.trackingPlayCount = 1
            currentChannelList?.let {
                currentChannelIndex = it.getChannelIndex(channel)
            }
            setCurrentChannel()
            setCurrentStory(channel?.story, source)
            logVerbose("VoiceAudioService#play: currentStory.id ${currentStory?.id}")
            currentItemIndex = itemIndex
            if (!fromBuzz) {
                soundModel.playSE(SoundModel.SE.PLAY)
            }
            // Playback and the tap log start 150 ms later on the main thread; the story, index and
            // source set above are already in place by then.
            runOnMainThreadWithDelay(150) {
                playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
                if (screenName != null) {
                    logTapPlayBtn(channel, item, screenName, isBtnClick)
                }
            }

        }
        // This runs on both branches and reads currentItem after currentItemIndex may have been
        // replaced.
        logStartPlayStory(channel, currentItem)
    }

    fun playChapter(
        topicIdSource: Int?,
        itemTypeSource: StoryChannelAdapter.ItemType?,
        source: PlayStartSource,
        channel: Channel,
        itemIndex: Int,
        chapter: Chapter,
        screenName: FirebaseUtil.ScreenName,
        isBtnClick: Boolean = false,
        themeIdSource: Int? = null,
        themeNameSource: String? = null,
        shouldShowPanelIfNeeded: Boolean = true
    ) {
        // チャンネルを所有しているかはチェックせず、有料ストーリーかどうだけで判定する
        val story = channel.story
        if (story != null && !story.isAblePlay() && (!(screenName == FirebaseUtil.ScreenName.STORY_DETAIL || screenName == FirebaseUtil.ScreenName.PLAYER) || !story.isTrialListening())) {
            return
        }
        if (isSameStory(source, itemTypeSource, channel)) {
            // Same story and same chapter toggles playback; a different chapter of that story
            // restarts at itemIndex with a new playId.
            if (currentItem?.id == chapter.id) {
                doControl(screenName = screenName, isBtnClick = isBtnClick)
                if (source != this.playStartSource) {
                    this.playStartSource = source
                    currentChannelList?.let {
                        currentChannelIndex = it.getChannelIndex(channel)
                    }
                }
            } else {
                stop()
                currentItemIndex = itemIndex
                playId = UUID.randomUUID().toString()
                VoiceAudioServiceLogger.trackingPlayCount = 1
                this.topicIdSource = topicIdSource
                this.themeIdSource = themeIdSource
                this.themeNameSource = themeNameSource
                this.startScreenName = FirebaseUtil.StartPlayStoryScreenName.from(itemTypeSource, source)
                soundModel.playSE(SoundModel.SE.PLAY)
                runOnMainThreadWithDelay(150) {
                    playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
                    logTapPlayBtn(channel, chapter, screenName, isBtnClick)
                    logStartPlayStory(channel, chapter)
                }
            }
        } else {
            // トライアル中の有料ストーリーで2番目のチャプターが指定された場合は、次のチャンネル位置に進めて先頭から再生する
            val story = channel.story
            // For a trial paid story, asking for the second chapter moves the channel index
            // forward and restarts at chapter 0; category ids are passed as null.
            if (story != null &&
                story.isNeedsPurchasePayStory() && story.isTrialListening() && itemIndex == 1
            ) {
                currentChannelIndex = getNextChannelIndex()
                play(
                    topicIdSource, itemTypeSource, channel, 0, source, screenName, null, null,
                    isBtnClick, themeIdSource, themeNameSource, shouldShowPanelIfNeeded = shouldShowPanelIfNeeded
                )
            } else {
                play(
                    topicIdSource, itemTypeSource, channel, itemIndex, source, screenName, null, null,
                    isBtnClick, themeIdSource, themeNameSource, shouldShowPanelIfNeeded = shouldShowPanelIfNeeded
                )
            }
        }
    }

    fun playImpl(temporaryDuration: Int? = null, shouldShowPanelIfNeeded: Boolean = false) {
        if (shouldShowPanelIfNeeded) {
            showPanelIfNeeded()
        }
        logVerbose("VoiceAudioService#playImpl: temporaryDuration $temporaryDuration")
        liveModel.leaveLive()
        val item = currentItem
        if (item != null) {
            // トライアル再生中に2番目のチャプターに来た場合は、次のチャンネルが再生可能なら次へ進み、そうでなければ停止する
            if (currentChannel?.story?.isAblePlay() == false) {
                // In trial listening, reaching the second chapter either moves on to a playable
                // next channel or stops and resets to chapter 0. With an empty channel list it
                // only pauses, and the source is still loaded below.
                if (currentChannel?.story?.isTrialListening() == true && currentItemIndex == 1) {
                    if (!channelList.isNullOrEmpty()) {
                        if (channelList?.size!! >= 1) {
                            // getNextChannelIndex() returns -1 when there is no next channel.
                            val canPlayNextChannel = getNextChannelIndex() != -1 &&
                                channelList?.get(getNextChannelIndex())?.isAblePlay() == true
                            if (canPlayNextChannel) {
                                nextStory(true)
                                return
                            }
                            stop()
                            playbackState.onNext(PlaybackState.IDLE)
                            playWhenReady.onNext(false)
                            currentItemIndex = 0
                            return
                        }
                    }
                    pause()
                }
            }
            // A skip leaves the position as it is instead of resuming from the play log.
            if (!isSkipItem) {
                // 終端付近でなければ前回の再生位置から再開する
                if (item.playLog!!.lastPlayTime <= item.voice!!.duration!!
                    && item.voice.duration!! - item.playLog.lastPlayTime >= 100
                ) {
                    val tmpPreviousDuration = previousDuration
                    // A position restored by restoreLastChannel is used once and then cleared, and
                    // only while isPlayFromRestore is set; play() clears that flag.
                    if (null != tmpPreviousDuration && isPlayFromRestore) {
                        // 復元した再生位置
                        duration.onNext(tmpPreviousDuration)
                        previousDuration = null
                    } else {
                        duration.onNext(item.playLog.lastPlayTime)
                    }
                }
            }
            // The timer is released before the source changes and started again after, so it never
            // runs against the old source.
            releaseTimer()
            voicePlayer.setSource(Uri.parse(item.voice?.file))
            initTimer()
            if (temporaryDuration != null) {
                voicePlayer.seekTo(temporaryDuration)
            } else {
                // A position at or past the end starts the chapter again from 0.
                if (duration.value!! >= item.voice?.duration!!) {
                    duration.onNext(0)
                }
                voicePlayer.seekTo(duration.value!!)
            }
            voicePlayer.setSpeedValue(playVolume)
            voicePlayer.setSpeed(playbackSpeed.value!!)
            // If the first focus request is refused, a second attempt is made.
            if (!requestAudioFocus()) {
                requestAudioFocusAgain()
            }
            playStartDate = DateTime.now()
            // 再生時間
            playStartTime = duration.value!!
        }
        // Offline while buffering, the BGM is paused; in every other case it plays.
        if (!isNetworkConnected()) {
            if (playbackState.value!!.isBuffering) {
                soundModel.pauseBGM()
            } else {
                soundModel.playBGM(currentStory)
            }
        } else {
            soundModel.playBGM(currentStory)
        }
        isSkipItem = false
        autoUsedStayTicketSubject.onNext(null)
    }

    fun previous() {
        // Read before stop(), which changes the playing state; a pending auto start also counts as
        // playing.
        val isPlaying = voicePlayer.isPlaying() || needAutoStart
        stop()
        // The play log is written for the chapter being left, before the index moves.
        appendPlayLog(duration.value!!)
        val previousItemIndex = currentItemIndex - 1
        sendLogs()
        currentItemIndex = previousItemIndex
        activePlayItemChangedSubject.onNext(null)
        saveLastChannel()
        if (isPlaying && !needAutoStart) {
            needAutoStart = true
        }
        playId = UUID.randomUUID().toString()
        VoiceAudioServiceLogger.trackingPlayCount = 1
        if (isPlaying) {
            playImpl()
        }
        refreshNotification()
    }

    /**
     * Moves to the previous channel at chapter 0. Playback restarts only when comeForeground is
     * true; otherwise only the selection and notification change.
     */
    fun previousStory(shouldShowPanelIfNeeded: Boolean, comeForeground: Boolean) {
        stop()
        sendLogs()
        val previousIndex = getPreviousChannelIndex()
        currentChannelIndex = previousIndex
        setCurrentChannel()
        setCurrentStory(currentChannel?.story, playStartSource)
        currentItemIndex = 0
        activePlayItemChangedSubject.onNext(null)
        logVerbose("VoiceAudioService#startPreviousStory: previousIndex $previousIndex currentStory $currentStory")
        saveLastChannel()
        playId = UUID.randomUUID().toString()
        VoiceAudioServiceLogger.trackingPlayCount = 1
        if (comeForeground) {
            runOnMainThreadWithDelay(150) { playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded) }
        }
        refreshNotification()
        logStartPlayStory(currentChannel, currentItem, false)
        storyChangeLiveData.value = true
        refreshStateFlowData()
    }

    fun resetMultiplePurchaseCompletedStories() {
        multiplePurchaseCompletedStoriesSubject.onNext(emptyList())
    }

    /**
     * Seeks now and keeps the same position in previousDuration for playImpl when playback comes
     * from a restore.
     */
    fun restoreLastChannel(channelInfo: ChannelInfo) {
        setCurrentChannelFromRestore(channelInfo)
        seekTo(channelInfo.lastTime.toInt())
        previousDuration = channelInfo.lastTime.toInt()
    }

}

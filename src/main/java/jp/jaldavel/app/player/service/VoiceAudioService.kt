/*
 * Runs the voice player as an Android service that clients bind to. play or playChapter picks the
 * channel, story and chapter index, then playImpl points the ExoPlaybackController at that
 * chapter's voice file, seeks to the position held in duration and starts a polling timer. Each
 * timer tick copies the player position into duration, moves to the next chapter just before a
 * chapter ends, and refreshes the media session and the state flows. The player listener handles
 * what happens when a chapter, a story or a stay-ticket episode ends. Notification buttons, media
 * session controls, audio focus, phone calls and headphone removal are routed into pause, resume,
 * next and story switching. Play segments collect in logData and playLogInfoData through
 * appendPlayLog, and sendLogs is called before most index changes.
 */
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
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.os.Binder
import android.support.v4.media.MediaMetadataCompat
import android.telephony.TelephonyCallback
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.Constant
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.NetworkStatusManager
import jp.jaldavel.app.service.ExoPlaybackController
import jp.jaldavel.app.service.PlaybackSpeed
import jp.jaldavel.app.service.PlaybackState
import kotlin.Pair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mediasession.MediaSessionManager
import mediasession.PlaybackController
import org.joda.time.DateTime
import rx.Observable
import rx.subjects.PublishSubject
import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.getChannelIndex
import jp.jaldavel.app.player.utils.getTopActivity
import jp.jaldavel.app.player.utils.isActivityRunning
import android.app.PendingIntent
import androidx.core.os.bundleOf
import jp.jaldavel.app.player.utils.AdjustUtil
import android.content.pm.ServiceInfo
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import jp.jaldavel.app.player.model.ChannelInfo
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.JaldavelUtil
import jp.jaldavel.app.core.utils.logInfo
import jp.jaldavel.app.core.utils.logDebug
import android.os.IBinder
import java.util.UUID
import android.net.Uri
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.player.model.updateClippedState
import jp.jaldavel.app.player.model.updateFollowState
import jp.jaldavel.app.player.model.updateLikedState

// This file holds part of the VoiceAudioService class: its constants, companion helpers,
// nested types, and the fields with their setup, including the media session wiring.
// Used here, declared in other parts:
//   private fun cancelNotification()
//   fun doControl(source: PlayStartSource?, name: FirebaseUtil.ScreenName?, first: Boolean, second: Boolean)
//   private fun refreshNotification()
//   fun nextStory(first: Boolean, second: Boolean, third: Boolean)
//   fun previousStory(first: Boolean, second: Boolean)
//   val currentItem: Chapter?
//   val nextChannel: Channel?
//   val previousChannel: Channel?
//   fun seekTo(playStartTime: Int)
/**
 * 音声を再生および管理する AudioService
 *
 * Notifications use the fixed id 101 throughout, so every refresh replaces one single
 * notification.
 *
 * Bound through the companion, and handles audio focus changes and network status changes as their
 * listener.
 */
class VoiceAudioService : Service(), AudioManager.OnAudioFocusChangeListener,
    NetworkStatusManager.NetworkStatusListener {
    /**
     * The shouldUnbind flag lives in the companion, so the bound state is shared by the whole
     * process rather than held by one service instance.
     */
    companion object {
        // Resolves the chapter at the given index of a story
        internal val CURRENT_ITEM_RESOLVER: (Story?, Int) -> Chapter? = { story, index ->
            val safeIndex = if (index < 0) 0 else index
            story?.chapters?.getOrNull(safeIndex)
        }

        /**
         * Every notify, startForeground and cancel call in this class passes the literal 101
         * rather than this name, so the literal and this value must stay equal for refreshes to
         * replace the foreground notification.
         */
        private const val NOTIFICATION_ID = 101
        /**
         * Milliseconds before a chapter's end at which initTimer moves on to the next chapter. For
         * example, a 30000 ms chapter advances once the position reaches 29900.
         */
        private const val MEDIA_PLAYER_LATENCY = 100

        /**
         * Set only after a bind succeeds, so unBindService never unbinds a connection that was
         * never registered. Android throws IllegalArgumentException when a connection that was
         * never registered is unbound.
         */
        private var shouldUnbind: Boolean = false

        const val TAG = "VoiceAudioService"
        private const val FLAG_CLEAR = 0
        private const val INVALID_INDEX = -1
        /**
         * These action strings are also written out literally in playbackAction and compared
         * case-insensitively in handleIncomingActions, so all three places must spell them the
         * same way.
         */
        private const val ACTION_PLAY = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PLAY"
        private const val ACTION_PAUSE = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PAUSE"
        private const val ACTION_STOP = "jp.jaldavel.app.player.VoiceAudioService.ACTION_STOP"
        private const val ACTION_NEXT = "jp.jaldavel.app.player.VoiceAudioService.ACTION_NEXT"
        private const val ACTION_PREVIOUS = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PREVIOUS"
        private const val ACTION_DELETE = "jp.jaldavel.app.player.VoiceAudioService.ACTION_DELETE"

        private const val REQUEST_ALARM_CLOCK = 1200

        const val INTENT_EXTRA_KEY = "ALARM_CLOCK"

        /**
         * BIND_AUTO_CREATE makes the bind itself create the service if it is not already running.
         */
        fun bindService(context: Application, connection: ServiceConnection) {
            val intent = Intent(context, VoiceAudioService::class.java)
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                // A false return from bindService leaves the flag unchanged, so a later
                // unBindService does nothing.
                shouldUnbind = true
            }
        }

        /**
         * The flag is cleared after unbinding, so a second call does nothing.
         */
        fun unBindService(context: PlayerApplication, connection: ServiceConnection) {
            if (shouldUnbind) {
                context.unbindService(connection)
                shouldUnbind = false
            }
        }

    }

    /**
     * The logger is built on the first sendLogs call.
     */
    private val logger by lazy {
        VoiceAudioServiceLogger()
    }

    /**
     * Koin's inject() resolves the instance lazily on first access, so these properties can't be
     * used before Koin has been started.
     */
    internal val soundModel: SoundModel by inject()

    // vm
    val playLogViewModel: PlayLogViewModel by inject()
    /**
     * Only the stay-ticket episode lookup in onCreate uses this, and it calls it on
     * Dispatchers.IO.
     */
    internal val voiceAudioServiceViewModel: VoiceAudioServiceViewModel by inject()

    /**
     * 保存している再生中のデータ
     */
    // endregion

    // region paramaters
    /** 現在のトップ[Channel] */
  var currentChannel: Channel? = null
    /**
     * Usually written through setCurrentChannel, which also updates currentChannelFlow. The
     * stay-ticket branch in onCreate assigns this property directly.
     */
    private set
  var currentStory: Story? = null
    /**
     * Written through setCurrentStory, which emits activeStoryChanged only when a different
     * non-null story arrives.
     */
    private set

    /**
     * 復元からの再生中は再生リスト終了を通知しない
     */
    internal var isPlayFromRestore: Boolean = false

    /**
     * The player listener is attached before anything is played. Then the binder is created, the
     * media session is attached to the player, the notification channel is created, and the noisy,
     * phone, story-action and network receivers are registered. onDestroy unregisters those
     * receivers.
     */
    override fun onCreate() {
        super.onCreate()
        voicePlayer.addListener(object : jp.jaldavel.app.service.PlaybackController.Listener {

            // On any playback error, playImpl prepares the current chapter again, reloading its
            // voice file and seeking to the value in duration.
            override fun onPlaybackError(error: jp.jaldavel.app.service.PlaybackError) {
                runOnMainThread { playImpl() }
            }

            // Every write to the subjects and flags here goes through runOnMainThread, so
            // observers receive them on the main thread.
            override fun onPlayerStateChanged(playerState: Boolean, playbackState: PlaybackState) {
                runOnMainThread {
                    this@VoiceAudioService.playbackState.onNext(playbackState)
                    playWhenReady.onNext(playerState)
                }
                // Only READY, IDLE and ENDED are handled; any other state leaves
                // playbackStateIsEnding unchanged.
                when (playbackState) {
                    PlaybackState.READY -> runOnMainThread { playbackStateIsEnding = false }
                    PlaybackState.IDLE -> runOnMainThread { playbackStateIsEnding = false }
                    PlaybackState.ENDED -> when {
                        // Branches are checked in order. If there is another story in the list, it
                        // is played next. Otherwise, if another chapter remains, only the
                        // background music is raised. Otherwise, if the channel has no valid stay
                        // ticket, the list ends. Otherwise the next paid episode is looked up. For
                        // example, with a three-story list at index 2 on its last chapter, the
                        // first two checks fail and the stay-ticket check decides.
                        hasNextStory() -> runOnMainThread { startAutoNextStory() }
                        // The timer normally starts the next chapter just before ENDED, so this
                        // branch only raises the music and clears the ending flag.
                        hasNextChapter() -> runOnMainThread {
                            soundModel.volumeUpBGM()
                            playbackStateIsEnding = false
                        }
                        currentChannel?.isStayTicketValid() != true -> runOnMainThread {
                            soundModel.pauseBGM()
                            // A session restored from saved state does not announce the end of the
                            // play list.
                            if (!isPlayFromRestore) {
                                onEndPlayListSubject.onNext(null)
                            }
                            playbackStateIsEnding = false
                        }
                        else -> currentChannel?.viewId?.let { channelViewId ->
                            MainScope().launch {
                                // Holds the result across the IO block. If it is still null
                                // afterwards, no next episode is played and the series-end path
                                // runs instead.
                                var newChannelStory: Channel? = null
                                withContext(Dispatchers.IO) {
                                    // 滞在チケットが使えるチャンネルのみ次のエピソードへ進む
                                    val channelData = voiceAudioServiceViewModel.getChannelData(channelViewId)
                                    // return@withContext exits only the IO block, so
                                    // newChannelStory stays null and the series-end branch below
                                    // runs.
                                    if (channelData?.isStayTicketValid() != true) return@withContext
                                    val series = voiceAudioServiceViewModel.getSeries(channelViewId)
                                    val stories = voiceAudioServiceViewModel.getStoriesOfSeries(channelViewId, series)
                                        ?: return@withContext
                                    // indexOfFirst returns -1 when the ended story is not in the
                                    // series, and adding 1 turns that into 0, so the first story
                                    // of the series is tried next.
                                    val nextIndex = stories.indexOfFirst { it.id == currentChannel?.story?.id } + 1
                                    val nextStory = stories.getOrNull(nextIndex) ?: return@withContext
                                    // The chain continues only when the next story is not yet
                                    // playable and is marked isStay. A story that is already
                                    // playable, or is not a stay story, stops the chain here.
                                    if (nextStory.isAblePlay() || !nextStory.isStay) return@withContext
                                    val storyViewId = nextStory.viewId
                                    // The ticket is spent before the story and channel are read,
                                    // so the reads below come after that call.
                                    voiceAudioServiceViewModel.postSpendStayTicket(channelViewId, storyViewId)
                                    val story = voiceAudioServiceViewModel.getStoryById(storyViewId)
                                    val channel = voiceAudioServiceViewModel.getChannelData(channelViewId)
                                    if (story != null) {
                                        // If the channel read returns null, newChannelStory stays
                                        // null even when the story was found.
                                        newChannelStory = channel?.copy(story = story)
                                    }
                                }
                                // The narration for the next episode plays first, and the new
                                // episode starts 2000 ms later.
                                newChannelStory?.let { newChannel ->
                                    soundModel.playNarrationForNextEpisode(currentStory, true)
                                    runOnMainThreadWithDelay(2000L) {
                                        // The new episode follows the ended one in the play list, so play() finds its place there
                                        ContinuousPlayData.setChannels(playStartSource, getCurrentChannelList() + newChannel)
                                        // The new episode is a different story, so play takes its
                                        // new-story path: it stops, sends logs, refreshes the list
                                        // from ContinuousPlayData, and calls playImpl after a
                                        // further 150 ms.
                                        play(
                                            topicIdSource = topicIdSource,
                                            itemTypeSource = itemTypeSource,
                                            channel = newChannel,
                                            itemIndex = 0,
                                            source = playStartSource,
                                        )
                                        // Assigned directly, so currentChannelFlow is updated only
                                        // by the setCurrentChannel call inside play.
                                        currentChannel = newChannel
                                        // playImpl emits null on this subject when it finishes,
                                        // and it runs 150 ms after play. Observers therefore see
                                        // the new channel first and then null.
                                        autoUsedStayTicketSubject.onNext(newChannel)
                                    }
                                } ?: run {
                                    // Reached when no next episode was found, so the end-of-series
                                    // narration plays.
                                    soundModel.playNarrationForSeriesStory(currentStory, true)
                                    // endOfSeriesContinuousPlay is only ever set to true, through
                                    // postValue.
                                    endOfSeriesContinuousPlay.postValue(true)
                                    // didAutoStart is the value most recently stored by
                                    // logStartPlayStory, so the autoplay-end event is sent only
                                    // when the story that ended had started automatically.
                                    if (didAutoStart) {
                                        currentStory?.let {
                                            FirebaseUtil.sendEventEndAutoplayEpisode(it.id)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        })
        // Bound clients reach the service through this binder; the session, the receivers and the
        // now-playing channel live as long as the service.
        iBinder = LocalBinder(this)
        // Checked by the Glide callback in refreshNotification, so a bitmap that arrives after
        // onDestroy does not post a notification.
        isServiceAlive = true
        // This is the first access to the lazy mediaSessionConnector, so the session is created
        // here with the player attached.
        mediaSessionConnector.setPlayer(voicePlayer)
        // The channel must exist before any notification is posted on it, including the
        // placeholder notification from onStartCommand.
        notifyMgr.createNotificationChannel(getNotifyChannel())
        initNoisyReceiver()
        initPhoneEventReceiver()
        registerStoriesActionBroadcast(this)
        // The service passes itself as the listener, so onNetworkChanged is called until onDestroy
        // unregisters it.
        networkStatusManager.registerNetworkChanged(this)
    }

    /**
     * A start from startForegroundService gets the placeholder notification; a notification
     * button's intent carries its action.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Only a start intent without an action posts the placeholder notification. Intents from
        // notification buttons skip it and go straight to handleIncomingActions.
        startForeground(intent)
        handleIncomingActions(intent)
        // START_NOT_STICKY means Android does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cleared first, so image callbacks that arrive during or after teardown do not refresh
        // the notification.
        isServiceAlive = false
        // Stops the polling timer, so no more ticks touch the player after teardown.
        releaseTimer()
        networkStatusManager.unregisterNetworkChanged(this)
        unRegisterStoriesActionBroadcast(this)
        unRegisterNoisyReceiver()
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        // On Android 12 and later a callback exists only if READ_PHONE_STATE was granted in
        // onCreate, so telephonyCallback may be null here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyCallback?.let { telephonyManager.unregisterTelephonyCallback(it) }
        }
        // The listener from older Android releases is detached by listening for LISTEN_NONE.
        phoneStateListener?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
        telephonyCallback = null
        phoneStateListener = null
        super.onDestroy()
    }

    // region Private Method
    private fun initTimer() {
        // The `duration` declared in this when subject is visible only inside the when, so the
        // timer lambda below uses the duration BehaviorSubject. Examples: a 15000 ms chapter polls
        // every 10 ms, a 45000 ms chapter every 50 ms, and a 90000 ms or negative value every 100
        // ms.
        val tickMs = when (val duration = currentItem?.voice?.duration ?: 0L) {
            in 20_001L..60_000L -> 50L // 20秒超から60秒以下ならば50ms
            in 0L..20_000L -> 10L // 20秒以下ならば10ms
            else -> 100L // 60秒超ならば100ms
        }
        // kotlin.concurrent.timer runs the body on a background Timer thread, so all player and
        // subject access is posted to the main thread.
        timer = kotlin.concurrent.timer(period = tickMs) {
                runOnMainThread {
                    // The player position in milliseconds, truncated to Int.
                    val playerDuration = voicePlayer.getPosition().toInt()
                    // duration emits only when the position changes, so a paused player causes no
                    // emissions and no play-log updates.
                    if (duration.value!! != playerDuration) {
                        duration.onNext(playerDuration)
                        updateMaxPlayTimeAndLastPlayTime()
                    }
                    // Within the player's latency of the chapter's end, a story's next chapter
                    // follows while this one still plays (next() reads the playing state); the
                    // finished chapter is logged to its full length.
                    if (voicePlayer.isPlaying() && hasNextChapter() &&
                        playerDuration >= (currentItem?.voice?.duration ?: Long.MAX_VALUE) - MEDIA_PLAYER_LATENCY
                    ) {
                        // appendPlayLog reads this flag when next() calls stop, and logs the
                        // chapter up to its full duration instead of the polled position.
                        isFinishedChapter = true
                        next()
                    }
                    // The media session and state flows are refreshed on every tick, even when the
                    // position has not changed.
                    mediaSessionConnector.updatePlaybackState()
                    refreshStateFlowData()
                }
        }
    }


    /** 再生開始したソース */
    // 再生開始元
    enum class PlayStartSource {
        /**
         * Set as the default and by setCurrentChannelFromRestore. sendAjtChapterCompLog reports it
         * as the HOME screen.
         */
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

    // region observable
    private val activeStoryChangedSubject = PublishSubject.create<Any>()

    /**
     * These are RxJava 1 PublishSubjects: late subscribers get no replay of earlier events, and
     * the code emits null as a bare signal, which RxJava 1 allows.
     */
    private val activePlayItemChangedSubject = PublishSubject.create<Any>()
    private val activePlayOrderChangedSubject = PublishSubject.create<Any>()
    private val activeSourceChangedSubject = PublishSubject.create<Any>()
    private val changeLikeStatusSubject = PublishSubject.create<Any>()
    /**
     * Emitted from onCreate's listener when the last chapter of a list ends without a stay-ticket
     * continuation.
     */
    internal val onEndPlayListSubject = PublishSubject.create<Any>()
    private val onNextArticleSubject = PublishSubject.create<Any>()
    private val seekBarProgressChangeSubject = PublishSubject.create<Int>()
    private val changeProgressCompleteSubject = PublishSubject.create<Chapter>()
    /**
     * Carries the auto-opened channel, or null when playImpl finishes, so observers must handle
     * null.
     */
    internal val autoUsedStayTicketSubject = PublishSubject.create<Channel>()

    /**
     * observe list of purchase complete stories.
     */
    private val multiplePurchaseCompletedStoriesSubject = PublishSubject.create<List<StoryUsage>>()

    /**
     * Lazy, so the LiveModel is built the first time playImpl or resume calls leaveLive.
     */
    val liveModel: LiveModel by lazy {
        LiveModel(this, userPreference, liveRepository)
    }

    // Provide observables for external observe
    val activeStoryChanged: Observable<Any> =
        activeStoryChangedSubject.asObservable()
    /**
     * asObservable hides the Subject, so outside code can subscribe but cannot emit.
     */
    val activePlayItemChanged: Observable<Any> =
        activePlayItemChangedSubject.asObservable()
    val activePlayOrderChanged: Observable<Any> =
        activePlayOrderChangedSubject.asObservable()
    val activeSourceChanged: Observable<Any> =
        activeSourceChangedSubject.asObservable()
    val onLikedStatusChange: Observable<Any> =
        changeLikeStatusSubject.asObservable()
    val onNextArticle: Observable<Any> = onNextArticleSubject.asObservable()
    val seekBarProgressChange: Observable<Int> =
        seekBarProgressChangeSubject.asObservable()
    val changeProgressComplete: Observable<Chapter> =
        changeProgressCompleteSubject.asObservable()
    val multiplePurchaseCompletedStories: Observable<List<StoryUsage>> =
        multiplePurchaseCompletedStoriesSubject.asObservable()

    /**
     * BehaviorSubject replays the latest value to new subscribers, so late observers still see the
     * current speed.
     *
     * Current playback speed.
     */
    val playbackSpeed = BehaviorSubject.createDefault(PlaybackSpeed.X1_0)
    /**
     * Starts at IDLE, so a new subscriber always gets a state immediately.
     *
     * Current playback state.
     */
    val playbackState: BehaviorSubject<PlaybackState> =
        BehaviorSubject.createDefault(PlaybackState.IDLE)
    /**
     * Starts at false, so subscribers see "not ready" before any playback begins.
     *
     * Allow player playback.
     */
    val playWhenReady: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    /**
     * Emits the channel that a stay ticket was spent on automatically, followed by null once
     * playImpl runs.
     */
    val autoUsedStayTicket: Observable<Channel> =
        autoUsedStayTicketSubject.asObservable()
    /**
     * Posted true when continuous play reaches the end of a series with no further episode.
     */
    val endOfSeriesContinuousPlay = MutableLiveData<Boolean>()

    /**
     * showPanelIfNeeded posts to this when MainActivity is in front, and to the channel-activity
     * LiveData for any other activity.
     */
    val displayPlayingStoryPanelOnMainActivity = MutableLiveData<Boolean>()

    val displayPlayingStoryPanelOnChannelActivity = MutableLiveData<Boolean>()

    /** 再生時間を表すSubject */
    /**
     * Current playback position.
     */
    val duration: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * Lazy, but onCreate touches it first through addListener, so it is built as soon as the
     * service is created.
     */
    private val voicePlayer: ExoPlaybackController by lazy {
        ExoPlaybackController(
            applicationContext,
            Constant.userAgent,
        )
    }

    /** 現在の再生リスト, @see [getCurrentChannelList] */
    private var currentChannelList: List<Channel>? = null

  /**
   * Reads the list from ContinuousPlayData by source, topic and item type, and the result can
   * differ from the currentChannelList field. play copies it into that field, while hasNextStory,
   * nextChannelIndex and setCurrentChannel() read the field.
   */
  fun getCurrentChannelList() = ContinuousPlayData.getChannels(
      playStartSource,
      topicIdSource,
      itemTypeSource
    )

    /** 現在の[Channel]のIndex */
    private var currentChannelIndex: Int = 0

  /**
   * Zero-based chapter index within currentStory. currentItem ignores it for trial stories, and
   * negative values resolve to chapter 0.
   */
  var currentItemIndex = 0
    private set
    /**
     * Replaced by initTimer and nulled by releaseTimer. playImpl and resume call releaseTimer
     * first, so only one timer runs at a time.
     */
    private var timer: Timer? = null

    /**
     * イヤフォンが抜かれたときに一時停止する
     */
    private var onBecomingNoisy: BroadcastReceiver? = null
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null
    private var iBinder: LocalBinder? = null

    internal var didAutoStart = false

    /**
     * Set by next and previous when playback was active, so the following chapter keeps playing.
     * Cleared by pause.
     */
    private var needAutoStart = false

    /**
     * Set only on a transient focus loss that paused playback, so only that loss triggers an
     * automatic resume when focus returns.
     */
    private var onGoingPlayback = false
    /**
     * While true, playImpl skips restoring the chapter's saved lastPlayTime and durationValue
     * ignores it. playImpl clears the flag at the end.
     */
    internal var isSkipItem: Boolean = false

    /**
     * Position restored by restoreLastChannel. playImpl uses it once while isPlayFromRestore is
     * set and then clears it.
     */
    private var previousDuration: Int? = null

    private var isServiceAlive = false
    /**
     * Set by stopService. From then on refreshNotification cancels the notification instead of
     * posting one.
     */
    private var isServiceStop: Boolean = false

    /** 再生中のチャプターを最後まで再生したかどうか */
    private var isFinishedChapter: Boolean = false
    private var themeIdSource: Int? = null
    private var topicIdSource: Int? = null
    private var categoryId: Int? = null
    private var subCategoryId: Int? = null
    private var themeNameSource: String? = null

    /** 再生開始したリストのアイテム種別 */
    var itemTypeSource: StoryChannelAdapter.ItemType? = null

    /**
     * Last position loaded from saved channel info during a restore.
     */
    private var lastTime: Long = 0

    /**
     * Every branch of the state listener that touches this flag sets it to false.
     */
    internal var playbackStateIsEnding = false

    private var subscriptions: io.reactivex.disposables.CompositeDisposable? = null

    private var connection: ServiceConnection? = null
    /**
     * Stays INIT until playback is started from somewhere that sets a source.
     */
  // 再生開始したソース ( どこで再生ボタンをタップしたか)
    // endregion

    // 再生開始したソース (Home画面,お気に入り画面,チャンネル詳細画面..etc)
    /** 再生開始したときのデータソース, 初期化: [PlayStartSource.INIT] */
    var playStartSource: PlayStartSource = PlayStartSource.INIT

    /**
     * A new UUID is created for each newly started chapter or story. sendLogs passes it as an
     * empty string while it is still null.
     */
    private var playId: String? = null

    /**
     * Set by play and playChapter from the item type and source, and sent as SEQUENCE in both
     * start events.
     */
    private var startScreenName: FirebaseUtil.StartPlayStoryScreenName? = null

    /**
     * The last requested image path and its bitmap. The bitmap may still be the placeholder while
     * that path is loading.
     */
    // notification
    private var curLargeBitmapNotification: Pair<String?, Bitmap?> = Pair(null, null)

    /**
     * Lazy, and first used by onCreate's registerNetworkChanged.
     */
    private val networkStatusManager: NetworkStatusManager by lazy {
        NetworkStatusManager(applicationContext)
    }

    private val notifyMgr: NotificationManagerCompat by lazy { NotificationManagerCompat.from(this) }

    private val channelId by lazy {
        getString(R.string.notification_channel_id_nowplaying)
    }

    private val channelName by lazy {
        getString(R.string.notification_channel_name_nowplaying)
    }

    // end
    val storyChangeLiveData = MutableLiveData<Boolean>()
    /**
     * A LiveData property that shares its name with the isPlaying() function. Kotlin tells them
     * apart by call syntax. Only doControl sets it.
     */
    internal val isPlaying = MutableLiveData<Boolean>(false)

    /**
     * False while buffering, because the player must be READY as well as playing.
     */
    fun isPlaying(): Boolean =
        voicePlayer.getState().isReady() && voicePlayer.isPlaying()

    /**
     * These StateFlows are updated by refreshStateFlowData, which runs on every timer tick. A
     * StateFlow skips values equal to its current one, so collectors only hear real changes.
     */
    private val _totalElapsedTimeFlow = MutableStateFlow(0)
    val totalElapsedTimeFlow: StateFlow<Int> = _totalElapsedTimeFlow.asStateFlow()

    private val _totalDurationFlow = MutableStateFlow(0)
    val totalDurationFlow: StateFlow<Int> = _totalDurationFlow.asStateFlow()

    private val _currentItemFlow = MutableStateFlow<Chapter?>(null)
    val currentItemFlow: StateFlow<Chapter?> = _currentItemFlow.asStateFlow()
    /**
     * Only setCurrentChannel writes this flow.
     */
    private val _currentChannelFlow = MutableStateFlow<Channel?>(null)
    val currentChannelFlow: StateFlow<Channel?> = _currentChannelFlow.asStateFlow()

    // injection
    private val userPreference: UserPreference by inject()

    private val liveRepository: LiveRepository by inject()

    /** 再生した音源ごとの再生位置 */
    private val playLogInfoData: MutableList<PlayLogInfo> = mutableListOf()

    /** 再生ログ */
    private val logData: ArrayList<PlayLog> = arrayListOf()

    /** 再生開始したときの再生時間 */
    private var playStartTime: Int = 0

    /** 再生開始した時刻 */
    private var playStartDate: DateTime? = null

    /** 再生した合計時間(再生中のログは含まない) */
    private var totalPlaySec: Int = 0

    /**
     * ログデータ保存用
     */
    inner class PlayLog(
        val startDate: DateTime,
        val startMSec: Int,
        var endMSec: Int,
    ) {
        /**
         * Never negative. For example, start 5000 and end 3000 gives 0.
         */
        val playMSec: Int
            get() = (endMSec - startMSec).coerceAtLeast(0)
    }

    /**
     * Holds one entry per story viewId and voice id pair. appendPlayLog updates last_play_time in
     * place instead of adding duplicates.
     */
    inner class PlayLogInfo(
        val storyViewId: String,
        val voiceId: Int,
        var last_play_time: Int
    )

    // audio
    private var audioManager: AudioManager? = null
    /**
     * Set only when a call paused playback that was running, so a call that arrives while paused
     * does not start playback when it ends.
     */
    private var onGoingCall = false

    /**
     * phoneEventを受信
     */
    private var telephonyCallback: CustomTelephonyCallback? = null
    private var phoneStateListener: PhoneStateListener? = null

    /**
     * Passes each call-state value from the system unchanged to func.
     *
     * Forwards every call state change to func. TelephonyCallback needs Android 12 (API 31) or
     * later.
     */
    class CustomTelephonyCallback(private val func: (Int) -> Unit) :
        TelephonyCallback(), TelephonyCallback.CallStateListener {

        /**
         * Runs on the executor given at registration, which is mainExecutor in
         * initPhoneEventReceiver.
         */
        override fun onCallStateChanged(state: Int) {
            func.invoke(state)
        }
    }

    /**
     * play and pause both call doControl, which decides from the player state, so a session play
     * command while playing pauses playback.
     */
    private val mediaSessionController = object : PlaybackController {
        override fun play() {
            doControl()
        }

        override fun pause() {
            doControl()
        }

        // Only clears notifications, including every other notification of this app through
        // cancelAll. The player is not stopped.
        override fun stop() {
            cancelNotification()
            notifyMgr.cancelAll()
        }

        override fun seekTo(position: Long) {
            this@VoiceAudioService.seekTo(position.toInt())
        }

        // previousChannelIndex wraps from 0 to the last index, so previousChannel is null only
        // when the list is null or empty, or the index falls outside it.
        override fun previousItem() {
            if (previousChannel != null) {
                previousStory(shouldShowPanelIfNeeded = false, comeForeground = true)
            } else {
                refreshNotification()
            }
        }

        // nextChannelIndex wraps from the last index back to 0, so this moves to the first story
        // after the last one.
        override fun nextItem() {
            if (nextChannel != null) {
                nextStory()
            } else {
                refreshNotification()
            }
        }
    }

    /**
     * Lazy because it uses mediaMetadataProvider, which is declared below. It is built on first
     * use in onCreate, after every property has been initialised.
     */
    internal val mediaSessionConnector: MediaSessionManager by lazy {
        MediaSessionManager(
            applicationContext,
            mediaMetadataProvider,
            mediaSessionController,
        )
    }

    private val mediaMetadataProvider = object : MediaSessionManager.MetadataProvider {
        // The chapter's article title fills both artist and title. With no chapter, the media id
        // becomes the string "null" and the duration becomes 0.
        override fun getMetadata(): MediaMetadataCompat {
            return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentItem?.article?.title)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentItem?.article?.title)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
                    currentItem?.voice?.id.toString(),
                )
                .putLong(
                    MediaMetadataCompat.METADATA_KEY_DURATION,
                    currentItem?.voice?.duration ?: 0L,
                )
                .build()
        }
    }

    /**
     * 通知用：デフォルト画像
     */
    private val bitmapNoImage: Bitmap by lazy {
        BitmapFactory.decodeResource(this.resources, R.mipmap.no_speaker)
    }

    // endregion

    /** 再生ログを暫定格納用リストに追加する */
    private fun appendPlayLog(seconds: Int) {
        // Does nothing without a current channel and chapter. The seconds parameter is a player
        // position in milliseconds.
        val channel = currentChannel
        if (channel == null || currentItem == null) {
            return
        }

        // If the chapter finished, the log end is replaced by the full chapter duration.
        var end = seconds
        //再生が終了していたらdurationを終了位置とする
        if (isFinishedChapter) {
            // A missing duration gives an end of 0, and the start ≤ end check below then skips the
            // segment unless it started at 0.
            end = currentItem?.voice?.duration?.toInt() ?: 0
        }

        // A segment is recorded only if playImpl, resume or seekTo opened one and it has not gone
        // backwards. For example, start 10000 and end 25000 adds 15000 to totalPlaySec and logs a
        // 10000–25000 PlayLog.
        if (playStartDate != null && playStartTime <= end) {
            // 再生ログに追加する前に再生開始位置 <= 終了位置 の検査をする
            totalPlaySec += end - playStartTime
            logData.add(PlayLog(playStartDate!!, playStartTime, end))
        }

        // 再生した音源の音源IDと再生位置を格納
        val playLogInfo = PlayLogInfo(
            storyViewId = channel.story!!.viewId,
            voiceId = currentItem!!.voice!!.id,
            last_play_time = seconds
        )
        // Upserts by story viewId and voice id, so repeated calls for one chapter keep just the
        // latest position.
        if (playLogInfoData.isNotEmpty()) {
            val targetPlayLog = playLogInfoData.firstOrNull {
                it.storyViewId == currentChannel!!.story!!.viewId
                    && it.voiceId == currentItem!!.voice!!.id
            }
            if (targetPlayLog == null) {
                playLogInfoData.add(playLogInfo)
            } else {
                targetPlayLog.last_play_time = playLogInfo.last_play_time
            }
        } else {
            playLogInfoData.add(playLogInfo)
        }

        // Closing the segment here stops a later call, such as stop after pause, from logging the
        // same stretch twice.
        playStartDate = null
    }

    /** 再生通知を消す */
    private fun cancelNotification() {
        // Clears only the playback notification.
        notifyMgr.cancel(101)
    }

    /** 現在の再生リストとチャンネル情報などのパラメータをリセットする */
    private fun clearData() {
        // Only the service's own fields are reset. The list held by ContinuousPlayData is left as
        // it is.
        currentChannelList = null
        setCurrentChannel(null)
        setCurrentStory(null)
    }

    /** 指定された[currentChannelList]の中のインデックス[currentChannelIndex]から次の再生可能なインデックスを取得する */
    private fun getNextChannelIndex(): Int {
        // Walks from the current channel in play order and returns the first playable index, or -1
        // if there is none. Sources that play top-to-bottom step +1. Other sources follow
        // userPreference.typePlayOrder, where PLAY_TO_UP steps -1. It also sets
        // currentChannelIndex to the current channel's position as a side effect.
        val channelList = getCurrentChannelList()
        channelList?.run {
            var nextIndex = getChannelIndex(channelList, currentChannel)
            currentChannelIndex = nextIndex

            while (nextIndex in channelList.indices) {
                // Example, top-to-bottom with the current channel at 0 in [playable, unplayable,
                // playable]: index 1 is skipped and 2 is returned.
                nextIndex = when {
                    isPlayOrderTopToBottom() -> nextIndex + 1
                    else -> when (userPreference.typePlayOrder) {
                        TypePlayOrder.PLAY_TO_UP -> nextIndex - 1
                        TypePlayOrder.PLAY_TO_DOWN -> nextIndex + 1
                        else -> nextIndex
                    }
                }

                if (nextIndex !in channelList.indices) {
                    break
                }

                val nextChannel = channelList[nextIndex]
                if (nextChannel.isAblePlay()) {
                    return nextIndex
                }
            }
        }
        // Also returned when the list is null or the walk leaves the list's bounds.
        return -1
    }

    /** 再生向けのnotification channelを取得する. */
    private fun getNotifyChannel(): NotificationChannel =
        NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            // Android keeps the importance and most settings a channel had when it was first
            // created, so changing these values does not affect devices where the channel already
            // exists.
            lightColor = getColor(R.color.jaldavelOrange)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            enableVibration(false)
            setSound(null, null)
            // Repeats the importance passed to the constructor.
            importance = NotificationManager.IMPORTANCE_HIGH
        }


    /** 指定された[currentChannelList]の中のインデックス[currentChannelIndex]から前の再生可能なインデックスを取得する */
    private fun getPreviousChannelIndex(): Int {
        // Mirrors getNextChannelIndex with every step direction reversed. It also returns -1 when
        // no playable channel is found.
        val channelList = getCurrentChannelList()
        channelList?.run {
            var nextIndex = getChannelIndex(channelList, currentChannel)
            currentChannelIndex = nextIndex
            while (nextIndex in channelList.indices) {
                nextIndex = when {
                    isPlayOrderTopToBottom() -> nextIndex - 1
                    else -> when (userPreference.typePlayOrder) {
                        TypePlayOrder.PLAY_TO_UP -> nextIndex + 1
                        TypePlayOrder.PLAY_TO_DOWN -> nextIndex - 1
                        else -> nextIndex
                    }
                }

                if (nextIndex !in channelList.indices) {
                    break
                }

                val prevChannel = channelList[nextIndex]
                if (prevChannel.isAblePlay()) {
                    return nextIndex
                }
            }
        }
        return -1
    }

    /**
     * Each recognised action is sent to the media session's transportControls rather than calling
     * the service's methods directly.
     */
    private fun handleIncomingActions(playbackAction: Intent?) {
        val connector = this@VoiceAudioService.mediaSessionConnector
        val mediaController = connector.transportControls
        // The placeholder start from startForegroundService carries no action and ends here.
        if (playbackAction == null || playbackAction.action == null) return

        val actionString = playbackAction.action.toString()
        mediaController.run {
            when {
                // Actions are compared case-insensitively against literal copies of the
                // companion's action constants.
                actionString.equals(
                    "jp.jaldavel.app.player.VoiceAudioService.ACTION_PLAY",
                    ignoreCase = true
                ) -> if (requestAudioFocus()) {
                    // Play is sent only after audio focus is granted immediately. Delayed or
                    // refused focus ignores the tap.
                    play()
                }
                actionString.equals(
                    "jp.jaldavel.app.player.VoiceAudioService.ACTION_PAUSE",
                    ignoreCase = true
                ) -> pause()
                actionString.equals(
                    "jp.jaldavel.app.player.VoiceAudioService.ACTION_NEXT",
                    ignoreCase = true
                ) -> skipToNext()
                actionString.equals(
                    "jp.jaldavel.app.player.VoiceAudioService.ACTION_PREVIOUS",
                    ignoreCase = true
                ) -> skipToPrevious()
                actionString.equals(
                    "jp.jaldavel.app.player.VoiceAudioService.ACTION_STOP",
                    ignoreCase = true
                ) -> stop()
                actionString.equals(
                    "jp.jaldavel.app.player.VoiceAudioService.ACTION_DELETE",
                    ignoreCase = true
                ) -> {
                    // The service stops only when a top activity is known and is not running. If
                    // getTopActivity returns null, the comparison with false fails and the service
                    // keeps running.
                    if (applicationContext.getTopActivity()?.let { isActivityRunning(this@VoiceAudioService, it.javaClass) } == false) {
                        stopService()
                    }
                }
            }
        }
    }
    /**
     * Pauses when the system reports that audio is becoming noisy, typically when headphones are
     * unplugged.
     */
    private fun initNoisyReceiver() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                pause()
            }
        }
        onBecomingNoisy = receiver
        // From Android 13 an export flag is passed explicitly at registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_EXPORTED)
        } else {
            this.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        }
    }
    /**
     * On Android 12 and later, call handling is set up only if READ_PHONE_STATE is granted;
     * without it, calls do not pause playback.
     */
    private fun initPhoneEventReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isReadPhoneStateGranted()) {
                val tm = (this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
                val callback = CustomTelephonyCallback { onCallStateChanged(it) }
                // The callback is kept in a field so it can be unregistered. The older listener is
                // kept in a field as well.
                telephonyCallback = callback
                // mainExecutor delivers call-state changes on the main thread.
                tm.registerTelephonyCallback(this.mainExecutor, callback)
            }
        } else {
            val tm = (this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
            // Below Android 12 the older PhoneStateListener is registered for call-state events
            // without a permission check. It is kept in phoneStateListener so onDestroy can detach
            // it.
            tm.listen(object : PhoneStateListener() {

                @Deprecated("")
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    this@VoiceAudioService.onCallStateChanged(state)
                }
            }.also { phoneStateListener = it }, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    /** 　Read Phone State の権限が付与されているかどうか取得する */
    private fun isReadPhoneStateGranted(): Boolean =
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

    /** チャンネル詳細画面から再生した場合、再生中と同じアイテム種別かどうか */
    private fun isSameItemType(source: PlayStartSource?, type: StoryChannelAdapter.ItemType?): Boolean =
        source != PlayStartSource.CHANNEL_DETAIL || playStartSource == PlayStartSource.INIT ||
            itemTypeSource == type

    /** 再生中のストーリーと[channel]のストーリーが同じかどうか */
    private fun isSameStory(
        source: PlayStartSource?,
        type: StoryChannelAdapter.ItemType?,
        channel: Channel?
    ): Boolean =
        isSameItemType(source, type) && currentChannel?.story?.viewId == channel?.story?.viewId

    /**
     * Adjust receives these string values, while the Firebase bundle encodes the same choice as
     * the integer 1 or 0.
     */
    enum class AutoPlayFlag(val value: String) {
        MANUAL("0"),
        AUTO("1")
    }

    // Sends the start-of-playback event to Firebase and Adjust
    private fun logStartPlayStory(channel: Channel?, chapter: Chapter?, didAutoStart: Boolean = false) {
        // Stored so that the series-end branch in onCreate can tell whether the story that just
        // ended started automatically.
        this.didAutoStart = didAutoStart
        FirebaseUtil.StartPlayStoryScreenName.from(itemTypeSource, playStartSource)
        // CHANNEL_TYPE is PGC for series channels and PUGC otherwise. TRIAL_LISTENING and
        // AUTOPLAY_FLG are sent as 1 or 0.
        val bundle = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.STORY_ID.value to channel?.story?.id,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel?.personality?.id,
                FirebaseUtil.ParamKey.CHAPTER_ID.value to chapter?.id,
                FirebaseUtil.ParamKey.SEQUENCE.value to startScreenName?.value,
                FirebaseUtil.ParamKey.HOME_CATEGORY_ID.value to topicIdSource,
                FirebaseUtil.ParamKey.HOME_THEME_ID.value to themeIdSource,
                FirebaseUtil.ParamKey.HOME_THEME_NAME.value to themeNameSource,
                FirebaseUtil.ParamKey.AUTOPLAY_FLG.value to (if (didAutoStart) 1 else 0),
                FirebaseUtil.ParamKey.CHANNEL_CATEGORY_ID.value to categoryId,
                FirebaseUtil.ParamKey.CHANNEL_SUB_CATEGORY_ID.value to subCategoryId,
                FirebaseUtil.ParamKey.TRIAL_LISTENING.value to if (channel?.story?.isTrialListening == true) 1 else 0,
                FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel?.isSeries == true) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.START_PLAY_STORY.value, bundle)

        // Report events to Adjust
        val event = AdjustUtil.createEvent(userPreference, AdjustUtil.EventToken.AJT_START_PLAY_STORY)
        // Ids go through toString, so a missing id is sent as the text "null".
        event.addCallbackParameter(AdjustUtil.ParamKey.STORY_ID.value, channel?.story?.id.toString())
        event.addCallbackParameter(AdjustUtil.ParamKey.STORY_NAME.value, channel?.story?.name)
        event.addCallbackParameter(AdjustUtil.ParamKey.PERSONALITY_ID.value, channel?.personality?.id.toString())
        event.addCallbackParameter(AdjustUtil.ParamKey.PERSONALITY_NAME.value, channel?.personality?.name)
        event.addCallbackParameter(AdjustUtil.ParamKey.CHAPTER_ID.value, chapter?.id.toString())
        event.addCallbackParameter(AdjustUtil.ParamKey.CHAPTER_NAME.value, chapter?.name)
        event.addCallbackParameter(AdjustUtil.ParamKey.CHANNEL_ID.value, channel?.id.toString())
        event.addCallbackParameter(AdjustUtil.ParamKey.CHANNEL_NAME.value, channel?.name)
        event.addCallbackParameter(AdjustUtil.ParamKey.SEQUENCE.value, startScreenName?.value)
        event.addCallbackParameter(AdjustUtil.ParamKey.TRIAL_LISTENING.value, channel?.story?.isTrialListening.toString())
        event.addCallbackParameter(AdjustUtil.ParamKey.AUTOPLAY_FLG.value, (if (didAutoStart) AutoPlayFlag.AUTO else AutoPlayFlag.MANUAL).value)
        Adjust.trackEvent(event)

        // Send play event to Adjust if it is a PGC story
        if (channel?.isSeries == true) {
            AdjustUtil.playedWork(userPreference, channel.story?.id)
        }
    }

    /**
     * Logs a play-button tap with its screen name. playState is sent as TRUE_FALSE.
     */
    private fun logTapPlayBtn(channel: Channel?, chapter: Chapter?, name: FirebaseUtil.ScreenName, playState: Boolean) {
        // MILESTONE is the percentage of the chapter played. For example, position 30000 of a
        // 120000 ms chapter gives 25. A missing duration divides by 1.
        var bundle = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.SCREEN_NAME.value to name.value,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel?.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel?.personality?.name,
                FirebaseUtil.ParamKey.STORY_ID.value to channel?.story?.id,
                FirebaseUtil.ParamKey.STORY_NAME.value to channel?.story?.name,
                FirebaseUtil.ParamKey.TRUE_FALSE.value to (if (playState) 1 else 0),
                FirebaseUtil.ParamKey.CHAPTER_NAME.value to chapter?.name,
                FirebaseUtil.ParamKey.MILESTONE.value to ((duration.value ?: 0).toFloat() / (chapter?.voice?.duration ?: 1L) * 100).toInt(),
                FirebaseUtil.ParamKey.TRIAL_LISTENING.value to if (channel?.story?.isTrialListening == true) 1 else 0,
                FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel?.isSeries == true) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
        )
        // Series channels get their playable, stay-ticket, expiry and stay details added to the
        // bundle.
        if (channel?.isSeries == true) {
            bundle = FirebaseUtil.setPgcStoryStatusAndTime(bundle, channel.story?.isPlayable == true, channel.stayTicketValid, channel.story?.playableExpired, channel.story?.isStay)
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PLAY_BUTTON.value, bundle)

        // Every tap event is also sent to Adjust through sendPlayLog.
        AdjustUtil.sendPlayLog(userPreference, channel, name.value)
    }

    /**
     * Marks the notification as ongoing while the player is playing and clears its flags otherwise.
     */
    private fun notificationAddFlags(notification: Notification?): Notification? {
        // Assigns the flags instead of OR-ing them in, so any flags set by the builder are
        // replaced. A playing notification becomes ongoing, and a paused one can be dismissed.
        notification?.flags = if (voicePlayer.isPlaying()) {
            Notification.FLAG_ONGOING_EVENT
        } else {
            0
        }
        return notification
    }

    private fun onCallStateChanged(state: Int) {
        when (state) {
            // Both ringing and off-hook pause playback, but onGoingCall stops the second state
            // from pausing again.
            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                // Pause if not already paused for a call and we are currently playing
                if (!onGoingCall && voicePlayer.isPlaying()) {
                    pause()
                    onGoingCall = true
                }
            }
            // Resumes only if a call caused the pause, then restarts the background music for the
            // current story.
            TelephonyManager.CALL_STATE_IDLE -> {
                // Resume if playback was paused for a call
                if (onGoingCall) {
                    resume()
                    soundModel.playBGM(currentStory)
                    onGoingCall = false
                }
            }
        }
    }

    /**
     * Builds the PendingIntent that delivers the given notification action back to this service.
     */
    private fun playbackAction(actionNumber: Int): PendingIntent? {
        // The action number is used as the request code, so every button gets its own
        // PendingIntent. FLAG_IMMUTABLE is required on Android 12 and later.
        val playerAction = Intent(this, VoiceAudioService::class.java)
        when (actionNumber) {
            0 -> {
                // Play
                playerAction.action = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PLAY"
                return PendingIntent.getService(this, actionNumber, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            1 -> {
                // Pause
                playerAction.action = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PAUSE"
                return PendingIntent.getService(this, actionNumber, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            2 -> {
                // Next
                playerAction.action = "jp.jaldavel.app.player.VoiceAudioService.ACTION_NEXT"
                return PendingIntent.getService(this, actionNumber, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            3 -> {
                // Previous
                playerAction.action = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PREVIOUS"
                return PendingIntent.getService(this, actionNumber, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            4 -> {
                // Close notification
                playerAction.action = "jp.jaldavel.app.player.VoiceAudioService.ACTION_DELETE"
                return PendingIntent.getService(this, actionNumber, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            else -> {
                // Stop
                playerAction.action = "jp.jaldavel.app.player.VoiceAudioService.ACTION_STOP"
                // Any number not handled above, including the -1 used for disabled previous and
                // next buttons, creates an ACTION_STOP intent.
                return PendingIntent.getService(this, actionNumber, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }
    }

    /**
     * startForegroundService must be followed by startForeground. The no-intent startForeground()
     * posts the placeholder notification because its action is blank.
     */
    private fun prepareAndStartForeground() {
        val serviceIntent = Intent(applicationContext, VoiceAudioService::class.java)
        startForegroundService(serviceIntent)
        // Binds only if a connection has been stored in the connection field.
        connection?.let { applicationContext.bindService(serviceIntent, it, BIND_AUTO_CREATE) }
        notifyMgr.createNotificationChannel(getNotifyChannel())
        startForeground()
    }

    /**
     * With no current chapter, or after stopService, the notification is removed instead of
     * rebuilt.
     */
    private fun refreshNotification() {
        when (this.currentItem) {
            null -> cancelNotification()
            else -> if (!isServiceStop) {

                // Tapping the notification opens MainActivity.
                val intentApp = Intent(this, MainActivity::class.java)
                val pendingApp = PendingIntent.getActivity(
                    this, 0, intentApp, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val builder =  NotificationCompat.Builder(this, channelId)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.jaldavelOrange))
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle(this.currentChannel?.personality?.name.toString() + " - Jaldavel")
                    .setContentText(currentItem?.name)
                    .setContentIntent(pendingApp)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDeleteIntent(playbackAction(4))

                // With no previous chapter, the button has no icon and its intent carries
                // ACTION_STOP.
                if (this.previousItem == null) {
                    builder.addAction(
                        0, "previous", playbackAction(-1)
                    )
                } else {
                    builder.addAction(
                        R.mipmap.top_footer_previous,
                        "previous", playbackAction(3)
                    )
                }
                if (this.voicePlayer.isPlaying()) {
                    builder.addAction(R.mipmap.top_footer_pause, "pause",
                        playbackAction(1)
                    )
                } else {
                    // A buffering player still shows the pause button, because playback is about
                    // to start.
                    if (playbackState.value!!.isBuffering()) {
                        builder.addAction(R.mipmap.top_footer_pause, "pause", playbackAction(1))
                    } else {
                        // The label says "pause", but this button shows the play icon and sends
                        // ACTION_PLAY.
                        builder.addAction(R.mipmap.top_footer_play, "pause", playbackAction(0))
                    }
                }
                if (this.nextItem == null) {
                    builder.addAction(
                        0, "next", playbackAction(-1)
                    )
                } else {
                    builder.addAction(R.mipmap.top_footer_ff, "next",
                        playbackAction(2))
                }

                // The compact view shows actions 0, 1 and 2 in the order they were added:
                // previous, play or pause, next.
                builder.setStyle(
                    MediaStyle()
                        .setMediaSession(mediaSessionConnector.sessionToken)
                        .setShowActionsInCompactView(0, 1, 2)
                )
                // The placeholder image is used unless a cached bitmap for the same path is ready.
                var bitmapImage = bitmapNoImage
                try {

                    // Prefer the chapter's attached image, then the channel image
                    var imagePath:String? = null
                    // The chapter's attached image is preferred, then the channel image. With
                    // neither, the path stays null.
                    if (!this.currentItem?.attachedImage.isNullOrEmpty()){
                        imagePath = this.currentItem?.attachedImage
                    }else if (!this.currentChannel?.image?.let{ it }.isNullOrEmpty()){
                        imagePath = this.currentChannel?.image
                    }

                    // A refresh for the same path reuses whatever bitmap is stored, which may
                    // still be the placeholder while loading. A null path matches the initial null
                    // pair and falls back to the placeholder.
                    if (curLargeBitmapNotification.first == imagePath){
                        bitmapImage = curLargeBitmapNotification.second ?: bitmapNoImage
                    }else {
                        val url = imagePath
                        // The path is recorded before loading starts, so refreshes during the load
                        // do not start a second Glide request.
                        curLargeBitmapNotification = Pair(url, bitmapImage)
                        // Disk and memory caching are both turned off, so each new path is fetched
                        // again.
                        Glide.with(this)
                            .asBitmap()
                            .load(imagePath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                                // The second refresh finds the path cached and uses the loaded
                                // bitmap, so it does not load again.
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // Loads that finish after onDestroy are dropped.
                                    if (!isServiceAlive) return
                                    curLargeBitmapNotification = Pair(url, resource)
                                    refreshNotification()
                                }
                            })
                    }
                } catch (e: Exception) {
                }
                // Any exception in the image block was caught above, so the notification is still
                // posted with the placeholder.
                builder.setLargeIcon(bitmapImage)

                if (!isServiceStop) {
                    // A paused player with an error leaves the foreground state but keeps the
                    // notification, posted as a normal notification.
                    if (!voicePlayer.isPlaying() &&
                        voicePlayer.getError() != null
                    ) {
                        // stopForeground(false) removes the foreground state but keeps the
                        // notification on screen.
                        stopForeground(false)
                        notificationAddFlags(builder.build())?.run {
                            notifyMgr.notify(101, this)
                        }
                    } else {
                        // In every other case, including paused without an error, the service
                        // stays in the foreground with the updated notification.
                        startForeground(
                            101,
                            notificationAddFlags(builder.build())
                        )
                    }

                } else {
                    cancelNotification()
                }
            } else {
                cancelNotification()
            }
        }
    }

    /** The chapter after the current one ends the current chapter's play. */
    private fun hasNextChapter(): Boolean = nextItem != null

    /** After the last chapter, the play list goes on to the next story it holds. */
    private fun hasNextStory(): Boolean =
        nextItem == null && currentChannelIndex + 1 < (currentChannelList?.size ?: 0)

    /** Offline while the player waits on data, the background music stops as playImpl does. */
    override fun onNetworkChanged(connected: Boolean) {
        // When the connection drops while buffering, the background music is paused so it does not
        // play over silence.
        if (!connected && playbackState.value?.isBuffering() == true) {
            soundModel.pauseBGM()
        }
    }

    /**
     * Called on every timer tick and after most changes to the story, chapter or position. The
     * channel flow is not updated here.
     */
    internal fun refreshStateFlowData() {
        _totalElapsedTimeFlow.value = getTotalElapsedTimeInSeconds()
        _totalDurationFlow.value = getTotalDurationInSeconds()
        _currentItemFlow.value = currentItem

    }

    /**
     * Clip and follow changes are applied to the play list and the current channel. Like and
     * history events are received but do nothing here.
     */
    private fun registerStoriesActionBroadcast(context: Context) {
        storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
            context,
            object : StoryBroadCastReceiver.StoryActionListener {

                // The broadcast passes a story id, which is matched against story viewIds.
                override fun onClipped(storyId: String) {
                    updateClippedStateForDataService(storyId, true)
                }

                override fun onFollowed(channelId: String) {
                    updateFollowedStateForDataService(channelId, true)
                }

                override fun onLiked(storyId: String) {

                }

                override fun onUnClipped(storyId: String) {
                    updateClippedStateForDataService(storyId, false)
                }

                override fun onUnFollowed(channelId: String) {
                    updateFollowedStateForDataService(channelId, false)
                }

                override fun onUnLiked(storyId: String) {

                }

                override fun onUpdateHistory() {

                }
            })
    }

    /**
     * The buffering-state update is posted to the main thread, while the timer is cancelled
     * immediately on the calling thread.
     */
    private fun releaseTimer() {
        runOnMainThread {
            mediaSessionConnector.updateBufferingState()
        }

        // cancel stops all future ticks. A tick already posted to the main thread can still run
        // once.
        timer?.apply {
            cancel()
            purge()
        }
        timer = null
    }

    /**
     * Also stores audioManager, which requestAudioFocusAgain depends on. Its callers run this
     * first.
     */
    private fun requestAudioFocus(): Boolean {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result: Int?

        val mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                }
            )
            // Because delayed gain is accepted, Android may answer AUDIOFOCUS_REQUEST_DELAYED.
            // That counts as not granted here, so doControl calls stopSelf in that case.
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(this@VoiceAudioService)
            build()
        }
        result = audioManager?.requestAudioFocus(mAudioFocusRequest)
        // Only an immediate grant returns true.
        return (result !== null && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
    }

    /**
     * Repeats the same request and ignores the result. It is used after a failed
     * requestAudioFocus, so audioManager has already been set.
     */
    private fun requestAudioFocusAgain() {
        val mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                }
            )
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(this@VoiceAudioService)
            build()
        }
        // If audioManager has never been set, the call is skipped.
        audioManager?.requestAudioFocus(mAudioFocusRequest)
    }

    /**
     * The new speed reaches the player on the next playImpl or resume, which both call setSpeed.
     */
    private fun resetSpeed() {
        playbackSpeed.onNext(PlaybackSpeed.X1_0)
    }

    /**
     * l1 is the player position passed by pause and stopService. Every other caller saves 0.
     */
    private fun saveLastChannel(l1: Long = 0L) {
        val freshChanelInfo = this.currentChannel ?: return
        // Writes currentStory into the current channel object itself before saving.
        freshChanelInfo.story = currentStory
        // The saved info holds the chapter index, the position and the channel.
        // setCurrentChannelFromRestore reads the same three values back.
        val info = ChannelInfo(this.currentItemIndex, l1, freshChanelInfo)
        JaldavelUtil.saveCurrentChannel(this, info)

    }

    private fun sendAjtChapterCompLog(
        source: PlayStartSource,
        channel: Channel?,
        chapter: Chapter?
    ) {
        val adjustEvent = AdjustUtil.createEvent(userPreference, AdjustUtil.EventToken.AJT_CHAPTER_COMPLETE)
        // The when is exhaustive over PlayStartSource, so adding a new source will not compile
        // until it is mapped here.
        val screenName = when (source) {
            PlayStartSource.INIT,
            PlayStartSource.HOME,
            PlayStartSource.HOME_STORY_LIST -> AdjustUtil.ScreenName.HOME
            PlayStartSource.CHANNEL_DETAIL,
            PlayStartSource.CHANNEL_SERIES_DETAIL -> AdjustUtil.ScreenName.CHANNEL
            PlayStartSource.CHANNEL_STORY_ALL,
            PlayStartSource.CHANNEL_STORY_UN_LISTEN -> AdjustUtil.ScreenName.ALL_STORYLIST
            PlayStartSource.CHANNEL_SERIES_STORY_ALL,
            PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN -> AdjustUtil.ScreenName.ALL_STORYLIST
            PlayStartSource.CLIP_ALL,
            PlayStartSource.CLIP_UN_LISTEN,
            PlayStartSource.LIBRARY_LIKE,
            PlayStartSource.LIBRARY_HISTORY -> AdjustUtil.ScreenName.CLIP
            PlayStartSource.FOLLOW_ALL,
            PlayStartSource.FOLLOW_UN_LISTEN -> AdjustUtil.ScreenName.FOLLOW
            PlayStartSource.CATEGORY_CHANNEL -> AdjustUtil.ScreenName.CATEGORY_CHANNELS
        }
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.SCREEN_NAME.value, screenName.value)
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.CHANNEL_ID.value, channel?.id.toString())
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.CHANNEL_NAME.value, channel?.name)
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.PERSONALITY_ID.value, channel?.personality?.id.toString())
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.PERSONALITY_NAME.value, channel?.personality?.name)
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.STORY_ID.value, channel?.story?.id.toString())
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.STORY_NAME.value, channel?.story?.name)
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.CHAPTER_ID.value, chapter?.id.toString())
        adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.CHAPTER_NAME.value, chapter?.name)
        Adjust.trackEvent(adjustEvent)
    }


    /**
     * Restores state without starting playback. restoreLastChannel calls this first and then
     * seeks.
     */
    private fun setCurrentChannelFromRestore(info: ChannelInfo) {
        lastTime = info.lastTime
        this.setCurrentChannel(info.channel)
        this.setCurrentStory(info.channel.story)
        currentItemIndex = info.currentIndex
        playStartSource = PlayStartSource.INIT
        // The play list becomes just the restored channel, so hasNextStory is false and the list
        // ends after that story.
        ContinuousPlayData.setChannels(playStartSource, listOfNotNull(this.currentChannel))
        activePlayItemChangedSubject.onNext(null)
        // Suppresses the end-of-list event and makes doControl ignore taps while the restored
        // position equals the chapter's full duration.
        isPlayFromRestore = true
        // If the player was already prepared, the open segment is logged. By this point the
        // channel and chapter index have already been replaced with the restored ones.
        if (voicePlayer.getState().isReady()) {
            appendPlayLog(duration.value!!)
            sendLogs()
        }
        this.refreshStateFlowData()
    }

    private fun setCurrentChannelIndex(currentChannelIndex: Int) {
        this.currentChannelIndex = currentChannelIndex
    }

    /**
     * Logs are sent before the index changes, so pending logs belong to the chapter that was
     * playing.
     */
    private fun setCurrentItemIndex(currentItemIndex: Int) {
        // After the index changes, the position is saved, the notification is rebuilt and the
        // flows are refreshed.
        sendLogs()
        this.currentItemIndex = currentItemIndex
        activePlayItemChangedSubject.onNext(null)
        this.saveLastChannel()
        this.refreshNotification()
        this.refreshStateFlowData()
    }

    private fun setCurrentStory(currentStory: Story?) {
        // activeStoryChanged fires only for a different, non-null story. Clearing the story to
        // null updates currentItemFlow but emits nothing.
        if (this.currentStory != currentStory) {
            this.currentStory = currentStory
            if (currentStory != null){
                activeStoryChangedSubject.onNext(null)
            }
        }
        // Runs even when the story is unchanged, because currentItem also depends on
        // currentItemIndex.
        _currentItemFlow.value = currentItem
    }

    /**
     * The player panel is shown only when playback is not already running.
     */
    private fun showPanelIfNeeded() {
        if (!this.isPlaying()) {
            // Nothing is posted when no activity is recorded.
            val activity = PlayerApplication.instance.currentActivity ?: return
            if (activity is MainActivity) {
                displayPlayingStoryPanelOnMainActivity.postValue(true)
            } else {
                displayPlayingStoryPanelOnChannelActivity.postValue(true)
            }
        }
    }

    /**
     * Called when a story ends and the list has another one.
     */
    internal fun startAutoNextStory() {
        // stop sets duration to 0 and closes the play segment of the story that ended.
        this.stop()
        this.sendLogs()
        // nextChannelIndex wraps around to 0 and does not check whether the channel is playable.
        val nextIndex = this.nextChannelIndex
        this.setCurrentChannelIndex(nextIndex)
        this.setCurrentChannel()
        this.setCurrentStory(this.currentChannel?.story, this.playStartSource)
        currentItemIndex = 0
        activePlayItemChangedSubject.onNext(null)
        logInfo(
            "VoiceAudioService#startAutoNextStory: nextIndex $nextIndex currentStory ${currentStory}"
        )
        this.saveLastChannel()
        isSkipItem = true
        isPlayFromRestore = false
        // isSkipItem is true and duration is 0, so playImpl starts the new story at position 0
        // instead of its saved position.
        runOnMainThreadWithDelay(150) { playImpl(null, false) }
        this.refreshNotification()
        // Logged as an automatic start, which also sets didAutoStart.
        logStartPlayStory(currentChannel, currentItem, true)
    }

    /**
     * Only an intent with a blank or missing action posts the placeholder, which satisfies the
     * startForegroundService requirement.
     */
    private fun startForeground(intent: Intent? = null) {
        if (intent?.action.isNullOrBlank()) {
            val notification = NotificationCompat.Builder(this, channelId).run {
                setContentText(getString(R.string.notification_start_foreground_service))
                setStyle(
                    MediaStyle().setMediaSession(mediaSessionConnector.sessionToken)
                )
                setPriority(NotificationCompat.PRIORITY_LOW)
                setSmallIcon(R.mipmap.ic_notification)
                build()
            }.apply {
                // The flags are replaced with FLAG_AUTO_CANCEL only.
                flags = Notification.FLAG_AUTO_CANCEL
            }
            // On Android 10 and later the media-playback foreground type is declared at start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    101, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                startForeground(101, notification)
            }
        }
    }

  /**
   * Only unregisters a receiver that was created in initNoisyReceiver.
   */
  private fun unRegisterNoisyReceiver() {
    onBecomingNoisy?.let {
      unregisterReceiver(it)
    }
  }

  /**
   * Any exception from unregistering is ignored, so teardown continues.
   */
  private fun unRegisterStoriesActionBroadcast(context: Context) {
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

  /**
   * Called on each timer tick where the position changed. maxPlayTime only ever rises, while
   * lastPlayTime follows the position. For example, with max 40000 and position 35000, max stays
   * 40000 and last becomes 35000.
   */
  private fun updateMaxPlayTimeAndLastPlayTime() {
    val findChapter = currentStory?.chapters?.find { it.id == currentItem?.id }
    findChapter?.playLog?.let { playLog ->
      if (currentItem != null) {
        currentStory?.chapters?.find { it.id == currentItem?.id }?.let {
          // maxPlayTime only increases.
          if (playLog.maxPlayTime < duration.value!!) {
            it.playLog?.maxPlayTime = duration.value!!
          }
          it.playLog?.lastPlayTime = duration.value!!
        }
      }
    }
  }

  fun changePlayOrder() {
    activePlayOrderChangedSubject.onNext(null)
  }

  /**
   * The player is stopped only if it is not IDLE. The log update, lastPlayTime reset and duration
   * reset run every time.
   */
  private fun stop() {
    if (voicePlayer.getState() != PlaybackState.IDLE) {
      voicePlayer.stop()
      releaseTimer()
      soundModel.pauseBGM()
      logDebug("VoiceAudioService stop()")
    }

    // Closes the open segment at the current position. If the chapter finished, appendPlayLog uses
    // its full length.
    appendPlayLog(duration.value!!)

    // 再生紹介のリセット
    val findChapter = currentStory?.chapters?.find { it.id == currentItem?.id }
    findChapter?.playLog?.let { playLog ->
      if (currentItem != null) {
        currentStory?.chapters?.find { it.id == currentItem?.id }?.let {
          // A saved position at or past the chapter's end is reset to 0, so the next play starts
          // from the beginning. Otherwise the current position is kept.
          if (playLog.lastPlayTime.toLong() >= currentItem?.voice?.duration!!) {
            it.playLog?.lastPlayTime = 0
          } else {
            it.playLog?.lastPlayTime = duration.value!!
          }
        }
      }
    }

    // Many callers, next() among them, rely on duration being 0 after stop.
    duration.onNext(0)
  }

  /**
   * Toggles playback based on the player state: an idle player is prepared from scratch, a paused
   * one resumes, and a playing one pauses.
   */
  fun doControl(
    playStartSource: PlayStartSource? = null,
    sourceScreenName: FirebaseUtil.ScreenName? = null,
    isRelax: Boolean = false,
    shouldShowPanelIfNeeded: Boolean = true
  ) {
    // A restored session whose position equals the chapter's full duration ignores the tap. For
    // example, 60000 of 60000.
    if (isPlayFromRestore) {
      val prePosition = currentItem?.voice?.duration?.toInt()
      if (prePosition == duration.value) {
        return
      }
    }

    playStartSource?.let {
      this.playStartSource = it
    }

    var isPlaying = true

    when {
      // An idle player needs audio focus. Play starts 150 ms later so the sound effect is heard
      // first.
      voicePlayer.getState().isIdle() -> {
        soundModel.playSE(SoundModel.SE.PLAY)

        if (requestAudioFocus()) {
          runOnMainThreadWithDelay(150) {
            soundModel.playBGM(currentStory)
            playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
          }
        } else {
          // If focus is refused or delayed, the service stops itself.
          stopSelf()
          isPlaying = false
        }
      }
      // A prepared but paused player resumes at duration's position after the same 150 ms delay.
      !voicePlayer.isPlaying() -> {
        soundModel.playSE(SoundModel.SE.PLAY)

        runOnMainThreadWithDelay(150) {
          soundModel.playBGM(currentStory)

          resume(showPanel = shouldShowPanelIfNeeded)
        }
      }
      // A playing player is paused, and isPlaying is reported as false.
      voicePlayer.isPlaying() -> {
        soundModel.playSE(SoundModel.SE.PAUSE)

        pause()
        isPlaying = false
      }
      else -> {
        soundModel.playSE(SoundModel.SE.PLAY)

        playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
      }
    }

    // setValue must be called on the main thread.
    this.isPlaying.setValue(isPlaying)
    if (isPlaying) {
      // The tap event is logged only when the result is playing and a screen name was given.
      // isRelax is sent as the tap's play state.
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

  /**
   * Returns the ratio of the given position to the chapter duration, for example 30000 of 120000
   * gives 0.25. It is null without a current chapter.
   */
  fun get15secAgoChapterProgressRate(durationValue: Int): Double? {
    return currentItem?.let {
      val duration = it.voice?.duration ?: 1L
      durationValue / duration.toDouble()
    }
  }

  val channelList get() = currentChannelList

  /**
   * Based on the saved lastPlayTime, not on the player position.
   */
  val currentChapterProgressRate: Double
    get() {
      return currentItem?.let {
        val value = it.voice?.duration ?: 1L
        (it.playLog?.lastPlayTime?.toLong() ?: 0L) / value.toDouble()
      } ?: 0.0
    }

  /**
   * Trial stories always resolve to chapter 0. CURRENT_ITEM_RESOLVER maps negative indexes to 0,
   * so an index of -1 from previous() also gives chapter 0.
   */
  val currentItem: Chapter?
    get() {
      return if (currentStory?.isTrialListening == true || currentItemIndex == 0)
        CURRENT_ITEM_RESOLVER(currentStory, 0)
      else
        CURRENT_ITEM_RESOLVER(currentStory, currentItemIndex)
    }

  val currentPosition get() = voicePlayer.getPosition().toInt()

  val currentSpeedDisplay: String get() = getString(R.string.speed_label, (playbackSpeed.value ?: PlaybackSpeed.X1_0).value.toString())

  /**
   * Returns -1 when the list field is null.
   */
  val currentStoryIndex get() = currentChannelList?.indexOfFirst { it?.story?.id == currentChannel?.story?.id } ?: -1

  /**
   * Adds the full durations of earlier chapters to the current chapter's lastPlayTime, then
   * divides by the total. For example, with chapters of 60000 and 90000 ms and 30000 played in the
   * second, (60000 + 30000) / 150000 gives 0.6.
   */
  val currentStoryProgress: Double?
    get() {
      // Chapters without a voice add 0 to the total.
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
   * Uses the chapter's saved lastPlayTime while duration is 0, unless a skip is pending. For
   * example, duration 0 and a saved 42000 gives 42000.
   */
  val durationValue get() = if (duration.value!! == 0 && currentItem != null && currentItem?.playLog?.lastPlayTime!! > 0 && !isSkipItem) currentItem?.playLog?.lastPlayTime!! else duration.value!!

  fun getItemType() = itemTypeSource

    private val CURRENT_CHANNEL_INDEX = "current channel index"
    private val CURRENT_CHANNEL_ID = "current channel id"
    private val CURRENT_STORY_ID = "current story id"
    private val CURRENT_PLAYER_TIME = "player time"
    private val CURRENT_TOPIC_ID = "current topic id"

    /**
     * Reads the currentChannelList field, not getCurrentChannelList.
     */
    private val nextChannelIndex: Int
        @JvmName("nextChannelIndexInList") get() {
            val next = currentChannelIndex + 1
            val channelCount = currentChannelList?.count() ?: 0

            // Wraps to the start. In a three-channel list, index 2 gives 0. An empty list also
            // gives 0.
            return if (next > channelCount - 1) 0 else next
        }

    /**
     * Null only when the list field is null or empty.
     */
    val nextChannel: Channel?
        get() {
            val next = nextChannelIndex

            return currentChannelList?.getOrNull(next)
        }

    val nextItem: Chapter?
        get() = currentStory?.chapters?.getOrNull(currentItemIndex + 1)

    /**
     * Wraps to the end. Index 0 in a three-channel list gives 2. An empty list gives -1.
     */
    private val previousChannelIndex: Int
        @JvmName("previousChannelIndexInList") get() {
            var previous = currentChannelIndex - 1

            val channelCount = currentChannelList?.count() ?: 0
            if (previous < 0) {
                previous = channelCount - 1
            }
            return previous
        }

    /**
     * Null when the list field is null or empty.
     */
    val previousChannel: Channel?
        get() {
            val previous = previousChannelIndex

            return currentChannelList?.getOrNull(previous)
        }

    val previousItem: Chapter?
        get() = currentStory?.chapters?.getOrNull(currentItemIndex - 1)
    /**
     * Set by setCurrentStory(story, type).
     */
    private var needShowPremiumEnding = true

    private var playLogThrottleValue = mutableListOf<PlayLogInfo>()

    /**
     * Copies logged positions into the story's chapters wherever they exceed the stored
     * maxPlayTime, then returns the story's totalMaxTimePlay. Both the early returns and the final
     * return use the same total. The story's chapter objects are changed in place.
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

        // For example, a logged 50000 for a voice whose maxPlayTime is 30000 raises it to 50000. A
        // logged 20000 leaves it unchanged.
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

    /**
     * Read from preferences each time, so a value saved by setPlayVolume applies on the next read.
     */
    val playVolume: Float
        get() = userPreference.volumeSoundVoiceSetting

        /********************* Audio Focus***************/
        override fun onAudioFocusChange(focusChange: Int) {
            // Focus gains restore playVolume and the background music level. Only a transient loss
            // that paused playback triggers an automatic resume when focus returns.
            when (focusChange) {
                // A full gain also restarts the background music. A transient gain resumes the
                // voice only.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    voicePlayer.setSpeedValue(playVolume)
                    soundModel.volumeUpBGM()

                    if (onGoingPlayback) {
                        resume()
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
                // A permanent loss pauses without setting onGoingPlayback, so regaining focus does
                // not resume.
                AudioManager.AUDIOFOCUS_LOSS -> if (voicePlayer.isPlaying()) pause()
                // The onGoingPlayback check stops a second transient loss from pausing again.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (!onGoingPlayback && voicePlayer.isPlaying()) {
                    pause()
                    onGoingPlayback = true
                }
                // Ducking passes 0.1f to setSpeedValue and lowers the background music until focus
                // is gained again.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    voicePlayer.setSpeedValue(0.1f)
                    soundModel.volumeDownBGM()
                }
            }
        }

        /********************* AudioPlayer***************/
        fun next() {
            // Captured before stop, because stop changes the player state.
            val continuePlaying = voicePlayer.isPlaying() || needAutoStart
            // After stop, duration is 0 and lastPlayTime has been reset or saved.
            stop()

            var duration = duration.value!!
            val lastPlayTime = currentItem?.playLog?.lastPlayTime!!
            // duration is 0 after stop, so the saved position is used while it is short of the
            // chapter's end. For example, with a 30000 ms chapter that stopped at 29950, 29950 is
            // recorded in playLogInfoData. No second PlayLog is added, because stop already closed
            // the segment.
            if (duration < lastPlayTime) {
                if ((currentItem?.playLog?.lastPlayTime!!).toLong() < (currentItem?.voice?.duration!!)) {
                    duration = currentItem?.playLog?.lastPlayTime!!
                } else {
                    duration = this.duration.value!!
                }
            }
            // No PlayLog is added here because stop already cleared playStartDate. Only the
            // per-voice position is updated.
            appendPlayLog(duration)

            val next = currentItemIndex + 1
            sendLogs()

            // currentItemIndex is assigned directly, without setCurrentItemIndex's notification
            // and flow refresh. Those are handled below.
            currentItemIndex = next
            activePlayItemChangedSubject.onNext(null)

            saveLastChannel()
            // Continuous play is carried into the new chapter until pause clears it.
            if (continuePlaying && !needAutoStart) {
                needAutoStart = true
            }

            // Non-trial stories log a start for every chapter. Trial stories log only at chapter 0
            // when not auto-continuing.
            if (currentChannel?.story?.isTrialListening == false) {
                logStartPlayStory(currentChannel, this.currentItem, this.needAutoStart)
            } else if (currentChannel?.story?.isTrialListening == true && currentItemIndex == 0 && !needAutoStart) {
                logStartPlayStory(currentChannel, this.currentItem, this.needAutoStart)
            }
            // A new playId and a trackingPlayCount of 1 mark the start of a new tracked play.
            playId = UUID.randomUUID().toString()
            VoiceAudioServiceLogger.trackingPlayCount = 1

            // Only continues playback if the previous chapter was playing or auto-start was
            // pending.
            if (continuePlaying) {
                playImpl(shouldShowPanelIfNeeded = false)
            }
            refreshNotification()
            onNextArticleSubject.onNext(null)
        }

    /**
     * Takes the channel at currentChannelIndex from the list field. An out-of-range index sets the
     * channel to null.
     */
    private fun setCurrentChannel() {
        setCurrentChannel(currentChannelList?.getOrNull(currentChannelIndex))
    }

        private fun setCurrentStory(story: Story?, type: PlayStartSource) {
            // True only for the channel and series story-list sources when the story is a trial.
            needShowPremiumEnding = type in listOf(
                PlayStartSource.CHANNEL_STORY_ALL,
                PlayStartSource.CHANNEL_STORY_UN_LISTEN,
                PlayStartSource.CHANNEL_SERIES_STORY_ALL,
                PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN,
            ) && story?.isTrialListening == true
            setCurrentStory(story)
            this.playStartSource = type
            isPlayFromRestore = false
        }

        /**
         * Moves to the next story in the list field, wrapping from the last one to the first
         * without a playability check, and starts at chapter 0.
         */
        fun nextStory(
            didAutoStart: Boolean = false,
            didClickPlayNextButton: Boolean = false,
            durationPlayNextChannel: Boolean = true,
        ) {
        stop()
        sendLogs()
        // nextChannelIndex uses currentChannelIndex as it was before this call.
        val next = nextChannelIndex
        currentChannelIndex = next

        setCurrentChannel()
        setCurrentStory(currentChannel?.story, playStartSource)
        currentItemIndex = 0
        activePlayItemChangedSubject.onNext(null)
        logDebug("VoiceAudioService#startNextStory: nextIndex $next currentStory $currentStory")

        saveLastChannel()
        playId = UUID.randomUUID().toString()
        VoiceAudioServiceLogger.trackingPlayCount = 1

        // When false, the story changes but nothing plays. A tap on the next button shows the
        // panel through didClickPlayNextButton.
        if (durationPlayNextChannel) {
            runOnMainThreadWithDelay(150L) {
                playImpl(
                    shouldShowPanelIfNeeded = didClickPlayNextButton
                )
            }
        }

        refreshNotification()
        logStartPlayStory(currentChannel, this.currentItem, didAutoStart)
        // setValue must be called on the main thread.
        storyChangeLiveData.value = true
        refreshStateFlowData()
    }

    /**
     * These sources always play down the list. Every other source follows
     * userPreference.typePlayOrder in getNextChannelIndex and getPreviousChannelIndex.
     */
    fun isPlayOrderTopToBottom() =
        playStartSource == PlayStartSource.CHANNEL_DETAIL
                || playStartSource == PlayStartSource.CATEGORY_CHANNEL
                || playStartSource == PlayStartSource.HOME
                || playStartSource == PlayStartSource.HOME_STORY_LIST
                || playStartSource == PlayStartSource.CHANNEL_SERIES_DETAIL
                || playStartSource == PlayStartSource.CHANNEL_SERIES_STORY_ALL
                || playStartSource == PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN

    /**
     * Sends logs on every progress update.
     */
    fun notifySeekBarProgress(progress: Int) {
        seekBarProgressChangeSubject.onNext(progress)
        sendLogs()
    }

    /**
     * Returns whether the player is playing, not whether it is prepared. seekTo(index, progress,
     * shouldPlay) relies on that.
     */
    fun isReady(): Boolean {
        return voicePlayer.isPlaying()
    }

    /**
     * Returns whole seconds by integer division. For example, chapters of 61500 and 30000 ms give
     * 91.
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
     * Adds the full length of every earlier chapter to the current chapter's saved lastPlayTime.
     * For example, at index 2 after two 60000 ms chapters with 15000 played, the result is 135.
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
        // Uses the saved lastPlayTime, which the timer updates each time the position changes.
        total += currentItem?.playLog?.lastPlayTime ?: 0
        return total / 1000
    }

    /**
     * Advances the speed and sends a tap event with the new value.
     */
    fun incrementPlaySpeed() {
        val current = playbackSpeed.value
        // A null speed resets to X1_0 instead of advancing.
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

    /**
     * Returns the binder created in onCreate.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return iBinder
    }

    /**
     * Does nothing to the player when it is not playing, and only logs the position.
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
            // Saves the current player position, so a later restore can seek back to it.
            saveLastChannel(voicePlayer.getPosition())
        }
        logDebug("VoiceAudioService#pause: position ${duration.value!!}")
    }

    /**
     * Starts the given channel's story, or toggles play and pause if it is already the current
     * story.
     */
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
        logDebug("play $channel")
        // Any series narration still playing is stopped first.
        soundModel.stopNarrationForSeriesStory()
        // チャンネルを所有しているかはチェックせず、有料ストーリーかどうだけで判定する
        val story = channel?.story
        // A story that cannot be played is refused, unless it is a trial opened from STORY_DETAIL
        // or PLAYER. For example, a non-trial paid story from HOME returns here.
        if (story != null && !story.isAblePlay() && (!(screenName == FirebaseUtil.ScreenName.STORY_DETAIL || screenName == FirebaseUtil.ScreenName.PLAYER) || !story.isTrialListening)) {
            return
        }
        this.isPlayFromRestore = false
        this.topicIdSource = topicIdSource
        this.themeIdSource = themeIdSource
        this.themeNameSource = themeNameSource
        this.startScreenName = FirebaseUtil.StartPlayStoryScreenName.from(itemTypeSource, source)
        this.categoryId = categoryId
        this.subCategoryId = subCategoryId

        // Captured before the story switch, so it is the chapter that was current when play was
        // called.
        val item = currentStory?.chapters?.getOrNull(currentItemIndex)

        // Same story and item type only toggles playback. A changed source also updates the
        // channel index and notifies activeSourceChanged.
        if (isSameStory(source, itemTypeSource, channel)) {
            doControl(sourceScreenName = screenName)
            if (source != this.playStartSource) {
                this.playStartSource = source
                currentChannelList?.let {
                    currentChannelIndex = getChannelIndex(it, channel)
                }
                activeSourceChangedSubject.onNext(null)
            }
        } else {
            // A different story stops the old one, sends its logs and reloads the list before
            // switching.
            playStartSource = source
            this.itemTypeSource = itemTypeSource
            stop()
            sendLogs()
            playId = UUID.randomUUID().toString()
            VoiceAudioServiceLogger.trackingPlayCount = 1
            // Copies the list from ContinuousPlayData into the field used by next and previous
            // story navigation.
            currentChannelList = getCurrentChannelList()
            currentChannelList?.let {
                currentChannelIndex = getChannelIndex(it, channel)
            }
            setCurrentChannel()
            setCurrentStory(channel?.story, source)
            logDebug("VoiceAudioService#play: currentStory.id ${currentStory?.id}")
            // setCurrentItemIndex also sends logs, saves the channel and rebuilds the
            // notification.
            setCurrentItemIndex(itemIndex)
            if (!fromBuzz) {
                soundModel.playSE(SoundModel.SE.PLAY)
            }
            // Playback starts 150 ms later, after the play sound effect, unless fromBuzz
            // suppressed it.
            runOnMainThreadWithDelay(150) {
                playImpl(shouldShowPanelIfNeeded = shouldShowPanelIfNeeded)
                if (screenName != null) {
                    logTapPlayBtn(channel, item, screenName, isBtnClick)
                }
            }

        }
        // Runs after both branches, including when doControl paused playback.
        logStartPlayStory(channel, currentItem)
    }

    /**
     * Same story and same chapter toggles playback. Same story with another chapter jumps to it. A
     * different story goes through play.
     */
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
        // Uses the same play gate as play.
        if (story != null && !story.isAblePlay() && (!(screenName == FirebaseUtil.ScreenName.STORY_DETAIL || screenName == FirebaseUtil.ScreenName.PLAYER) || !story.isTrialListening)) {
            return
        }
        if (isSameStory(source, itemTypeSource, channel)) {
            // Compares chapter ids, so a tap on the chapter already loaded only toggles playback.
            if (currentItem?.id == chapter.id) {
                doControl(sourceScreenName = screenName)
                if (source != this.playStartSource) {
                    this.playStartSource = source
                    currentChannelList?.let {
                        currentChannelIndex = getChannelIndex(it, channel)
                    }
                }
            } else {
                // stop closes the old chapter's segment before the index changes.
                stop()
                setCurrentItemIndex(itemIndex)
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
            // For a trial paid story, asking for chapter 1 moves currentChannelIndex to the next
            // playable channel and then plays the given channel from chapter 0.
            if (story != null &&
                story.isNeedsPurchasePayStory() && story.isTrialListening && itemIndex == 1
            ) {
                // play then takes its new-story path and recomputes currentChannelIndex from the
                // refreshed list.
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

    /**
     * temporaryDuration, when given, is the seek target instead of duration's value.
     */
    fun playImpl(temporaryDuration: Int? = null, shouldShowPanelIfNeeded: Boolean = false) {
        if (shouldShowPanelIfNeeded) {
            showPanelIfNeeded()
        }
        logDebug("VoiceAudioService#playImpl: temporaryDuration $temporaryDuration")
        // Any live session is left before the voice loads.
        liveModel.leaveLive()
        val item = currentItem
        if (item != null) {
            // トライアル再生中に2番目のチャプターに来た場合は、次のチャンネルが再生可能なら次へ進み、そうでなければ停止する
            if (currentChannel?.story?.isAblePlay() == false) {
                // A trial story that reaches chapter 1 moves on to the next playable channel. If
                // there is none, the player stops and resets to chapter 0.
                if (currentChannel?.story?.isTrialListening == true && currentItemIndex == 1) {
                    if (!channelList.isNullOrEmpty()) {
                        if (channelList?.size!! >= 1) {
                            // Asks for the next channel index twice, and each call also resets
                            // currentChannelIndex.
                            val canPlayNextChannel = getNextChannelIndex() != -1 &&
                                channelList?.get(getNextChannelIndex())?.isAblePlay() == true
                            if (canPlayNextChannel) {
                                nextStory(true)
                                return
                            }
                            // With no playable next channel, playback stops and observers are told
                            // the player is idle.
                            stop()
                            playbackState.onNext(PlaybackState.IDLE)
                            playWhenReady.onNext(false)
                            currentItemIndex = 0
                            return
                        }
                    }
                    // Reached when the list is null or empty. Play is not blocked here, so the
                    // chapter still loads below.
                    pause()
                }
            }
            // The saved position is restored only if more than 100 ms remain. For example, with a
            // 60000 ms chapter, a saved 59950 leaves only 50 ms, so duration keeps its value.
            if (!isSkipItem) {
                // 終端付近でなければ前回の再生位置から再開する
                if (item.playLog!!.lastPlayTime <= item.voice!!.duration!!
                    && item.voice.duration!! - item.playLog.lastPlayTime >= 100
                ) {
                    // During a restore, the position given to restoreLastChannel is used once and
                    // then cleared.
                    val tmpPreviousDuration = previousDuration
                    if (null != tmpPreviousDuration && isPlayFromRestore) {
                        // 復元した再生位置
                        duration.onNext(tmpPreviousDuration)
                        previousDuration = null
                    } else {
                        duration.onNext(item.playLog.lastPlayTime)
                    }
                }
            }
            // The timer is stopped before the source changes and restarted after, so no tick reads
            // the player while it switches.
            releaseTimer()
            voicePlayer.setSource(Uri.parse(item.voice?.file))
            initTimer()
            // Seeking to temporaryDuration leaves the duration subject unchanged until the next
            // timer tick.
            if (temporaryDuration != null) {
                voicePlayer.seekTo(temporaryDuration.toLong())
            } else {
                // A position at or past the chapter's end rewinds to 0.
                if (duration.value!! >= item.voice?.duration!!) {
                    duration.onNext(0)
                }
                voicePlayer.seekTo(duration.value!!.toLong())
            }
            voicePlayer.setSpeedValue(playVolume)
            voicePlayer.setSpeed(playbackSpeed.value!!)
            // The focus result is not checked beyond asking again. Loading continues either way.
            if (!requestAudioFocus()) {
                requestAudioFocusAgain()
            }
            // Opens a new play segment, which appendPlayLog later closes.
            playStartDate = DateTime.now()
            // 再生時間
            playStartTime = duration.value!!
        }
        // Offline while buffering, the background music is paused. In every other case it plays.
        if (!isNetworkConnected()) {
            if (playbackState.value!!.isBuffering()) {
                soundModel.pauseBGM()
            } else {
                soundModel.playBGM(currentStory)
            }
        } else {
            soundModel.playBGM(currentStory)
        }
        // The skip flag covers only this one load.
        isSkipItem = false
        // Clears autoUsedStayTicket observers after any auto-opened episode.
        autoUsedStayTicketSubject.onNext(null)
    }

    /**
     * Moves back one chapter. From index 0 the index becomes -1, and currentItem then resolves to
     * chapter 0.
     */
    fun previous() {
        // Captured before stop, for the same reason as in next().
        val isPlaying = voicePlayer.isPlaying() || needAutoStart
        stop()
        appendPlayLog(duration.value!!)
        // The target index is computed before sendLogs, and sendLogs still reports the chapter
        // that was playing.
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
     * Unlike nextStory, this follows the play order and skips unplayable channels. If none is
     * found, the index is -1 and the current channel becomes null.
     */
    fun previousStory(shouldShowPanelIfNeeded: Boolean, comeForeground: Boolean) {
        stop()
        sendLogs()
        // Also sets currentChannelIndex as a side effect, before the assignment below.
        val previousIndex = getPreviousChannelIndex()
        currentChannelIndex = previousIndex
        setCurrentChannel()
        setCurrentStory(currentChannel?.story, playStartSource)
        currentItemIndex = 0
        activePlayItemChangedSubject.onNext(null)
        logDebug("VoiceAudioService#startPreviousStory: previousIndex $previousIndex currentStory $currentStory")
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

    /**
     * Emits an empty list, so observers clear their completed-purchase state.
     */
    fun resetMultiplePurchaseCompletedStories() {
        multiplePurchaseCompletedStoriesSubject.onNext(emptyList())
    }

    /**
     * Restores without playing. The seek moves the player and duration, and playImpl later reuses
     * previousDuration once.
     */
    fun restoreLastChannel(channelInfo: ChannelInfo) {
        setCurrentChannelFromRestore(channelInfo)
        seekTo(channelInfo.lastTime.toInt())
        // Set after the seek, so the value survives until the next restore-time playImpl.
        previousDuration = channelInfo.lastTime.toInt()
    }


    /**
     * Resumes the loaded chapter from the position in duration.
     */
    fun resume(showPanel: Boolean = false) {
        if (showPanel) {
            showPanelIfNeeded()
        }

        liveModel.leaveLive()
        soundModel.stopNarrationForSeriesStory()

        if (!requestAudioFocus()) {
            requestAudioFocusAgain()
        }


        // A position at or past the chapter's end rewinds to 0 before resuming.
        if (duration.value!!.toLong() >= currentItem?.voice?.duration!!) {
            duration.onNext(0)
        }

        releaseTimer()

        // The position is applied before resuming, so any seek made while paused takes effect.
        voicePlayer.seekTo(duration.value!!.toLong())
        voicePlayer.setSpeed(playbackSpeed.value!!)
        voicePlayer.resume()

        logInfo("VoiceAudioService#resume: position ${duration.value!!.toLong()}")

        // The timer restarts only after the player has resumed.
        initTimer()

        playStartDate = DateTime.now()
        playStartTime = duration.value!!
        logDebug("VoiceAudioService resume()")
    }

    /**
     * Updates lastPlayTime first, then closes the old segment and opens a new one at the target.
     * For example, playing from 10000, a seek at 20000 to 50000 logs 10000–20000 and starts the
     * next segment at 50000.
     */
    fun seekTo(newProgress: Int) {
        logInfo("VoiceAudioService#seekto: progress $newProgress")

        val currentPlayLog = currentItem?.playLog

        // With no current chapter, only the player and duration are moved.
        currentPlayLog?.lastPlayTime = newProgress

        // Closes the segment at the old position, because duration has not changed yet.
        appendPlayLog(duration.value!!)
        duration.onNext(newProgress)
        voicePlayer.seekTo(newProgress.toLong())
        playStartDate = DateTime.now()
        // The new segment starts at the seek target.
        playStartTime = newProgress

        refreshStateFlowData()
    }


    /**
     * Sends accumulated logs through the logger. The lambdas let the logger read and reset
     * isFinishedChapter.
     */
    internal fun sendLogs() {
        // Nothing is sent without a current channel.
        if (currentChannel == null) {
            return
        }

        logger.sendLargeLog(
            this,
            applicationContext,
            playId.orEmpty(),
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

    /**
     * Also updates currentChannelFlow, unlike direct assignment.
     */
    fun setCurrentChannel(currentChannel: Channel?) {
        this.currentChannel = currentChannel
        _currentChannelFlow.value = currentChannel
    }

    /**
     * While the playing story is on trial, the given copy of the same channel (for example, once
     * its story is bought) takes the playing channel's place.
     */
    fun overrideCurrentChannelWhenTrial(channel: Channel) {
        // Only applies while the current story is a trial and the view id matches, so any other
        // channel object is ignored.
        if (currentChannel?.story?.isTrialListening == true && currentChannel?.viewId == channel.viewId) {
            setCurrentChannel(channel)
            setCurrentStory(channel.story)
        }
    }

    fun setCurrentChannelList(currentChannelList: List<Channel>?) {
        this.currentChannelList = currentChannelList
    }

    fun setMultiplePurchaseCompletedStories(list: List<StoryUsage>) {
        multiplePurchaseCompletedStoriesSubject.onNext(list)
    }

    /**
     * The volume is saved first and then read back through playVolume for the player.
     */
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

    /**
     * Clamps at 0. For example, position 9000 seeks to 0.
     */
    fun skip15sBackward() {
        seekTo(if ((currentPosition - 15000) > 0) currentPosition - 15000 else 0)
    }

    /**
     * Clamps at the chapter's end. For example, at 110000 in a 120000 ms chapter the seek goes to
     * 120000.
     */
    fun skip15sForward() {
        seekTo(
            if ((currentPosition + 15000) < (currentItem?.voice?.duration ?: 0L).toInt()) {
                currentPosition + 15000
            } else {
                (currentItem?.voice?.duration ?: 0L).toInt()
            },
        )
    }

    /**
     * The position is saved before stop resets duration. isServiceStop is set before any refresh,
     * so later refreshNotification calls cancel the notification instead of posting it.
     */
    fun stopService() {
        saveLastChannel(voicePlayer.getPosition())
        isServiceStop = true
        if (voicePlayer.getState() !== PlaybackState.IDLE) {
            stop()
        }
        // After release the media session is no longer usable.
        mediaSessionConnector.release()
        // stopForeground(true) also removes the foreground notification.
        stopForeground(true)
        PlayerApplication.getInstance().onUnbindService()

        // stopSelf ends the started state.
        stopSelf()
        cancelNotification()
    }

    /**
     * Stops playback and clears the channel, story and speed. The service itself keeps running.
     */
    fun stopWhenLogout() {
        if (voicePlayer.getState() !== PlaybackState.IDLE) {
            stop()
            stopForeground(true)
        }
        cancelNotification()

        // The stop above has already logged, so clearing the channel afterwards loses no segment.
        clearData()
        resetSpeed()
    }

    fun updateClippedStateForDataService(
        storyViewId: String,
        clipped: Boolean,
    ) {
        // Patches the list held by ContinuousPlayData. The current channel is updated separately
        // below.
        getCurrentChannelList()?.let { channels -> channels.updateClippedState(storyViewId, clipped) }
        if (currentChannel?.story?.viewId == storyViewId) {
            currentChannel?.story?.updateClipped(clipped)
        }
    }

    fun updateFollowedStateForDataService(
        channelViewId: String,
        followed: Boolean,
    ) {
        getCurrentChannelList()?.let { channels -> channels.updateFollowState(channelViewId, followed) }
        if (currentChannel?.viewId == channelViewId) {
            currentChannel?.updateStatusFollow(followed)
        }
    }

    fun updateLikedStateForDataService(
        storyViewId: String,
        liked: Boolean,
    ) {
        getCurrentChannelList()?.let { channels -> channels.updateLikedState(storyViewId, liked) }
        if (currentChannel?.story?.viewId == storyViewId) {
            currentChannel?.story?.updateLiked(liked)
        }
    }

    /**
     * A different chapter index reloads the chapter and seeks to progress. The same index only
     * seeks. When not playing, playImpl is followed by pause. shouldPlay is passed into playImpl's
     * shouldShowPanelIfNeeded parameter.
     */
    fun seekTo(
        index: Int,
        progress: Int,
        shouldPlay: Boolean,
    ) {
        // isReady returns whether the player is playing, so a prepared but paused player takes the
        // else branch.
        if (isReady()) {
            if (currentItemIndex != index) {
                stop()
                setCurrentItemIndex(index)
                playImpl(progress, shouldPlay)
            } else {
                seekTo(progress)
            }
        } else {
            // While not playing, the chapter still loads through playImpl and then pause is
            // called.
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

    /**
     * An immutable log record that combines playId, channel, story, chapter, segment times, a
     * count flag and the device uuid.
     */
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
}

package jp.jaldavel.app.player.service

import android.app.Application
import android.app.Service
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
import java.util.Timer
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.api.response.StoryUsage
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.Constant
import jp.jaldavel.app.player.utils.FirebaseUtil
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
import androidx.core.app.NotificationManagerCompat as NotifyManager
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import rx.Observable
import rx.subjects.PublishSubject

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
class VoiceAudioService : Service(), AudioManager.OnAudioFocusChangeListener,
    NetworkStatusManager.NetworkStatusListener {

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

    companion object {
        private const val NOTIFICATION_ID = 101
        private const val MEDIA_PLAYER_LATENCY = 100

        /**
         * One flag lives in the companion and is shared by every caller of bindService and
         * unBindService, whatever connection they pass.
         */
        private var shouldUnbind: Boolean = false

        const val TAG = "VoiceAudioService"
        private const val FLAG_CLEAR = 0
        private const val INVALID_INDEX = -1
        private const val ACTION_PLAY = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PLAY"
        private const val ACTION_PAUSE = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PAUSE"
        private const val ACTION_STOP = "jp.jaldavel.app.player.VoiceAudioService.ACTION_STOP"
        private const val ACTION_NEXT = "jp.jaldavel.app.player.VoiceAudioService.ACTION_NEXT"
        private const val ACTION_PREVIOUS = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PREVIOUS"
        private const val ACTION_DELETE = "jp.jaldavel.app.player.VoiceAudioService.ACTION_DELETE"

        private const val REQUEST_ALARM_CLOCK = 1200

        const val INTENT_EXTRA_KEY = "ALARM_CLOCK"

        /**
         * Resolves the chapter to play. It returns null when the story has no items. An index
         * outside the list falls back to the first item, so index 5 on a three-item story, or -1,
         * yields item 0.
         */
        val CURRENT_ITEM_RESOLVER: (Story, Int) -> Chapter? = { story, currentIndexItem ->
            if (story.content_items.isNullOrEmpty()) {
                null
            } else if (currentIndexItem < 0 ||
                currentIndexItem >= story.content_items.size
            ) {
                story.content_items.first()
            } else {
                story.content_items[currentIndexItem]
            }
        }

        /**
         * The flag is set only when binding succeeded, so unBindService never calls unbindService
         * for a failed bind, which Android rejects with an IllegalArgumentException.
         */
        fun bindService(context: Application, connection: ServiceConnection) {
            val intent = Intent(context, VoiceAudioService::class.java)
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                shouldUnbind = true
            }
        }

        /**
         * Does nothing unless a previous bindService succeeded. After one unbind, the flag is
         * cleared, so a second call is a no-op.
         */
        fun unBindService(context: PlayerApplication, connection: ServiceConnection) {
            if (shouldUnbind) {
                context.unbindService(connection)
                shouldUnbind = false
            }
        }
    }

    // region observable
    private val activeStoryChangedSubject = PublishSubject.create<Any>()
    private val activePlayItemChangedSubject = PublishSubject.create<Any>()
    private val activePlayOrderChangedSubject = PublishSubject.create<Any>()
    private val activeSourceChangedSubject = PublishSubject.create<Any>()
    private val changeLikeStatusSubject = PublishSubject.create<Any>()
    internal val onEndPlayListSubject = PublishSubject.create<Any>()
    private val onNextArticleSubject = PublishSubject.create<Any>()
    private val seekBarProgressChangeSubject = PublishSubject.create<Int>()
    private val changeProgressCompleteSubject = PublishSubject.create<Chapter>()
    internal val autoUsedStayTicketSubject = PublishSubject.create<Channel>()
    private val multiplePurchaseCompletedStoriesSubject = PublishSubject.create<List<StoryUsage>>()

    private val soundModel: SoundModel by inject()

    /**
     * Lazy because userPreference and liveRepository are declared further down. Reading them
     * during construction would find their delegates not yet set.
     */
    private val liveModel: LiveModel by lazy {
        LiveModel(this, userPreference, liveRepository)
    }

    // Provide observables for external observe
    val activeStoryChanged: Observable<Any> =
        activeStoryChangedSubject.asObservable()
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
     * Unlike the subjects below, this one has no initial value, so subscribers receive nothing
     * until a speed is emitted.
     */
    val playbackSpeed: BehaviorSubject<PlaybackSpeed> =
        BehaviorSubject.create()
    /**
     * Starts at IDLE, so a new subscriber always gets a state immediately.
     */
    val playbackState: BehaviorSubject<PlaybackState> =
        BehaviorSubject.createDefault(PlaybackState.IDLE)
    /**
     * Starts at false, so subscribers see "not ready" before any playback begins.
     */
    val playWhenReady: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    val autoUsedStayTicket: Observable<Channel> =
        autoUsedStayTicketSubject.asObservable()
    val endOfSeriesContinuousPlay = MutableLiveData<Boolean>()

    val displayPlayingStoryPanelOnMainActivity = MutableLiveData<Boolean>()

    val displayPlayingStoryPanelOnChannelActivity = MutableLiveData<Boolean>()

    /**
     * Starts at 0 until a real duration is emitted.
     */
    val duration: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * Lazy because applicationContext is not available until the service is attached. Creating the
     * player during construction would fail.
     */
    private val voicePlayer: ExoPlaybackController by lazy {
        ExoPlaybackController(
            applicationContext,
            Constant.userAgent,
        )
    }

    // region fields
    private var currentChannel: Channel? = null
    private var currentChannelList: List<Channel> = arrayListOf()
    private var currentChannelIndex: Int = 0
    private var currentStory: Story? = null
    private var currentItemIndex: Int = 0
    private var timer: Timer? = null
    private var onBecomingNoisy: BroadcastReceiver? = null
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null
    private var iBinder: LocalBinder? = null

    internal var didAutoStart = false

    private var needAutoStart = false

    private var onGoingPlayback = false
    private var isSkipItem = false

    private var previousDuration: Int? = null

    private var isServiceAlive = false
    private var isServiceStop: Boolean = false
    private var isFinishedChapter: Boolean = false
    private var themeIdSource: Int? = null
    private var topicIdSource: Int? = null
    private var categoryId: Int? = null
    private var subCategoryId: Int? = null
    private var themeNameSource: String? = null
    internal var itemTypeSource: StoryChannelAdapter.ItemType? = null

    private var lastTime: Long = 0

    internal var playbackStateIsEnding = false

    /**
     * Type as declared; nothing here assigns it.
     */
    private var subscriptions: io.reactivex.disposables.CompositeDisposable? = null

    private var connection: ServiceConnection? = null

    // vm
    val playLogViewModel: PlayLogViewModel by inject()
    private val voiceAudioServiceViewModel: VoiceAudioServiceViewModel by inject()

    /**
     * Stays INIT until playback is started from somewhere that sets a source.
     */
    internal var playStartSource: PlayStartSource =
        PlayStartSource.INIT

    private var playId: String? = null

    private var startScreenName: FirebaseUtil.StartPlayStoryScreenName? = null

    // notification
    private var curLargeBitmapNotification: Pair<String?, Bitmap?> = Pair(null, null)

    /**
     * Deferred for the same reason as voicePlayer: it needs applicationContext.
     */
    private val networkStatusManager: NetworkStatusManager by lazy {
        NetworkStatusManager(applicationContext)
    }

    private val notifyMgr: NotifyManager by lazy { NotifyManager.from(this) }

    /**
     * getString needs the attached context, so this resolves on first use.
     */
    private val channelId by lazy {
        getString(R.string.notification_channel_id_nowplaying)
    }

    private val channelName by lazy {
        getString(R.string.notification_channel_name_nowplaying)
    }

    // end
    private val storyChangeLiveData = MutableLiveData<Boolean>()
    private val isPlaying = MutableLiveData<Boolean>(false)

    private val _totalElapsedTimeFlow = MutableStateFlow(0)
    private val totalElapsedTimeFlow: StateFlow<Int> = _totalElapsedTimeFlow.asStateFlow()

    private val _totalDurationFlow = MutableStateFlow(0)
    private val totalDurationFlow: StateFlow<Int> = _totalDurationFlow.asStateFlow()

    private val _currentItemFlow = MutableStateFlow<Chapter?>(null)
    private val currentItemFlow: StateFlow<Chapter?> = _currentItemFlow.asStateFlow()
    private val _currentChannelFlow = MutableStateFlow<Channel?>(null)
    private val currentChannelFlow: StateFlow<Channel?> = _currentChannelFlow.asStateFlow()

    // DATA
    private val logger: ILogger.ILog.ILogger by lazy {
        createLogger()
    }

    // injection
    private val userPreference: UserPreference by inject()

    private val liveRepository: LiveRepository by inject()

    private val playLogInfoData: MutableList<PlayLogInfo> = mutableListOf()
    private val logData: ArrayList<PlayLog> = arrayListOf()
    private var playStartTime: Int = 0
    private var playStartDate: DateTime? = null
    internal var isPlayFromRestore: Boolean = false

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
         * Never negative. With start 1000 and end 4000 it gives 3000, and with end 3000 before
         * start 5000 it gives 0.
         */
        val playMSec: Int
            get() = (endMSec - startMSec).coerceAtLeast(0)
    }

    inner class PlayLogInfo(val storyViewId: String, val voiceId: Int, var last_play_time: Int)

    inner class LocalBinder : Binder()

    // audio
    private var audioManager: AudioManager? = null
    private var onGoingCall = false
    private var telephonyCallback: CustomTelephonyCallback? = null

    /**
     * Passes each call-state value from the system unchanged to func.
     */
    class CustomTelephonyCallback(private val func: (Int) -> Unit) :
        TelephonyCallback(), TelephonyCallback.CallStateListener {

        override fun onCallStateChanged(state: Int) {
            func.invoke(state)
        }
    }

    private val mediaSessionController = object : PlaybackController {
        // Play and pause both call doControl with no arguments, so the session takes the same path
        // for each.
        override fun play() {
            doControl()
        }

        override fun pause() {
            doControl()
        }

        // Removes this service's notification and then every other notification held by notifyMgr.
        // The player itself is not touched here.
        override fun stop() {
            cancelNotification()
            notifyMgr.cancelAll()
        }

        // Narrows the session's Long position to Int. Values above Int.MAX_VALUE milliseconds
        // would wrap.
        override fun seekTo(position: Long) {
            this@VoiceAudioService.seekTo(position.toInt())
        }

        // With no previous channel nothing changes, and only the notification is redrawn.
        override fun previousItem() {
            if (previousChannel != null) {
                previousStory()
            } else {
                refreshNotification()
            }
        }

        // With no next channel nothing changes, and only the notification is redrawn.
        override fun nextItem() {
            if (nextChannel != null) {
                nextStory()
            } else {
                refreshNotification()
            }
        }
    }

    /**
     * Lazy because mediaMetadataProvider is declared below. An eager initializer would run first
     * and pass null, since properties initialize in declaration order.
     */
    private val mediaSessionConnector: MediaSessionManager by lazy {
        MediaSessionManager(
            applicationContext,
            mediaMetadataProvider,
            mediaSessionController,
        )
    }

    private val mediaMetadataProvider = object : MediaSessionManager.MetadataProvider {
        // A new metadata object is built on every call from the current item, so it reflects the
        // item at that moment. With no item, the media id becomes the text "null" and the duration
        // becomes 0.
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
        // Decoded on first use, after resources are available, and then reused.
        BitmapFactory.decodeResource(this.resources, R.mipmap.no_speaker)
    }

    // endregion
}

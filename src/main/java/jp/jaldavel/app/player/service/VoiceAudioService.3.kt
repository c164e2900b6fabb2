package jp.jaldavel.app.player.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import io.reactivex.subjects.BehaviorSubject
import java.util.Timer
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.NetworkStatusManager
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.getChannelIndex
import jp.jaldavel.app.player.utils.getTopActivity
import jp.jaldavel.app.player.utils.isActivityRunning
import jp.jaldavel.app.player.utils.runOnMainThread
import mediasession.MediaSessionManager
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

/**
 * 音声を再生および管理する AudioService
 */
class VoiceAudioService : Service(),
    AudioManager.OnAudioFocusChangeListener,
    NetworkStatusManager.NetworkStatusListener {

    // region Delegated
    private val channelId by lazy {
        // Lazy, because resources are unavailable until the service has its context.
        getString(R.string.radio_player_notification_channel_id)
    }
    private val channelName by lazy {
        getString(R.string.radio_player_notification_channel_name)
    }

    private val liveRepository: LiveRepository by inject()
    private val logger: VoiceAudioServiceLogger by inject()
    private val notifyMgr: NotificationManagerCompat by inject()
    private val playLogViewModel: PlayLogViewModel by inject()
    private val userPreference: UserPreference by inject()
    internal val voiceAudioServiceViewModel: VoiceAudioServiceViewModel by inject()
    internal val mediaSessionConnector: MediaSessionManager by inject()
    // endregion

    // region paramaters
    /** 現在のトップ[Channel] */
    private var currentChannel: Channel? = null

    /** 現在の[Channel]のIndex */
    private var currentChannelIndex: Int = 0

    /** 再生中のチャプターを最後まで再生したかどうか */
    private var isFinishedChapter: Boolean = false

    /** 再生開始したときの再生時間 */
    private var playStartTime: Int = 0

    /** 再生開始した時刻 */
    private var playStartDate: DateTime? = null

    /** 再生した合計時間(再生中のログは含まない) */
    private var totalPlaySec = 0

    /** 再生時間を表すSubject */
    private val duration: BehaviorSubject<Int> = BehaviorSubject.create()

    /** 再生開始したリストのアイテム種別 */
    var itemTypeSource: StoryChannelAdapter.ItemType? = null

    /** 再生ログ */
    private val logData: java.util.ArrayList<PlayLog> = java.util.ArrayList()

    /** 再生した音源ごとの再生位置 */
    private val playLogInfoData: MutableList<PlayLogInfo> = java.util.ArrayList()

    /** 画像がない場合に表示するビットマップ */
    private val bitmapNoImage: Bitmap by lazy {
        // Lazy for the same reason: loading waits until the service context exists and the image
        // is first needed.
        getBitmap(com.jaldavel.app.kabocha.R.drawable.ic_no_image)
    }

    internal val soundModel: SoundModel by inject()
    // endregion

    // 再生開始したソース (Home画面,お気に入り画面,チャンネル詳細画面..etc)
    /** 再生開始したときのデータソース, 初期化: [PlayStartSource.INIT] */
    var playStartSource: PlayStartSource = PlayStartSource.INIT

    /** 現在の再生リスト, @see [getCurrentChannelList] */
    private var currentChannelList: List<Channel>? = null

    /** 再生ログを暫定格納用リストに追加する */
    private fun appendPlayLog(seconds: Int) {
        val channel = currentChannel
        if (channel == null || getCurrentItem() == null) {
            return
        }

        // A finished chapter is logged up to its full duration rather than the reported position.
        // An item with no duration ends at 0, so that span fails the start <= end check.
        var end = seconds
        //再生が終了していたらdurationを終了位置とする
        if (isFinishedChapter) {
            end = getCurrentItem()?.voice?.duration?.toInt() ?: 0
        }

        // Only a span with a recorded start and start <= end is logged. For example, start 12000
        // and end 15500 add 3500 to totalPlaySec. A call without a new start adds nothing.
        if (playStartDate != null && playStartTime <= end) {
            // 再生ログに追加する前に再生開始位置 <= 終了位置 の検査をする
            totalPlaySec += end - playStartTime
            logData.add(PlayLog(playStartDate!!, playStartTime, end))
        }

        // 再生した音源の音源IDと再生位置を格納
        val playLogInfo = PlayLogInfo(
            storyViewId = channel.story!!.viewId,
            voiceId = getCurrentItem()!!.voice!!.id,
            last_play_time = seconds
        )
        // Entries are keyed by storyViewId and voiceId. An existing entry gets its position
        // overwritten in place, so each pair appears at most once.
        if (playLogInfoData.isNotEmpty()) {
            val targetPlayLog = playLogInfoData.firstOrNull {
                it.storyViewId == currentChannel!!.story!!.viewId
                    && it.voiceId == getCurrentItem()!!.voice!!.id
            }
            if (targetPlayLog == null) {
                playLogInfoData.add(playLogInfo)
            } else {
                targetPlayLog.last_play_time = playLogInfo.last_play_time
            }
        } else {
            playLogInfoData.add(playLogInfo)
        }

        // Clearing the start date stops a second call from counting the same span twice until
        // playback sets a new start.
        playStartDate = null
    }

    /** 再生通知を消す */
    private fun cancelNotification() {
        // This cancels only the notification posted with id 101.
        notifyMgr.cancel(101)
    }

    /** 現在の再生リストとチャンネル情報などのパラメータをリセットする */
    private fun clearData() {
        currentChannelList = null
        setCurrentChannel(null)
        setCurrentStory(null)
    }

    /** 指定された[currentChannelList]の中のインデックス[currentChannelIndex]から次の再生可能なインデックスを取得する */
    private fun getNextChannelIndex(): Int {
        val channelList = getCurrentChannelList()
        channelList?.run {
            // The search starts from the current channel's position in the list, which is also
            // saved as currentChannelIndex. The result is the first playable index in the play
            // direction, or -1 when there is no list or the end is reached without one.
            var nextIndex = getChannelIndex(channelList, currentChannel)
            currentChannelIndex = nextIndex

            while (nextIndex in channelList.indices) {
                nextIndex = when {
                    // A top-to-bottom list always moves down. Other lists follow the user's play
                    // order, and PLAY_TO_UP moves toward lower indices.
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
        return -1
    }

    /** 再生向けのnotification channelを取得する. */
    private fun getNotifyChannel(): NotificationChannel =
        NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            lightColor = getColor(R.color.jaldavelOrange)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // Vibration and sound are disabled so a high-importance playback notification stays
            // silent.
            enableVibration(false)
            setSound(null, null)
            importance = NotificationManager.IMPORTANCE_HIGH
        }


    /** 指定された[currentChannelList]の中のインデックス[currentChannelIndex]から前の再生可能なインデックスを取得する */
    private fun getPreviousChannelIndex(): Int {
        val channelList = getCurrentChannelList()
        channelList?.run {
            // This mirrors getNextChannelIndex with each direction reversed. It returns -1 when no
            // earlier playable channel exists.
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

    private fun handleIncomingActions(playbackAction: Intent?) {
        val connector = this@VoiceAudioService.mediaSessionConnector
        val mediaController = connector.getTransportControls()
        // Intents with no action are ignored. Action names are matched without regard to case.
        if (playbackAction == null || playbackAction.action == null) return

        val actionString = playbackAction.action.toString()
        mediaController.run {
            when {
                actionString.equals(
                    "jp.jaldavel.app.player.VoiceAudioService.ACTION_PLAY",
                    ignoreCase = true
                ) -> if (requestAudioFocus()) {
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
                    // If there is no top activity, the comparison sees null, not false, and the
                    // service keeps running. It stops only when a top activity exists and is not
                    // running.
                    if (getTopActivity(applicationContext)?.let { isActivityRunning(this@VoiceAudioService, it.javaClass) } == false) {
                        stopService()
                    }
                }
            }
        }
    }

    /**
     * イヤフォンが抜かれたときに一時停止する
     */
    private var onBecomingNoisy: BroadcastReceiver? = null
    private fun initNoisyReceiver() {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                pause()
            }
        }
        // The receiver is kept in a field so it can be unregistered later.
        onBecomingNoisy = receiver
        // From API 33 the receiver is registered with an explicit export flag. Earlier versions
        // use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_EXPORTED)
        } else {
            this.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        }
    }

    /**
     * phoneEventを受信
     */
    private var telephonyCallback: CustomTelephonyCallback? = null
    private fun initPhoneEventReceiver() {
        // From API 31 the call-state callback is registered only when READ_PHONE_STATE is granted.
        // Without it, calls do not affect playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isReadPhoneStateGranted()) {
                val tm = (this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
                val callback = CustomTelephonyCallback { onCallStateChanged(it) }
                // The callback is kept in a field so it can be unregistered. The older listener is
                // not kept.
                telephonyCallback = callback
                tm.registerTelephonyCallback(this.mainExecutor, callback)
            }
        } else {
            val tm = (this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager)
            tm.listen(object : PhoneStateListener() {

                @Deprecated("")
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    this@VoiceAudioService.onCallStateChanged(state)
                }
            }, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    private var timer: Timer? = null

    // region Private Method
    private fun initTimer() {
        // The tick is shorter for short audio so progress updates stay smooth. For example, 45_000
        // gives 50 ms, 0 or no item gives 10 ms, and 90_000 gives 100 ms.
        val tickMs = when (val duration = getCurrentItem()?.voice?.duration ?: 0L) {
            in 20_001L..60_000L -> 50L // 20秒超から60秒以下ならば50ms
            in 0L..20_000L -> 10L // 20秒以下ならば10ms
            else -> 100L // 60秒超ならば100ms
        }
        // The timer fires on its own background thread, so each tick is posted to the main thread.
        timer = kotlin.concurrent.timer(period = tickMs) {
            runOnMainThread(initTimerRunnable(this@VoiceAudioService))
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

    // endregion

    // region Class
    inner class PlayLog(val startDate: DateTime, val startMSec: Int, var endMSec: Int) {
        val playMSec: Int
            get() {
                // A negative span counts as 0. For example, start 5000 and end 3000 give 0.
                val diff = endMSec - startMSec
                return if (diff < 0) 0 else diff
            }
    }

    inner class PlayLogInfo(
        val storyViewId: String,
        val voiceId: Int,
        var last_play_time: Int
    )

    /** 再生開始したソース */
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

    class CustomTelephonyCallback(private val func: (Int) -> Unit) : TelephonyCallback(),
        TelephonyCallback.CallStateListener {

        override fun onCallStateChanged(state: Int) {
            // This forwards the call state to the lambda given at construction.
            func(state)
        }
    }
    // endregion
}

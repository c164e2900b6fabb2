package jp.jaldavel.app.player.service

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.media.app.NotificationCompat.MediaStyle
import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.subjects.BehaviorSubject
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ChannelInfo
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.NetworkStatusManager
import jp.jaldavel.app.player.utils.JaldavelUtil
import jp.jaldavel.app.player.utils.runOnMainThread
import jp.jaldavel.app.player.utils.runOnMainThreadWithDelay
import jp.jaldavel.app.service.PlaybackSpeed
import jp.jaldavel.app.service.PlaybackState
import jp.jaldavel.app.core.utils.logInfo
import kotlinx.coroutines.flow.MutableStateFlow
import rx.subjects.PublishSubject
import java.util.Timer

/**
 * Notifications use the fixed id 101 throughout, so every refresh replaces one single
 * notification.
 */
class VoiceAudioService : Service(), AudioManager.OnAudioFocusChangeListener,
    NetworkStatusManager.NetworkStatusListener {

    companion object {

        /**
         * Kept in the companion, so it is shared by all callers. unbindService throws for a
         * connection that is not bound, so unbinding happens only after a bind that returned true,
         * and only once.
         */
        private var shouldUnbind = false

        fun bindService(context: Application, connection: ServiceConnection) {
            val intent = Intent(context, VoiceAudioService::class.java)
            // bindService returns false when binding failed. The flag then stays unset and a later
            // unBindService does nothing.
            val bind = context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            if (bind) {
                shouldUnbind = true
            }
        }

        fun unBindService(context: PlayerApplication, connection: ServiceConnection) {
            if (shouldUnbind) {
                context.unbindService(connection)
                shouldUnbind = false
            }
        }
    }
    private var isServiceStop: Boolean = false

    private var lastTime = 0L
    private var currentStory: Story? = null
    private var currentChannel: Channel? = null
    private var currentChannelIndex = 0
    private var currentItemIndex = 0
    private var isServiceAlive = false

    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    private var audioManager: AudioManager? = null
    private var timer: Timer? = null
    internal var isSkipItem: Boolean = false
    internal  var isPlayFromRestore: Boolean = false

    /**
     * These subjects carry only a signal. Subscribers read the current service state themselves.
     */
    private val activePlayItemChangedSubject = PublishSubject.create<Any?>()
    private val activeStoryChangedSubject = PublishSubject.create<Any?>()

    /**
     * BehaviorSubject replays the latest value to new subscribers, so late observers still see the
     * current speed.
     */
    private val playbackSpeed = BehaviorSubject.createDefault(PlaybackSpeed.X1_0)

    private val playbackState = BehaviorSubject.createDefault(PlaybackState.IDLE)

    private val displayPlayingStoryPanelOnMainActivity = MutableLiveData<Boolean>()

    private val displayPlayingStoryPanelOnChannelActivity = MutableLiveData<Boolean>()

    private val duration = BehaviorSubject.createDefault(0)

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

    private var playStartSource = PlayStartSource.INIT
    private val _totalElapsedTimeFlow = MutableStateFlow(0)
    private val _totalDurationFlow = MutableStateFlow(0)
    private val _currentItemFlow = MutableStateFlow<Chapter?>(null)

    /**
     * The last requested image path and its bitmap. The bitmap may still be the placeholder while
     * that path is loading.
     */
    private var curLargeBitmapNotification: Pair<String?, Bitmap?> = Pair(null, null)

    private fun refreshNotification() {
        when (this.currentItem) {
            null -> cancelNotification()
            else -> if (!isServiceStop) {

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

                // A blank action with icon 0 keeps exactly three actions, so the compact view
                // indices 0, 1 and 2 always exist.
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
                if (this.voicePlayer.isPlaying) {
                    builder.addAction(R.mipmap.top_footer_pause, "pause",
                        playbackAction(1)
                    )
                } else {
                    // Buffering is not playing yet, but the button shows pause as if it were.
                    if (playbackState.value!!.isBuffering) {
                        builder.addAction(R.mipmap.top_footer_pause, "pause", playbackAction(1))
                    } else {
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

                // Indices follow the order the actions were added: previous, play/pause, next.
                builder.setStyle(
                    MediaStyle()
                        .setMediaSession(mediaSessionConnector.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2)
                )
                var bitmapImage = bitmapNoImage
                try {

                    // Prefer the chapter's attached image, then the channel image
                    var imagePath:String? = null
                    if (!this.currentItem?.attachedImage.isNullOrEmpty()){
                        imagePath = this.currentItem?.attachedImage
                    }else if (!this.currentChannel?.image?.let{ it }.isNullOrEmpty()){
                        imagePath = this.currentChannel?.image
                    }

                    // Equal paths, including both null, reuse the cached bitmap without starting a
                    // load.
                    if (curLargeBitmapNotification.first == imagePath){
                        bitmapImage = curLargeBitmapNotification.second
                    }else {
                        val url = imagePath
                        // The path is recorded before the load starts. Refreshes during the load
                        // then hit the cache branch instead of starting another load for the same
                        // path.
                        curLargeBitmapNotification = Pair(url, bitmapImage)
                        Glide.with(this)
                            .asBitmap()
                            .load(imagePath)
                            .diskCacheStrategy(DiskCacheStrategy.b)
                            .skipMemoryCache(true)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // The load completes asynchronously. Once the service is gone,
                                    // it must not rebuild the notification.
                                    if (!isServiceAlive) return
                                    curLargeBitmapNotification = Pair(url, resource)
                                    // This refresh finds the path already cached, so it does not
                                    // trigger another load.
                                    refreshNotification()
                                }
                            })
                    }
                } catch (e: Exception) {
                }
                builder.setLargeIcon(bitmapImage)

                if (!isServiceStop) {
                    // When the player is stopped with an error, foreground is dropped but the
                    // notification is kept. It is posted under the same id 101, so it replaces the
                    // foreground one.
                    if (!voicePlayer.isPlaying &&
                        voicePlayer.error != null
                    ) {
                        stopForeground(false)
                        notificationAddFlags(builder.build())?.run {
                            notifyMgr.notify(101, this)
                        }
                    } else {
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

    internal fun refreshStateFlowData() {
        // StateFlow emits only on a changed value, so calling this repeatedly is cheap.
        _totalElapsedTimeFlow.value = totalElapsedTimeInSeconds
        _totalDurationFlow.value = totalDurationInSeconds
        _currentItemFlow.value = currentItem

    }

    private fun registerStoriesActionBroadcast(context: Context) {
        storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
            context,
            object : StoryBroadCastReceiver.StoryActionListener {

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

    private fun releaseTimer() {
        // The buffering update is posted to the main thread, because this may be called from a
        // timer thread.
        runOnMainThread {
            mediaSessionConnector.updateBufferingState()
        }

        // cancel stops future runs and purge removes them from the queue. Clearing the reference
        // means a new timer must be created next time.
        timer?.apply {
            cancel()
            purge()
        }
        timer = null
    }

    /**
     * Keeps the AudioManager in a field. requestAudioFocusAgain reuses it and does nothing if this
     * method never ran.
     */
    private fun requestAudioFocus(): Boolean {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val result: Int?

        val mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_GAME)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                }
            )
            // With delayed gain allowed, the request may return AUDIOFOCUS_REQUEST_DELAYED. Focus
            // then arrives later through onAudioFocusChange.
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(this@VoiceAudioService)
            build()
        }
        result = audioManager?.requestAudioFocus(mAudioFocusRequest)
        // Only GRANTED returns true. FAILED and DELAYED both return false.
        return (result !== null && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
    }

    private fun requestAudioFocusAgain() {
        val mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_GAME)
                    setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    build()
                }
            )
            setAcceptsDelayedFocusGain(true)
            setOnAudioFocusChangeListener(this@VoiceAudioService)
            build()
        }
        audioManager?.requestAudioFocus(mAudioFocusRequest)
    }

    private fun resetSpeed() {
        playbackSpeed.onNext(PlaybackSpeed.X1_0)
    }

    /**
     * Does nothing without a current channel. It writes the current story into the channel object
     * before saving it.
     */
    private fun saveLastChannel(l1: Long = 0L) {
        val freshChanelInfo = this.currentChannel ?: return
        freshChanelInfo.story = currentStory
        val info = ChannelInfo(this.currentItemIndex, l1, freshChanelInfo)
        JaldavelUtil.saveCurrentChannel(this, info)

    }

    private fun sendAjtChapterCompLog(
        source: PlayStartSource,
        channel: Channel?,
        chapter: Chapter?
    ) {
        val adjustEvent = AdjustUtil.createEvent(userPreference, AdjustUtil.EventToken.AJT_CHAPTER_COMPLETE)
        // The when is exhaustive, so a new PlayStartSource value must be mapped here before it
        // compiles.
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
        // toString on a null id sends the text "null", not an empty parameter.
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
     * Restoring always resets the source to INIT and seeds continuous play with only the restored
     * channel.
     */
    private fun setCurrentChannelFromRestore(info: ChannelInfo) {
        lastTime = info.lastTime
        this.setCurrentChannel(info.channel)
        this.setCurrentStory(info.channel.story)
        currentItemIndex = info.currentIndex
        playStartSource = PlayStartSource.INIT
        ContinuousPlayData.setChannels(playStartSource, mutableListOf(this.currentChannel))
        activePlayItemChangedSubject.onNext(null)
        isPlayFromRestore = true
        // Logs are appended and sent only when the player is already ready.
        if (voicePlayer.state.isReady()) {
            appendPlayLog(duration.value!!)
            sendLogs()
        }
        this.refreshStateFlowData()
    }

    private fun setCurrentChannelIndex(currentChannelIndex: Int) {
        this.currentChannelIndex = currentChannelIndex
    }

    private fun setCurrentItemIndex(currentItemIndex: Int) {
        // Logs are flushed before the index changes, so they belong to the item that was playing.
        sendLogs()
        this.currentItemIndex = currentItemIndex
        activePlayItemChangedSubject.onNext(null)
        this.saveLastChannel()
        this.refreshNotification()
        this.refreshStateFlowData()
    }

    private fun setCurrentStory(currentStory: Story?) {
        // A subscriber signal goes out only for a different, non-null story. The item flow is
        // updated anyway, because the current item depends on the story.
        if (this.currentStory != currentStory) {
            this.currentStory = currentStory
            if (currentStory != null){
                activeStoryChangedSubject.onNext(null)
            }
        }
        _currentItemFlow.value = currentItem
    }

    private fun showPanelIfNeeded() {
        // The panel is shown only when nothing is playing. postValue allows calls from any thread.
        if (!this.isPlaying()) {
            // With no current activity there is no screen to show the panel on.
            val activity = PlayerApplication.instance.currentActivity ?: return
            if (activity is MainActivity) {
                displayPlayingStoryPanelOnMainActivity.postValue(true)
            } else {
                displayPlayingStoryPanelOnChannelActivity.postValue(true)
            }
        }
    }

    internal fun startAutoNextStory() {
        // The previous story is stopped and its logs sent before the channel index moves on.
        this.stop()
        this.sendLogs()
        val nextIndex = this.nextChannelIndex
        this.setCurrentChannelIndex(nextIndex)
        this.setCurrentChannel()
        this.setCurrentStory(this.currentChannel?.story, this.playStartSource)
        // The next story always starts from its first chapter.
        currentItemIndex = 0
        activePlayItemChangedSubject.onNext(null)
        logInfo(
            "VoiceAudioService#startAutoNextStory: nextIndex $nextIndex currentStory ${currentStory}"
        )
        this.saveLastChannel()
        isSkipItem = true
        isPlayFromRestore = false
        // Playback starts 150 ms later on the main thread. The notification below is refreshed
        // right away with the new item.
        runOnMainThreadWithDelay(150) { playImpl(null, false) }
        this.refreshNotification()
        logStartPlayStory(currentChannel, currentItem, true)
    }

    private fun startForeground(intent: Intent? = null) {
        // Only starts with no action or a blank action get this placeholder. It uses id 101, so
        // the first real refresh replaces it.
        if (intent?.action.isNullOrBlank()) {
            val notification = NotificationCompat.Builder(this, channelId).run {
                setContentText(getString(R.string.notification_start_foreground_service))
                setStyle(
                    MediaStyle().setMediaSession(mediaSessionConnector.getSessionToken())
                )
                setPriority(NotificationCompat.PRIORITY_LOW)
                setSmallIcon(R.mipmap.ic_notification)
                build()
            }.apply {
                flags = Notification.FLAG_AUTO_CANCEL
            }
            // From Android Q the media playback type is passed together with the notification.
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
}

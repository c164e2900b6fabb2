package jp.jaldavel.app.player.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.telephony.TelephonyManager
import androidx.core.os.bundleOf
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.NetworkStatusManager

class VoiceAudioService : Service(), AudioManager.OnAudioFocusChangeListener, NetworkStatusManager.NetworkStatusListener {

    private var didAutoStart = false

    private var onGoingCall = false // Whether playback was paused for an incoming or outgoing call
    private var connection: ServiceConnection? = null
    private var currentStory: Story? = null

    private var startScreenName: FirebaseUtil.StartPlayStoryScreenName? = null
    private var themeIdSource: Int? = null
    private var themeNameSource: String? = null
    private var topicIdSource: Int? = null
    private var categoryId: Int? = null
    private var subCategoryId: Int? = null
    private val duration: io.reactivex.subjects.BehaviorSubject<Int>
    var playStartSource: PlayStartSource? = null
    var itemTypeSource: StoryChannelAdapter.ItemType? = null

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

    /**
     * Adjust callback parameters take strings, so the autoplay flag is "0" or "1" there, while the
     * Firebase bundle uses the integers 0 and 1.
     */
    enum class AutoPlayFlag(val value: String) {
        MANUAL("0"),
        AUTO("1")
    }

    // Sends the start-of-playback event to Firebase and Adjust
    private fun logStartPlayStory(channel: Channel?, chapter: Chapter?, didAutoStart: Boolean = false) {
        // Stores the autoplay state of the most recent start in the field as well as using it for
        // this event.
        this.didAutoStart = didAutoStart
        FirebaseUtil.StartPlayStoryScreenName.from(itemTypeSource, playStartSource)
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
        // Calling toString on a null id gives the text "null", so a missing story, personality,
        // chapter or channel is sent as "null" and not left out.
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

    private fun logTapPlayBtn(channel: Channel?, chapter: Chapter?, name: FirebaseUtil.ScreenName, playState: Boolean) {
        // MILESTONE is the playback position as a whole percentage of the chapter's voice
        // duration, e.g. 30 of 120 gives 25. A missing chapter duration divides by 1, and a
        // missing position counts as 0.
        var bundle = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.SCREEN_NAME.value to name.value,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel?.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel?.personality?.name,
                FirebaseUtil.ParamKey.STORY_ID.value to channel?.story?.id,
                FirebaseUtil.ParamKey.STORY_NAME.value to channel?.story?.name,
                FirebaseUtil.ParamKey.TRUE_FALSE.value to (if (playState) 1 else 0),
                FirebaseUtil.ParamKey.CHAPTER_NAME.value to chapter?.name,
                FirebaseUtil.ParamKey.MILESTONE.value to ((duration.o8() ?: 0).toFloat() / (chapter?.voice?.duration ?: 1L) * 100).toInt(),
                FirebaseUtil.ParamKey.TRIAL_LISTENING.value to if (channel?.story?.isTrialListening == true) 1 else 0,
                FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel?.isSeries == true) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value
        )
        // Status and expiry fields are added to the bundle only for series (PGC) channels.
        if (channel?.isSeries == true) {
            bundle = FirebaseUtil.setPgcStoryStatusAndTime(bundle, channel.story?.isPlayable == true, channel.stayTicketValid, channel.story?.playableExpired, channel.story?.isStay)
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PLAY_BUTTON.value, bundle)

        AdjustUtil.sendPlayLog(userPreference, channel, name.value)
    }

    /**
     * Marks the notification as ongoing while the player is playing and clears its flags otherwise.
     */
    private fun notificationAddFlags(notification: Notification?): Notification? {
        // This assignment replaces every flag rather than adding one, so any other flag set
        // earlier is dropped even while playing. A null notification passes through unchanged.
        notification?.flags = if (voicePlayer.isPlaying) {
            Notification.FLAG_ONGOING_EVENT
        } else {
            0
        }
        return notification
    }

    /**
     * onGoingCall makes sure only a pause caused by a call is undone. Playback the user had paused
     * stays paused after the call, and going from RINGING to OFFHOOK does not pause twice.
     */
    private fun onCallStateChanged(state: Int) {
        when (state) {
            TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK -> {
                // Pause if not already paused for a call and we are currently playing
                if (!onGoingCall && voicePlayer.isPlaying) {
                    pause()
                    onGoingCall = true
                }
            }
            TelephonyManager.CALL_STATE_IDLE -> {
                // Resume if playback was paused for a call
                if (onGoingCall) {
                    resume()
                    // Background music is started again along with the voice after the call ends.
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
        // The request code is the action number, so each button keeps its own PendingIntent. Any
        // number other than 0 to 4 falls through to the stop action.
        val playerAction = Intent(this, VoiceAudioService::class.java)
        when (actionNumber) {
            0 -> {
                // Play
                playerAction.action = "jp.jaldavel.app.player.VoiceAudioService.ACTION_PLAY"
                // PendingIntents must state whether they can be changed when the app targets
                // Android 12 or later. FLAG_UPDATE_CURRENT updates an existing matching intent
                // instead of creating a new one.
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
                return PendingIntent.getService(this, actionNumber, playerAction, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        }
    }

    /**
     * startForegroundService obliges the service to call startForeground soon after, or the system
     * stops the app. The notification channel is created first because the foreground notification
     * is posted to it. Binding only happens once a connection has been set.
     */
    private fun prepareAndStartForeground() {
        val serviceIntent = Intent(applicationContext, VoiceAudioService::class.java)
        startForegroundService(serviceIntent)
        connection?.let { applicationContext.bindService(serviceIntent, it, BIND_AUTO_CREATE) }
        notifyMgr.createNotificationChannel(notifyChannel)
        startForeground()
    }
}

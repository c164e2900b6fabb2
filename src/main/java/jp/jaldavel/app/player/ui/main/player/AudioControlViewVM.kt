/*
 * Backs the mini player's data-bound views by reading live values from the application-wide audio
 * service each time a getter runs, and sends taps and seek-bar drags back to that service. The
 * only state kept here is a drag flag and a subscription list. onAttachedToWindow subscribes to
 * the service's item, playback-state, play-when-ready, speed and duration streams and turns each
 * emission into notifyPropertyChanged calls, so bound views re-read the matching getters. Each
 * attach must be paired with onDetachedFromWindow, which drops those subscriptions.
 */
package jp.jaldavel.app.player.ui.main.player

import android.view.View
import android.widget.SeekBar

import androidx.annotation.DrawableRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import java.util.ArrayList

import hu.akarnokd.rxjava.interop.RxJavaInterop

import jp.jaldavel.app.player.BR
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.setOnClickWithAlpha
import jp.jaldavel.app.service.PlaybackState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import rx.Subscription

class AudioControlViewVM : BaseObservable() {

    /**
     * These three are looked up through the application singleton on every access rather than
     * stored.
     */
    private val soundModel: SoundModel
        get() = PlayerApplication.getInstance().soundModel
    private val userPreference: UserPreference
        get() = PlayerApplication.getInstance().userPreference
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.getInstance().audioService
    /**
     * Unlike the getters above, liveModel and uuid are read once, when this object is constructed.
     */
    val liveModel: LiveModel = voiceAudioService.liveModel
    private var isSeekBarTracking = false
    val uuid = userPreference.deviceUUID

    /**
     * Seeded once from the speedLabel getter at construction time.
     */
    private val _speedLabelFlow = MutableStateFlow(speedLabel)

    @get:Bindable
    val speedLabelFlow: StateFlow<String> = _speedLabelFlow.asStateFlow()

    /**
     * Only raises BR.live, and none of the stream subscriptions raise it, so callers must invoke
     * this when live info changes.
     */
    fun notifyLiveInfoChanged() {
        notifyPropertyChanged(BR.live)
    }

    @get:DrawableRes
    @get:Bindable
    val audioControlResource: Int
        get() {
            // The `!!` throws if playWhenReady holds no value yet, so binding must not read this
            // before the service has set one.
            val canControl: Boolean = voiceAudioService.playWhenReady.value!!
            return if (!canControl) {
                R.drawable.ic_miniplay_play
            } else {
                R.drawable.ic_miniplay_stop
            }
        }

    @get:Bindable
    val isPlay: Boolean
        get() = voiceAudioService.playWhenReady.value!!

    /**
     * INVISIBLE rather than GONE keeps the view's layout space. While buffering, this hides and
     * loadingProgressVisibility shows.
     */
    @get:Bindable
    val audioControlVisibility: Int
        get() = if (!voiceAudioService.playbackState.value!!.isBuffering()
            && voiceAudioService.currentStory != null) View.VISIBLE else View.INVISIBLE

    @get:Bindable
    val loadingProgressVisibility: Int
        get() = if (voiceAudioService.playbackState.value!!.isBuffering()) View.VISIBLE else View.INVISIBLE

    @get:Bindable
    val channelName: String?
        get() = voiceAudioService.currentChannel?.name

    @get:Bindable
    val live: Live?
        get() = liveModel.live

    @get:Bindable
    val chapterName: String?
        get() = voiceAudioService.currentItem?.name

    /**
     * Falls back to 0 when there is no current item, voice or duration, which leaves the seek bar
     * empty.
     */
    @get:Bindable
    val seekBarMax: Int
        get() = voiceAudioService.currentItem?.voice?.duration?.toInt() ?: 0

    @get:Bindable
    val seekBarProgress: Int
        get() = voiceAudioService.durationValue

    @get:Bindable
    val storyPremiumCurrentMonth: Boolean
        get() {
            // プレミアム配信で当月分があるかを判定する
            val channel: Channel? = voiceAudioService.currentChannel
            // Returns true only for a premium story whose thisMonth is non-empty. A null channel,
            // story or thisMonth falls through to false.
            if (channel?.story?.publicType == PublicType.PREMIUM.type) {
                val story: Story? = voiceAudioService.currentChannel?.story
                if (story?.thisMonth?.isNotEmpty() == true) {
                    return true
                }
            }
            return false
        }

    @get:Bindable
    val trialStoryVisibility: Int
        get() = if (voiceAudioService.currentChannel?.story?.isTrialListening == true)
            /**
             * GONE removes the view from layout, unlike the INVISIBLE used by the playback
             * visibilities.
             */
            View.VISIBLE else View.GONE
    @get:Bindable
    val speedLabel: String
        get() = voiceAudioService.currentSpeedDisplay

    val btnControlClickListener: View.OnClickListener = View.OnClickListener {
        // The saved next-episode id is cleared only when the player is idle, before doControl
        // runs.
        if (voiceAudioService.playbackState.value == PlaybackState.IDLE) {
            userPreference.saveNextEpisodeStoryViewId(null)
        }
        voiceAudioService.doControl(
            sourceScreenName = FirebaseUtil.ScreenName.MINI_PLAYER,
            isRelax = false
        )
    }

    val btnPlayBackTimeListener: View.OnClickListener =
        View.OnClickListener {
            // The skip action runs inside setOnClickWithAlpha, together with the effect sound and
            // the skip event log.
            setOnClickWithAlpha(it) {
                soundModel.playEffect(SoundModel.Effect.BACK15)
                voiceAudioService.skip15sBackward()
                FirebaseUtil.sendEventLogTapSkip(
                    uuid = userPreference.deviceUUID,
                    skipType = FirebaseUtil.SkipType.BACK_15_SEC.value
                )
            }
        }

    val speedLabelListener: View.OnClickListener =
        View.OnClickListener {
            setOnClickWithAlpha(it) {
                soundModel.playEffect(SoundModel.Effect.ADJUST)
                voiceAudioService.incrementPlaySpeed()
            }
        }

    val onSeekBarChangeListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only programmatic progress changes, such as a binding update, are reported here. A
            // user drag is reported once, on release.
            if (!fromUser) {
                seekBar?.let {
                    notifySeekBarToPastArticle(it)
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // While this is true, duration emissions skip their seek-bar notifications, so the
            // thumb is not moved under the finger.
            isSeekBarTracking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            isSeekBarTracking = false
            if (seekBar != null) {
                // Seeks to the released position first, then reports that same progress to the
                // service.
                voiceAudioService.seekTo(seekBar.progress)
                notifySeekBarToPastArticle(seekBar)
            }
        }
    }

    private fun notifySeekBarToPastArticle(bar: SeekBar) {
        voiceAudioService.notifySeekBarProgress(bar.progress)
    }

    private val subscriptions = ArrayList<Subscription>()

    fun onAttachedToWindow() {
        // The first stream already yields a v1 Subscription. The others are converted with
        // RxJavaInterop so that one list can hold them all. Attaching twice without a detach in
        // between appends a second set.
        subscriptions += listOf(
            voiceAudioService.activePlayItemChanged.subscribe {
                notifyPropertyChanged(BR.chapterName)
                notifyPropertyChanged(BR.channelName)
                notifyPropertyChanged(BR.storyPremiumCurrentMonth)
                notifyPropertyChanged(BR.trialStoryVisibility)
            },
            RxJavaInterop.toV1Subscription(voiceAudioService.playbackState.subscribe {
                notifyPropertyChanged(BR.audioControlVisibility)
                notifyPropertyChanged(BR.loadingProgressVisibility)
            }),
            RxJavaInterop.toV1Subscription(voiceAudioService.playWhenReady.subscribe {
                notifyPropertyChanged(BR.audioControlResource)
            }),
            RxJavaInterop.toV1Subscription(voiceAudioService.playbackSpeed.subscribe {
                notifyPropertyChanged(BR.speedLabel)
            }),
            RxJavaInterop.toV1Subscription(voiceAudioService.duration.subscribe {
                // Returns early while dragging, so neither seekBarMax nor seekBarProgress is
                // refreshed until the drag ends.
                if (isSeekBarTracking) return@subscribe
                notifyPropertyChanged(BR.seekBarMax)
                notifyPropertyChanged(BR.seekBarProgress)
            })
        )
    }

    fun onDetachedFromWindow() {
        // Unsubscribes each entry, then clears the list so that the next attach starts empty.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

}

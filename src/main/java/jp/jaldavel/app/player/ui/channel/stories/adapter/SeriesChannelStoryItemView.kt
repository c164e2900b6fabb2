/*
 * Renders one series story card in a list and keeps its play button, stay badges and listening
 * progress in step with the shared audio service. The caller passes a Channel to
 * setDataForBinding, which stores it, refreshes the icons and pushes values into the inflated data
 * binding. While the view is attached, it subscribes to the service's playback, play-when-ready
 * and seek-progress streams. Their events rerun changeStatusIcon or updateStoryMaxPlayTime against
 * the stored item. Detaching drops every subscription, so the card reacts to events only between
 * attach and detach.
 */
package jp.jaldavel.app.player.ui.channel.stories.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import hu.akarnokd.rxjava.interop.RxJavaInterop

import jp.jaldavel.app.core.utils.bindCountdown
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemStoryListSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.setDurationStoryLinear
import jp.jaldavel.app.player.utils.setSeriesStoryCardBackGround
import jp.jaldavel.app.player.utils.setVisibilityFinishedListening

import rx.Subscription

class SeriesChannelStoryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Assigned by initViews during init, so it is ready before any other method runs.
     */
    lateinit var bindingItemView: ItemStoryListSeriesBinding
    private var adapterSource: VoiceAudioService.PlayStartSource? = null
    private var itemTypeSource: StoryChannelAdapter.ItemType? = null
    /**
     * Null until setDataForBinding runs. Every read uses safe calls, so stream events that arrive
     * before binding still run without a channel.
     */
    private var item: Channel? = null
    /**
     * Filled on each attach and emptied on detach, so a card that is reattached after recycling
     * holds one set of subscriptions, not two.
     */
    private val subscriptions: MutableList<Subscription> = mutableListOf()
    /**
     * Read from the application singleton on every access instead of being cached.
     */
    private val voiceAudioService: VoiceAudioService get() = PlayerApplication.instance.audioService

    init {
        initViews()
    }

    /**
     * The play button ends up selected only when this item's story has the same view id as the
     * service's current channel story and playWhenReady is true. Any other case deselects it, for
     * example the same story while paused.
     */
    private fun changeStatusIcon() {
        // Compares nullable ids by equality, so two null ids also count as the same story.
        val isSameStory = voiceAudioService.currentChannel?.story?.viewId == item?.story?.viewId
        if (isSameStory) {
            bindingItemView.btnPlay.isSelected = true
            val playWhenReady = voiceAudioService.playWhenReady.value!!
            if (!playWhenReady) {
                bindingItemView.btnPlay.isSelected = false
            } else if (playWhenReady) {
                bindingItemView.btnPlay.isSelected = true
            }
        } else {
            bindingItemView.btnPlay.isSelected = false
        }
        // The first matching branch wins, so reordering changes which badge shows. The first three
        // branches leave tvStayStoryListenLimit hidden, as reset just below.
        bindingItemView.tvStayStoryListenLimit.visibility = View.GONE
        // Example: a pay story that is not a stay story hides both stay icons whatever its other
        // flags are, because this branch is checked first.
        if (item?.story?.isStay == false && item?.story?.publicType == PublicType.PAYSTORY.type) {
            bindingItemView.ivStayStory.visibility = View.GONE
            bindingItemView.ivStayFreeTicketStatus.visibility = View.GONE
        } else if (item?.isSeries == true && item?.story?.publicType == PublicType.REGULAR.type) {
            bindingItemView.ivStayStory.visibility = View.GONE
            bindingItemView.ivStayFreeTicketStatus.visibility = View.GONE
        } else if (item?.story?.isPurchased == true) {
            bindingItemView.ivStayStory.visibility = View.GONE
            bindingItemView.ivStayFreeTicketStatus.visibility = View.GONE
        } else if (item?.story?.isStay == true && item?.story?.isPlayable == true) {
            bindingItemView.ivStayStory.visibility = View.GONE
            bindingItemView.ivStayFreeTicketStatus.visibility = View.GONE
            bindingItemView.tvStayStoryListenLimit.visibility = View.VISIBLE
        } else if (item?.isStayFreeTicket == true) {
            bindingItemView.ivStayStory.visibility = View.VISIBLE
            bindingItemView.ivStayFreeTicketStatus.visibility = View.VISIBLE
            bindingItemView.tvStayStoryListenLimit.visibility = View.GONE
        } else {
            bindingItemView.ivStayStory.visibility = View.VISIBLE
            bindingItemView.ivStayFreeTicketStatus.visibility = View.GONE
            bindingItemView.tvStayStoryListenLimit.visibility = View.GONE
        }
    }

    /**
     * Refreshes the icons right away, so the card matches the new channel before any service event
     * arrives.
     */
    private fun setItem(item: Channel) {
        this.item = item
        changeStatusIcon()
    }

    /**
     * When this item's story is the one playing, raises the current chapter's stored maxPlayTime
     * to the service's duration value but never lowers it. With 30 stored, a duration of 45
     * becomes the new value, while a duration of 20 leaves 30. The progress bar, remaining-time
     * countdown, finished marker and card background are then redrawn from the story's totals.
     */
    private fun updateStoryMaxPlayTime() {
        if (item?.story?.viewId == voiceAudioService.currentStory?.viewId) {
            item?.story?.chapters?.firstOrNull { it.id == voiceAudioService.currentItem?.id }?.run {
                val currentPlayLog = playLog
                if (currentPlayLog != null && voiceAudioService.currentItem != null) {
                    if (currentPlayLog.maxPlayTime < voiceAudioService.duration.value!!) {
                        playLog?.maxPlayTime = voiceAudioService.duration.value!!
                    }
                }
            }
        }

        // Runs whether or not this story is playing, so cards not in playback still show their
        // stored totals.
        item?.story?.let { story ->
            bindingItemView.run {
                pbStoryProgress.setDurationStoryLinear(
                    story.totalDurationStory(),
                    story.totalMaxTimePlay()
                )
                tvStoryRemainTime.bindCountdown(story.totalDurationStory(), story.totalMaxTimePlay())
                ivFinishedListen.setVisibilityFinishedListening(
                    story.totalDurationStory(),
                    story.totalMaxTimePlay()
                )
                clSeriesStoryCard.setSeriesStoryCardBackGround(story.totalMaxTimePlay())
            }
        }
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's root becomes a child of this
     * LinearLayout.
     */
    fun initViews() {
        bindingItemView = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_story_list_series, this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // toV1Subscription wraps the RxJava 2 disposable as a v1 Subscription, so one list can
        // hold and cancel both kinds. The error callback does nothing.
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playbackState
                    .subscribe({ changeStatusIcon() }, {})
            )
        )
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playWhenReady
                    .subscribe({ changeStatusIcon() }, {})
            )
        )
        subscriptions.add(
            voiceAudioService.seekBarProgressChange
            .subscribe({ updateStoryMaxPlayTime() }, {})
        )
        subscriptions.add(
            voiceAudioService.changeProgressComplete
                .subscribe({})
        )
        subscriptions.add(
            voiceAudioService.activeStoryChanged.subscribe({}, {}))
        subscriptions.add(
            voiceAudioService.activePlayOrderChanged.subscribe({}, {}))
        subscriptions.add(
            voiceAudioService.activeSourceChanged.subscribe({}, {}))
        // Draws progress at attach time instead of waiting for the first seek event.
        updateStoryMaxPlayTime()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes and then clears the list, so the detached card stops reacting to service
        // events and the next attach starts empty.
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    fun setDataForBinding(
        channel: Channel,
        itemTypeSource: StoryChannelAdapter.ItemType?,
        isDarkTheme: Boolean,
        isPremiumChannel: Boolean,
        isEnableRetryItemAll: Boolean,
        isPurchasedFromOwner: Boolean,
        isPlayableSnapShot: Boolean
    ) {
        // Sets the item first so the icons refresh. The boolean arguments then go straight into
        // the binding variables.
        setItem(channel)
        this.itemTypeSource = itemTypeSource
        // Data binding variable ids of the item layout
        bindingItemView.setVariable(6, channel)
        bindingItemView.setVariable(
            27,
            channel.story?.publicType == PublicType.PREMIUM.type
        )
        bindingItemView.setVariable(23, isDarkTheme)
        bindingItemView.setVariable(28, isPremiumChannel)
        bindingItemView.setVariable(29, isEnableRetryItemAll)
        bindingItemView.setVariable(31, isPurchasedFromOwner)
        bindingItemView.setVariable(20, isPlayableSnapShot)
        // Evaluates the binding now rather than on the next frame, so a recycled card shows the
        // new channel immediately.
        bindingItemView.executePendingBindings()
    }

    fun setSource(source: VoiceAudioService.PlayStartSource) {
        adapterSource = source
    }
}

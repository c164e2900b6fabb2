/*
 * Base fragment for screens that list stories in a RecyclerView. It shows a scroll-up button while
 * the user drags the list upward and fades it out after the list settles. It relays story
 * broadcasts (clip, follow, like, history) into the StoryChannelAdapter, and it sends tap events
 * to Firebase and Adjust. onViewReady runs the subclass's setUpView first, which assigns the list
 * and button views, and then wires scrolling only when enableButtonScroll returns true. The scroll
 * listener, the click handlers and two delayed runnables on a main-looper Handler share three
 * flags and the last scroll state.
 */
package jp.jaldavel.app.player.ui.channel.common

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.fadeOutAndHide
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.core.utils.setVisibleAnimated
import jp.jaldavel.app.core.utils.smoothScrollToBottom
import jp.jaldavel.app.core.utils.smoothScrollToTop
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlin.math.roundToInt
import org.koin.core.inject
import rx.Subscription

/**
 * Subclasses supply setUpView and enableButtonScroll. The three view fields below stay null until
 * setUpView assigns them, and every use goes through a safe call, so a view left null just turns
 * off the feature that needs it.
 */
abstract class ChannelStoriesSupportFragment<ViewBinding : ViewDataBinding, VM : ViewModel> :
    BaseFragment<ViewBinding, VM>(),
    StoryItemTapListener {
    /**
     * Injected through Koin; it supplies the device UUID for every Firebase bundle and is passed
     * to each Adjust log call below.
     */
    val userPreference: UserPreference by inject()

    val subscriptions = ArrayList<Subscription>()

    var btnScrollDown: View? = null
    var btnScrollUp: View? = null
    var recycleView: RecyclerView? = null
    /**
     * Must be set by the subclass before any broadcast arrives, because every listener method
     * except onUpdateHistory writes to it, and reading an unset lateinit throws.
     */
    lateinit var channelStoriesChannelAdapter: StoryChannelAdapter

    /**
     * Non-null exactly while a receiver is registered through this fragment; it blocks a second
     * registration and tells unRegisterStoriesActionBroadcast what to remove.
     */
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    /**
     * Tunes the list with a fixed size, 20 cached item views and no item animations, and attaches
     * the listener that shows and hides btnScrollUp. It then wires both buttons to smooth scrolls
     * and sets the flags that the listener reads.
     */
    private fun setUpScrollButton() {
        recycleView?.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            itemAnimator = null
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Stored because onScrolled does not report the state, and the show rule
                        // there must tell a moving list from an idle one.
                        currentScrollState = newState
                        // When scrolling stops, both pending runnables are cancelled first, so
                        // only the outcome chosen below remains queued.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                            handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                            // After a tap-driven scroll to the top, no hide is posted. The first
                            // idle event only clears firstCheckStateIdeAutoScroll, and the next
                            // idle event clears flagClickScrollingUp.
                            if (flagClickScrollingUp) {
                                if (!firstCheckStateIdeAutoScroll) {
                                    flagClickScrollingUp = false
                                } else {
                                    firstCheckStateIdeAutoScroll = false
                                }
                            } else {
                                // After a user-driven scroll, the button fades out 1500 ms after
                                // the list settles, unless a new upward drag cancels the hide
                                // first.
                                handlerHiddenView.postDelayed(runnableHiddenViewScrollUp, 1500)
                            }
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The cast assumes a LinearLayoutManager; any other manager type would
                        // throw ClassCastException on the first scroll.
                        recyclerView.layoutManager?.also {
                            // This holds the first visible position. The button can only appear
                            // when it is above 1: position 2 qualifies, 0 and 1 do not.
                            val lastVisibleItem = (it as LinearLayoutManager).findFirstVisibleItemPosition()
                            // Any downward movement drops the tap-to-top state, so a user who
                            // reverses mid-scroll gets the normal show and hide rules again.
                            if (dy > 0) {
                                flagClickScrollingUp = false
                            }
                            // Show the scroll-up button while the user drags the list upwards
                            if (dy < 0 &&
                                currentScrollState != RecyclerView.SCROLL_STATE_IDLE &&
                                !flagClickScrollingUp && lastVisibleItem > 1
                            ) {
                                // Cancel a pending hide. Each upward scroll event posts another
                                // show, and all pending copies are removed together.
                                handlerHiddenView.removeCallbacks(runnableHiddenViewScrollUp)
                                handlerHiddenView.postDelayed(runnableShowScrollViewUp, 200)
                            } else {
                                // Downward movement, positions 0 or 1, an idle state or a
                                // tap-driven scroll all hide the button at once and drop any
                                // queued show.
                                handlerHiddenView.removeCallbacks(runnableShowScrollViewUp)
                                btnScrollUp?.also {
                                    it.setVisibleAnimated(false)
                                }
                            }
                        }
                    }
                },
            )
        }

        // Each tap sets firstCheckStateIdeAutoScroll so the listener lets the first idle event
        // after the tap pass without clearing the tap state.
        this.btnScrollDown?.setOnClickListener {
            flagClickScrollingDown = true
            flagClickScrollingUp = false
            firstCheckStateIdeAutoScroll = true
            recycleView?.smoothScrollToBottom()
        }
        this.btnScrollUp?.setOnClickListener {
            flagClickScrollingUp = true
            flagClickScrollingDown = false
            firstCheckStateIdeAutoScroll = true
            recycleView?.smoothScrollToTop()
        }
    }

    /**
     * These fields are shared by the scroll listener, the click handlers, scrollUpToTopList and
     * the two runnables below.
     */
    private var flagClickScrollingUp = false
    private var flagClickScrollingDown = false
    private var firstCheckStateIdeAutoScroll = false
    private var currentScrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * Uses the main looper so the delayed runnables touch views on the UI thread; both runnables
     * are posted and removed through this one instance.
     */
    private val handlerHiddenView = Handler(Looper.getMainLooper())
    /**
     * Fades the button out and clears the tap-to-top state, so the next upward drag can show it
     * again.
     */
    private val runnableHiddenViewScrollUp = Runnable {
        btnScrollUp?.fadeOutAndHide()
        flagClickScrollingUp = false
    }
    /**
     * clearAnimation stops a running fade-out before making the button visible, so a show that
     * fires during a fade wins.
     */
    private val runnableShowScrollViewUp = Runnable {
        btnScrollUp?.clearAnimation()
        btnScrollUp?.setVisible()
    }

    /**
     * Called first from onViewReady; an implementation assigns recycleView and the scroll buttons
     * here if it wants scroll handling.
     */
    abstract fun setUpView(view: View)

    /**
     * Checked once per onViewReady; when it returns false, neither the scroll listener nor the
     * click handlers are attached.
     */
    abstract fun enableButtonScroll(): Boolean

    // One copy of the channel per story
    fun getChannelList(channel: Channel, storyList: List<Story>): List<Channel> {
        // Example: a channel with three stories yields three channels, each carrying one story, in
        // list order; an empty list yields an empty list.
        return storyList.map { story ->
            channel.copy().apply {
                this.story = story
            }
        }.toList()
    }

    /**
     * setUpView must run before setUpScrollButton, which reads the views that setUpView assigns.
     */
    override fun onViewReady(view: View) {
        setUpView(view)
        if (enableButtonScroll()) {
            setUpScrollButton()
        }
    }

    /**
     * Each callback is optional and runs after the adapter update, and paired actions share one
     * callback, for example clip and unclip. Nothing happens without a context or while a receiver
     * is already held, so callbacks passed to a second call are ignored until unregistering.
     */
    fun registerStoriesActionBroadcast(
        callBackActionClipped: (() -> Unit)? = null,
        callBackActionFollowed: (() -> Unit)? = null,
        callBackActionUpdateHistory: (() -> Unit)? = null,
        callBackActionLiked: (() -> Unit)? = null,
    ) {
        context?.let {
            if (storyBroadCastReceiver == null) {
                storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
                    it,
                    object : StoryBroadCastReceiver.StoryActionListener {
                        override fun onClipped(storyId: String) {
                            channelStoriesChannelAdapter.updateClip(storyId, true)
                            callBackActionClipped?.invoke()
                        }

                        override fun onFollowed(channelId: String) {
                            channelStoriesChannelAdapter.updateFollow(channelId, true)
                            callBackActionFollowed?.invoke()
                        }

                        override fun onLiked(storyId: String) {
                            channelStoriesChannelAdapter.updateLike(storyId, true)
                            callBackActionLiked?.invoke()
                        }

                        override fun onUnClipped(storyId: String) {
                            channelStoriesChannelAdapter.updateClip(storyId, false)
                            callBackActionClipped?.invoke()
                        }

                        override fun onUnFollowed(channelId: String) {
                            channelStoriesChannelAdapter.updateFollow(channelId, false)
                            callBackActionFollowed?.invoke()
                        }

                        override fun onUnLiked(storyId: String) {
                            channelStoriesChannelAdapter.updateLike(storyId, false)
                            callBackActionLiked?.invoke()
                        }

                        // History updates leave the adapter alone and are only forwarded.
                        override fun onUpdateHistory() {
                            callBackActionUpdateHistory?.invoke()
                        }
                    },
                )
            }
        }
    }

    /**
     * The lambda sets the same flags as tapping btnScrollUp, so the listener treats this scroll as
     * tap-driven. Unlike the tap, it leaves flagClickScrollingDown as it is.
     */
    fun scrollUpToTopList() {
        recycleView?.smoothScrollToTop {
            flagClickScrollingUp = true
            firstCheckStateIdeAutoScroll = true
        }
    }

    /**
     * Logs a clip or unclip tap. z is sent as 1 or 0 and also goes to the Adjust clip log.
     */
    fun sendLogTapClip(
        channel: Channel,
        integer: Int?,
        z: Boolean,
        screenName: String,
        tapPlace: String = "",
    ) {
        // The position arrives zero-based and is sent one-based as a string: 4 becomes "5", and
        // null becomes an empty string.
        val index = (integer?.plus(1))?.toString() ?: ""
        val param = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.TRUE_FALSE.value to if (z) 1 else 0,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to tapPlace,
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_CLIP.value, param)
        AdjustUtil.sendClipLog(userPreference, channel, screenName, z)
    }

    /**
     * Logs a tap on the personality icon. Series channels are tagged PGC and get extra playable
     * and stay fields, while other channels are tagged PUGC.
     */
    fun sendLogTapIcon(
        channel: Channel,
        integer: Int?,
        screenName: String,
        tapPlace: String = "",
    ) {
        val index = (integer?.plus(1))?.toString() ?: ""
        val param = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to tapPlace,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
        ).let {
            // The bundle returned by setPgcStoryStatusAndTime replaces the original as the event
            // parameters.
            return@let if (channel.isSeries) {
                FirebaseUtil.setPgcStoryStatusAndTime(
                    it,
                    channel.story?.isPlayable ?: false,
                    channel.stayTicketValid,
                    channel.story?.playableExpired,
                    channel.story?.isStay,
                )
            } else {
                it
            }
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_PERSONALITY_ICON.value, param)
        AdjustUtil.sendChannelImpLog(userPreference, channel, screenName)
    }

    /**
     * Logs a play-button tap together with how much of the story has been played.
     */
    fun sendLogTapPlay(
        channel: Channel,
        integer: Int?,
        screenName: String,
        playPlace: String = "",
    ) {
        // Both totals are null when the channel has no story, which gives a milestone of 0.
        val maxTime = channel.story?.totalMaxTimePlay()?.toFloat()
        val durationStory = channel.story?.totalDurationStory()?.toFloat()
        // Played share of the story in percent
        val milestone = if (maxTime != null) {
            // With no duration the divisor is 0f: 0/0 gives NaN and falls to 0, and a positive
            // maxTime gives Infinity, which also falls to 0. Example: maxTime
            // 90, duration 120 gives 75.
            val percent = maxTime / (durationStory ?: 0f) * 100
            if (percent.isNaN() || percent.isInfinite()) {
                0
            } else {
                percent.roundToInt()
            }
        } else {
            0
        }
        val index = (integer?.plus(1))?.toString() ?: ""
        val param = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.MILESTONE.value to milestone,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.PLAY_PLACE.value to playPlace,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
        ).let {
            return@let if (channel.isSeries) {
                FirebaseUtil.setPgcStoryStatusAndTime(
                    it,
                    channel.story?.isPlayable ?: false,
                    channel.stayTicketValid,
                    channel.story?.playableExpired,
                    channel.story?.isStay,
                )
            } else {
                it
            }
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_PLAY_BUTTON.value, param)
        AdjustUtil.sendPlayLog(userPreference, channel, screenName)
    }

    /**
     * Sends the same fields as the icon event. The bundle is built, extended for series channels
     * and then sent inside also, so the extended bundle is the one logged.
     */
    fun sendLogTapStoryCard(
        channel: Channel,
        integer: Int?,
        screenName: String,
        tapPlace: String = "",
    ) {
        val index = (integer?.plus(1))?.toString() ?: ""
        bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to index,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to screenName,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to tapPlace,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (channel.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
        ).let {
            return@let if (channel.isSeries) {
                FirebaseUtil.setPgcStoryStatusAndTime(
                    it,
                    channel.story?.isPlayable ?: false,
                    channel.stayTicketValid,
                    channel.story?.playableExpired,
                    channel.story?.isStay,
                )
            } else {
                it
            }
        }.also {
            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_STORYCARD.value, it)
            AdjustUtil.sendStoryImpLog(userPreference, channel, screenName)
        }
    }

    /**
     * Unregisters and clears the reference only when a context is available; otherwise the
     * receiver stays held and a later register call does nothing.
     */
    fun unRegisterStoriesActionBroadcast() {
        storyBroadCastReceiver?.also { receiver ->
            context?.also {
                StoryBroadCastReceiver.unRegisterStoryBroadCast(it, receiver)
                storyBroadCastReceiver = null
            }
        }
    }

    /**
     * Read from the application singleton on every access rather than cached, so it returns
     * whatever service PlayerApplication holds at that moment.
     */
    val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService
}

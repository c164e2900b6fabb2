package jp.jaldavel.app.player.ui.channel.storydetail

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava.interop.RxJavaInterop
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.adapter.StoryRecommendAdapter
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.NotificationType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription

class StoryDetailFragment : BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(), TapToLinkListener, CommentActionDialog.ActionCommentListener, ChapterItemView.SeekBarTrackingEvent, PromptRateListener, PurchaseCompletionDialog.PurchaseCompletionListener, PayStoryPurchaseCompletionDialog.CompleteListener, ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
    companion object {
        private const val SCREEN_NAME = "story_detail"
    }

    /**
     * Each entry is held as an RxJava 1 Subscription, so the RxJava 2 sources below are wrapped
     * with RxJavaInterop to share this one list.
     */
    private val subscriptions = ArrayList<Subscription>()
    private var channels: List<Channel>? = null
    /**
     * Bound to the main looper, so updateCounterRunnable and its counter updates run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    internal lateinit var chapterAdapter: ChapterAdapter
    private val adapterCommentList by lazy { CommentAdapter(AdapterCommentListCallback(this), this) }
    private val storyRecommendAdapter by lazy { StoryRecommendAdapter(StoryRecommendCallback(this)) }
    private val searchKeyword by lazy { arguments?.getString("SEARCH_KEY_WORD") }

    private val channelViewModel: ChannelViewModel by sharedViewModel()
    override val viewModel: StoryDetailViewModel by viewModel()
    private var topicId: Int? = null
    private var themeName: String? = null
    private var themeId: Int? = null
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null
    private var notificationTypeOpen: NotificationType? = null
    private val isFromBackStack = MutableLiveData<Boolean>(false)
    private var impsLogLastSendTime: Long = 0
    private var isSendCommentOpen: Boolean? = null
    private var afterSendComment: Boolean = false
    /**
     * Adds 500 to counterValue and reposts itself every 500 ms until removed from the handler.
     * After three runs counterValue is 1500, which roughly tracks elapsed milliseconds.
     */
    internal val updateCounterRunnable  = object : Runnable {
        override fun run() {
            counterValue += 500
            handler.postDelayed(this, 500L)
        }
    }
    internal var counterValue: Int = 0
    private var itemType: StoryChannelAdapter.ItemType? = null
    internal lateinit var source: VoiceAudioService.PlayStartSource

    private fun addSubscriptions() {
        subscriptions.add(RxJavaInterop.toV1Subscription(voiceAudioService.playbackState.subscribe({ changeStatusIcon() }, {

        })))

        subscriptions.add(RxJavaInterop.toV1Subscription(voiceAudioService.playWhenReady.subscribe({ changeStatusIcon() }, {

        })))

        subscriptions.add(
            voiceAudioService.seekBarProgressChange.subscribe({
                // Progress from any other story is ignored; the max play time only follows the
                // story shown here.
                if (voiceAudioService.currentStory?.viewId == (this.viewModel.storyChannel.get() as Channel?)?.story?.viewId) {
                    updateStoryMaxPlayTime()
                }
            }, {

            })
        )

        // Null emissions and tickets used for other channels do not trigger a reload.
        subscriptions.add(voiceAudioService.autoUsedStayTicket.subscribe { channel: Channel? ->
            channel?.let {
                if ((this.viewModel.storyChannel.get() as Channel?)?.viewId == channel.viewId) {
                    reloadView()
                }
            }
        })
    }

    private fun changeStatusIcon() {
        // The play button is selected only when this story is the one loaded in the service and
        // playWhenReady is true.
        if ((this.viewModel.storyChannel.get() as Channel?)?.story?.viewId == voiceAudioService.currentChannel?.story?.viewId) {
            binding.btnPlay.isSelected = true
            // playWhenReady must already hold a value here; the !! throws otherwise.
            val playWhenReady = voiceAudioService.playWhenReady.value!!
            if (!playWhenReady) {
                binding.btnPlay.isSelected = false
            } else if (playWhenReady) {
                binding.btnPlay.isSelected = true
            }
        } else {
            binding.btnPlay.isSelected = false
        }
    }

    private val onClickHashtag = { strHashTag: String ->
        if (activity != null) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("openSearchTab", strHashTag)
            // CLEAR_TOP brings an existing MainActivity forward and removes the activities above
            // it, instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_STORY_DETAIL_HASHTAG.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.KEYWORD.value to strHashTag))
        }
    }
}

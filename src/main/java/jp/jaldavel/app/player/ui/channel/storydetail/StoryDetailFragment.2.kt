package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.o2
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.adapter.StoryRecommendAdapter
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.NotificationType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch

class StoryDetailFragment :
    BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
    CommentActionDialog.ActionCommentListener,
    TapToLinkListener,
    ChapterItemView.SeekBarTrackingEvent,
    PromptRateListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    PayStoryPurchaseCompletionDialog.CompleteListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
    companion object {
        private const val STORY = "STORY"
        private const val CHANNELS = "CHANNELS"
        private const val SOURCE = "SOURCE"
        const val STORY_ID = "STORY_ID"
        const val CHANNEL_ID = "CHANNEL_ID"
        private const val STORY_ITEM_TYPE = "STORY_ITEM_TYPE"
        const val IS_SEND_COMMENT = "IS_SEND_COMMENT"
        const val NOTIFICATION_TYPE = "NOTIFICATION_TYPE"
        const val TOPIC_ID = "TOPIC_ID"
        const val THEME_NAME = "THEME_NAME"
        const val THEME_ID = "THEME_ID"
    }

    private var notificationTypeOpen: NotificationType? = null
    private var isSendCommentOpen: Boolean? = null
    private var channels: List<Channel>? = null
    private var topicId: Int? = null
    private var themeId: Int? = null
    private var themeName: String? = null
    private var itemType: StoryChannelAdapter.ItemType? = null
    /**
     * The keyword is computed on first read and then kept, so itemType must be set before then.
     */
    private val searchKeyword: String by lazy {
        itemType.getValueSearch()
    }
    internal var source: VoiceAudioService.PlayStartSource ?= null
    private fun checkDataArgument() {
        arguments.let {
            //get channel details
            val bundleStory = it?.getSerializable(STORY) as? Channel
            notificationTypeOpen = it?.getSerializable(NOTIFICATION_TYPE) as? NotificationType

            channels = it?.getSerializable(CHANNELS) as? MutableList<Channel>
            topicId = arguments?.getSerializable(TOPIC_ID) as? Int
            themeId = arguments?.getSerializable(THEME_ID) as? Int
            themeName = arguments?.getSerializable(THEME_NAME) as? String
            source =  arguments?.getSerializable(SOURCE) as? VoiceAudioService.PlayStartSource

            if (!channels.isNullOrEmpty()) {
                chapterAdapter.setChannelList(channels!!)
            }
            itemType = it?.getSerializable(STORY_ITEM_TYPE) as? StoryChannelAdapter.ItemType

            channels?.let { chs ->
                if (chs.isNotEmpty()) {
                    chapterAdapter.setChannelList(chs)
                }
            }
            topicId?.let {
                chapterAdapter.setTopicId(it)
            }
            themeId?.let {
                chapterAdapter.setThemeId(it)
            }
            themeName?.let {
                chapterAdapter.setThemeName(it)
            }

            source?.let {
                chapterAdapter.setPlayStartSource(it)
            }
            itemType?.let {
                chapterAdapter.setItemType(it)
            }

            // A bundled Channel already holds the story, so it is shown at once and details are
            // fetched without a network check; comments are not requested on this path.
            if (bundleStory != null) {
                viewModel.apply {
                    storyChannel.set(bundleStory)
                    // The follow area is shown only when the channel is not already followed.
                    isNeedShowFollowArea.set(bundleStory.isFollowing.not())
                    bundleStory.story?.let { story ->
                        storyDetail.postValue(story)
                        getDataForStoryDetail(
                            channelId = bundleStory.viewId,
                            storyId = story.viewId
                        )

                        getRecommendStoryChannels(storyId = story.viewId)
                    }
                }
            } else {
                val storyId = it?.getString(STORY_ID)
                val channelId = it?.getString(CHANNEL_ID)

                // A missing story id or channel id cannot be loaded, so an error dialog is shown,
                // and confirming it leaves the screen through the back action.
                if (storyId.isNullOrEmpty() || channelId.isNullOrEmpty()) {
                    context?.let { c ->
                        c.showDialogConfirm(
                            getString(R.string.error_connect_server),
                            onPositiveButtonClicked = {
                                activity?.onBackPressed()
                            }
                        )
                    }

                } else {
                    // The fetches run only from onSuccess of the network check, so nothing is
                    // requested while offline.
                    context?.let { c ->
                        c.handleFunctionWhenNeedNetwork(function = {
                            viewModel.apply {
                                getDataForStoryDetail(
                                    channelId = channelId,
                                    storyId = storyId
                                )
                                getCommentByStoryId(storyId, true)
                                // call api recommend for story
                                getRecommendStoryChannels(storyId = storyId)
                            }
                        })

                    }
                }
            }

            // Bundle.getBoolean gives false when the key is absent; the value is null only when
            // there are no arguments at all.
            isSendCommentOpen = arguments?.getBoolean(IS_SEND_COMMENT)

        }
    }

    private suspend fun consumeCoinForStory(channel: Channel,
                                    storyId: Int, coinAmount: Int) {
        launch {
            // A null order result means the purchase failed and leads to the error dialog below,
            // which cannot be dismissed without confirming.
            val ordered = viewModel.ordersPaystory(storyId)
            ordered?.let {
                // The purchase event is recorded only for series channels, with the product price
                // as the coin amount.
                if (channel.isSeries())
                    AdjustUtil.purchasedWork(userPreference, storyId, coinAmount)

                // The reload uses the Channel obtained here, not the channel parameter; if it or
                // its story is null, nothing is reloaded.
                val channel = o2.f(this@StoryDetailFragment) as Channel?
                channel?.story?.let { story ->
                    viewModel.getDataForStoryDetail(
                        channelId = channel.viewId,
                        storyId = story.viewId,
                        isShowLoading = true,
                        isLoadLatest = true
                    )

                    // Comments and recommendations are fetched again so they match the newly
                    // purchased story.
                    viewModel.getCommentByStoryId(story.viewId, true)
                    viewModel.getRecommendStoryChannels(storyId = story.viewId)

                    // update free ticket info
                    setStayFreeTicketInfo()

                }
            } ?: DialogUtils.showDialog(
                context = requireContext(),
                title = getString(R.string.purchase_error_dialog_title),
                message = getString(R.string.story_purchase_failed_dialog_message),
                positiveText = getString(R.string.coin_error_dialog_confirm_button_text),
                onPositive = {},
                cancelable = false
            )
        }
    }

    internal fun coinConsume(
        channel: Channel,
        storyId: Int, coinOrderPlanReview: CoinOrderPlanReview) {
        viewModel.apply {
            // Not purchasable: the review is stored with true so the purchase can be picked up
            // again after the coin flow, and the coin screen opens with the shortage. The host
            // activity must be a ChannelActivity, or the cast throws.
            if (!coinOrderPlanReview.assessment.purchasable) {
                // Show dialog to notify missing coin
                isLoading.postValue(false)
                isResumeFromPurchasedShortageCoin.postValue(Pair(true, coinOrderPlanReview))

                (activity as ChannelActivity).openCoinPurchase(
                    fromError = true,
                    productName = coinOrderPlanReview.paystoryProduct.name,
                    productPrice = coinOrderPlanReview.paystoryProduct.price,
                    walletTotalCoin = coinOrderPlanReview.walletBalance.totalCoin,
                    shortageCoin = coinOrderPlanReview.assessment.shortageCoin
                )

            } else this@StoryDetailFragment.launch {
                consumeCoinForStory(channel, storyId = storyId, coinAmount = coinOrderPlanReview.paystoryProduct.price)
            }
        }
    }
    /**
     * This must be assigned before checkDataArgument runs, because that method passes the list,
     * topic, theme, source and item type to it.
     */
    override lateinit var chapterAdapter: ChapterAdapter
    private val adapterCommentList: CommentAdapter by lazy { CommentAdapter() }
    internal val storyRecommendAdapter: StoryRecommendAdapter by lazy {
        StoryRecommendAdapter()
    }
    /**
     * The ViewModel is shared with the parent fragment; requireParentFragment throws if this
     * fragment is not nested.
     */
    internal val channelViewModel: ChannelViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    internal val soundModel: SoundModel by lazy {
        injector.getModel<SoundModel>()
    }
}

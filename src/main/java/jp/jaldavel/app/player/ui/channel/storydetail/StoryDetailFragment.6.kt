package jp.jaldavel.app.player.ui.channel.storydetail

import android.os.Handler
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.showKeyboard
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.PromptRateDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.utils.updateProgress
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class StoryDetailFragment :
    BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
    CommentActionDialog.ActionCommentListener,
    TapToLinkListener,
    ChapterItemView.SeekBarTrackingEvent,
    PromptRateListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    PayStoryPurchaseCompletionDialog.CompleteListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private lateinit var storyBroadCastReceiver: StoryBroadCastReceiver
    private val subscriptions = ArrayList<qn.h>()

    private lateinit var isFromBackStack: MutableLiveData<Boolean>
    private lateinit var handler: Handler
    private lateinit var updateCounterRunnable: Runnable

    override val layoutId: Int
        get() = R.layout.fragment_story_detail

    private fun setStayFreeTicketInfo() {
        launch {
            val channel = this@StoryDetailFragment.channel
            // With no channel, or one without stay-free tickets, the footer is hidden and the
            // ticket lookup is skipped.
            if (channel == null || channel.isStayFreeTicket.not()) {
                if (activity is ChannelActivity) {
                    (activity as ChannelActivity).binding.viewStayFreeTicketFooter.visibility = View.GONE
                }
                return@launch
            }
            val stayFreeTicket = viewModel.getStayFreeTicketInfo()
            if (activity is ChannelActivity) {
                (activity as ChannelActivity).binding.viewStayFreeTicketFooter.apply {
                    // ViewMiniPlayerの可視状態をチェックして、MiniPlayerが表示されているかを確認
                    val isMiniPlayerVisible = (activity as ChannelActivity).binding.viewMiniPlayer.visibility == View.VISIBLE

                    // Missing ticket info reads as 0 tickets, 0 max and an empty message; e.g. 2
                    // of 5 gives a count above zero and a label formatted with 2 and 5.
                    setDataForBinding(
                        isMiniPlayerVisible,
                        (stayFreeTicket?.ticketCount ?: 0) > 0,
                        getString(R.string.stay_free_ticket_footer_ticket_count, stayFreeTicket?.ticketCount ?: 0, stayFreeTicket?.maxTicketCount ?: 0),
                        stayFreeTicket?.stayFreeTicketMessage ?: ""
                    )
                }

                (activity as ChannelActivity).binding.viewStayFreeTicketFooter.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Returns true only on the first call; the saved flag makes every later call return false.
     */
    private fun showDialogShareFirstTime(): Boolean {
        if (!userPreference.getShowDialogFirstTime()) {
            userPreference.saveShowDialogFirstTime()
            return true
        }
        return false
    }

    private fun showError() {
        context?.let {
            val error = getString(R.string.error_connect_server)
            it.showDialogConfirm(error)
        }
    }

    private fun showKeyboardComment() {
        binding.apply {
            edtComment.apply {
                // The field must be focusable in touch mode, or requestFocus fails while the
                // device is in touch mode.
                isFocusableInTouchMode = true
                isCursorVisible = true
                isClickable = true
                requestFocus()
            }
            context?.let { context ->
                showKeyboard(context, edtComment)
            }
        }
    }

    private fun showPromptDialogIfNeed() {
        if (channelViewModel.shouldPromptAppReview()) {
            PromptRateDialog.showDialog(childFragmentManager, this)
            // Logged only when the prompt is actually shown.
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.IMPS_REVIEW_REQUEST,
                channelViewModel.uuid,
                channelViewModel.addThenGetCountPromptRate()
            )
        }
    }

    private fun showThanksMessage() {
        channel?.let { channel ->
            channel.story?.let { story ->
                if (channel.story != null && channel.story?.isNeedsPurchase == true) {
                    PayStoryPurchaseCompletionDialog.showDialog(
                        childFragmentManager,
                        story.id,
                        channel,
                        null,
                        this
                    )
                }
            }
        }
    }

    private fun unRegisterStoriesActionBroadcast() {
        // The receiver may never have been registered, and after detach context is null, so both
        // cases skip unregistering.
        if (::storyBroadCastReceiver.isInitialized) {
            context?.let { ctx ->
                StoryBroadCastReceiver.unRegisterStoryBroadCast(ctx, storyBroadCastReceiver)
            }
        }
    }

    private fun updateStoryMaxPlayTime() {
        // Only syncs when this screen shows the story that is playing; two null viewIds also count
        // as equal.
        if (channel?.story?.viewId == voiceAudioService.getCurrentStory()?.viewId) {
            channel?.story?.chapters?.firstOrNull { it.id == voiceAudioService.getCurrentItem()?.id }?.apply {
                val playLog = this.playLog
                if (playLog != null && voiceAudioService.getCurrentItem() != null) {
                    channel?.story?.chapters?.firstOrNull { it.id == voiceAudioService.getCurrentItem()?.id }
                        ?.apply {
                            // maxPlayTime only ever rises; a null duration value throws here.
                            if (playLog.maxPlayTime < voiceAudioService.duration.value!!) {
                                this.playLog?.maxPlayTime = voiceAudioService.duration.value!!
                            }
                        }

                }
            }
        }
        // The progress ring refreshes even when no play log was updated.
        updateProgress(
            binding.progressCircular,
            viewModel.storyChannel.get()?.story
        )
    }

    override fun onLinkError() {

    }

    override fun onDelete(item: Comment) {
        context?.let {
            DialogUtils.showDialog(
                it,
                getString(R.string.title_dialog_delete),
                getString(R.string.message_confirm_deleted_comment),
                getString(R.string.text_delete),
                getString(R.string.text_cancel),
                {
                    // Context is checked again because the fragment may detach while the dialog is
                    // open.
                    context?.let { ctx ->
                        ctx.handleFunctionWhenNeedNetwork {
                            deleteCommentAction(item)
                        }
                    }
                }
            )
        }
    }

    override fun onBlock(item: Comment) {
        context?.let {
            DialogUtils.showDialog(
                it,
                getString(R.string.title_dialog_block),
                String.format(
                    getString(R.string.message_confirm_block_comment),
                    item.userName,
                    item.userName
                ),
                getString(R.string.text_block),
                getString(R.string.text_cancel),
                {
                    context?.let { ctx ->
                        ctx.handleFunctionWhenNeedNetwork {
                            blockCommentAction(item)
                        }
                    }
                }
            )
        }
    }

    private fun urlEncode(text: String): String {
        var encodedText = text
        try {
            // UTF-8 is always supported, so the catch should not run; e.g. "a b&c" becomes
            // "a+b%26c".
            encodedText = URLEncoder.encode(text, "UTF-8")
        } catch (ex: UnsupportedEncodingException) {
            throw RuntimeException("URLEncoder.encode() failed for $text")
        }

        return encodedText
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removed in onDestroyView; removing a runnable that is not queued does nothing, so
        // the repeat is harmless, but handler must already be initialised.
        handler.removeCallbacks(updateCounterRunnable)
    }

    /**
     * Teardown order: stop the pending runnable first, detach the list adapters and drop
     * subscriptions while the binding still exists, then call super, and unregister the receiver
     * last.
     */
    override fun onDestroyView() {
        handler.removeCallbacks(updateCounterRunnable)
        binding.apply {
            rvComment.adapter = null
            rvChapter.adapter = null
            // This list sits inside an included layout, so it is found by id rather than through a
            // binding field.
            layoutRecommendStory.root.findViewById<RecyclerView>(R.id.rv_recommend_story).adapter =
                null
        }
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
        // postValue delivers on the main thread later, not during this call; isFromBackStack must
        // be initialised before this point or the lateinit access throws.
        isFromBackStack.postValue(true)
        viewModel.resetIsTrialStoryBeforePurchased()
        super.onDestroyView()
        unRegisterStoriesActionBroadcast()
    }

    override fun onCompletePurchasePayStory() {
        reloadView()
    }
}

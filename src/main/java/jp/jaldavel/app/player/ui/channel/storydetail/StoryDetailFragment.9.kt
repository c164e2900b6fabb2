package jp.jaldavel.app.player.ui.channel.storydetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.measurement.o2
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ImageTouchZoomDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ActionChapterListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.NotificationType
import jp.jaldavel.app.player.utils.SoundModel
import kotlinx.coroutines.launch

class StoryDetailFragment : BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
    CommentActionDialog.ActionCommentListener, TapToLinkListener, ChapterItemView.SeekBarTrackingEvent,
    PromptRateListener, PurchaseCompletionDialog.PurchaseCompletionListener,
    PayStoryPurchaseCompletionDialog.CompleteListener, ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    companion object {
        fun getInstance(
            currentChannel: Channel,
            deviceUuid: String? = null,
            idfa: String? = null,
            purchasedTicket: Int? = null,
            ticketAmount: Int? = null,
            currentTag: String? = null,
            source: VoiceAudioService.PlayStartSource? = null,
            itemType: StoryChannelAdapter.ItemType? = null,
            notificationType: NotificationType? = null,
            campaignLinkUrl: String? = null,
            canScrollComment: Boolean = false,
            anchorComment: Comment? = null
        ): StoryDetailFragment {
            return StoryDetailFragment().putArguments {
                putParcelable(
                    KEY_ARGUMENTS_CURRENT_CHANNEL, currentChannel
                )
                putString(
                    KEY_ARGUMENTS_DEVICE_UUID, deviceUuid
                )
                putString(
                    KEY_ARGUMENTS_IDFA, idfa
                )
                // Bundle.putInt cannot hold null, so -1 stands for "no value" for both ticket
                // counts; readers must treat -1 as absent rather than as a count.
                putInt(KEY_ARGUMENTS_PURCHASED_TICKET, purchasedTicket ?: -1)
                putInt(KEY_ARGUMENTS_TICKET_AMOUNT, ticketAmount ?: -1)
                putString(KEY_ARGUMENTS_CURRENT_TAG, currentTag)
                putParcelable(KEY_ARGUMENTS_START_SOURCE, source)
                putParcelable(KEY_ARGUMENTS_ITEM_TYPE, itemType)
                putParcelable(
                    KEY_ARGUMENTS_NOTIFICATION_TYPE,
                    notificationType
                )
                putString(
                    KEY_ARGUMENTS_CAMPAIGN_LINK_URL,
                    campaignLinkUrl
                )
                putBoolean(
                    KEY_ARGUMENTS_CAN_SCROLL_COMMENT,
                    canScrollComment
                )
                putParcelable(KEY_ARGUMENTS_ANCHOR_COMMENT, anchorComment)
            }
        }
    }

    /**
     * Scoped to this fragment, so it survives configuration changes but not the removal of the
     * fragment.
     */
    override val viewModel: StoryDetailViewModel by viewModels()

    private val isFromBackStack = MutableLiveData<Boolean>()

    /**
     * Bound to the main looper so posted runnables may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun setBindingLayout() {
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
    }

    override fun onViewReady(view: View) {
        val screenName = FirebaseUtil.ScreenName.STORY_DETAIL

        val actionChapterListener = object : ActionChapterListener {
            override fun onChapterClick(
                chapter: Chapter,
                fromStayFree: Boolean
            ) {
                // Stay stories start the chapter from a coroutine; both branches play the
                // chapter's position in the current story's list, and do nothing when the story or
                // its chapters are null.
                if (viewModel.storyDetail.value?.isStay == true) {
                    val channel = o2.f(this@StoryDetailFragment) as Channel?
                    val story = viewModel.storyDetail.value
                    launch {
                        story?.chapters?.let { chapters ->
                            chapterAdapter.playChapter(chapters.indexOf(chapter))
                        }
                    }
                } else {
                    viewModel.storyDetail.value?.chapters?.let { chapters ->
                        chapterAdapter.playChapter(chapters.indexOf(chapter))
                    }
                }
            }

            override fun onActionImageAttachClick(chapter: Chapter) {
                // When the fragment is detached there is no activity, so neither the zoom dialog
                // nor the tap event is produced.
                activity?.let {
                    ImageTouchZoomDialog.showDialog(
                        it.supportFragmentManager,
                        chapter.attachedImage
                    )
                    //send event
                    (viewModel.storyChannel.get() as Channel?)?.let { channel ->
                        FirebaseUtil.sendEventLogTapChapterContents(
                            userPreference.deviceUUID, channel,
                            chapter,
                            FirebaseUtil.ScreenName.STORY_DETAIL,
                            FirebaseUtil.ChapterContentsType.IMAGE,
                            chapter.attachedImage
                        )
                    }
                }
            }

            override fun onActionLinkUrlClick(chapter: Chapter) {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                context?.let {
                    // The browser opens only when the chapter's article has a url, and only
                    // through handleFunctionWhenNeedNetwork.
                    it.handleFunctionWhenNeedNetwork {
                        chapter.article?.url?.let { url ->
                            this@StoryDetailFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }
            }

            // The analytics events are sent only when a channel is found, but the article link
            // below is still opened without one.
            override fun onActionArticleImageClick(chapter: Chapter) {
                val channel = o2.f(this@StoryDetailFragment) as Channel?
                if (channel != null) {
                    //send event firebase
                    val bundle = Bundle()
                    bundle.putString(
                        FirebaseUtil.ParamKey.UUID.value,
                        userPreference.deviceUUID
                    )
                    // Missing personality, story, media, article or voice ids are logged as -1, so
                    // the event always carries every key.
                    bundle.putInt(
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value,
                        channel.personality?.id ?: -1
                    )
                    bundle.putInt(FirebaseUtil.ParamKey.STORY_ID.value, channel.story?.id ?: -1)
                    bundle.putInt(FirebaseUtil.ParamKey.CHAPTER_ID.value, chapter.id)
                    bundle.putInt(
                        FirebaseUtil.ParamKey.MEDIA_ID.value,
                        chapter.article?.media?.id ?: -1
                    )
                    bundle.putInt(FirebaseUtil.ParamKey.ARTICLE_ID.value, chapter.article?.id ?: -1)
                    bundle.putInt(FirebaseUtil.ParamKey.VOICE_ID.value, chapter.voice?.id ?: -1)
                    FirebaseUtil.sendEventLog(
                        FirebaseUtil.EventName.TAP_MEDIA.value,
                        bundle
                    )

                    //send the chapter contents tap log when the article has a url
                    chapter.article?.url?.let { urlImage ->
                        FirebaseUtil.sendEventLogTapChapterContents(
                            userPreference.deviceUUID, channel,
                            chapter,
                            FirebaseUtil.ScreenName.STORY_DETAIL,
                            FirebaseUtil.ChapterContentsType.IMAGE_LINK,
                            urlImage
                        )
                    }
                }
                //check network
                context?.let {
                    it.handleFunctionWhenNeedNetwork {
                        chapter.article?.url?.let { url ->
                            it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    }
                }
            }
        }

        // Assigned before initViews, addSubscriptions and any chapter click, all of which may read
        // this lateinit property.
        chapterAdapter = ChapterAdapter(
            false,
            false,
            screenName,
            actionChapterListener,
            this
        )

        // These keys must match the ones the sending dialogs use, or the result is never
        // delivered. A removed comment reloads only the comments; "comment_update" reloads the
        // whole view.
        setFragmentResultListener("REQUEST_KEY_REMOVE_COMMENT") { _, _ ->
            reloadComment(false)
        }
        setFragmentResultListener("comment_update") { _, _ ->
            reloadView()
        }
        initViews()
        setStayFreeTicketInfo()
        // Posting to the main-looper handler runs the counter after the current frame, on the
        // thread that owns the views.
        handler.post(updateCounterRunnable)
        addSubscriptions()
        registerStoriesActionBroadcast()
        // postValue delivers on the main thread later, so observers see false after this method
        // returns, not during it.
        isFromBackStack.postValue(false)
    }

    /**
     * Must be assigned before onViewReady runs, because onViewReady posts it and reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var updateCounterRunnable: Runnable

    lateinit var chapterAdapter: ChapterAdapter
    var source: VoiceAudioService.PlayStartSource? = null
}

/*
 * Shows every comment on one story and lets the user like, reply to, block, delete or report them.
 * newInstance stores the channel and story IDs, and onCreate reads them back to start the view
 * model's first load. While the fragment is STARTED, each uiState emission updates the refresh
 * spinner, the loading view and the adapter, and decides whether the endless-scroll listener is
 * attached. Adapter taps lead to the reply screen, the profile page, a like update or an action
 * dialog, whose block, delete and report choices come back through actionCommentListener. Edited
 * comments come back through reply callbacks, removals through a fragment result, and
 * COMMENT_UPDATE is posted whenever the view is destroyed.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.commentlist

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.adapter.EndlessScrollListener
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.core.utils.hideKeyboardForContext
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentCommentListBinding
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentFragment
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentFragment
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showDialogConfirm

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentListFragment : BaseFragment<FragmentCommentListBinding, CommentListViewModel>() {
    private val soundModel: SoundModel by inject()
    /**
     * Holds the scroll listener currently attached to rvComment so setDisableLoadMore can remove
     * exactly that one; it is null until the first enable.
     */
    private var loadMoreListener: EndlessScrollListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_comment_list
    override val viewModel: CommentListViewModel by viewModel()

    companion object {
        // Fragment result key posted with an empty bundle from onDestroyView; it is public so
        // another screen can listen for it.
        const val COMMENT_UPDATE = "comment_update"
        private const val CHANNEL_ID = "channel_id"
        private const val STORY_ID = "story_id"

        // Both values are read back in onCreate; if either is missing there, the fragment pops the
        // back stack instead of loading.
        fun newInstance(channelId: String, storyId: String): CommentListFragment {
            return CommentListFragment().apply {
                arguments = Bundle().apply {
                    putString(CHANNEL_ID, channelId)
                    putString(STORY_ID, storyId)
                }
            }
        }
    }

    /**
     * Callbacks given to CommentActionDialog: block and delete first ask for confirmation, while
     * report navigates straight away.
     */
    private val actionCommentListener = object : CommentActionDialog.ActionCommentListener {
        override fun onBlock(item: Comment) {
            // The confirm message is formatted with userName passed as both format arguments.
            context?.let { context ->
                DialogUtils.showConfirmDialog(
                    context,
                    getString(R.string.title_dialog_block),
                    String.format(getString(R.string.message_confirm_block_comment), item.userName, item.userName),
                    getString(R.string.text_block),
                    getString(R.string.text_cancel)
                ) {
                    // The context is read again when the button is tapped; if the fragment has
                    // detached by then, it is null and the block request is skipped.
                    this@CommentListFragment.context?.let {
                        it.handleFunctionWhenNeedNetwork { viewModel.blockUser(item.userViewId, item.id) }
                    }
                }
            }
        }

        override fun onDelete(item: Comment) {
            context?.let { context ->
                DialogUtils.showConfirmDialog(
                    context,
                    getString(R.string.title_dialog_delete),
                    getString(R.string.message_confirm_deleted_comment),
                    getString(R.string.text_delete),
                    getString(R.string.text_cancel)
                ) {
                    // Same pattern as block: the removal, keyed by the comment id, only runs if
                    // the fragment still has a context when confirmed.
                    this@CommentListFragment.context?.let { it.handleFunctionWhenNeedNetwork { viewModel.removeComment(item.id) } }
                }
            }
        }

        override fun onReport(item: Comment) {
            // Opens ReportCommentFragment in container_content with the chosen comment and no
            // confirmation step.
            this@CommentListFragment.replaceFragmentInFragment(
                viewId = R.id.container_content,
                fragment = ReportCommentFragment.getInstance(item)
            )
        }
    }

    /**
     * Lazy, so it is built on first use in setBindingLayout or an observer; the reply callbacks
     * below capture this same instance to push edited comments back.
     */
    private val commentListAdapter by lazy {
        CommentAdapter(
            object : CommentAdapter.CommentItemListener {
                override fun onClickActionComment(itemComment: Comment) {
                    soundModel.playEffect(SoundModel.Effect.CLICK)
                    // The boolean is true when the comment's author userViewId matches the current
                    // viewer's, which separates own comments from others'.
                    CommentActionDialog.showDialog(
                        childFragmentManager,
                        viewModel.myViewUserId == itemComment.userViewId,
                        itemComment,
                        actionCommentListener
                    )
                }

                override fun onClickComment(itemComment: Comment, position: Int) {
                    moveToReplyComment(position)
                }

                override fun onClickLikeComment(itemComment: Comment) {
                    // Both channel info and a story value are required; if either is missing, the
                    // tap does nothing, not even logging.
                    val currentChannelInfo = viewModel.channelInfo ?: return
                    val currentStoryInfo = viewModel.storyInfo.value ?: return
                    // Checks run in order: stay content that isn't playable is refused first, then
                    // a pay story that needs purchase. A null isPlayable does not count as false
                    // here.
                    if (currentStoryInfo.isStay && currentStoryInfo.isPlayable == false) {
                        context?.showDialogConfirm(getString(R.string.error_inactive_like_comment_message_stay_contents))
                    } else if (currentStoryInfo.isNeedsPurchasePayStory()) {
                        context?.showDialogConfirm(getString(R.string.error_inactive_like_comment_message))
                    } else {
                        context?.let {
                            viewModel.updateCommentLike(itemComment)
                        }
                    }
                    // Logged for every tap that passed the null checks, including taps refused by
                    // the dialogs above.
                    FirebaseUtil.sendEventLogTapCommentLike(
                        channelInfo = currentChannelInfo,
                        storyInfo = currentStoryInfo,
                        commentId = itemComment.id,
                        isLike = itemComment.isLiked,
                        FirebaseUtil.ScreenName.STORY_DETAIL
                    )
                }

                override fun onClickProfileComment(itemComment: Comment) {
                    activity?.let { activity ->
                        context?.hideKeyboardForContext()

                        ChannelActivity
                            .openProfilePage(
                                activity = activity,
                                userViewId = itemComment.userViewId
                            )
                    }
                }

                override fun onClickReplyComment(itemComment: Comment, position: Int) {
                    // Same two-step gate as likes, with reply-specific messages, but only story
                    // info is required. The click sound plays only when the reply screen actually
                    // opens.
                    val currentStoryInfo = viewModel.storyInfo.value ?: return
                    if (currentStoryInfo.isStay && currentStoryInfo.isPlayable == false) {
                        context?.showDialogConfirm(getString(R.string.error_inactive_reply_message_stay_contents))
                    } else if (currentStoryInfo.isNeedsPurchasePayStory()) {
                        context?.showDialogConfirm(getString(R.string.error_inactive_reply_message))
                    } else {
                        soundModel.playEffect(SoundModel.Effect.CLICK)
                        // Only this path passes true, so the reply screen opens focused on
                        // replying; comment and reply-count taps use the default false.
                        moveToReplyComment(position, true)
                    }
                }

                override fun onClickReplyCount(itemComment: Comment, position: Int) {
                    moveToReplyComment(position)
                }

                override fun onClickSeeMore() {
                    // The see-more button and the scroll listener both ask the view model for the
                    // next page.
                    viewModel.loadMore()
                }
            },
            object : TapToLinkListener {
                override fun onTapLinkChannel(channelViewId: String) {}
                override fun onTapLinkLive(liveId: String) {}
                override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {}
                override fun onTapLinkOther(linkUrl: String) {}
                override fun onTapLinkProfile(userViewId: String) {}
                override fun onTapLinkSnSProfile(snsHostType: SnsHostType, snsProfileId: String) {}
                override fun onLinkError() {}
                override fun onTapLinkStory(channelViewId: String, storyViewId: String) {}
            }
        )
    }

    /**
     * position is used directly as an index into the current uiState comment list, so it relies on
     * adapter positions matching that list.
     */
    private fun moveToReplyComment(
        position: Int,
        isFocusReply: Boolean = false
    ) {
        val state = viewModel.uiState.value
        val commentInfo = state.commentList[position]
        // The host activity decides the navigation. ChannelActivity replaces container_content,
        // MainActivity opens its own reply screen with isFocusReply passed as isFromNotice, and
        // any other host opens nothing, though the event is still logged below.
        when (val currentActivity = activity) {
            is ChannelActivity -> {
                currentActivity.replaceFragmentReordered(
                    viewId = R.id.container_content,
                    frag = ReplyCommentFragment.instance(id = commentInfo.id, doReply = isFocusReply) { comment -> commentListAdapter.updateComment(comment) }
                )
            }

            is MainActivity -> {
                currentActivity.openReplyComment(
                    commentId = commentInfo.id,
                    isFromNotice = isFocusReply,
                ) { comment ->
                    commentListAdapter.updateComment(comment)
                }
            }
        }

        // The tap is logged only when both channel info and story info are present.
        val currentChannelInfo = viewModel.channelInfo ?: return
        val currentStoryInfo = viewModel.storyInfo.value ?: return
        FirebaseUtil.sendEventLogTapCommentSection(
            screenName = FirebaseUtil.ScreenName.STORY_DETAIL,
            channelInfo = currentChannelInfo,
            storyInfo = currentStoryInfo,
            tapPlace = FirebaseUtil.TapPlace.REPLY
        )
    }

    /**
     * Removes only the stored listener and leaves the field set, so repeated calls are harmless.
     */
    private fun setDisableLoadMore() {
        loadMoreListener?.let {
            binding.rvComment.removeOnScrollListener(it)
        }
    }

    /**
     * Does nothing until rvComment has a layout manager. Each call builds a fresh listener,
     * detaches the previous one first, then stores the new one.
     */
    private fun setEnableLoadMore() {
        val currentLayoutManager = binding.rvComment.layoutManager ?: return
        val loadMoreListener =
            EndlessScrollListener(
                layoutManager = currentLayoutManager
            ) { _, _, _ ->
                viewModel.loadMore()
            }
        setDisableLoadMore()
        binding.rvComment.addOnScrollListener(loadMoreListener)
        this.loadMoreListener = loadMoreListener
    }

    private fun showError() {
        context?.showDialogConfirm(getString(R.string.error_connect_server))
    }

    /**
     * Loading starts here rather than with the view, so recreating only the view does not start it
     * again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channelId = arguments?.getString(CHANNEL_ID)
        val storyId = arguments?.getString(STORY_ID)
        if (channelId != null && storyId != null) {
            viewModel.initialLoad(channelId = channelId, storyId = storyId)
        } else activity?.supportFragmentManager?.popBackStackImmediate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted on every view destruction, with no data in the bundle.
        setFragmentResult(COMMENT_UPDATE, bundleOf())
    }

    override fun onObserverListener() {
        this@CommentListFragment.lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and starts again from
            // the flow each time it returns to STARTED.
            this@CommentListFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.refreshLayout.isRefreshing = state.isRefreshing
                    binding.viewLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                    // The whole list is pushed to the adapter on every emission, not just the
                    // changed items.
                    commentListAdapter.updateAllComment(state.commentList, false)
                    // This runs on every emission. Each enable call replaces the previous scroll
                    // listener, and only the most recent one is kept for removal.
                    if (state.isAbleToLoadMore) setEnableLoadMore()
                    else setDisableLoadMore()

                    // Handle initial load scroll animation
                    if (state.isInitialLoad && state.commentList.isNotEmpty()) {
                        // Posting defers the scroll until after the adapter update above has been
                        // laid out. The scroller targets adapter position 5 and aligns that item
                        // with the top of the list.
                        binding.rvComment.post {
                            val smoothScroller: LinearSmoothScroller =
                                object : LinearSmoothScroller(context) {
                                    override fun getVerticalSnapPreference(): Int {
                                        return LinearSmoothScroller.SNAP_TO_START
                                    }
                                }

                            smoothScroller.targetPosition = 5
                            binding.rvComment.layoutManager?.startSmoothScroll(smoothScroller)
                        }
                        // The flag is cleared as soon as the scroll is scheduled, not after it
                        // finishes.
                        viewModel.doneInitialLoad()
                    }
                }
            }
        }

        viewModel.storyInfo.observe(this){
            commentListAdapter.setStory(it)
        }

        // Each non-null event is handled once and then acknowledged through dialogDisplayed. A
        // send-success event shows a dialog only when the channel requires comment approval, and
        // any other type is acknowledged with no UI.
        viewModel.dialogEvent.observe(this) { type ->
            type?.let {
                when (type) {
                    MessageType.MESSAGE_RESPONSE_ERROR -> {
                        showError()
                    }
                    MessageType.MESSAGE_BLOCK_SUCCESS -> {
                        context?.showDialogConfirm(getString(R.string.message_block_success))
                    }
                    MessageType.MESSAGE_SEND_COMMENT_SUCCESS -> {
                        val info = viewModel.channelInfo
                        if (info != null && info.isCommentApproval) {
                            context?.showDialogConfirm(getString(R.string.message_comment_need_approval))
                        }
                    }
                    else -> {}
                }
                viewModel.dialogDisplayed()
            }
        }

        // The adapter refreshes the comment whose like failed, then the value is reset to null.
        // postValue makes that reset asynchronous.
        viewModel.commentLikeError.observeNonNull(this){
            commentListAdapter.notifyChanged(it)
            viewModel.commentLikeError.postValue(null)
        }
    }

    override fun onViewReady(view: View) {
        // Removes a comment reported by another screen; getInt returns 0 when the id key is
        // absent.
        setFragmentResultListener("REQUEST_KEY_REMOVE_COMMENT") { _, bundle ->
            viewModel.applyRemovedComment(
                commentId = bundle.getInt("RESULT_COMMENT_REMOVED_ID")
            )
        }
    }

    override fun setBindingLayout() {
        val toolbar = binding.toolbar
        toolbar.title.text = getText(R.string.title_all_comment_list)
        // The toolbar's left button goes through the activity's back dispatcher, the same path as
        // a system back press.
        toolbar.btnLeft.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.rvComment.apply {
            adapter = commentListAdapter
            layoutManager = LinearLayoutManager(context)
            // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
            // relayout on item changes.
            setHasFixedSize(true)
        }

        binding.refreshLayout.apply {
            colorSchemeColors()
            // A pull plays the sound and asks for a refresh; the spinner is then driven by
            // uiState.isRefreshing in the collector.
            setOnRefreshListener {
                soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                viewModel.refresh()
            }
        }
    }
}

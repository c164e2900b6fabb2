/*
 * Shows one comment thread for a story, with the root comment and its replies, and lets the user
 * reply, like, block, delete, report and optionally share a reply to Twitter. onViewReady asks
 * ReplyCommentViewModel for the thread by the COMMENT_ID argument. The observers in
 * onObserverListener then fill the header bindings and ReplyCommentThreadAdapter, and they turn
 * one-shot LiveData messages into dialogs, reloads or navigation, setting each back to null once
 * handled. Click handlers live in the companion and receive the fragment and binding explicitly.
 * The companion-level callBackTopComment pushes the current root comment back to whoever opened
 * the screen after loads, likes, sends and deletions.
 */
package jp.jaldavel.app.player.ui.main.notice.channelnoticelist

import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.hideKeyboardForContext
import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.core.utils.setViewInteractive
import jp.jaldavel.app.core.utils.showKeyboard
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentReplyCommentBinding
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentFragment
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.notice.adapter.ReplyCommentThreadAdapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.widget.KeyboardEventListener
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.DialogShareSNS
import jp.jaldavel.app.player.utils.DialogType
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.createContentShareCommentOnTwitter
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.shareTwitter
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.getKoin
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * Besides its own clicks, the fragment receives the comment action dialog's choices (block,
 * delete, report) and the link taps that the adapter reports from comment text through
 * TapToLinkListener.
 */
class ReplyCommentFragment : BaseFragment<FragmentReplyCommentBinding, ReplyCommentViewModel>(),
    CommentActionDialog.ActionCommentListener, TapToLinkListener {

    /**
     * Resolved from Koin only on first use, which is the click sound played when a reply is sent.
     */
    private val soundModel: SoundModel by lazy { getKoin().get() }
    /**
     * Read from DO_REPLY_COMMENT in onViewReady. While it is true, every thread emission reopens
     * the reply input, so a successful send sets it back to false.
     */
    private var doReply: Boolean = false

    /**
     * These handlers are static and take the fragment as a parameter, but because they are
     * declared inside the class they can still reach its private members, such as soundModel,
     * doReply and adapterCommentList.
     */
    companion object {
        @JvmStatic
        fun onBackClick(fragment: ReplyCommentFragment, view: View) {
            // Delegates to the host activity's back handling and does nothing if the fragment is
            // no longer attached.
            fragment.activity?.onBackPressed()
        }

        fun onChannelClick(
            binding: FragmentReplyCommentBinding,
            fragment: ReplyCommentFragment,
            view: View
        ) {
            // Uses the channel from the latest loaded thread, so a tap made before the first load
            // finishes does nothing.
            binding.viewModel?.commentsOfReply?.value?.channel?.let { channel ->
                fragment.openChannel(channel.viewId)
            }
        }

        fun setCommentHint(it: EditText, fragment: ReplyCommentFragment) {
            // The hint is the root comment author's name as the adapter currently knows it, so it
            // is only meaningful after the thread has been loaded.
            it.hint = fragment.adapterCommentList.getRootCommentUserName()
        }

        fun onSendCommentClick(
            binding: FragmentReplyCommentBinding,
            fragment: ReplyCommentFragment,
            view: View
        ) {
            // Taps arriving within ClickGuard's throttle window are dropped before any sound,
            // request or share happens.
            if (ClickGuard.isThrottled()) {
                return
            }
            fragment.soundModel.playEffect(SoundModel.Effect.CLICK)
            fragment.context?.let {
                // Every step below, including clearing the field, hiding the keyboard and
                // resetting doReply, runs only inside the block handed to
                // handleFunctionWhenNeedNetwork.
                it.handleFunctionWhenNeedNetwork {
                    // An unloaded story sends an empty story id. The parent id is the adapter's
                    // root comment, which is what turns the post into a reply in this thread.
                    binding.viewModel?.sendComment(
                        storyViewId = binding.viewModel?.commentsOfReply?.value?.story?.viewId
                            ?: "",
                        contentComment = binding.edtComment.text.toString(),
                        parentCommentId = fragment.adapterCommentList.rootComment?.id
                    )
                    // The typed text is read again here, before the clear further down, so the
                    // share text gets the same content as the sent comment. Sharing is prepared
                    // only when both channel and story are loaded.
                    val viewModel = fragment.viewModel
                    viewModel.commentsOfReply.value?.channel?.let { channel ->
                        viewModel.commentsOfReply.value?.story?.let { story ->
                            val contentShareTwitter = createContentShareCommentOnTwitter(
                                textComment = binding.edtComment.text.toString(),
                                contentText = story.name,
                                userName = channel.personality?.getTwitterId(),
                                hashTags = fragment.resources.getString(R.string.app_name)
                            )
                            // The tracking link is built from the channel id and the story's share
                            // URL, and an empty string is used when the channel has no story or
                            // URL.
                            val deepLinkComment = AdjustUtil.createAdjustLinkShare(
                                AdjustUtil.EventToken.AJT_SHARE_TWITTER,
                                channel.id,
                                channel.story?.shareUrl ?: ""
                            )
                            // This matches the observer that hides the checkbox for channels
                            // needing comment approval: such comments are never offered for
                            // sharing even if the box was left checked.
                            if (binding.cbAcceptShareOnTwitter.isChecked && !channel.isCommentApproval) {
                                // The short URL is awaited inside the view model's coroutine
                                // before the dialog opens. The share text was already captured as
                                // a string, so clearing the field afterwards does not empty it.
                                viewModel.launch {
                                    val urlTwitter =
                                        viewModel.getShortUrl(deepLinkComment)
                                    DialogShareSNS.dialogShareTwitter(
                                        fragment.requireContext(),
                                        DialogType.DIALOG_SHARE_TWITTER,
                                        funcShare = {
                                            fragment.activity?.let { activity ->
                                            shareTwitter(
                                                activity,
                                                fragment.viewLifecycleOwner.lifecycleScope,
                                                shareUrl = urlTwitter,
                                                text = contentShareTwitter,
                                                hashTags = fragment.resources.getString(R.string.app_name)
                                            )
                                            }
                                            FirebaseUtil.sendEventLogTapCommentShare(
                                                channel,
                                                story,
                                                true
                                            )
                                        },
                                        funcCancel = {
                                            FirebaseUtil.sendEventLogTapCommentShare(
                                                channel,
                                                story,
                                                false
                                            )
                                        }
                                    )
                                }
                            }
                            // Logged with false on every send where channel and story are loaded,
                            // whatever the user later picks in the share dialog.
                            FirebaseUtil.sendEventLogTapCommentSend(
                                channel,
                                story,
                                false
                            )
                        }
                    }
                    // Must come after the text has been read for both the request and the share
                    // text above.
                    binding.edtComment.text.clear()
                    fragment.hideKeyboardForFragment()
                    // Prevents the reload that follows a successful send from popping the keyboard
                    // open again.
                    fragment.doReply = false
                }
            }
        }

        fun onShareTwitterCheckedChanged(
            fragment: ReplyCommentFragment,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            // Changes made from code have isPressed false, so only a change the user makes by
            // touch is saved as the share preference.
            if (button.isPressed) {
                fragment.viewModel.userPreference.saveStatusShareOnTwitter(isChecked)
            }
            // Checking the box shows the recommendation dialog only the first time.
            // showDialogShareFirstTime already records that flag, and the dialog's callback
            // records it again.
            if (isChecked) {
                if (fragment.showDialogShareFirstTime()) {
                    DialogShareSNS.dialogShareTwitter(
                        fragment.requireContext(),
                        DialogType.DIALOG_RECOMMEND_SHARE_TWITTER,
                        {
                            fragment.viewModel.userPreference.saveShowDialogFirstTime()
                        }
                    )
                }
            }
        }

        /**
         * Opens the story and logs the tap only when both channel and story are present in the
         * loaded thread.
         */
        fun onStoryClick(
            binding: FragmentReplyCommentBinding,
            fragment: ReplyCommentFragment,
            view: View
        ) {
            val channel = binding.viewModel?.commentsOfReply?.value?.channel
            val story = binding.viewModel?.commentsOfReply?.value?.story
            if (channel != null && story != null) {
                fragment.openStory(channel.viewId, story.viewId)
                FirebaseUtil.sendEventLogTapDetailItem(channel, story)
            }
        }

        /**
         * The id and reply flag travel in the fragment arguments. The callback is stored in the
         * companion, so creating another instance replaces the callback of any instance still on
         * screen.
         */
        fun instance(
            id: Int,
            doReply: Boolean = false,
            onUpdateComment: (comment: Comment) -> Unit
        ): ReplyCommentFragment {
            return ReplyCommentFragment().withArgs {
                putInt("COMMENT_ID", id)
                putBoolean("DO_REPLY_COMMENT", doReply)
                callBackTopComment = WeakReference(onUpdateComment).get()
            }
        }

        /**
         * One slot shared by every instance. It is invoked with the root comment after loads,
         * likes of the root, sends and removals, and onDestroyView sets it to null.
         */
        var callBackTopComment: ((comment: Comment) -> Unit)? = null
    }

    /**
     * Lazy because requireContext needs an attached fragment. The adapter is first created in
     * initView, after the view exists.
     */
    private val adapterCommentList: ReplyCommentThreadAdapter by lazy {
        ReplyCommentThreadAdapter(
            context = requireContext(),
            itemCommentItemListener = object : ReplyCommentThreadAdapter.ReplyCommentThreadItemListener {
                // The dialog is told whether the comment belongs to the current user, and it
                // reports the choice back through onBlock, onDelete or onReport.
                override fun onClickActionComment(itemComment: Comment) {
                    CommentActionDialog.showDialog(
                        childFragmentManager,
                        viewModel.checkIsMyComment(itemComment.userViewId),
                        itemComment,
                        this@ReplyCommentFragment
                    )
                }

                // Liking is refused with a dialog when a stay story is not playable, or when the
                // story still needs to be purchased. Only otherwise is the like request sent and
                // logged.
                override fun onClickLikeComment(itemComment: Comment) {
                    viewModel.commentsOfReply.value?.channel?.let { channel ->
                        viewModel.commentsOfReply.value?.story?.let { story ->
                            if (story.isStay && story.isPlayable == false) {
                                context?.showDialogConfirm(getString(R.string.error_inactive_like_comment_message_stay_contents))
                            } else if (story.isNeedsPurchasePayStory()) {
                                context?.showDialogConfirm(getString(R.string.error_inactive_like_comment_message))
                            } else {
                                context?.let {
                                    if (itemComment.isLiked) {
                                        viewModel.likeComment(itemComment)
                                    } else {
                                        viewModel.unLikeComment(itemComment)
                                    }
                                }
                                // Both ids are compared as strings. For example, with COMMENT_ID
                                // 42, liking the item with id 42 pushes the updated root comment
                                // to the opener, while liking a reply does not.
                                if (itemComment.id.toString() == commentId?.toString()) {
                                    callBackTopComment?.invoke(itemComment)
                                }
                                FirebaseUtil.sendEventLogTapCommentLike(
                                    channel,
                                    story,
                                    itemComment.id,
                                    itemComment.isLiked,
                                    FirebaseUtil.ScreenName.COMMENT_DETAIL
                                )
                            }
                        }
                    }
                }

                // Opens the comment author's profile page through ChannelActivity.
                override fun onClickProfileComment(itemComment: Comment) {
                    activity?.let {
                        ChannelActivity.openProfilePage(it, userViewId = itemComment.userViewId)
                    }
                }

                // Since && binds tighter than ||, replying is blocked when a non-series channel's
                // story needs purchase, or when a stay story is not playable. A series channel
                // with an unpurchased story is therefore allowed through.
                override fun onClickReplyRootComment(itemComment: Comment) {
                    viewModel.commentsOfReply.value?.channel?.let { channel ->
                        viewModel.commentsOfReply.value?.story?.let { story ->
                            if (!channel.isSeries && story.isNeedsPurchasePayStory() || story.isStay && story.isPlayable == false) {
                                context?.let {
                                    // When both conditions hold, the stay-content message wins.
                                    if (story.isStay && story.isPlayable == false) {
                                        it.showDialogConfirm(getString(R.string.error_inactive_reply_message_stay_contents))
                                    } else {
                                        it.showDialogConfirm(getString(R.string.error_inactive_reply_message))
                                    }
                                }
                            } else {
                                (activity as? ChannelActivity)?.visibleMiniPlayer(false)
                                // The mini player is hidden first, so that it is out of the way
                                // while the input panel is shown.
                                showKeyboardComment()
                                FirebaseUtil.sendEventLogTapCommentSection(
                                    FirebaseUtil.ScreenName.COMMENT_DETAIL,
                                    channel,
                                    story,
                                    FirebaseUtil.TapPlace.COMMENT_SECTION
                                )
                            }
                        }
                    }
                }

                // The second argument asks for the next page. reloadComment passes isLoadMore =
                // false to fetch the thread from the start.
                override fun onClickSeeMore() {
                    commentId?.let {
                        viewModel.getReplyComment(it, true)
                    }
                }
            },
            tapToLinkListener = this
        )
    }
    /**
     * Bundle.getInt returns 0 when the key is missing, so this is null only when the fragment has
     * no arguments at all.
     */
    private val commentId by lazy { arguments?.getInt("COMMENT_ID") }

    override val viewModel: ReplyCommentViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_reply_comment
    }

    /**
     * The load is requested first. doReply must be read before initView, because initView checks
     * it to decide whether to hide the mini player.
     */
    override fun onViewReady(view: View) {
        commentId?.let { viewModel.getReplyComment(it) }
        arguments?.let {
            doReply = it.getBoolean("DO_REPLY_COMMENT")
        }
        initView()
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    private fun initView() {
        // Send stays disabled until the text watcher sees valid input.
        binding.btnSendComment.setViewInteractive(false)
        val myAccount = binding.viewModel?.myAccount?.get()
        val myUser = binding.viewModel?.myUser?.get()
        // The adapter is given the current account only when both account and user are available;
        // otherwise it is left without them.
        if (myAccount != null && myUser != null) {
            adapterCommentList.setMyAccount(myAccount, myUser)
        }
        binding.rvComment.adapter = adapterCommentList
        binding.root.attachTapListener(listOf(binding.edtComment, binding.cbAcceptShareOnTwitter))
        binding.toolbar.title.text = getString(R.string.text_label_comment)
        binding.toolbar.btnLeft.setOnClickListener(NoticeClickListener(this, 2))
        if (doReply) {
            (activity as? ChannelActivity)?.visibleMiniPlayer(false)
        }
        binding.btnSendComment.setOnClickListener { onSendCommentClick(binding, this, it) }
        binding.ivChannelIcon.setOnClickListener { onChannelClick(binding, this, it) }
        binding.clChannelStory.setOnClickListener { onStoryClick(binding, this, it) }

        // Enables send for trimmed, non-empty text of at most 250 characters. For example, 251
        // characters shows a red "251/250" and a red border with send disabled, while three spaces
        // shows "3/250" but keeps send disabled.
        binding.edtComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editTable: Editable?) {
                editTable?.let {
                    binding.btnSendComment.setViewInteractive(
                        it.toString().trim().isNotEmpty() && editTable.length <= 250
                    )
                    if (it.toString().length > 250) {
                        binding.tvCountLength.setText(
                            HtmlCompat.fromHtml("<font color='red'>${editTable.length}/250</font>", 0),
                            TextView.BufferType.SPANNABLE
                        )
                        binding.edtComment.background =
                            resources.getDrawable(R.drawable.bg_rounder_stroke_light_red, null)
                    } else {
                        binding.tvCountLength.setText("${editTable.length}/250")
                        binding.edtComment.background =
                            resources.getDrawable(R.drawable.bg_rounder_stroke_light_gray, null)
                    }
                    // The counter appears for any text, including whitespace only, and disappears
                    // when the field is empty.
                    if (it.toString().isNotEmpty()) {
                        binding.tvCountLength.setVisible()
                    } else {
                        binding.tvCountLength.setGone()
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        })

        binding.cbAcceptShareOnTwitter.setOnCheckedChangeListener { button, isChecked ->
            onShareTwitterCheckedChanged(this, button, isChecked)
        }
    }

    private fun openChannel(channelViewId: String) {
        activity?.let {
            // Uses the channel's view id, not its numeric id.
            ChannelActivity.openChannelDetail(it, channelId = channelViewId)
        }
    }

    private fun openStory(channelViewId: String, storyViewId: String) {
        activity?.let {
            // The two nulls fill ChannelActivity's leading parameters, and the story and channel
            // are passed by view id.
            ChannelActivity.openStoryDetail(
                it,
                null,
                null,
                storyViewId = storyViewId,
                channelViewId = channelViewId
            )
        }
    }

    /**
     * The confirmation text is formatted with the user name in both of its slots. The outcome
     * comes back through messageSendRequestComment as MESSAGE_BLOCK_SUCCESS.
     */
    override fun onBlock(comment: Comment) {
        context?.let { context ->
            DialogUtils.showDialog(
                context,
                getString(R.string.title_dialog_block),
                String.format(
                    getString(R.string.message_confirm_block_comment),
                    comment.userName, comment.userName
                ), getString(R.string.text_block),
                getString(R.string.text_cancel), {
                    // Context is looked up again when the button is pressed, since the fragment
                    // may have been detached while the dialog was open.
                    this.context?.let {
                        it.handleFunctionWhenNeedNetwork { viewModel.blockUser(comment.userViewId, comment.id) }
                    }
                })
        }
    }

    /**
     * After confirmation the removal is requested, and its outcome arrives through
     * commentRemovedId.
     */
    override fun onDelete(comment: Comment) {
        context?.let { context ->
            DialogUtils.showDialog(
                context,
                getString(R.string.title_dialog_delete),
                getString(R.string.message_confirm_deleted_comment), getString(R.string.text_delete),
                getString(R.string.text_cancel), {
                    this.context?.let {
                        it.handleFunctionWhenNeedNetwork { viewModel.removeComment(comment.id) }
                    }
                })
        }
    }

    override fun onReport(comment: Comment) {
        // Added to the back stack, so pressing back returns to this thread.
        replaceFragmentInFragment(
            R.id.container_content, ReportCommentFragment.getInstance(comment),
            addToBackStack = true
        )
    }

    /**
     * Registers the observers that keep the header, list, dialogs and the opener's callback in
     * step with the view model.
     */
    override fun onObserverListener() {
        viewModel.commentsOfReply.observeNonNull(this) { thread ->
            binding.storyName = thread.story.name
            binding.channelImage = thread.channel.image
            binding.channelName = thread.channel.name
            adapterCommentList.setStory(thread.story)
            adapterCommentList.addAllData(
                newData = thread.comments,
                flagShowSeeMore = !thread.pagination?.nextPageToken.isNullOrBlank()
            )
            // Runs on every emission while doReply is still true, not only on the first one.
            if (doReply) {
                showKeyboardComment()
            }
            // The first comment of the thread is treated as the root and passed to the opener.
            if (thread.comments.isNotEmpty()) {
                callBackTopComment?.invoke(thread.comments[0])
            }
        }

        // A server error shows a dialog and returns early without a reload. Every other message
        // except MESSAGE_RESPONSE_SUCCESS reloads the thread before the message-specific handling
        // below.
        viewModel.messageSendRequestComment.observeNonNull(this) { message ->
            if (message == MessageType.MESSAGE_RESPONSE_ERROR) {
                context?.showDialogConfirm(getString(R.string.error_connect_server))
                viewModel.messageSendRequestComment.value = null
                return@observeNonNull
            }
            if (message != MessageType.MESSAGE_RESPONSE_SUCCESS) {
                reloadComment()
            }

            when (message) {
                MessageType.MESSAGE_BLOCK_SUCCESS -> {
                    context?.showDialogConfirm(getString(R.string.message_block_success))
                }
                // The opener receives the root comment; its reply data may still be the values
                // from before the reload finishes. Channels that need approval also get a notice
                // that the comment awaits approval.
                MessageType.MESSAGE_SEND_COMMENT_SUCCESS -> {
                    adapterCommentList.rootComment?.let {
                        callBackTopComment?.invoke(it)
                    }
                    if (
                        viewModel.commentsOfReply.value?.channel?.isCommentApproval == true
                    ) {
                        context?.showDialogConfirm(getString(R.string.message_comment_need_approval))
                    }
                }
                else -> {}
            }
            // Resetting the value consumes the message, so the current value being delivered again
            // does not repeat the dialog or reload.
            viewModel.messageSendRequestComment.value = null
        }

        viewModel.commentRemovedId.observeNonNull(this) { commentId ->
            adapterCommentList.rootComment?.let {
                callBackTopComment?.invoke(it)
            }
            // Removing the root publishes its id under REQUEST_KEY_REMOVE_COMMENT for the parent
            // screen and then leaves the thread. Removing a reply just reloads.
            if (commentId == adapterCommentList.rootComment?.id) {
                setFragmentResult(
                    "REQUEST_KEY_REMOVE_COMMENT",
                    bundleOf("RESULT_COMMENT_REMOVED_ID" to commentId)
                )
                // close page when delete root comment.
                activity?.onBackPressed()
            } else {
                // if reload comment removed replay.
                reloadComment()
            }
            viewModel.commentRemovedId.postValue(null)
        }

        // A failed like or unlike redraws the affected item from its current data, and the value
        // is then cleared.
        viewModel.commentLikeError.observeNonNull(this) {
            adapterCommentList.notifyChanged(it)
            viewModel.commentLikeError.postValue(null)
        }

        viewModel.commentUnLikeError.observeNonNull(this) {
            adapterCommentList.notifyChanged(it)
            viewModel.commentUnLikeError.postValue(null)
        }

        // When the keyboard opens without the input panel (for example from another field), the
        // panel is shown. When it closes, the panel and gray overlay are hidden.
        KeyboardEventListener(this, isOpen = { isOpen ->
            if (isOpen) {
                if (binding.layoutSendComment.visibility != View.VISIBLE) {
                    showKeyboardComment()
                }
            } else {
                hideKeyboardComment()
            }
        })

        // A second, plain observer on the same thread toggles the share checkbox and the "cannot
        // share" notice by the channel's comment approval flag.
        viewModel.commentsOfReply.observe(this@ReplyCommentFragment) { thread ->
            binding.cbAcceptShareOnTwitter.visibility =
                if (thread.channel.isCommentApproval) View.GONE else View.VISIBLE
            binding.tvCanNotShareTwitter.visibility =
                if (thread.channel.isCommentApproval) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release it before the binding goes away.
        // Clearing the shared callback also removes one registered by any other instance.
        binding.rvComment.adapter = null
        callBackTopComment = null
        super.onDestroyView()
    }

    private fun reloadComment(shouldResetFlag: Boolean = false) {
        commentId?.let {
            // Requests the first page again, as opposed to onClickSeeMore, which asks for the next
            // page.
            viewModel.getReplyComment(it, isLoadMore = false)
        }
    }

    /**
     * Shows the overlay and the panel, makes the field editable and focuses it. The hint is set
     * 200 ms later, reading the adapter's root comment at that time.
     */
    internal fun showKeyboardComment() {
        binding.llGrayout.visibility = View.VISIBLE
        binding.layoutSendComment.visibility = View.VISIBLE
        binding.edtComment.let {
            it.isFocusableInTouchMode = true
            it.isCursorVisible = true
            it.isClickable = true
            it.postDelayed({ setCommentHint(it, this) }, 200L)
            it.requestFocus()
            context?.let { context -> context.showKeyboard(binding.edtComment) }
        }
    }

    /**
     * Reverses showKeyboardComment: it hides the panel, makes the field non-editable, drops focus
     * and the keyboard, and hides the overlay.
     */
    private fun hideKeyboardComment() {
        binding.layoutSendComment.visibility = View.GONE
        binding.edtComment.let {
            it.isFocusableInTouchMode = false
            it.isCursorVisible = false
            it.isClickable = false
            it.clearFocus()
            context?.let { context -> context.hideKeyboardForContext() }
        }
        binding.llGrayout.visibility = View.GONE
    }

    /**
     * Returns true only while the preference flag is unset, and saves it at once. For example, on
     * the first check it returns true, and every later check returns false.
     */
    private fun showDialogShareFirstTime(): Boolean {
        var shouldShowDialog = false
        if (!viewModel.userPreference.showDialogFirstTime) {
            viewModel.userPreference.saveShowDialogFirstTime()
            shouldShowDialog = true
        }
        return shouldShowDialog
    }

    private fun openUri(uri: String) {
        activity?.openExternalBrowser(uri)
    }

    /**
     * Routes profile links to the matching app for each known SNS type, and any other type is
     * ignored.
     */
    override fun onTapLinkSnSProfile(type: SnsHostType, id: String) {
        when (type) {
            SnsHostType.FACEBOOK -> activity?.openSnsFacebookProfile(id)
            SnsHostType.TWITTER -> activity?.openSnsTwitterProfile(id)
            SnsHostType.INSTAGRAM -> activity?.openSnsInstagramProfile(id)
            SnsHostType.LINE -> activity?.openSnsLineProfile(id)
            else -> {
                /* no-op */
            }
        }
    }

    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        openUri(linkUrlBrowser)
    }

    override fun onTapLinkProfile(userViewId: String) {
        activity?.let {
            ChannelActivity.openProfilePage(it, userViewId = userViewId)
        }
    }

    override fun onTapLinkLive(liveId: String) {
        // An empty live id is ignored; otherwise it is converted to Int for LiveActivity.
        if (liveId.isNotEmpty()) {
            activity?.let {
                LiveActivity.startActivity(it, liveId.toInt())
            }
        }
    }

    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        openStory(channelViewId, storyViewId)
    }

    override fun onTapLinkChannel(channelViewId: String) {
        openChannel(channelViewId)
    }

    /**
     * Links of any other kind open in SettingActivity's article web view rather than an external
     * browser.
     */
    override fun onTapLinkOther(linkUrl: String) {
        activity?.let {
            SettingActivity.openWebViewArticle(it, linkUrl)
        }
    }

    /**
     * Link errors are ignored.
     */
    override fun onLinkError() {
        /* no-op */
    }
}

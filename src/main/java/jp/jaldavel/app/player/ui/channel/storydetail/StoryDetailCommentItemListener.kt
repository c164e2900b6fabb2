/*
 * Routes taps on comment list items in the story detail screen to the fragment, its view model and
 * navigation. Like and reply taps first check the current story from storyChannel. A stay story
 * that is not playable, or a paid story still needing purchase, gets an error dialog instead of
 * the action. Body and reply-count taps open the reply view with no such check. The action button
 * opens CommentActionDialog with an own-comment flag, and see-more swaps in the full comment list.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.utils.hideKeyboardForContext
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.storydetail.commentlist.CommentListFragment
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.showDialogConfirm

class StoryDetailCommentItemListener(
    private val storyDetailFragment: StoryDetailFragment
) : CommentAdapter.CommentItemListener {
    /**
     * Does nothing when no channel or story is loaded.
     */
    override fun onClickLikeComment(itemComment: Comment) {
        (storyDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            (channel.story)?.let { story ->
                //限定ストーリーで非稼働時
                if (story.isStay && story.isPlayable == false) {
                    // Checked first, so a blocked stay story gets the stay-specific message even
                    // if it also needs purchase; a null isPlayable does not count as false.
                    storyDetailFragment.context?.showDialogConfirm(
                        storyDetailFragment.getString(R.string.error_inactive_like_comment_message_stay_contents)
                    )
                } else if (story.isNeedsPurchasePayStory()) {
                    storyDetailFragment.context?.showDialogConfirm(
                        storyDetailFragment.getString(R.string.error_inactive_like_comment_message)
                    )
                } else{
                    // The like change is sent only while the fragment has a context.
                    storyDetailFragment.context?.let {
                        // likeComment runs when isLiked is true and unLikeComment when it is
                        // false, so isLiked is read as the state to apply.
                        if (itemComment.isLiked) {
                            storyDetailFragment.viewModel.likeComment(itemComment)
                        } else {
                            storyDetailFragment.viewModel.unLikeComment(itemComment)
                        }
                    }
                }
                // Runs after every branch, so taps blocked by a dialog are logged too, with the
                // current isLiked value.
                FirebaseUtil.sendEventLogTapCommentLike(
                    channel,
                    story,
                    itemComment.id,
                    itemComment.isLiked,
                    FirebaseUtil.ScreenName.STORY_DETAIL
                )
            }
        }
    }

    override fun onClickProfileComment(itemComment: Comment) {
        storyDetailFragment.activity?.let {
            // The keyboard is hidden before navigating; nothing happens when the fragment is
            // detached.
            storyDetailFragment.context?.hideKeyboardForContext()
            ChannelActivity.openProfilePage(it, itemComment.userViewId)
        }
    }

    override fun onClickComment(itemComment: Comment, parentCommentViewId: Int) {
        // Opens the reply view without the stay and purchase checks used for reply taps.
        storyDetailFragment.moveToReplyComment(itemComment, parentCommentViewId)
    }

    /**
     * Same gating and order as likes but with reply-specific messages; unlike likes, nothing is
     * logged here.
     */
    override fun onClickReplyComment(itemComment: Comment, nestParentCommentViewId: Int) {
        (storyDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            (channel.story)?.let { story ->
                //限定ストーリーで非稼働時
                if (story.isStay && story.isPlayable == false) {
                    storyDetailFragment.context?.showDialogConfirm(
                        storyDetailFragment.getString(R.string.error_inactive_reply_message_stay_contents)
                    )
                } else if (story.isNeedsPurchasePayStory()) {
                    storyDetailFragment.context?.showDialogConfirm(
                        storyDetailFragment.getString(R.string.error_inactive_reply_message)
                    )
                }else{
                    // The click sound plays only when replying is allowed; the extra true argument
                    // sets this apart from body and count taps, which omit it.
                    storyDetailFragment.soundModel.playEffect(SoundModel.Effect.CLICK)
                    storyDetailFragment.moveToReplyComment(
                        itemComment,
                        nestParentCommentViewId,
                        true
                    )
                }
            }
        }
    }

    override fun onClickReplyCount(itemComment: Comment, parentCommentViewId: Int) {
        // Same navigation as a comment body tap.
        storyDetailFragment.moveToReplyComment(itemComment, parentCommentViewId)
    }

    override fun onClickActionComment(itemComment: Comment) {
        // The sound plays before ownership is checked; the dialog is shown on the fragment's child
        // fragment manager, with the fragment passed along.
        storyDetailFragment.soundModel.playEffect(SoundModel.Effect.CLICK)
        val isOwnComment =
            storyDetailFragment.viewModel.checkIsMyComment(itemComment.userViewId)
        CommentActionDialog.showDialog(
            storyDetailFragment.childFragmentManager,
            isOwnComment,
            itemComment,
            storyDetailFragment
        )
    }

    /**
     * Needs both the channel's view id and its story's view id; if either is null, nothing
     * happens.
     */
    override fun onClickSeeMore() {
        (storyDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            channel.viewId?.let { channelViewId ->

                (storyDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
                    channel.story?.let {
                        // The host activity is cast to ChannelActivity to replace the content
                        // container with the comment list for these ids.
                        it.viewId?.let { storyViewId ->
                            (storyDetailFragment.activity as ChannelActivity).replaceFragmentReordered(
                                R.id.container_content,
                                CommentListFragment.newInstance(
                                    channelViewId,
                                    storyViewId
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Routes taps from the player's comment list to the bottom sheet that owns it. Reply and
 * reply-count taps go to the owner's moveToReplyComment, while likes and the action menu go
 * through the owner's viewModel. Profile and see-more taps dismiss the sheet before navigating.
 * Like and reply taps first read the current Channel and its story, and show a confirm dialog
 * instead of acting when the story's stay, playable or purchase flags block the action.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.storydetail.commentlist.CommentListFragment
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.showDialogConfirm

class AdapterCommentListItemListener(
    private val owner: PlayerBottomSheetFragment,
) : CommentAdapter.CommentItemListener {
    /**
     * Whether the comment is the user's own is decided by the viewModel from its userViewId; the
     * owner fragment is passed to the dialog as well.
     */
    override fun onClickActionComment(itemComment: Comment) {
        CommentActionDialog
            .showDialog(
                owner.childFragmentManager,
                owner.viewModel.checkIsMyComment(itemComment.userViewId),
                itemComment,
                owner,
            )
    }

    override fun onClickComment(
        itemComment: Comment,
        indexOfId: Int,
    ) {
        owner.moveToReplyComment(itemComment, indexOfId)
    }

    /**
     * Playable stay stories and stories needing purchase show a dialog; if both apply, the stay
     * message wins because it is checked first.
     */
    override fun onClickLikeComment(itemComment: Comment) {
        (owner.viewModel.currentChannel.get() as Channel?)?.let { channel ->
            channel.story?.let { story ->
                if (story.isStay && story.isPlayable == true) {
                    owner.context?.showDialogConfirm(owner.getString(R.string.error_inactive_like_comment_message_stay_contents))
                } else if (story.isNeedsPurchasePayStory()) {
                    owner.context?.showDialogConfirm(owner.getString(R.string.error_inactive_like_comment_message))
                } else if (owner.context != null) {
                    // The call follows isLiked as it reads at click time: true calls likeComment,
                    // false calls unLikeComment.
                    if (itemComment.isLiked) {
                        owner.viewModel.likeComment(itemComment)
                    } else {
                        owner.viewModel.unLikeComment(itemComment)
                    }
                }
                // Logged for every tap that reaches a story, including taps that showed a dialog
                // or were skipped for a null context.
                FirebaseUtil.sendEventLogTapCommentLike(
                    channel,
                    story,
                    itemComment.id,
                    itemComment.isLiked,
                    FirebaseUtil.ScreenName.PLAYER,
                )
            }
        }
    }

    override fun onClickProfileComment(itemComment: Comment) {
        // The sheet is dismissed even when no activity is attached, in which case no profile page
        // opens.
        owner.dismissAllowingStateLoss()
        owner.activity?.let {
            ChannelActivity.openProfilePage(
                it,
                itemComment.userViewId,
            )
        }
    }

    override fun onClickReplyComment(
        itemComment: Comment,
        indexOfId: Int,
    ) {
        (owner.viewModel.currentChannel.get() as Channel?)?.let { channel ->
            channel.story?.let { story ->
                if (!channel.isSeries && story.isNeedsPurchasePayStory() ||
                    story.isStay && story.isPlayable == false
                ) {
                    // Replies are blocked for a non-series story needing purchase, or for a stay
                    // story whose isPlayable is false; a null isPlayable matches neither. For
                    // example, a series channel with an unpurchased story still goes to the reply
                    // screen.
                    if (story.isStay && story.isPlayable == false) {
                        owner.context?.showDialogConfirm(owner.getString(R.string.error_inactive_reply_message_stay_contents))
                    } else {
                        owner.context?.showDialogConfirm(owner.getString(R.string.error_inactive_reply_message))
                    }
                } else {
                    owner.moveToReplyComment(itemComment, indexOfId, true)
                }
            }
        }
    }

    override fun onClickReplyCount(
        itemComment: Comment,
        indexOfId: Int,
    ) {
        owner.moveToReplyComment(itemComment, indexOfId)
    }

    override fun onClickSeeMore() {
        // Dismissal always comes first; a null channel viewId or story viewId then returns without
        // opening the list.
        owner.dismissAllowingStateLoss()
        (owner.viewModel.currentChannel.get() as Channel?)?.let { channel ->
            val personalityId = channel.viewId ?: return
            (owner.viewModel.currentChannel.get() as Channel?)?.let { c ->
                c.story?.let { story ->
                    val storyId = story.viewId ?: return
                    // Hosts other than these two activities get only the dismissal.
                    if (owner.activity is ChannelActivity) {
                        (owner.activity as ChannelActivity).replaceFragmentReordered(
                            R.id.container_content,
                            CommentListFragment.newInstance(personalityId, storyId),
                        )
                    } else if (owner.activity is MainActivity) {
                        (owner.activity as MainActivity).openAllCommentList(personalityId, storyId)
                    }
                }
            }
        }
    }
}

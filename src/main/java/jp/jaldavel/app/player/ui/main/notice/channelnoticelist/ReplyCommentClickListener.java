/*
 * Handles the send, cancel-reply and comment-input clicks of a reply-comment screen by calling the
 * fragment's static handlers with both the layout binding and the fragment. The two-argument
 * constructor fixes the id at 0, the send action, while the three-argument constructor lets the
 * caller pick any action.
 */
package jp.jaldavel.app.player.ui.main.notice.channelnoticelist;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentReplyCommentBinding;

public final class ReplyCommentClickListener implements View.OnClickListener {
    public final int id;
    public final FragmentReplyCommentBinding binding;
    public final ReplyCommentFragment fragment;

    /**
     * Defaults the id to 0, so a listener built this way always triggers the send handler.
     */
    public ReplyCommentClickListener(FragmentReplyCommentBinding fragmentReplyCommentBinding, ReplyCommentFragment replyCommentFragment) {
        this.id = 0;
        this.binding = fragmentReplyCommentBinding;
        this.fragment = replyCommentFragment;
    }

    public ReplyCommentClickListener(FragmentReplyCommentBinding fragmentReplyCommentBinding, ReplyCommentFragment replyCommentFragment, int i) {
        this.id = i;
        this.binding = fragmentReplyCommentBinding;
        this.fragment = replyCommentFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        FragmentReplyCommentBinding fragmentReplyCommentBinding = this.binding;
        ReplyCommentFragment replyCommentFragment = this.fragment;
        // Id 0 sends and 1 cancels the reply; any other id, such as 2, goes to the comment-input
        // handler. The binding is passed first and the fragment second.
        switch (i) {
            case 0:
                ReplyCommentFragment.onSendClick(fragmentReplyCommentBinding, replyCommentFragment, view);
                return;
            case 1:
                ReplyCommentFragment.onCancelReplyClick(fragmentReplyCommentBinding, replyCommentFragment, view);
                return;
            default:
                ReplyCommentFragment.onCommentInputClick(fragmentReplyCommentBinding, replyCommentFragment, view);
                return;
        }
    }
}

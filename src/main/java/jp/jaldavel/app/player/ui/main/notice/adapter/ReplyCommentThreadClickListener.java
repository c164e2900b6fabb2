/*
 * Dispatches clicks inside a reply-comment thread row to the adapter's static handlers. It carries
 * the Comment bound at construction, so each handler gets the comment the row belongs to along
 * with the clicked view.
 */
package jp.jaldavel.app.player.ui.main.notice.adapter;

import android.view.View;

import jp.jaldavel.app.player.model.Comment;

public final class ReplyCommentThreadClickListener implements View.OnClickListener {
    public final int id;
    public final Comment comment;
    public final ReplyCommentThreadAdapter adapter;

    public ReplyCommentThreadClickListener(ReplyCommentThreadAdapter replyCommentThreadAdapter, Comment comment, int i) {
        this.id = i;
        this.adapter = replyCommentThreadAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Comment comment = this.comment;
        ReplyCommentThreadAdapter replyCommentThreadAdapter = this.adapter;
        // Id 0 goes to the reply-root handler and 1 to the action handler; 2, or any other value,
        // goes to the profile handler.
        switch (i) {
            case 0:
                ReplyCommentThreadAdapter.onReplyRootClick(replyCommentThreadAdapter, comment, view);
                return;
            case 1:
                ReplyCommentThreadAdapter.onActionClick(replyCommentThreadAdapter, comment, view);
                return;
            default:
                ReplyCommentThreadAdapter.onProfileClick(replyCommentThreadAdapter, comment, view);
                return;
        }
    }
}

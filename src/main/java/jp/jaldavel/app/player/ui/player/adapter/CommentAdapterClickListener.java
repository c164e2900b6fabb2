/*
 * Reports a click on a comment row to the adapter's comment item listener, along with the comment
 * and its adapter position captured when the row was bound. The listener is looked up at click
 * time, not at construction, so a listener set or cleared later is honored.
 */
package jp.jaldavel.app.player.ui.player.adapter;

import android.view.View;

import jp.jaldavel.app.core.utils.ClickGuard;
import jp.jaldavel.app.player.model.Comment;

public final class CommentAdapterClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final CommentAdapter adapter;
    public final Comment comment;
    public final int position;

    public CommentAdapterClickListener(CommentAdapter commentAdapter, Comment comment, int i, int i2) {
        this.handlerId = i2;
        this.adapter = commentAdapter;
        this.comment = comment;
        // The row position is a snapshot from construction; it is passed as is and is not
        // refreshed if the list shifts afterwards.
        this.position = i;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        Comment comment = this.comment;
        CommentAdapter commentAdapter = this.adapter;
        // Like the adapter's own row listeners, a throttled tap or a null item listener does nothing.
        if (ClickGuard.Debouncer.isThrottled()) return;
        CommentAdapter.CommentItemListener listener = commentAdapter.getItemCommentItemListener();
        if (listener == null) return;
        // 0 and 1 both open the comment, 2 replies to it, and any other id goes to its reply
        // count.
        switch (i) {
            case 0:
                listener.onClickComment(comment, this.position);
                return;
            case 1:
                listener.onClickComment(comment, this.position);
                return;
            case 2:
                listener.onClickReplyComment(comment, this.position);
                return;
            default:
                listener.onClickReplyCount(comment, this.position);
                return;
        }
    }
}

/*
 * Sends a click on a comment's action or profile control to the adapter's comment item listener,
 * with the comment captured when this listener was built; unlike the row listener, no position is
 * passed.
 */
package jp.jaldavel.app.player.ui.player.adapter;

import android.view.View;

import jp.jaldavel.app.core.utils.ClickGuard;
import jp.jaldavel.app.player.model.Comment;

public final class CommentClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final CommentAdapter adapter;
    public final Comment comment;

    public CommentClickListener(CommentAdapter adapter, Comment comment, int i) {
        this.handlerId = i;
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        Comment comment = this.comment;
        CommentAdapter adapter = this.adapter;
        // Like the adapter's own row listeners, a throttled tap or a null item listener does nothing.
        if (ClickGuard.Debouncer.isThrottled()) return;
        CommentAdapter.CommentItemListener listener = adapter.getItemCommentItemListener();
        if (listener == null) return;
        // 0 calls the action handler; every other id, e.g. 1, calls the profile handler.
        switch (i) {
            case 0:
                listener.onClickActionComment(comment);
                return;
            default:
                listener.onClickProfileComment(comment);
                return;
        }
    }
}

package jp.jaldavel.app.player.ui.player.adapter;

import android.view.View;

import jp.jaldavel.app.player.model.Comment;

/**
 * Comment click listener that, unlike CommentAdapterClickListener, carries no position.
 */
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
        // 0 is the action handler. Every other id goes to the profile handler.
        switch (i) {
            case 0:
                CommentAdapter.onActionCommentClick(adapter, comment, p0);
                return;
            default:
                CommentAdapter.onProfileCommentClick(adapter, comment, p0);
                return;
        }
    }
}

/*
 * Binds one Comment to a CommentActionDialog action, so a click deletes, blocks or reports that
 * specific comment, depending on the type code fixed at construction.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog;

import android.view.View;

import jp.jaldavel.app.player.model.Comment;

public final class CommentActionClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final CommentActionDialog dialog;
    public final Comment comment;

    public CommentActionClickListener(CommentActionDialog commentActionDialog, Comment comment, int i) {
        this.type = i;
        this.dialog = commentActionDialog;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view is not used. 0 deletes, 1 blocks, and every other value reports.
        switch (type) {
            case 0:
                dialog.deleteClick(comment);
                return;
            case 1:
                dialog.blockClick(comment);
                return;
            default:
                dialog.reportClick(comment);
                return;
        }
    }
}

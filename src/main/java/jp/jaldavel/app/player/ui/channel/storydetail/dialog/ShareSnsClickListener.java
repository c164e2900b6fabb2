/*
 * Routes a click in the share dialog to one of three static ShareSnsDialog handlers, chosen by the
 * type code fixed at construction. The dialog and the clicked view are passed through.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog;

import android.view.View;

public final class ShareSnsClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final ShareSnsDialog dialog;

    public ShareSnsClickListener(ShareSnsDialog shareSnsDialog, int i) {
        this.type = i;
        this.dialog = shareSnsDialog;
    }

    @Override
    public final void onClick(View v) {
        // Values other than 0 and 1 all run the share action handler.
        switch (type) {
            case 0:
                ShareSnsDialog.onShareTargetClick(dialog, v);
                return;
            case 1:
                ShareSnsDialog.onShareOptionClick(dialog, v);
                return;
            default:
                ShareSnsDialog.onShareActionClick(dialog, v);
                return;
        }
    }
}

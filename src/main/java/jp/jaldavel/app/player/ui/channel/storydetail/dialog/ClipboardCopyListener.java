/*
 * Routes a click in the share dialog to one of two static ShareSnsDialog handlers. It passes the
 * dialog, the ClipboardManager captured at construction and the clicked view.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog;

import android.content.ClipboardManager;
import android.view.View;

public final class ClipboardCopyListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final ShareSnsDialog dialog;
    public final ClipboardManager clipboardManager;

    public ClipboardCopyListener(ShareSnsDialog shareSnsDialog, ClipboardManager clipboardManager, int i) {
        this.type = i;
        this.dialog = shareSnsDialog;
        this.clipboardManager = clipboardManager;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 selects the copy handler; any other value runs the share handler.
        switch (type) {
            case 0:
                ShareSnsDialog.onClipboardCopyClick(dialog, clipboardManager, v);
                return;
            default:
                ShareSnsDialog.onClipboardShareClick(dialog, clipboardManager, v);
                return;
        }
    }
}

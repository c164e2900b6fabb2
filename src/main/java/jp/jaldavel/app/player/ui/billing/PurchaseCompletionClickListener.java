/*
 * Dispatches clicks on the purchase completion dialog to one of its three static actions: Twitter
 * sharing for mode 0, Facebook sharing for mode 1, and closing the dialog for any other mode, each
 * given the dialog and the clicked view.
 */
package jp.jaldavel.app.player.ui.billing;

import android.view.View;

public final class PurchaseCompletionClickListener
    implements View.OnClickListener {

    public final PurchaseCompletionDialog dialog;
    public final int mode;

    public PurchaseCompletionClickListener(PurchaseCompletionDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                PurchaseCompletionDialog.shareTwitter(dialog, view);
                break;
            case 1:
                PurchaseCompletionDialog.shareFacebook(dialog, view);
                break;
            default:
                PurchaseCompletionDialog.close(dialog, view);
                break;
        }
    }
}

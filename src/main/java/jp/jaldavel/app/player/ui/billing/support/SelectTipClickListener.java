/*
 * Dispatches clicks in the tip selection dialog to one of two static dialog actions: mode 0
 * adjusts focus for the text field, and every other mode closes the dialog.
 */
package jp.jaldavel.app.player.ui.billing.support;

import android.view.View;

public final class SelectTipClickListener
    implements View.OnClickListener {

    public final SelectTipDialog dialog;
    public final int mode;

    public SelectTipClickListener(SelectTipDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                SelectTipDialog.adjustFocusForTextField(dialog, view);
                break;
            default:
                SelectTipDialog.close(dialog, view);
                break;
        }
    }
}

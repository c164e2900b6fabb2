/*
 * Sends a click to one of two static handlers on EditEmailFragment, passing the fragment and the
 * clicked view. The handler is chosen by the selector fixed at construction.
 */
package jp.jaldavel.app.player.ui.setting.email;

import android.view.View;

public final class EditEmailClickListener implements View.OnClickListener {
    public final EditEmailFragment fragment;
    public final int selector;

    public EditEmailClickListener(EditEmailFragment editEmailFragment, int i) {
        this.selector = i;
        this.fragment = editEmailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 saves, and every other value, not just 1, runs the back handler.
        switch (this.selector) {
            case 0:
                EditEmailFragment.onSaveClick(this.fragment, view);
                return;
            default:
                EditEmailFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}

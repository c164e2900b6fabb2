/*
 * Sends a click to one of two static handlers on SexFragment, passing the fragment and the clicked
 * view. The selector given at construction picks the handler.
 */
package jp.jaldavel.app.player.ui.setting.gender;

import android.view.View;

public final class SexClickListener implements View.OnClickListener {
    public final SexFragment fragment;
    public final int selector;

    public SexClickListener(SexFragment sexFragment, int i) {
        this.selector = i;
        this.fragment = sexFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs the back handler, and any other value calls saveGender.
        switch (this.selector) {
            case 0:
                SexFragment.onBackClick(this.fragment, view);
                return;
            default:
                SexFragment.saveGender(this.fragment, view);
                return;
        }
    }
}

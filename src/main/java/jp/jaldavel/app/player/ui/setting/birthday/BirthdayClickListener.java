/*
 * Routes clicks on the birthday setting screen to one of three static fragment handlers, each
 * receiving the fragment and the clicked view.
 */
package jp.jaldavel.app.player.ui.setting.birthday;

import android.view.View;

public final class BirthdayClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final BirthdayFragment fragment;

    public BirthdayClickListener(BirthdayFragment birthdayFragment, int i) {
        this.handlerId = i;
        this.fragment = birthdayFragment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        BirthdayFragment birthdayFragment = this.fragment;
        // 0 goes back and 1 saves; any other id, e.g. 2, runs the birthday field handler.
        switch (i) {
            case 0:
                BirthdayFragment.onBackClick(birthdayFragment, p0);
                return;
            case 1:
                BirthdayFragment.onSaveClick(birthdayFragment, p0);
                return;
            default:
                BirthdayFragment.onBirthdayClick(birthdayFragment, p0);
                return;
        }
    }
}

/*
 * Holds a generic Fragment and, depending on the id, casts it to either a profile dialog or a
 * profile fragment before calling the matching close, confirm or back handler.
 */
package jp.jaldavel.app.player.ui.main.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int id;
    public final Fragment fragment;

    public ProfileClickListener(Fragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Fragment fragment = this.fragment;
        // Ids 0 and 1 need a ProfileDialog and any other id needs a ProfileFragment; a wrong
        // pairing fails with ClassCastException on click.
        switch (i) {
            case 0:
                ProfileDialog.onCloseClick((ProfileDialog) fragment, view);
                return;
            case 1:
                ProfileDialog.onConfirmClick((ProfileDialog) fragment, view);
                return;
            default:
                ProfileFragment.onBackClick((ProfileFragment) fragment, view);
                return;
        }
    }
}

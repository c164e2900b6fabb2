/*
 * Sends a click to one of three static handlers on EditProfileFragment, passing the fragment and
 * the clicked view. The selector given at construction picks the handler.
 */
package jp.jaldavel.app.player.ui.setting.profile;

import android.view.View;

public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileFragment fragment;
    public final int selector;

    public EditProfileClickListener(EditProfileFragment editProfileFragment, int i) {
        this.selector = i;
        this.fragment = editProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes back and 1 saves, while 2 or any other value runs the crop-photo handler.
        switch (this.selector) {
            case 0:
                EditProfileFragment.onBackButtonClick(this.fragment, view);
                return;
            case 1:
                EditProfileFragment.onSaveButtonClick(this.fragment, view);
                return;
            default:
                EditProfileFragment.onCropPhotoButtonClick(this.fragment, view);
                return;
        }
    }
}

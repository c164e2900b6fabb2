/*
 * Connects the profile screen's buttons for three social links and for settings to the fragment's
 * static handlers. It passes both the fragment and its layout binding, in the order the handlers
 * expect.
 */
package jp.jaldavel.app.player.ui.main.profile;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentProfileBinding;

public final class ProfileBindingClickListener implements View.OnClickListener {
    public final int id;
    public final FragmentProfileBinding binding;
    public final ProfileFragment fragment;

    /**
     * The parameter order is fragment, binding, id, which differs from the field declaration
     * order; both references are stored as given.
     */
    public ProfileBindingClickListener(ProfileFragment profileFragment, FragmentProfileBinding fragmentProfileBinding, int i) {
        this.id = i;
        this.fragment = profileFragment;
        this.binding = fragmentProfileBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        FragmentProfileBinding fragmentProfileBinding = this.binding;
        ProfileFragment profileFragment = this.fragment;
        // Ids 0, 1 and 2 map to the Facebook, Instagram and Twitter handlers; anything else, such
        // as 3 or -1, goes to the settings handler.
        switch (i) {
            case 0:
                ProfileFragment.onFacebookClick(profileFragment, fragmentProfileBinding, view);
                return;
            case 1:
                ProfileFragment.onInstagramClick(profileFragment, fragmentProfileBinding, view);
                return;
            case 2:
                ProfileFragment.onTwitterClick(profileFragment, fragmentProfileBinding, view);
                return;
            default:
                ProfileFragment.onSettingClick(profileFragment, fragmentProfileBinding, view);
                return;
        }
    }
}

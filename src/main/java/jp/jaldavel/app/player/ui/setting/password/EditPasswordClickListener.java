/*
 * Sends a click to one of two static handlers on EditPasswordFragment. Along with the fragment and
 * the clicked view, it passes the view binding captured at construction, so both handlers work on
 * the same binding.
 */
package jp.jaldavel.app.player.ui.setting.password;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentEditPasswordBinding;

public final class EditPasswordClickListener implements View.OnClickListener {
    public final FragmentEditPasswordBinding binding;
    public final EditPasswordFragment fragment;
    public final int selector;

    public EditPasswordClickListener(EditPasswordFragment editPasswordFragment, FragmentEditPasswordBinding fragmentEditPasswordBinding, int i) {
        this.selector = i;
        this.fragment = editPasswordFragment;
        this.binding = fragmentEditPasswordBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs the reset-link handler, and any other value runs the save handler; both receive
        // the binding.
        switch (this.selector) {
            case 0:
                EditPasswordFragment.onResetLinkClick(this.fragment, this.binding, view);
                return;
            default:
                EditPasswordFragment.onSaveClick(this.fragment, this.binding, view);
                return;
        }
    }
}

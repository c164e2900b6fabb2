/*
 * Routes clicks on SignInEmailFragment controls whose handlers also need the
 * FragmentSignInEmailBinding. Each instance keeps the fragment, the binding and an int kind.
 * OnClick passes those, with the clicked view, to one of two static handlers.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentSignInEmailBinding;

public final class SignInEmailBindingClickListener implements View.OnClickListener {
    /**
     * Only 0 selects onBindingButtonClickOne; every other value, negatives included, selects
     * onBindingButtonClickTwo.
     */
    public final int kind;
    public final SignInEmailFragment fragment;
    public final FragmentSignInEmailBinding binding;

    public SignInEmailBindingClickListener(SignInEmailFragment fragment, FragmentSignInEmailBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                FragmentSignInEmailBinding fragmentSignInEmailBinding = this.binding;
                SignInEmailFragment signInEmailFragment = this.fragment;
                SignInEmailFragment.onBindingButtonClickOne(signInEmailFragment, fragmentSignInEmailBinding, view);
                break;
            default:
                FragmentSignInEmailBinding fragmentSignInEmailBinding2 = this.binding;
                SignInEmailFragment signInEmailFragment2 = this.fragment;
                SignInEmailFragment.onBindingButtonClickTwo(signInEmailFragment2, fragmentSignInEmailBinding2, view);
        }
    }
}

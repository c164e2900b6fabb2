/*
 * Lets SignInFragment use one View.OnClickListener class for four click handlers that also need
 * its FragmentSignInBinding. Each instance holds the fragment, the binding and an int kind.
 * OnClick passes the fragment, the binding and the clicked view to the static SignInFragment
 * method that kind selects.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentSignInBinding;

public final class SignInBindingClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select onBindingButtonClickOne, Two and Three. Every other value, negatives
     * included, selects onBindingButtonClickFour.
     */
    public final int kind;
    public final SignInFragment fragment;
    public final FragmentSignInBinding binding;

    public SignInBindingClickListener(SignInFragment fragment, FragmentSignInBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                FragmentSignInBinding fragmentSignInBinding = this.binding;
                SignInFragment signInFragment = this.fragment;
                SignInFragment.onBindingButtonClickOne(signInFragment, fragmentSignInBinding, view);
                break;
            case 1:
                FragmentSignInBinding fragmentSignInBinding2 = this.binding;
                SignInFragment signInFragment2 = this.fragment;
                SignInFragment.onBindingButtonClickTwo(signInFragment2, fragmentSignInBinding2, view);
                break;
            case 2:
                FragmentSignInBinding fragmentSignInBinding3 = this.binding;
                SignInFragment signInFragment3 = this.fragment;
                SignInFragment.onBindingButtonClickThree(signInFragment3, fragmentSignInBinding3, view);
                break;
            // Catches any kind above 2 or below 0, so a mistyped kind still calls
            // onBindingButtonClickFour rather than doing nothing.
            default:
                FragmentSignInBinding fragmentSignInBinding4 = this.binding;
                SignInFragment signInFragment4 = this.fragment;
                SignInFragment.onBindingButtonClickFour(signInFragment4, fragmentSignInBinding4, view);
        }
    }
}

/*
 * Routes clicks on SignInEmailFragment controls that need no binding to one of three static
 * handlers, passing the fragment and the clicked view.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

public final class SignInEmailClickListener implements View.OnClickListener {
    /**
     * 0 selects onButtonClickOne and 1 selects onButtonClickTwo. Any other value selects
     * onButtonClickThree.
     */
    public final int kind;
    public final SignInEmailFragment fragment;

    public SignInEmailClickListener(SignInEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                SignInEmailFragment signInEmailFragment = this.fragment;
                SignInEmailFragment.onButtonClickOne(signInEmailFragment, view);
                break;
            case 1:
                SignInEmailFragment signInEmailFragment2 = this.fragment;
                SignInEmailFragment.onButtonClickTwo(signInEmailFragment2, view);
                break;
            default:
                SignInEmailFragment signInEmailFragment3 = this.fragment;
                SignInEmailFragment.onButtonClickThree(signInEmailFragment3, view);
        }
    }
}

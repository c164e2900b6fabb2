/*
 * Routes clicks on SignInFragment controls that need no binding. The int kind chosen at
 * construction selects one of five static SignInFragment handlers, and each handler gets the
 * fragment and the clicked view.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

public final class SignInClickListener implements View.OnClickListener {
    /**
     * 0 to 3 map in order to onButtonClickOne through onButtonClickFour. Any other value reaches
     * onButtonClickFive.
     */
    public final int kind;
    public final SignInFragment fragment;

    public SignInClickListener(SignInFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                SignInFragment signInFragment = this.fragment;
                SignInFragment.onButtonClickOne(signInFragment, view);
                break;
            case 1:
                SignInFragment signInFragment2 = this.fragment;
                SignInFragment.onButtonClickTwo(signInFragment2, view);
                break;
            case 2:
                SignInFragment signInFragment3 = this.fragment;
                SignInFragment.onButtonClickThree(signInFragment3, view);
                break;
            case 3:
                SignInFragment signInFragment4 = this.fragment;
                SignInFragment.onButtonClickFour(signInFragment4, view);
                break;
            default:
                SignInFragment signInFragment5 = this.fragment;
                SignInFragment.onButtonClickFive(signInFragment5, view);
        }
    }
}

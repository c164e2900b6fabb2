/*
 * Routes clicks on SignInTopFragment controls to one of seven static handlers. Each instance fixes
 * the fragment and an int kind. OnClick passes the fragment and the clicked view to the handler
 * that kind selects.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

public final class SignInTopClickListener implements View.OnClickListener {
    /**
     * 0 to 5 map in order to onButtonClickOne through onButtonClickSix, and every other value,
     * negatives included, maps to onButtonClickSeven. For example, kind 4 calls onButtonClickFive.
     */
    public final int kind;
    public final SignInTopFragment fragment;

    public SignInTopClickListener(SignInTopFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                SignInTopFragment signInTopFragment = this.fragment;
                SignInTopFragment.onButtonClickOne(signInTopFragment, view);
                break;
            case 1:
                SignInTopFragment signInTopFragment2 = this.fragment;
                SignInTopFragment.onButtonClickTwo(signInTopFragment2, view);
                break;
            case 2:
                SignInTopFragment signInTopFragment3 = this.fragment;
                SignInTopFragment.onButtonClickThree(signInTopFragment3, view);
                break;
            case 3:
                SignInTopFragment signInTopFragment4 = this.fragment;
                SignInTopFragment.onButtonClickFour(signInTopFragment4, view);
                break;
            case 4:
                SignInTopFragment signInTopFragment5 = this.fragment;
                SignInTopFragment.onButtonClickFive(signInTopFragment5, view);
                break;
            case 5:
                SignInTopFragment signInTopFragment6 = this.fragment;
                SignInTopFragment.onButtonClickSix(signInTopFragment6, view);
                break;
            // Reached by kind 6 and by any unlisted value. A new handler therefore needs its own
            // case above this default.
            default:
                SignInTopFragment signInTopFragment7 = this.fragment;
                SignInTopFragment.onButtonClickSeven(signInTopFragment7, view);
        }
    }
}

/*
 * Forwards focus changes on SignInEmailFragment fields to one of two static handlers. Each handler
 * gets the fragment, the view and its new focus state.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

public final class SignInEmailFocusListener implements View.OnFocusChangeListener {
    /**
     * Only 0 selects onFieldFocusChangeOne; any other value selects onFieldFocusChangeTwo.
     */
    public final int kind;
    public final SignInEmailFragment fragment;

    public SignInEmailFocusListener(SignInEmailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * z is true when the view gains focus and false when it loses it, as
     * View.OnFocusChangeListener defines.
     */
    @Override
    public final void onFocusChange(View view, boolean z) {
        switch(this.kind){
            case 0:
                SignInEmailFragment signInEmailFragment = this.fragment;
                SignInEmailFragment.onFieldFocusChangeOne(signInEmailFragment, view, z);
                break;
            default:
                SignInEmailFragment signInEmailFragment2 = this.fragment;
                SignInEmailFragment.onFieldFocusChangeTwo(signInEmailFragment2, view, z);
        }
    }
}

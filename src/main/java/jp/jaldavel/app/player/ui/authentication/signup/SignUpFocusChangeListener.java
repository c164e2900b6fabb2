/*
 * Sends focus changes from the sign-up form's fields to static handlers on SignUpFragment, picking
 * the nickname, email or password handler by the mode fixed at construction.
 */
package jp.jaldavel.app.player.ui.authentication.signup;

import android.view.View;

/**
 * フォーカス移動時のリスナー
 */
public final class SignUpFocusChangeListener
    implements View.OnFocusChangeListener {

    public final SignUpFragment fragment;
    public final int mode;

    public SignUpFocusChangeListener(SignUpFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Mode 0 is nickname and 1 is email; any other value, negatives included, falls to the
        // password handler. hasFocus is passed on, so the handler sees both gaining and losing
        // focus.
        switch (mode) {
            case 0:
                SignUpFragment.onNickNameFocusChanged(fragment, v, hasFocus);
                break;
            case 1:
                SignUpFragment.onEmailFocusChanged(fragment, v, hasFocus);
                break;
            default:
                SignUpFragment.onPasswordFocusChanged(fragment, v, hasFocus);
                break;
        }
    }
}

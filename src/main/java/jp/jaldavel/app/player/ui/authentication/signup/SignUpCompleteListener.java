package jp.jaldavel.app.player.ui.authentication.signup;

import zc.e_2;
import zc.j_2;

public final class SignUpCompleteListener implements e_2 {

    public final SignUpViewModel model;
    public final int mode;

    public SignUpCompleteListener(SignUpViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public void onComplete(j_2 task) {
        // Mode 0 forwards to the auth result handler. Every other mode goes to the anonymous token
        // handler.
        switch (mode) {
            case 0:
                SignUpViewModel.onFirebaseAuthResult(model, task);
                break;
            default:
                SignUpViewModel.onAnonymousTokenResult(model, task);
                break;
        }
    }
}

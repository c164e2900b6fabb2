/*
 * Forwards a finished Google Play services Task to SignUpViewModel, with the mode fixed at
 * construction picking either the Firebase auth result handler or the anonymous token handler.
 */
package jp.jaldavel.app.player.ui.authentication.signup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignUpCompleteListener implements OnCompleteListener {

    public final SignUpViewModel model;
    public final int mode;

    public SignUpCompleteListener(SignUpViewModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public void onComplete(Task task) {
        // Only mode 0 reaches the auth result handler; any other value, such as 1 or -1, goes to
        // the token handler.
        switch (mode) {
            case 0:
                model.onFirebaseAuthResult(task);
                break;
            default:
                model.onAnonymousTokenResult(task);
                break;
        }
    }
}

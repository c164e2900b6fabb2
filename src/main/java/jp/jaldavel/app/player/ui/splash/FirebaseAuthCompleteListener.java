package jp.jaldavel.app.player.ui.splash;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * One completion listener serves three auth steps. Selector picks the handler, and every handler
 * gets the same callback and the task.
 */
public final class FirebaseAuthCompleteListener implements OnCompleteListener {
    public final JaldavelFirebaseAuthentication authentication;
    public final Function0 callback;
    public final int selector;

    public FirebaseAuthCompleteListener(JaldavelFirebaseAuthentication jaldavelFirebaseAuthentication, Function0 function0, int i) {
        this.selector = i;
        this.authentication = jaldavelFirebaseAuthentication;
        this.callback = function0;
    }

    @Override
    public final void onComplete(Task task) {
        // 0 handles the token refresh and 1 the user check. Every other value handles the
        // anonymous token save.
        switch (this.selector) {
            case 0:
                JaldavelFirebaseAuthentication.onIdTokenRefreshed(this.authentication, this.callback, task);
                return;
            case 1:
                JaldavelFirebaseAuthentication.onFirebaseUserChecked(this.authentication, this.callback, task);
                return;
            default:
                JaldavelFirebaseAuthentication.onAnonymousTokenSaved(this.authentication, this.callback, task);
                return;
        }
    }
}

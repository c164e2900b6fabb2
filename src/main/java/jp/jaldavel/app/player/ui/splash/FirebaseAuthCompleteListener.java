package jp.jaldavel.app.player.ui.splash;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/**
 * One completion listener serves three auth steps. Selector picks the step, and every step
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
        // anonymous token save. Each does what JaldavelFirebaseAuthentication's own lambda for
        // that step does.
        switch (this.selector) {
            case 0: {
                // A failed refresh keeps the saved token; the callback runs either way.
                if (task.isSuccessful()) {
                    GetTokenResult tokenResult = (GetTokenResult) task.getResult();
                    String token = tokenResult != null ? tokenResult.getToken() : null;
                    this.authentication.getUserPref().saveTokenAuthAnonymous(token != null ? token : "");
                }
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return;
            }
            case 1: {
                // A successful anonymous sign-in goes on to the token save; a failed one calls
                // the callback.
                if (task.isSuccessful()) {
                    AuthResult authResult = (AuthResult) task.getResult();
                    FirebaseUser user = authResult != null ? authResult.getUser() : null;
                    if (user != null) {
                        user.getIdToken(false).addOnCompleteListener(
                                new FirebaseAuthCompleteListener(this.authentication, this.callback, 2));
                    }
                } else {
                    if (task.getException() != null) {
                        task.getException().printStackTrace();
                    }
                    if (this.callback != null) {
                        this.callback.invoke();
                    }
                }
                return;
            }
            default: {
                // A failed lookup saves an empty token; the callback runs either way.
                GetTokenResult tokenResult = task.isSuccessful() ? (GetTokenResult) task.getResult() : null;
                String token = tokenResult != null ? tokenResult.getToken() : null;
                this.authentication.getUserPref().saveTokenAuthAnonymous(token != null ? token : "");
                if (this.callback != null) {
                    this.callback.invoke();
                }
                return;
            }
        }
    }
}

/*
 * Adapts the Play services Tasks OnCompleteListener so one class can route a finished
 * authentication task to one of three view-model handlers. The constructor fixes a view model, two
 * untyped values and a kind. When the task completes, onComplete casts the stored values to the
 * types the chosen handler takes and passes the completed task along with them. Kind 0 passes the
 * task first; the other kinds pass it last.
 */
package jp.jaldavel.app.player.ui.authentication;

import androidx.lifecycle.MutableLiveData;

import jp.jaldavel.app.core.BaseViewModel;
import jp.jaldavel.app.player.data.api.request.UserInfo;
import jp.jaldavel.app.player.ui.authentication.signin.SignInViewModel;

import kotlin.jvm.functions.Function8;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AuthenticationCompleteListener implements OnCompleteListener {
    public final BaseViewModel model;
    /**
     * Together with second, its type depends on kind. Kind 0 uses MutableLiveData and Function8,
     * kind 1 uses Task and UserInfo, and any other kind uses two Strings.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The declared BaseViewModel must be an AuthenticationViewModel for kind 0 and a
     * SignInViewModel for any other kind. Otherwise the cast in onComplete throws
     * ClassCastException.
     */
    public AuthenticationCompleteListener(BaseViewModel homeViewModel, Object first, Object second, int i) {
        this.kind = i;
        this.model = homeViewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        BaseViewModel viewModel = this.model;
        switch (i){
            case 0:
                // Kind 0 expects a MutableLiveData in first and a Function8 in second.
                ((AuthenticationViewModel) viewModel).handleGoogleSignInResult(task, (MutableLiveData) firstValue, (Function8) secondValue);
                return;
            case 1:
                SignInViewModel signInViewModel = (SignInViewModel) viewModel;
                UserInfo userInfo = (UserInfo) secondValue;
                // Kind 1 passes first, itself a Task, along with the completed task.
                SignInViewModel.Companion.onLoginByCustomTokenResult(signInViewModel, (Task) firstValue, userInfo, task);
                return;
            // Any kind other than 0 and 1 lands here and needs both stored values to be Strings.
            default:
                SignInViewModel signInViewModel2 = (SignInViewModel) viewModel;
                String firstText = (String) firstValue;
                String secondText = (String) secondValue;
                SignInViewModel.Companion.onSignInWithFirebaseComplete(signInViewModel2, firstText, secondText, task);
                return;
        }
    }
}

/*
 * Holds a pending Task, three strings and a SignInViewModel until another Play services Task
 * completes. It then hands all of them, plus that completed task, to
 * SignInViewModel.onSetupUserBySnSTokenResult.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignInCompleteListener implements OnCompleteListener {
    public final Task pendingTask;
    public final String firstValue;
    public final SignInViewModel viewModel;
    public final String secondValue;
    public final String thirdValue;

    public SignInCompleteListener(String firstValue, SignInViewModel viewModel, String secondValue, String thirdValue, Task pendingTask) {
        this.pendingTask = pendingTask;
        this.firstValue = firstValue;
        this.viewModel = viewModel;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final void onComplete(Task task) {
        // The pending task goes first and the completed task last, so both Task values reach the
        // handler in distinct positions.
        SignInViewModel.onSetupUserBySnSTokenResult(this.pendingTask, this.firstValue, this.viewModel, this.secondValue, this.thirdValue, task);
    }
}

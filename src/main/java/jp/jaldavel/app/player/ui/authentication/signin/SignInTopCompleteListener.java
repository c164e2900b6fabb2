/*
 * Holds a pending Task, a SignInTopViewModel and seven strings until another Play services Task
 * completes. It then passes them all, with the completed task, to
 * SignInTopViewModel.onSignInTaskComplete.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignInTopCompleteListener implements OnCompleteListener {
    public final Task pendingTask;
    public final String firstValue;
    public final SignInTopViewModel viewModel;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    public final String sixthValue;
    public final String seventhValue;

    public SignInTopCompleteListener(String firstValue, SignInTopViewModel viewModel, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, String seventhValue, Task pendingTask) {
        this.pendingTask = pendingTask;
        this.firstValue = firstValue;
        this.viewModel = viewModel;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
    }

    @Override
    public final void onComplete(Task task) {
        // Arguments follow the constructor's order, except that the pending task moves to the
        // front and the completed task is added last. The view model stays between the first and
        // second strings.
        SignInTopViewModel.onSignInTaskComplete(this.pendingTask, this.firstValue, this.viewModel, this.secondValue, this.thirdValue, this.fourthValue, this.fifthValue, this.sixthValue, this.seventhValue, task);
    }
}

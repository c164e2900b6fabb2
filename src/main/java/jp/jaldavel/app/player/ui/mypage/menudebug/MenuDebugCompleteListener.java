/*
 * Hands a finished Play services task to one of two static handlers on the debug menu view model,
 * picked by the id given at construction.
 */
package jp.jaldavel.app.player.ui.mypage.menudebug;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MenuDebugCompleteListener implements OnCompleteListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final MenuDebugViewModel viewModel;

    public MenuDebugCompleteListener(MenuDebugViewModel menuDebugViewModel, int i) {
        this.handlerId = i;
        this.viewModel = menuDebugViewModel;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.handlerId;
        MenuDebugViewModel menuDebugViewModel = this.viewModel;
        // 0 takes the installations id result and any other id is treated as the device token
        // result. The task is passed on unchecked, so the handler must sort out success or failure
        // itself.
        switch (i) {
            case 0:
                MenuDebugViewModel.onFirebaseInstallationsIdReceived(menuDebugViewModel, task);
                return;
            default:
                MenuDebugViewModel.onFirebaseDeviceTokenReceived(menuDebugViewModel, task);
                return;
        }
    }
}

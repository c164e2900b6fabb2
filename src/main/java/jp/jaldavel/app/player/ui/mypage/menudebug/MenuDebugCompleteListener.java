package jp.jaldavel.app.player.ui.mypage.menudebug;

import zc.e_2;
import zc.j_2;

/**
 * Completion callback for the menu debug view model. handlerId picks which received-value handler
 * gets the finished task.
 */
public final class MenuDebugCompleteListener implements e_2 {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final MenuDebugViewModel viewModel;

    public MenuDebugCompleteListener(MenuDebugViewModel menuDebugViewModel, int i) {
        this.handlerId = i;
        this.viewModel = menuDebugViewModel;
    }

    @Override
    public final void onComplete(j_2 task) {
        int i = this.handlerId;
        MenuDebugViewModel menuDebugViewModel = this.viewModel;
        // 0 is the installations-ID handler. Any other id is treated as the device-token one.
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

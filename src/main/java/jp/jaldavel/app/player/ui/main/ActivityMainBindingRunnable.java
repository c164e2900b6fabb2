/*
 * Shows or hides the notify-category view of the main screen through a static MainActivity helper
 * given the stored ActivityMainBinding, letting either action be queued as a Runnable.
 */
package jp.jaldavel.app.player.ui.main;

import jp.jaldavel.app.player.databinding.ActivityMainBinding;

public final class ActivityMainBindingRunnable implements Runnable {
    // Selects which action runs
    public final int handlerId;
    public final ActivityMainBinding binding;

    public ActivityMainBindingRunnable(ActivityMainBinding activityMainBinding, int i) {
        this.handlerId = i;
        this.binding = activityMainBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.handlerId;
        ActivityMainBinding activityMainBinding = this.binding;
        switch (i) {
            case 0:
                MainActivity.showNotifyCategoryView(activityMainBinding);
                break;
            // Any id other than 0 hides the view.
            default:
                MainActivity.hideNotifyCategoryView(activityMainBinding);
                break;
        }
    }
}

/*
 * Runs one of three MainActivity actions chosen by handlerId, as a Runnable holding the activity:
 * 0 a lambda from an observer listener, 1 mini-player setup on leaving a live, and any other id
 * mini-player setup when the live ends.
 */
package jp.jaldavel.app.player.ui.main;

public final class MainActivityRunnable implements Runnable {
    // Selects which action runs
    public final int handlerId;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.handlerId = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.handlerId;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity$onObserverListener$14.invoke$lambda$0(mainActivity);
                break;
            case 1:
                MainActivityLiveHandler.Companion.initMiniPlayerOnLeaveLive(mainActivity);
                break;
            default:
                MainActivityLiveHandler.Companion.initMiniPlayerOnLiveEnd(mainActivity);
                break;
        }
    }
}

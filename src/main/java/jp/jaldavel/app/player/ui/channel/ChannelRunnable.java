/*
 * Wraps three channel screen actions as a Runnable chosen by mode: mode 0 shows the invitation
 * dialog, mode 1 runs the leave-live step, and any other mode runs the live-end step, each through
 * a companion object given the activity.
 */
package jp.jaldavel.app.player.ui.channel;

public final class ChannelRunnable
    implements Runnable {

    public final ChannelActivity activity;
    public final int mode;

    public ChannelRunnable(ChannelActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                InvitationStateObserver.Companion.showInvitationDialog(activity);
                break;
            case 1:
                ChannelActivityLiveHandler.Companion.runLeaveLiveOnUi(activity);
                break;
            default:
                ChannelActivityLiveHandler.Companion.runLiveEndOnUi(activity);
                break;
        }
    }
}

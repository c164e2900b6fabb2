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
        // Mode 0 shows the invitation dialog and 1 runs the leave-live step. Every other value
        // runs the live-end step.
        switch (mode) {
            case 0:
                ChannelActivity$onObserverListener$11.showInvitationDialog(activity);
                break;
            case 1:
                ChannelActivity$liveHandler$1.runLeaveLiveOnUi(activity);
                break;
            default:
                ChannelActivity$liveHandler$1.runLiveEndOnUi(activity);
                break;
        }
    }
}

/*
 * Turns view clicks on the channel screen into calls to ChannelActivity's static handlers: mode 0
 * for the mini player, 1 for live info, and any other value for the stay-free ticket help, each
 * given the activity and the clicked view.
 */
package jp.jaldavel.app.player.ui.channel;

import android.view.View;

public final class ChannelClickListener
    implements View.OnClickListener {

    public final ChannelActivity activity;
    public final int mode;

    public ChannelClickListener(ChannelActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ChannelActivity.onMiniPlayerClicked(activity, view);
                break;
            case 1:
                ChannelActivity.onLiveInfoClicked(activity, view);
                break;
            default:
                ChannelActivity.onStayFreeTicketHelpClicked(activity, view);
                break;
        }
    }
}

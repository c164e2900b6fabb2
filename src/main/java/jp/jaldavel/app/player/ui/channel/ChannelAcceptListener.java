package jp.jaldavel.app.player.ui.channel;

import wj.l_2;

import yi.g_2;

public final class ChannelAcceptListener
    implements g_2 {

    public final l_2 target;
    public final int mode;

    public ChannelAcceptListener(l_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object data) {
        // Mode 0 forwards the tap event and all other values forward the playback state. The data
        // object is passed through as received.
        switch (mode) {
            case 0:
                ChannelActivity.forwardSubscriptionTap(target, data);
                break;
            default:
                ChannelActivity.forwardSubscriptionPlaybackState(target, data);
                break;
        }
    }
}

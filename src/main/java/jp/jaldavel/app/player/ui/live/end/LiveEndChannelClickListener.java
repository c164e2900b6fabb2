/*
 * Forwards a click to LiveEndFragment together with the Channel captured at construction, so each
 * listener carries the channel it was built for. handlerId picks the host handler or the
 * premium-attend handler.
 */
package jp.jaldavel.app.player.ui.live.end;

import android.view.View;

import jp.jaldavel.app.player.model.Channel;

public final class LiveEndChannelClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final LiveEndFragment fragment;
    public final Channel channel;

    public LiveEndChannelClickListener(LiveEndFragment liveEndFragment, Channel channel, int i) {
        this.handlerId = i;
        this.fragment = liveEndFragment;
        this.channel = channel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        Channel channel = this.channel;
        LiveEndFragment liveEndFragment = this.fragment;
        switch (i) {
            case 0:
                liveEndFragment.onHostClick(channel, view);
                break;
            // Any id other than 0 takes the premium-attend path.
            default:
                liveEndFragment.onAttendPremiumClick(channel, view);
                break;
        }
    }
}

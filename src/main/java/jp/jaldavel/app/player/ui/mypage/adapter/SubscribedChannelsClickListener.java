package jp.jaldavel.app.player.ui.mypage.adapter;

import android.view.View;

import jp.jaldavel.app.player.model.Channel;

/**
 * Routes one click to a ChannelViewHolder handler picked by handlerId. It passes along the
 * adapter, channel and text captured when the listener was built.
 */
public final class SubscribedChannelsClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final SubscribedChannelsAdapter adapter;
    public final Channel channel;
    public final String text;

    public SubscribedChannelsClickListener(SubscribedChannelsAdapter adapter, Channel channel, String text, int handlerId) {
        this.handlerId = handlerId;
        this.adapter = adapter;
        this.channel = channel;
        this.text = text;
    }

    @Override
    public final void onClick(View p0) {
        // Only 0 and 1 are matched. Any other id, negative ones included, goes to onOgpImageClick.
        switch (this.handlerId) {
            case 0:
                SubscribedChannelsAdapter.ChannelViewHolder.onShareButtonClick(this.adapter, this.channel, this.text, p0);
                return;
            case 1:
                SubscribedChannelsAdapter.ChannelViewHolder.onOgpShareClick(this.adapter, this.channel, this.text, p0);
                return;
            default:
                SubscribedChannelsAdapter.ChannelViewHolder.onOgpImageClick(this.adapter, this.channel, this.text, p0);
                return;
        }
    }
}

package jp.jaldavel.app.player.ui.mypage.adapter;

import android.view.View;

import jp.jaldavel.app.player.model.Channel;

/**
 * Routes one click to the adapter's item listener, the call picked by handlerId. It passes along
 * the channel and text (the OGP image URL) captured when the listener was built.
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
        // 0 (share button) and 1 (OGP image, own profile) share the channel. Any other id,
        // negative ones included, shows the OGP image dialog. The clicked view is not passed on.
        switch (this.handlerId) {
            case 0:
                this.adapter.getItemListener().sharePremiumChannel(this.channel, this.text);
                return;
            case 1:
                this.adapter.getItemListener().sharePremiumChannel(this.channel, this.text);
                return;
            default:
                this.adapter.getItemListener().showImageDialog(this.channel, this.text);
                return;
        }
    }
}

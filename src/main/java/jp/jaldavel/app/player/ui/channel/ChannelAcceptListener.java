/*
 * Adapts an RxJava Consumer to a Kotlin one-argument function: each item is passed with the stored
 * function to a static ChannelActivity helper, the subscription tap forwarder for mode 0 and the
 * playback state forwarder for any other mode.
 */
package jp.jaldavel.app.player.ui.channel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ChannelAcceptListener
    implements Consumer {

    public final Function1 target;
    public final int mode;

    public ChannelAcceptListener(Function1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object data) {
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

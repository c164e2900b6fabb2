/*
 * Adapts an RxJava 2 Consumer to a Kotlin one-argument function for the series detail screen,
 * forwarding each item with the stored function to onObserverEvent5 for mode 0 or to
 * invokeObserverCallback for any other mode.
 */
package jp.jaldavel.app.player.ui.channel.detail;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class ChannelDetailForSeriesAcceptListener
    implements Consumer {

    public final Function1 target;
    public final int mode;

    public ChannelDetailForSeriesAcceptListener(Function1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object data) {
        switch (mode) {
            case 0:
                ChannelDetailForSeriesFragment.onObserverEvent5(target, data);
                break;
            default:
                ChannelDetailForSeriesFragment.invokeObserverCallback(target, data);
                break;
        }
    }
}

/*
 * Adapts an RxJava 1 Action1 to a Kotlin one-argument function, sending each item with the stored
 * function to one of four static helpers. Modes 0, 1 and 2 use ChannelDetailForSeriesFragment
 * helpers, and any other mode uses ChannelDetailFragment's.
 */
package jp.jaldavel.app.player.ui.channel.detail;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

public final class ChannelDetailCallAction
    implements Action1 {

    public final Function1 target;
    public final int mode;

    public ChannelDetailCallAction(Function1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void call(Object data) {
        // The item stays an untyped Object here; what type it must be is decided by the helper and
        // target it reaches.
        switch (mode) {
            case 0:
                ChannelDetailForSeriesFragment.onObserverEvent7(target, data);
                break;
            case 1:
                ChannelDetailForSeriesFragment.onObserverEvent9(target, data);
                break;
            case 2:
                ChannelDetailForSeriesFragment.invokeObserverCallbackAlt(target, data);
                break;
            default:
                ChannelDetailFragment.invokeObserver(target, data);
                break;
        }
    }
}

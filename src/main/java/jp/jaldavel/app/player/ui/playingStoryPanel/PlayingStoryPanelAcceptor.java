/*
 * Feeds each value from an RxJava 2 stream into one of two static applyBackgroundUrl helpers,
 * handing them the stored Kotlin callback and the value.
 */
package jp.jaldavel.app.player.ui.playingStoryPanel;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class PlayingStoryPanelAcceptor implements Consumer {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final Function1 callback;

    public PlayingStoryPanelAcceptor(Function1 callback, int i) {
        this.handlerId = i;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // 0 uses the helper on PlayingStoryPanelViewModel$5 and any other id the one on
        // PlayingStoryPanelViewModel$6.
        switch (this.handlerId) {
            case 0:
                PlayingStoryPanelViewModel$5.applyBackgroundUrl(this.callback, obj);
                return;
            default:
                PlayingStoryPanelViewModel$6.applyBackgroundUrl(this.callback, obj);
                return;
        }
    }
}

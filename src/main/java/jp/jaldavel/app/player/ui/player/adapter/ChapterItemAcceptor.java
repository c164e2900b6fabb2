package jp.jaldavel.app.player.ui.player.adapter;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

/**
 * Forwards each accepted value to the stored callback.
 */
public final class ChapterItemAcceptor implements Consumer {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final Function1 callback;

    public ChapterItemAcceptor(Function1 callback, int i) {
        this.handlerId = i;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // 0 is success and 1 is error. Any other id is handled as completion. Each passes the
        // value to the callback.
        switch (this.handlerId) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}

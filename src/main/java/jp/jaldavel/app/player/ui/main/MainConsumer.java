/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a Kotlin callback can be subscribed to an
 * RxJava stream; each value that accept receives is passed straight to the callback.
 */
package jp.jaldavel.app.player.ui.main;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class MainConsumer implements Consumer {
    // Selects which handler receives the value
    public final int handlerId;
    public final Function1 callback;

    public MainConsumer(Function1 callback, int i) {
        this.handlerId = i;
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int i = this.handlerId;
        Function1 callback = this.callback;
        // Both branches call the same callback, so handlerId has no effect on the result.
        switch (i) {
            case 0:
                callback.invoke(value);
                break;
            default:
                callback.invoke(value);
                break;
        }
    }
}

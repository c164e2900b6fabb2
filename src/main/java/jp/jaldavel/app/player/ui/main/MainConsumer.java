package jp.jaldavel.app.player.ui.main;

import consumers.ValueConsumer;
import functions.ValueFunction;

/**
 * Forwards each accepted value, together with callback, to one of two MainActivity lambdas. Id 0
 * picks the playback-state one, and any other id picks the observed-value one.
 */
public final class MainConsumer implements ValueConsumer {
    // Selects which handler receives the value
    public final int handlerId;
    public final ValueFunction callback;

    public MainConsumer(ValueFunction callback, int i) {
        this.handlerId = i;
        this.callback = callback;
    }

    @Override // consumers.ValueConsumer
    public final void accept(Object value) {
        int i = this.handlerId;
        ValueFunction callback = this.callback;
        switch (i) {
            case 0:
                MainActivity.dispatchPlaybackState$lambda$12(callback, value);
                break;
            default:
                MainActivity.dispatchObservedValue$lambda$24(callback, value);
                break;
        }
    }
}

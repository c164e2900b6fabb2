/*
 * Adapts a Kotlin Function1 to an RxJava 2 Consumer by passing each emitted value, together with
 * the stored function, to StoryDetailFragment.onSubscriptionEvent.
 */
package jp.jaldavel.app.player.ui.channel.storydetail;

import kotlin.jvm.functions.Function1;

public final class StoryDetailConsumer implements io.reactivex.functions.Consumer {
    // Selects which subscription handler runs.
    public final int type;
    public final Function1 function;

    public StoryDetailConsumer(Function1 function, int i) {
        this.type = i;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Every branch makes the same call, so the type code does not change the outcome whatever
        // its value; only the function field decides what the event does.
        switch (type) {
            case 0:
                StoryDetailFragment.onSubscriptionEvent(function, obj);
                return;
            case 1:
                StoryDetailFragment.onSubscriptionEvent(function, obj);
                return;
            case 2:
                StoryDetailFragment.onSubscriptionEvent(function, obj);
                return;
            default:
                StoryDetailFragment.onSubscriptionEvent(function, obj);
                return;
        }
    }
}

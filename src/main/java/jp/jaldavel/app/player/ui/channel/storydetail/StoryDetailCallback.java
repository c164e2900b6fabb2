package jp.jaldavel.app.player.ui.channel.storydetail;

import rx.functions.Action1;
import kotlin.jvm.functions.Function1;

public final class StoryDetailCallback implements Action1 {
    // Selects which subscription handler runs.
    public final int type;
    public final Function1 function;

    public StoryDetailCallback(Function1 function, int i) {
        this.type = i;
        this.function = function;
    }

    @Override
    public final void call(Object obj) {
        // Only 0 goes to the callback handler; every other value goes to the accepted-subscription
        // handler.
        switch (type) {
            case 0:
                StoryDetailFragment.onSubscriptionEvent(function, obj);
                return;
            default:
                StoryDetailFragment.onSubscriptionEvent(function, obj);
                return;
        }
    }
}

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
        // Every value goes to the same callback handler: no separate accepted-subscription handler
        // exists, so a non-zero type runs the same handler as 0.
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

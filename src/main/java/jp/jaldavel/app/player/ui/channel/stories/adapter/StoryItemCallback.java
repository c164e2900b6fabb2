package jp.jaldavel.app.player.ui.channel.stories.adapter;

import rx.functions.Action1;

public final class StoryItemCallback implements Action1 {
    // Selects which view handler runs.
    public final int type;
    public final StoryItemView view;

    public StoryItemCallback(StoryItemView storyItemView, int i) {
        this.type = i;
        this.view = storyItemView;
    }

    @Override
    public final void call(Object obj) {
        // The event object is passed on unchecked; values other than 0 and 1 all go to the story
        // event handler.
        switch (type) {
            case 0:
                StoryItemView.updateActivePlayOrder(view, obj);
                return;
            case 1:
                StoryItemView.onPlaybackEvent(view, obj);
                return;
            default:
                StoryItemView.onStoryEvent(view, obj);
                return;
        }
    }
}

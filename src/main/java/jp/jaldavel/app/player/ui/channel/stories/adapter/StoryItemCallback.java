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
        // The event object is not passed on; values other than 0 and 1 all go to the story
        // event handler, which 0 shares.
        switch (type) {
            case 0:
                view.loadIconNext();
                return;
            case 1:
                view.updateStoryMaxPlayTime();
                return;
            default:
                view.loadIconNext();
                return;
        }
    }
}

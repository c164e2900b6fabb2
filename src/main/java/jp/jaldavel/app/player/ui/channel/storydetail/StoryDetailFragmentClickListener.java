/*
 * Routes clicks from the story detail fragment's own controls to one of five static handlers,
 * chosen by the type code fixed at construction. The fragment and the clicked view are passed
 * through unchanged.
 */
package jp.jaldavel.app.player.ui.channel.storydetail;

import android.view.View;

public final class StoryDetailFragmentClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final StoryDetailFragment fragment;

    public StoryDetailFragmentClickListener(StoryDetailFragment storyDetailFragment, int i) {
        this.type = i;
        this.fragment = storyDetailFragment;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 3 each pick one handler; 4 and every value outside 0 to 3 go to the premium
        // comment handler.
        switch (type) {
            case 0:
                StoryDetailFragment.onBackClick(fragment, v);
                return;
            case 1:
                StoryDetailFragment.onRefreshClick(fragment, v);
                return;
            case 2:
                StoryDetailFragment.showStoryOptions(fragment, v);
                return;
            case 3:
                StoryDetailFragment.onPremiumDetailTopClick(fragment, v);
                return;
            default:
                StoryDetailFragment.onPremiumCommentClick(fragment, v);
                return;
        }
    }
}

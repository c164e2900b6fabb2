/*
 * Routes clicks on the story detail action buttons to one of six static StoryDetailFragment
 * handlers, picked by a type code fixed at construction. It holds only the view binding, so each
 * handler works from the binding and the clicked view alone, with no fragment reference.
 */
package jp.jaldavel.app.player.ui.channel.storydetail;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding;

public final class StoryDetailButtonListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final FragmentStoryDetailBinding binding;

    public StoryDetailButtonListener(FragmentStoryDetailBinding fragmentStoryDetailBinding, int i) {
        this.type = i;
        this.binding = fragmentStoryDetailBinding;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 4 each map to one handler; 5 and every other value, negative ones included,
        // clear the reply.
        switch (type) {
            case 0:
                StoryDetailFragment.onLikeClick(binding, v);
                return;
            case 1:
                StoryDetailFragment.onSupportClick(binding, v);
                return;
            case 2:
                StoryDetailFragment.onShareClick(binding, v);
                return;
            case 3:
                StoryDetailFragment.onClipClick(binding, v);
                return;
            case 4:
                StoryDetailFragment.onCommentClick(binding, v);
                return;
            default:
                StoryDetailFragment.onClearReplyClick(binding, v);
                return;
        }
    }
}

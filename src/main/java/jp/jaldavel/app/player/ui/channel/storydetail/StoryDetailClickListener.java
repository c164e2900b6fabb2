/*
 * Routes clicks on story detail sections to one of six static StoryDetailFragment handlers, chosen
 * by a type code, passing the view binding, the fragment and the clicked view. Two constructors
 * take the binding and fragment in opposite orders but set the same three fields, so either one
 * produces an identical listener.
 */
package jp.jaldavel.app.player.ui.channel.storydetail;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding;

public final class StoryDetailClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final FragmentStoryDetailBinding binding;
    public final StoryDetailFragment fragment;

    public StoryDetailClickListener(FragmentStoryDetailBinding fragmentStoryDetailBinding, StoryDetailFragment storyDetailFragment, int i) {
        this.type = i;
        this.binding = fragmentStoryDetailBinding;
        this.fragment = storyDetailFragment;
    }

    @Override
    public final void onClick(View v) {
        // The first three handlers take the binding before the fragment, and the last three take
        // the fragment first. Any type other than 0 to 4 runs the comment tap tracker.
        switch (type) {
            case 0:
                StoryDetailFragment.onCommentSectionClick(binding, fragment, v);
                return;
            case 1:
                StoryDetailFragment.onSupportSectionClick(binding, fragment, v);
                return;
            case 2:
                StoryDetailFragment.onCommercialActClick(binding, fragment, v);
                return;
            case 3:
                StoryDetailFragment.onSubscribeClick(fragment, binding, v);
                return;
            case 4:
                StoryDetailFragment.showShareDialog(fragment, binding, v);
                return;
            default:
                StoryDetailFragment.trackCommentTap(fragment, binding, v);
                return;
        }
    }

    public StoryDetailClickListener(StoryDetailFragment storyDetailFragment, FragmentStoryDetailBinding fragmentStoryDetailBinding, int i) {
        this.type = i;
        this.fragment = storyDetailFragment;
        this.binding = fragmentStoryDetailBinding;
    }
}

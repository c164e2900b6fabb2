/*
 * Receives tag taps from a TagGroup and forwards the tapped tag's text to one of three
 * search-fragment handlers picked by the id: recommended keywords, soaring hashtags or editor
 * hashtags.
 */
package jp.jaldavel.app.player.ui.main.search;

import me.gujun.android.taggroup.TagGroup;

public final class SearchTagGroupListener implements TagGroup.OnTagClickListener {
    public final int id;
    public final SearchFragment fragment;

    public SearchTagGroupListener(SearchFragment searchFragment, int i) {
        this.id = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onTagClick(String str) {
        int i = this.id;
        SearchFragment searchFragment = this.fragment;
        // The tag string is passed through exactly as received. Ids 0 and 1 are explicit, and
        // every other id is handled as an editor hashtag.
        switch (i) {
            case 0:
                SearchFragment.onRecommendKeywordClick(searchFragment, str);
                return;
            case 1:
                SearchFragment.onSoaringHashTagClick(searchFragment, str);
                return;
            default:
                SearchFragment.onEditorHashTagClick(searchFragment, str);
                return;
        }
    }
}

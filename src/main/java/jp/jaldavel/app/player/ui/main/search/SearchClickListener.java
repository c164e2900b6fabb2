/*
 * Routes the search screen's button clicks to the fragment's static handlers, with each instance
 * fixed to one action by its id. The actions cover going back, deleting search history, cancelling
 * a search, clearing the input and showing more channels.
 */
package jp.jaldavel.app.player.ui.main.search;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final int id;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int i) {
        this.id = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        SearchFragment searchFragment = this.fragment;
        // Ids 0 through 3 are matched explicitly; 4, and any other value, reaches the
        // show-more-channels handler.
        switch (i) {
            case 0:
                SearchFragment.onBackButtonClick(searchFragment, view);
                return;
            case 1:
                SearchFragment.onDeleteSearchHistoryClick(searchFragment, view);
                return;
            case 2:
                SearchFragment.onCancelSearchClick(searchFragment, view);
                return;
            case 3:
                SearchFragment.onRemoveSearchInputClick(searchFragment, view);
                return;
            default:
                SearchFragment.onShowMoreChannelClick(searchFragment, view);
                return;
        }
    }
}

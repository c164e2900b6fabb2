/*
 * Routes clicks from several views of a follow-list fragment to that fragment's static handlers.
 * The id given at construction picks the handler, so each instance of this one class is tied to a
 * single action.
 */
package jp.jaldavel.app.player.ui.main.follow.tabpugc;

import android.view.View;

public final class TabPugcFollowListClickListener implements View.OnClickListener {
    public final int id;
    public final TabPugcFollowListFragment fragment;

    public TabPugcFollowListClickListener(TabPugcFollowListFragment tabPugcFollowListFragment, int i) {
        this.id = i;
        this.fragment = tabPugcFollowListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        TabPugcFollowListFragment tabPugcFollowListFragment = this.fragment;
        // Id 0 scrolls up and 1 opens editing; every other value, say 2, reaches the empty-view
        // handler. The clicked view is passed through unchanged.
        switch (i) {
            case 0:
                TabPugcFollowListFragment.onScrollUpClick(tabPugcFollowListFragment, view);
                return;
            case 1:
                TabPugcFollowListFragment.onEditClick(tabPugcFollowListFragment, view);
                return;
            default:
                TabPugcFollowListFragment.onEmptyViewClick(tabPugcFollowListFragment, view);
                return;
        }
    }
}

/*
 * Runs one of two scroll-up actions on a follow-list tab fragment from a Runnable. The integer id
 * fixed at construction chooses the action, so one class serves as both the hide task and the show
 * task.
 */
package jp.jaldavel.app.player.ui.main.follow.tabpgc;

public final class TabPgcFollowListRunnable implements Runnable {
    public final int id;
    public final TabPgcFollowListFragment fragment;

    public TabPgcFollowListRunnable(TabPgcFollowListFragment tabPgcFollowListFragment, int i) {
        this.id = i;
        this.fragment = tabPgcFollowListFragment;
    }

    @Override
    public final void run() {
        int i = this.id;
        TabPgcFollowListFragment tabPgcFollowListFragment = this.fragment;
        // Id 0 hides the scroll-up view; any other id, such as 1 or -5, falls to default and shows
        // it.
        switch (i) {
            case 0:
                TabPgcFollowListFragment.hideScrollViewUp(tabPgcFollowListFragment);
                return;
            default:
                TabPgcFollowListFragment.showScrollViewUp(tabPgcFollowListFragment);
                return;
        }
    }
}

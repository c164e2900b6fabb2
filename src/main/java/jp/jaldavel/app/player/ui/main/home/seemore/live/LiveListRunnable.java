/*
 * Wraps a live-list fragment's scroll-up button toggle in a Runnable whose id, fixed at
 * construction, selects hiding or showing.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live;

public final class LiveListRunnable implements Runnable {
    public final int id;
    public final LiveListFragment fragment;

    public LiveListRunnable(LiveListFragment liveListFragment, int i) {
        this.id = i;
        this.fragment = liveListFragment;
    }

    @Override
    public final void run() {
        int i = this.id;
        LiveListFragment liveListFragment = this.fragment;
        // Only 0 hides the button; because of the default branch, ids like 1 or 7 all show it.
        switch (i) {
            case 0:
                LiveListFragment.hideScrollUpButton(liveListFragment);
                return;
            default:
                LiveListFragment.showScrollUpButton(liveListFragment);
                return;
        }
    }
}

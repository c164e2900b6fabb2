/*
 * Turns clicks in the play order screen into calls on seven static handlers of the fragment, each
 * given the fragment and the clicked view; which one runs is fixed by handlerId when the listener
 * is set on a view.
 */
package jp.jaldavel.app.player.ui.playorder;

import android.view.View;

public final class PlayOrderClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final PlayOrderFragment fragment;

    public PlayOrderClickListener(PlayOrderFragment playOrderFragment, int i) {
        this.handlerId = i;
        this.fragment = playOrderFragment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        PlayOrderFragment playOrderFragment = this.fragment;
        // 0 and 1 handle the top transparent area and the top player view, 2 cancels, 3 and 4 set
        // play direction, and 5 sorts newest first; any other id sorts oldest first.
        switch (i) {
            case 0:
                PlayOrderFragment.onTopTransparentClicked(playOrderFragment, p0);
                return;
            case 1:
                PlayOrderFragment.onViewTopPlayerClicked(playOrderFragment, p0);
                return;
            case 2:
                PlayOrderFragment.onCancelClicked(playOrderFragment, p0);
                return;
            case 3:
                PlayOrderFragment.onPlayToDownClicked(playOrderFragment, p0);
                return;
            case 4:
                PlayOrderFragment.onPlayToUpClicked(playOrderFragment, p0);
                return;
            case 5:
                PlayOrderFragment.onSortNewToOldClicked(playOrderFragment, p0);
                return;
            default:
                PlayOrderFragment.onSortOldToNewClicked(playOrderFragment, p0);
                return;
        }
    }
}

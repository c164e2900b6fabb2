/*
 * Routes clicks on the bottom sheet's header controls to static fragment handlers that take only
 * the fragment and the clicked view, with no binding.
 */
package jp.jaldavel.app.player.ui.player;

import android.view.View;

public final class PlayerBottomSheetClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final PlayerBottomSheetFragment fragment;

    public PlayerBottomSheetClickListener(PlayerBottomSheetFragment playerBottomSheetFragment, int i) {
        this.handlerId = i;
        this.fragment = playerBottomSheetFragment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        PlayerBottomSheetFragment playerBottomSheetFragment = this.fragment;
        // 0 closes and 1 opens the menu; every other id goes to share, so ids 2 and up, or
        // negative ones, all share.
        switch (i) {
            case 0:
                PlayerBottomSheetFragment.onCloseButtonClick(playerBottomSheetFragment, p0);
                return;
            case 1:
                PlayerBottomSheetFragment.onMenuButtonClick(playerBottomSheetFragment, p0);
                return;
            default:
                PlayerBottomSheetFragment.onShareButtonClick(playerBottomSheetFragment, p0);
                return;
        }
    }
}

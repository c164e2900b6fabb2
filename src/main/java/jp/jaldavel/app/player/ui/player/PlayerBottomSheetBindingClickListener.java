/*
 * Maps a click on a player bottom sheet control to a static handler of the fragment class, passing
 * the sheet's view binding rather than a fragment instance, plus the clicked view. Each listener
 * object serves one control, its handlerId chosen when it is built.
 */
package jp.jaldavel.app.player.ui.player;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding;

public final class PlayerBottomSheetBindingClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final FragmentPlayerBottomSheetBinding binding;

    public PlayerBottomSheetBindingClickListener(FragmentPlayerBottomSheetBinding fragmentPlayerBottomSheetBinding, int i) {
        this.handlerId = i;
        this.binding = fragmentPlayerBottomSheetBinding;
    }

    @Override
    public final void onClick(View v) {
        int i = this.handlerId;
        FragmentPlayerBottomSheetBinding fragmentPlayerBottomSheetBinding = this.binding;
        // Ids 0 to 3 pick play, pause, forward and rewind; every other id, 4 or beyond or
        // negative, reaches the speed button handler, so an unexpected id still triggers a handler
        // instead of being ignored.
        switch (i) {
            case 0:
                PlayerBottomSheetFragment.onPlayButtonClick(fragmentPlayerBottomSheetBinding, v);
                return;
            case 1:
                PlayerBottomSheetFragment.onPauseButtonClick(fragmentPlayerBottomSheetBinding, v);
                return;
            case 2:
                PlayerBottomSheetFragment.onForwardButtonClick(fragmentPlayerBottomSheetBinding, v);
                return;
            case 3:
                PlayerBottomSheetFragment.onRewindButtonClick(fragmentPlayerBottomSheetBinding, v);
                return;
            default:
                PlayerBottomSheetFragment.onSpeedButtonClick(fragmentPlayerBottomSheetBinding, v);
                return;
        }
    }
}

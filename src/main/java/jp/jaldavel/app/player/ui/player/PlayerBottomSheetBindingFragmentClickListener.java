/*
 * Routes a click on a bottom sheet control to a static fragment handler that needs both the view
 * binding and the fragment instance. Unlike the binding-only listener, each call here gets
 * binding, fragment and view, in that order, whatever order the constructor took them in.
 */
package jp.jaldavel.app.player.ui.player;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding;

public final class PlayerBottomSheetBindingFragmentClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final FragmentPlayerBottomSheetBinding binding;
    public final PlayerBottomSheetFragment fragment;

    public PlayerBottomSheetBindingFragmentClickListener(FragmentPlayerBottomSheetBinding binding, PlayerBottomSheetFragment fragment, int i) {
        this.handlerId = i;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.handlerId;
        PlayerBottomSheetFragment fragment = this.fragment;
        FragmentPlayerBottomSheetBinding binding = this.binding;
        // 0 next, 1 previous, 2 comment, 3 like, 4 channel; any other id reaches the playlist
        // handler.
        switch (i) {
            case 0:
                PlayerBottomSheetFragment.onNextButtonClick(binding, fragment, v);
                return;
            case 1:
                PlayerBottomSheetFragment.onPreviousButtonClick(binding, fragment, v);
                return;
            case 2:
                PlayerBottomSheetFragment.onCommentButtonClick(binding, fragment, v);
                return;
            case 3:
                PlayerBottomSheetFragment.onLikeButtonClick(binding, fragment, v);
                return;
            case 4:
                PlayerBottomSheetFragment.onChannelClick(binding, fragment, v);
                return;
            default:
                PlayerBottomSheetFragment.onPlaylistButtonClick(binding, fragment, v);
                return;
        }
    }

    /**
     * Same fields as the first constructor with the fragment and binding parameters swapped; Java
     * picks the overload from the argument types, and the stored state and dispatch are identical
     * either way.
     */
    public PlayerBottomSheetBindingFragmentClickListener(PlayerBottomSheetFragment fragment, FragmentPlayerBottomSheetBinding binding, int i) {
        this.handlerId = i;
        this.fragment = fragment;
        this.binding = binding;
    }
}

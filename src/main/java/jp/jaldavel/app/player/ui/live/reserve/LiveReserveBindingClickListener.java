package jp.jaldavel.app.player.ui.live.reserve;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentLiveReserveBinding;

/**
 * Routes a click to binding-only handlers for the letter and share icons, chosen by handlerId.
 */
public final class LiveReserveBindingClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final FragmentLiveReserveBinding binding;

    public LiveReserveBindingClickListener(FragmentLiveReserveBinding fragmentLiveReserveBinding, int i) {
        this.handlerId = i;
        this.binding = fragmentLiveReserveBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        FragmentLiveReserveBinding fragmentLiveReserveBinding = this.binding;
        switch (i) {
            case 0:
                LiveReserveFragment.onLetterIconClick(fragmentLiveReserveBinding, view);
                break;
            // Any id but 0 calls onShareIconClick.
            default:
                LiveReserveFragment.onShareIconClick(fragmentLiveReserveBinding, view);
                break;
        }
    }
}

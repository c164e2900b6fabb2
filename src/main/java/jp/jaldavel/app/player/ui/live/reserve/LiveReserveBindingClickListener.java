package jp.jaldavel.app.player.ui.live.reserve;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentLiveReserveBinding;

/**
 * Passes a click on to the letter or share icon of the binding, chosen by handlerId.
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
                fragmentLiveReserveBinding.ivLetter.performClick();
                break;
            // Any id but 0 clicks the share icon.
            default:
                fragmentLiveReserveBinding.ivShare.performClick();
                break;
        }
    }
}

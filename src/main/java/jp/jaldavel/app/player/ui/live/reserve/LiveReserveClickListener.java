/*
 * Forwards a click on the live reserve screen to one of five static LiveReserveFragment handlers,
 * passing the fragment and the view. handlerId picks back, speaker icon, letter, share or premium
 * attendance.
 */
package jp.jaldavel.app.player.ui.live.reserve;

import android.view.View;

public final class LiveReserveClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final LiveReserveFragment fragment;

    public LiveReserveClickListener(LiveReserveFragment liveReserveFragment, int i) {
        this.handlerId = i;
        this.fragment = liveReserveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        LiveReserveFragment liveReserveFragment = this.fragment;
        // The id is final, so views with different actions need separate instances, though one
        // instance can serve several views with the same action.
        switch (i) {
            case 0:
                LiveReserveFragment.onBackClick(liveReserveFragment, view);
                break;
            case 1:
                LiveReserveFragment.onSpeakerIconClick(liveReserveFragment, view);
                break;
            case 2:
                LiveReserveFragment.onLetterClick(liveReserveFragment, view);
                break;
            case 3:
                LiveReserveFragment.onShareClick(liveReserveFragment, view);
                break;
            // Id 4 and every value outside 0 to 3 reach the premium-attendance handler.
            default:
                LiveReserveFragment.onAttendPremiumClick(liveReserveFragment, view);
                break;
        }
    }
}

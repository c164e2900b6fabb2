/*
 * Forwards a click to one of three guest handlers on LiveEndFragment, chosen by handlerId: 0 the
 * first, 1 the second, anything else the third. Each handler gets the guest list captured at
 * construction and the clicked view.
 */
package jp.jaldavel.app.player.ui.live.end;

import android.view.View;

import java.util.List;

public final class LiveEndClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final LiveEndFragment fragment;
    public final List guests;

    public LiveEndClickListener(LiveEndFragment liveEndFragment, List list, int i) {
        this.handlerId = i;
        this.fragment = liveEndFragment;
        this.guests = list;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        List list = this.guests;
        LiveEndFragment liveEndFragment = this.fragment;
        switch (i) {
            case 0:
                liveEndFragment.onGuest1Click(list, view);
                break;
            case 1:
                liveEndFragment.onGuest2Click(list, view);
                break;
            // An id of 2, or any value outside 0 and 1, reaches the third-guest handler.
            default:
                liveEndFragment.onGuest3Click(list, view);
                break;
        }
    }
}

/*
 * Forwards a click in MainActivity to one of three static handlers by handlerId: 0 the mini
 * player, 1 the live mini player, anything else the stay-free ticket help. Each handler receives
 * the activity and the clicked view.
 */
package jp.jaldavel.app.player.ui.main;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity mainActivity, int i) {
        this.handlerId = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                MainActivity.onMiniPlayerClicked(mainActivity, view);
                break;
            case 1:
                MainActivity.onMiniPlayerLiveClicked(mainActivity, view);
                break;
            // Ids other than 0 and 1, negatives included, reach the ticket help handler.
            default:
                MainActivity.onStayFreeTicketHelpClicked(mainActivity, view);
                break;
        }
    }
}

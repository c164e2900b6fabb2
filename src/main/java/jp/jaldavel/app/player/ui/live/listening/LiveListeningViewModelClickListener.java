/*
 * Sends a click either to the LiveListeningViewModel hands-up or mute handler, or to a
 * HowlingPreventionDialog close handler, chosen by handlerId.
 */
package jp.jaldavel.app.player.ui.live.listening;

import android.view.View;

public final class LiveListeningViewModelClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    /**
     * Holds a LiveListeningViewModel for ids 0 and 1 and a HowlingPreventionDialog for any other
     * id; the cast in onClick throws if the two are mixed.
     */
    public final Object target;

    public LiveListeningViewModelClickListener(Object target, int i) {
        this.handlerId = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        Object target = this.target;
        switch (i) {
            case 0:
                LiveListeningViewModel.onHandsUpClick((LiveListeningViewModel) target, view);
                break;
            case 1:
                LiveListeningViewModel.onMuteClick((LiveListeningViewModel) target, view);
                break;
            default:
                HowlingPreventionDialog.onCloseClicked((HowlingPreventionDialog) target, view);
                break;
        }
    }
}

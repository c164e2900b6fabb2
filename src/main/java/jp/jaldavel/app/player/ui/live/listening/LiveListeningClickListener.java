/*
 * Lets one listener class serve nine controls of the live listening screen. handlerId, fixed at
 * construction, picks which static handler gets the fragment and the clicked view. Ids 0 to 7 map
 * to one handler each, from the speaker icon to the stamp, and every other value goes to the
 * return-to-listener handler.
 */
package jp.jaldavel.app.player.ui.live.listening;

import android.view.View;

public final class LiveListeningClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final LiveListeningFragment fragment;

    public LiveListeningClickListener(LiveListeningFragment liveListeningFragment, int i) {
        this.handlerId = i;
        this.fragment = liveListeningFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        LiveListeningFragment liveListeningFragment = this.fragment;
        switch (i) {
            case 0:
                // Only id 0 goes through the LiveListeningFragment$initView$1$1 class instead of
                // the fragment class itself.
                LiveListeningFragment$initView$1$1.onSpeakerIconClicked(liveListeningFragment, view);
                break;
            case 1:
                LiveListeningFragment.onPremiumClick(liveListeningFragment, view);
                break;
            case 2:
                LiveListeningFragment.onHowlingPreventionClick(liveListeningFragment, view);
                break;
            case 3:
                LiveListeningFragment.onCloseClick(liveListeningFragment, view);
                break;
            case 4:
                LiveListeningFragment.onExitClick(liveListeningFragment, view);
                break;
            case 5:
                LiveListeningFragment.onLetterClick(liveListeningFragment, view);
                break;
            case 6:
                LiveListeningFragment.onShareClick(liveListeningFragment, view);
                break;
            case 7:
                LiveListeningFragment.onStampClick(liveListeningFragment, view);
                break;
            // Id 8 and any value outside 0 to 7 reach this handler, so a mistyped id lands here
            // instead of failing.
            default:
                LiveListeningFragment.onReturnListenerClick(liveListeningFragment, view);
                break;
        }
    }
}

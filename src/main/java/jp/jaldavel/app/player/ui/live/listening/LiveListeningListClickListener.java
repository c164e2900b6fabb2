/*
 * Forwards a click to a LiveListeningFragment handler chosen by handlerId, passing an argument
 * whose type depends on the id. Ids 0 to 2 take a List and pick the first, second or third guest.
 * Any other id takes a TextView and opens a comment URL.
 */
package jp.jaldavel.app.player.ui.live.listening;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class LiveListeningListClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final LiveListeningFragment fragment;
    /**
     * Typed Object so one field serves both shapes; a List with a default-branch id, or a TextView
     * with ids 0 to 2, fails its cast when clicked.
     */
    public final Object argument;

    public LiveListeningListClickListener(LiveListeningFragment liveListeningFragment, Object argument, int i) {
        this.handlerId = i;
        this.fragment = liveListeningFragment;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        LiveListeningFragment liveListeningFragment = this.fragment;
        Object argument = this.argument;
        switch (i) {
            case 0:
                LiveListeningFragment$onObserverListener$3.onFirstGuestClicked(liveListeningFragment, (List) argument, view);
                break;
            case 1:
                LiveListeningFragment$onObserverListener$3.onSecondGuestClicked(liveListeningFragment, (List) argument, view);
                break;
            case 2:
                LiveListeningFragment$onObserverListener$3.onThirdGuestClicked(liveListeningFragment, (List) argument, view);
                break;
            default:
                LiveListeningFragment.openCommentUrl(liveListeningFragment, (TextView) argument, view);
                break;
        }
    }
}

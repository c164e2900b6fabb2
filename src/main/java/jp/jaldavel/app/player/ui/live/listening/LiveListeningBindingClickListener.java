/*
 * Forwards a click to a static LiveListeningFragment handler, passing the
 * FragmentLiveListeningBinding stored at construction, so the handler works on the views without a
 * fragment reference. handlerId 0 goes to the letter-text handler, 1 to the share icon, and any
 * other value to the share-text handler.
 */
package jp.jaldavel.app.player.ui.live.listening;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentLiveListeningBinding;

public final class LiveListeningBindingClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final FragmentLiveListeningBinding binding;

    public LiveListeningBindingClickListener(FragmentLiveListeningBinding fragmentLiveListeningBinding, int i) {
        this.handlerId = i;
        this.binding = fragmentLiveListeningBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        FragmentLiveListeningBinding fragmentLiveListeningBinding = this.binding;
        switch (i) {
            case 0:
                LiveListeningFragment.onLetterTextClick(fragmentLiveListeningBinding, view);
                break;
            case 1:
                LiveListeningFragment.onShareIconClick(fragmentLiveListeningBinding, view);
                break;
            // Ids of 2 and above, and negative ids, all reach the share-text handler.
            default:
                LiveListeningFragment.onShareTextClick(fragmentLiveListeningBinding, view);
                break;
        }
    }
}

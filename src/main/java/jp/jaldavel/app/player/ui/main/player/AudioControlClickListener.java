/*
 * Links audio control buttons to a view model's static click handlers. The view model and an
 * action id are captured at construction, and each click passes them, with the clicked view, to
 * the chosen handler.
 */
package jp.jaldavel.app.player.ui.main.player;

import android.view.View;

public final class AudioControlClickListener implements View.OnClickListener {
    public final int id;
    public final AudioControlViewVM viewModel;

    public AudioControlClickListener(AudioControlViewVM audioControlViewVM, int i) {
        this.id = i;
        this.viewModel = audioControlViewVM;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        AudioControlViewVM audioControlViewVM = this.viewModel;
        // Id 0 is the main control button and 1 the playback-time button; every other value is
        // treated as the speed label.
        switch (i) {
            case 0:
                AudioControlViewVM.onBtnControlClick(audioControlViewVM, view);
                return;
            case 1:
                AudioControlViewVM.onBtnPlayBackTimeClick(audioControlViewVM, view);
                return;
            default:
                AudioControlViewVM.onSpeedLabelClick(audioControlViewVM, view);
                return;
        }
    }
}

/*
 * Sends a click to one of two static handlers on JobFragment, passing the fragment and the clicked
 * view. The selector given at construction picks the handler.
 */
package jp.jaldavel.app.player.ui.setting.job;

import android.view.View;

public final class JobClickListener implements View.OnClickListener {
    public final JobFragment fragment;
    public final int selector;

    public JobClickListener(JobFragment jobFragment, int i) {
        this.selector = i;
        this.fragment = jobFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs the back handler, and every other value runs onRightClick.
        switch (this.selector) {
            case 0:
                JobFragment.onBackClick(this.fragment, view);
                return;
            default:
                JobFragment.onRightClick(this.fragment, view);
                return;
        }
    }
}

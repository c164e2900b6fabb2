/*
 * Sends a click to one of two static handlers of the sound setting fragment, each given the
 * fragment and the clicked view.
 */
package jp.jaldavel.app.player.ui.mypage.soundsetting;

import android.view.View;

public final class SoundSettingClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final SoundSettingFragment fragment;

    public SoundSettingClickListener(SoundSettingFragment soundSettingFragment, int i) {
        this.handlerId = i;
        this.fragment = soundSettingFragment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        SoundSettingFragment soundSettingFragment = this.fragment;
        // 0 reaches the BGM setting handler; any other id, e.g. 1 or -1, falls to the back
        // handler.
        switch (i) {
            case 0:
                SoundSettingFragment.onBgmSettingClicked(soundSettingFragment, p0);
                return;
            default:
                SoundSettingFragment.onBackClicked(soundSettingFragment, p0);
                return;
        }
    }
}

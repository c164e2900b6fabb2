/*
 * Dispatches clicks on the account setting screen to eight static fragment handlers: seven go back
 * or open a setting, and one copies the listener id. Each handler gets the fragment and the
 * clicked view.
 */
package jp.jaldavel.app.player.ui.setting.account;

import android.view.View;

public final class AccountSettingClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final AccountSettingFragment fragment;

    public AccountSettingClickListener(AccountSettingFragment accountSettingFragment, int i) {
        this.handlerId = i;
        this.fragment = accountSettingFragment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        AccountSettingFragment accountSettingFragment = this.fragment;
        // 0 goes back; 1 to 6 open the block, sex, email, birthday, password and job settings in
        // that order; every other id, 7 included, copies the listener id, so an unknown id copies
        // rather than doing nothing.
        switch (i) {
            case 0:
                AccountSettingFragment.onBackClick(accountSettingFragment, p0);
                return;
            case 1:
                AccountSettingFragment.openBlockSetting(accountSettingFragment, p0);
                return;
            case 2:
                AccountSettingFragment.openSexSetting(accountSettingFragment, p0);
                return;
            case 3:
                AccountSettingFragment.openEmailSetting(accountSettingFragment, p0);
                return;
            case 4:
                AccountSettingFragment.openBirthdaySetting(accountSettingFragment, p0);
                return;
            case 5:
                AccountSettingFragment.openPasswordSetting(accountSettingFragment, p0);
                return;
            case 6:
                AccountSettingFragment.openJobSetting(accountSettingFragment, p0);
                return;
            default:
                AccountSettingFragment.copyListenerId(accountSettingFragment, p0);
                return;
        }
    }
}

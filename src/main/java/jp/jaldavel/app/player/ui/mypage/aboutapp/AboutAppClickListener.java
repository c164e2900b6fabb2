/*
 * Sends taps on the about-app screen's entries to the fragment's static handlers for terms of
 * service, privacy policy, commercial transaction, open licenses and back. The id given at
 * construction selects one handler, and the fragment reference is kept for the listener's whole
 * lifetime.
 */
package jp.jaldavel.app.player.ui.mypage.aboutapp;

import android.view.View;

public final class AboutAppClickListener implements View.OnClickListener {
    public final int id;
    public final AboutAppFragment fragment;

    public AboutAppClickListener(AboutAppFragment aboutAppFragment, int i) {
        this.id = i;
        this.fragment = aboutAppFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        AboutAppFragment aboutAppFragment = this.fragment;
        // Ids 0 to 3 pick the document entries; 4, and any value outside 0 to 3 including
        // negatives, runs the back handler.
        switch (i) {
            case 0:
                AboutAppFragment.onTermsOfServiceClick(aboutAppFragment, view);
                return;
            case 1:
                AboutAppFragment.onPrivacyPolicyClick(aboutAppFragment, view);
                return;
            case 2:
                AboutAppFragment.onCommercialTransactionClick(aboutAppFragment, view);
                return;
            case 3:
                AboutAppFragment.onOpenLicensesClick(aboutAppFragment, view);
                return;
            default:
                AboutAppFragment.onBackClick(aboutAppFragment, view);
                return;
        }
    }
}

/*
 * Handles the two buttons on the screen shown after a sign-in email is sent, calling the
 * fragment's back handler for mode 0 and its open-email-app handler for every other mode.
 */
package jp.jaldavel.app.player.ui.authentication.tutorial;

import android.view.View;

public final class TutorialSignInSendEmailClickListener
    implements View.OnClickListener {

    public final TutorialSignInSendEmailSuccessFragment fragment;
    public final int mode;

    public TutorialSignInSendEmailClickListener(TutorialSignInSendEmailSuccessFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                fragment.onBackClicked(view);
                break;
            default:
                fragment.onOpenEmailAppClicked(view);
                break;
        }
    }
}

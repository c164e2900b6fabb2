/*
 * Gives SendEmailSuccessFragment one View.OnClickListener class for three buttons. The int kind,
 * set at construction, picks which no-argument fragment method a click calls.
 */
package jp.jaldavel.app.player.ui.authentication.emailconfirmation;

import android.view.View;

public final class EmailConfirmationClickListener implements View.OnClickListener {
    public final int kind;
    public final SendEmailSuccessFragment fragment;

    /**
     * The fragment is not null-checked here, so a null one makes every click throw
     * NullPointerException.
     */
    public EmailConfirmationClickListener(SendEmailSuccessFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 select the first two handlers. Every other value reaches
        // onCareerLinkClick. The clicked view is not passed on.
        switch(this.kind){
            case 0:
                SendEmailSuccessFragment sendEmailSuccessFragment = this.fragment;
                sendEmailSuccessFragment.onOpenEmailAppClick();
                break;
            case 1:
                SendEmailSuccessFragment sendEmailSuccessFragment2 = this.fragment;
                sendEmailSuccessFragment2.onBackClick();
                break;
            default:
                SendEmailSuccessFragment sendEmailSuccessFragment3 = this.fragment;
                sendEmailSuccessFragment3.onCareerLinkClick();
        }
    }
}

/*
 * Gives UsageAgreementDialog one View.OnClickListener class for its agree and close buttons. The
 * int kind, fixed at construction, chooses which no-argument dialog method a click calls.
 */
package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

public final class UsageAgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final UsageAgreementDialog dialog;

    /**
     * The dialog is not null-checked here, so a null one makes every click throw
     * NullPointerException.
     */
    public UsageAgreementClickListener(UsageAgreementDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches onAgreeClick. Any other value reaches onCloseClick; the clicked view
        // is not passed on.
        switch(this.kind){
            case 0:
                UsageAgreementDialog usageAgreementDialog = this.dialog;
                usageAgreementDialog.onAgreeClick();
                break;
            default:
                UsageAgreementDialog usageAgreementDialog2 = this.dialog;
                usageAgreementDialog2.onCloseClick();
        }
    }
}

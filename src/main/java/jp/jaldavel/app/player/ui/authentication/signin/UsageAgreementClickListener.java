package jp.jaldavel.app.player.ui.authentication.signin;

import android.view.View;

public final class UsageAgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final UsageAgreementDialog dialog;

    public UsageAgreementClickListener(UsageAgreementDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches onButtonClickOne. Any other value reaches onButtonClickTwo, and the
        // clicked view is passed through either way.
        switch(this.kind){
            case 0:
                UsageAgreementDialog usageAgreementDialog = this.dialog;
                UsageAgreementDialog.onButtonClickOne(usageAgreementDialog, view);
                break;
            default:
                UsageAgreementDialog usageAgreementDialog2 = this.dialog;
                UsageAgreementDialog.onButtonClickTwo(usageAgreementDialog2, view);
        }
    }
}

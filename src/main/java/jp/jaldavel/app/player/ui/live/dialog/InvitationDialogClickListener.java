/*
 * Forwards a click on an InvitationDialog to its companion's complete or skip handler, chosen by
 * the handlerId given at construction, passing the dialog and the clicked view along.
 */
package jp.jaldavel.app.player.ui.live.dialog;

import android.view.View;

public final class InvitationDialogClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final InvitationDialog dialog;

    public InvitationDialogClickListener(InvitationDialog invitationDialog, int i) {
        this.handlerId = i;
        this.dialog = invitationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        InvitationDialog invitationDialog = this.dialog;
        switch (i) {
            case 0:
                InvitationDialog.Companion.onCompleteClicked(invitationDialog, view);
                break;
            // Every id other than 0, not only 1, runs the skip handler.
            default:
                InvitationDialog.Companion.onSkipClicked(invitationDialog, view);
                break;
        }
    }
}

/*
 * Forwards a click on PromptRateDialog to its static skip, cheer or send-survey handler, chosen by
 * handlerId, passing the dialog and the clicked view.
 */
package jp.jaldavel.app.player.ui.main;

import android.view.View;

public final class PromptRateDialogClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    /**
     * The dialog these handlers act on, fixed at construction.
     */
    public final PromptRateDialog dialog;

    public PromptRateDialogClickListener(PromptRateDialog promptRateDialog, int i) {
        this.handlerId = i;
        this.dialog = promptRateDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        PromptRateDialog promptRateDialog = this.dialog;
        switch (i) {
            case 0:
                PromptRateDialog.onSkipClick(promptRateDialog, view);
                break;
            case 1:
                PromptRateDialog.onCheerClick(promptRateDialog, view);
                break;
            // Id 2, or any value outside 0 and 1, runs the send-survey handler.
            default:
                PromptRateDialog.onSendSurveyClick(promptRateDialog, view);
                break;
        }
    }
}

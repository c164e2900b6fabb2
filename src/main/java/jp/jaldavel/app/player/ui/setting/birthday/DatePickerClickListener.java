/*
 * Routes the date picker dialog's button clicks to its static OK or cancel handler, passing the
 * dialog and the clicked view.
 */
package jp.jaldavel.app.player.ui.setting.birthday;

import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final DatePickerDialog dialog;

    public DatePickerClickListener(DatePickerDialog datePickerDialog, int i) {
        this.handlerId = i;
        this.dialog = datePickerDialog;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        DatePickerDialog datePickerDialog = this.dialog;
        // Only 0 confirms; every other id cancels, so an unexpected id falls back to cancel.
        switch (i) {
            case 0:
                DatePickerDialog.onOkClick(datePickerDialog, p0);
                return;
            default:
                DatePickerDialog.onCancelClick(datePickerDialog, p0);
                return;
        }
    }
}

/*
 * Sends a click to one of two static handlers on CropImageDialog, passing the dialog and the
 * clicked view. The selector given at construction picks the handler.
 */
package jp.jaldavel.app.player.ui.widget.cropimage;

import android.view.View;

public final class CropImageClickListener implements View.OnClickListener {
    public final CropImageDialog dialog;
    public final int selector;

    public CropImageClickListener(CropImageDialog cropImageDialog, int i) {
        this.selector = i;
        this.dialog = cropImageDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 runs the complete handler, and every other value runs the dismiss handler.
        switch (this.selector) {
            case 0:
                CropImageDialog.onCompleteClick(this.dialog, view);
                return;
            default:
                CropImageDialog.onDismissClick(this.dialog, view);
                return;
        }
    }
}

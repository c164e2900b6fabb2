package jp.jaldavel.app.player.ui.channel.storydetail.dialog;

import android.view.View;

public final class StoryOptionClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int type;
    public final StoryOptionDialog dialog;

    public StoryOptionClickListener(StoryOptionDialog storyOptionDialog, int i) {
        this.type = i;
        this.dialog = storyOptionDialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 runs the report handler; every other value runs the cancel handler. The clicked
        // view is not passed on.
        switch (type) {
            case 0:
                dialog.reportClick();
                return;
            default:
                dialog.cancelClick();
                return;
        }
    }
}

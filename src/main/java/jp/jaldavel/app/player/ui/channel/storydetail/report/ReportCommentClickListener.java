package jp.jaldavel.app.player.ui.channel.storydetail.report;

import android.view.View;

/**
 * Routes a click to one of two ReportCommentFragment handlers, chosen by handlerId, so one class
 * serves both buttons.
 */
public final class ReportCommentClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final ReportCommentFragment fragment;

    public ReportCommentClickListener(ReportCommentFragment reportCommentFragment, int i) {
        this.handlerId = i;
        this.fragment = reportCommentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        ReportCommentFragment reportCommentFragment = this.fragment;
        switch (i) {
            case 0:
                ReportCommentFragment.onBackClick(reportCommentFragment, view);
                break;
            // Any id other than 0, not only 1, reaches onAvatarClick.
            default:
                ReportCommentFragment.onAvatarClick(reportCommentFragment, view);
                break;
        }
    }
}

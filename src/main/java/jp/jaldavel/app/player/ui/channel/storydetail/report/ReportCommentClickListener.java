package jp.jaldavel.app.player.ui.channel.storydetail.report;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Routes a click to one of two ReportCommentFragment actions, chosen by handlerId, so one class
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
            // 0 is the toolbar's back button, as the fragment's own back click does.
            case 0:
                FragmentActivity activity = reportCommentFragment.getActivity();
                if (activity != null) activity.onBackPressed();
                break;
            // Any id other than 0, not only 1, reaches the avatar click, which opens the keyboard.
            default:
                reportCommentFragment.showKeyboardComment();
                break;
        }
    }
}

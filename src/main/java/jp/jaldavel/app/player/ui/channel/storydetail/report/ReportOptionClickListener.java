/*
 * Sends a click to one of three static report handlers picked by handlerId, casting the stored
 * first and second objects to the types that handler takes. If the id and the objects do not
 * match, the cast throws ClassCastException only when the view is clicked.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentReportCommentBinding;
import jp.jaldavel.app.player.databinding.FragmentReportStoryBinding;
import jp.jaldavel.app.player.model.ReportStoryReason;

public final class ReportOptionClickListener implements View.OnClickListener {
    // Selects which handler the click is dispatched to
    public final int handlerId;
    public final Object first;
    public final Object second;

    public ReportOptionClickListener(int i, Object first, Object second) {
        this.handlerId = i;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.handlerId;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                ReportStoryFragment$onObserverListener$1.onReasonClick((ReportStoryFragment) first, (ReportStoryReason) second, view);
                break;
            case 1:
                ReportCommentFragment.onSendClick((FragmentReportCommentBinding) first, (ReportCommentFragment) second, view);
                break;
            default:
                // Any id besides 0 and 1 comes here, so first must be the story fragment and
                // second its binding.
                ReportStoryFragment.onSendClick((FragmentReportStoryBinding) second, (ReportStoryFragment) first, view);
                break;
        }
    }

    /**
     * Fixes the id at 2 and stores the binding and fragment in the slots the default branch reads.
     */
    public ReportOptionClickListener(FragmentReportStoryBinding binding, ReportStoryFragment fragment) {
        this.handlerId = 2;
        this.second = binding;
        this.first = fragment;
    }
}

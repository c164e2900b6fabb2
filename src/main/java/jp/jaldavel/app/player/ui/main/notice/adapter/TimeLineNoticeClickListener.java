/*
 * Sends a tap on a timeline notice row to one of two view-holder handlers in the notice adapter.
 * It passes the adapter and the Notice captured when the listener was created, and the id
 * separates the ordinary notice holder from the Pgc notice holder.
 */
package jp.jaldavel.app.player.ui.main.notice.adapter;

import android.view.View;

import jp.jaldavel.app.player.model.Notice;

public final class TimeLineNoticeClickListener implements View.OnClickListener {
    public final int id;
    public final Notice notice;
    public final TimeLineNoticeAdapter adapter;

    public TimeLineNoticeClickListener(TimeLineNoticeAdapter timeLineNoticeAdapter, Notice notice, int i) {
        this.id = i;
        this.adapter = timeLineNoticeAdapter;
        this.notice = notice;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Notice notice = this.notice;
        TimeLineNoticeAdapter timeLineNoticeAdapter = this.adapter;
        // Only 0 uses the ordinary holder's handler; every other id takes the Pgc holder's
        // handler.
        switch (i) {
            case 0:
                TimeLineNoticeAdapter.ItemTimeLineNoticeViewHolder.onItemClick(timeLineNoticeAdapter, notice, view);
                return;
            default:
                TimeLineNoticeAdapter.ItemTimeLinePgcNoticeViewHolder.onItemClick(timeLineNoticeAdapter, notice, view);
                return;
        }
    }
}

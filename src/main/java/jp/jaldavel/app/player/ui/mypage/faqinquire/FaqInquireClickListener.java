/*
 * Turns a view click into one of three calls on the FAQ and inquiry fragment, chosen by the id
 * fixed at construction, and each call gets the clicked view.
 */
package jp.jaldavel.app.player.ui.mypage.faqinquire;

import android.view.View;

public final class FaqInquireClickListener implements View.OnClickListener {
    // Selects which handler this listener dispatches to.
    public final int handlerId;
    public final FaqInquireFragment fragment;

    public FaqInquireClickListener(FaqInquireFragment faqInquireFragment, int i) {
        this.handlerId = i;
        this.fragment = faqInquireFragment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.handlerId;
        FaqInquireFragment faqInquireFragment = this.fragment;
        // 0 goes to the FAQ layout handler and 1 to the inquiry layout handler; every other id,
        // negative ones included, goes to the back button handler.
        switch (i) {
            case 0:
                faqInquireFragment.onLayoutFaqClicked(p0);
                return;
            case 1:
                faqInquireFragment.onLayoutInquiryClicked(p0);
                return;
            default:
                faqInquireFragment.onBackButtonClicked(p0);
                return;
        }
    }
}

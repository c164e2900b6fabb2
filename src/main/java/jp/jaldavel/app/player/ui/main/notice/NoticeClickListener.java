/*
 * Acts as one shared click listener for back buttons, see-more links and an email clear button
 * across many unrelated screens and adapters. The target is held as Object, and the id decides
 * both which static handler runs and which type the target is cast to. Each construction must
 * therefore pair an id with a target of the matching type.
 */
package jp.jaldavel.app.player.ui.main.notice;

import android.view.View;

import jp.jaldavel.app.player.databinding.FragmentEditEmailBinding;
import jp.jaldavel.app.player.ui.main.notice.adapter.ReplyCommentThreadAdapter;
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentFragment;
import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeFragment;
import jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseFragment;
import jp.jaldavel.app.player.ui.player.adapter.CommentAdapter;
import jp.jaldavel.app.player.ui.setting.bgm.BgmSettingFragment;
import jp.jaldavel.app.player.ui.setting.block.BlockSettingFragment;
import jp.jaldavel.app.player.ui.setting.email.EditEmailFragment;
import jp.jaldavel.app.player.ui.setting.password.EditPasswordFragment;
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.PurchaseHistoryComposeFragment;

public final class NoticeClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Typed as Object because its real type depends on id: a fragment, an adapter or, for id 8, a
     * view binding.
     */
    public final Object target;

    public NoticeClickListener(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        // A mismatched pair, such as id 1 with a fragment instead of a ReplyCommentThreadAdapter,
        // throws ClassCastException only when the click happens, not at construction. Ids above 9
        // or below 0 all reach the default purchase-history back handler.
        switch (i) {
            case 0:
                NoticeFragment.onBackClick((NoticeFragment) obj, view);
                return;
            case 1:
                ReplyCommentThreadAdapter.onSeeMoreClick((ReplyCommentThreadAdapter) obj, view);
                return;
            case 2:
                ReplyCommentFragment.onBackClick((ReplyCommentFragment) obj, view);
                return;
            case 3:
                DetailOfficialNoticeFragment.onBackButtonClicked((DetailOfficialNoticeFragment) obj, view);
                return;
            case 4:
                CoinPurchaseFragment.onBackClick((CoinPurchaseFragment) obj, view);
                return;
            case 5:
                CommentAdapter.onSeeMoreClick((CommentAdapter) obj, view);
                return;
            case 6:
                BgmSettingFragment.onBackButtonClicked((BgmSettingFragment) obj, view);
                return;
            case 7:
                BlockSettingFragment.onBackClick((BlockSettingFragment) obj, view);
                return;
            // Unlike every other case, the target here is the edit-email layout binding rather
            // than a fragment, so the clear handler receives the binding itself.
            case 8:
                EditEmailFragment.onEmailClearClick((FragmentEditEmailBinding) obj, view);
                return;
            case 9:
                EditPasswordFragment.onBackClick((EditPasswordFragment) obj, view);
                return;
            default:
                PurchaseHistoryComposeFragment.onBackClick((PurchaseHistoryComposeFragment) obj, view);
                return;
        }
    }
}

/*
 * Decides what a tap on the story detail button does, checking three cases in order and returning
 * after the first match. If the button is selected and the story is unplayable, the stay dialog
 * opens when the stay ticket date is blank or past. Otherwise, the free-ticket dialog opens if the
 * story qualifies and tickets remain. An unplayable story that needs purchase starts the coin plan
 * purchase, and anything else plays from the start.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * ボタンをタップしたときの処理を実施する
 * 選択中かつ再生不可のときは、スタチケの有効期限に応じて立ち止まるダイアログ、
 * あるいはスタチケ利用ダイアログを表示する
 * 購入が必要なときは購入処理へ、それ以外のときは再生を開始する
 */
internal suspend fun CoroutineScope.storyDetailStayClick(
    binding: FragmentStoryDetailBinding,
    view: View,
    channel: Channel,
    fragment: StoryDetailFragment
) {
    // スタチケの情報を取得
    val freeTicketInfo =
        binding.viewModel?.getStayFreeTicketInfo()

    // スタチケの有効期限切れ、あるいは未設定のときは立ち止まるダイアログを表示
    if (
        view.isSelected &&
        channel.story?.isPlayable?.not() ?: false &&
        (channel.stayTicketValid.isNullOrBlank() ||
            DateTime.now(DateTimeZone.getDefault()).isAfter(DateTime(channel.stayTicketValid)))
    ) {
        // Selection is cleared before either dialog opens.
        view.isSelected = false
        FirebaseUtil.sendEventImpsPgcDialog(
            channel
        )
        StayDialog.showDialog(
            channel.story?.name ?: "",
            fragment.childFragmentManager,
            PlayStoryClickAction(channel, fragment, binding),
            PlayDialogCancelAction(channel)
        )
        return
    }

    // スタチケ対象のコンテンツで、残りのスタチケがあるときはスタチケ利用ダイアログを表示
    if (view.isSelected &&
        channel.story?.isPlayable?.not() ?: false &&
        channel.story?.isStayFreeTicket ?: false &&
        freeTicketInfo?.ticketCount ?: 0 > 0
    ) {
        view.isSelected = false
        FirebaseUtil.sendEventImpsPgcZeroYenPlusDialog(channel)
        // This is reached only when the ticket date is set and still ahead, since the first branch
        // returns otherwise.
        StayFreeTicketDialog.showDialog(
            channel.story?.name ?: "",
            freeTicketInfo?.ticketCount ?: 0,
            fragment.childFragmentManager,
            PgcZeroYenPlayAction(
                channel,
                binding,
                fragment
            ),
            PgcZeroYenCancelAction(channel)
        )
        return
    }

    // 購入が必要なときは購入処理へ
    if (channel.story?.isNeedsPurchase() ?: false &&
        channel.story?.isPlayable?.not() ?: false
    ) {
        // The purchase runs in the receiver scope, while playback below uses a new main-dispatcher
        // scope.
        this.launch {
            coinPlanPurchase(view, channel, fragment)
        }
        return
    }
    CoroutineScope(Dispatchers.Main).launch {
        // A null story also ends here, because every check above falls back to false.
        playStoryFromStart(fragment, binding, channel)
    }
}

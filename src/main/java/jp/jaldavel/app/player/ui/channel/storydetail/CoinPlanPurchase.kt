/*
 * Fetches the paid-story plan for the channel's current story, then shows a coin consumption
 * dialog. Its confirm callback spends coins through the fragment, and its last callback adds a
 * play count and starts playback. Loading is shown before the request and cleared on either
 * outcome. A null response shows a non-cancelable error dialog instead.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType

suspend fun coinPlanPurchase(view: View, channel: Channel, fragment: StoryDetailFragment) {
    // The tapped view is deselected first, so this happens even when the channel has no story and
    // the function returns early.
    view.isSelected = false
    val story = channel.story ?: return

    // ローディングを表示してプラン情報を取得する
    fragment.viewModel.isLoading.postValue(true)
    // A null response is treated as an API failure.
    val response = fragment.viewModel.ordersPaystoryPlan(story.id)
    // APIが成功した場合の処理
    if (response != null) {
        // Loading must be cleared before either dialog appears.
        fragment.viewModel.isLoading.postValue(false)

        // コイン消費確認ダイアログを出す
        CoinConsumptionDialog.showDialog(
            fragment.childFragmentManager,
            CoinConsumptionDialogType.Series,
            response.walletBalance.totalCoin,
            channel,
            false,
            story.name,
            response.paystoryProduct.price,
            null,
            {
                // コインを消費して購入する
                fragment.coinConsume(channel, story.id, response)
            },
            {},
            {
                // 再生回数を加算して再生を開始する
                fragment.viewModel.addPlayCount()
                fragment.playChapters()
            }
        )
    } else {
        // APIが失敗した場合の処理
        fragment.viewModel.isLoading.postValue(false)
        DialogUtils.showDialog(
            context = fragment.requireContext(),
            title = fragment.getString(R.string.coin_connection_error_dialog_title),
            message = fragment.getString(R.string.coin_balance_get_failed_dialog_message),
            positiveText = fragment.getString(R.string.coin_error_dialog_confirm_button_text),
            onPositive = {},
            cancelable = false
        )
    }
}

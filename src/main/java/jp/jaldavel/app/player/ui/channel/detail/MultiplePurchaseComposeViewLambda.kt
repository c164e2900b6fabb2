/*
 * Opens the multiple purchase screen for the current channel detail and logs the tap. Both steps
 * run only through the network-required handler.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.compose.ui.platform.ComposeView
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseActivity

/**
 * 複数購入
 *
 * @property view     Composeビュー
 * @property fragment Fragment
 */
internal class MultiplePurchaseComposeViewLambda(
    private val view: ComposeView,
    private val fragment: ChannelDetailForSeriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        // Nothing happens if the view has no context.
        view.context?.let {
            it.handleFunctionWhenNeedNetwork {
                // A missing channel detail passes id 0 and empty strings; each argument reads
                // channelDetail separately.
                MultiplePurchaseActivity.openMultiplePurchaseView(
                    fragment.requireActivity(),
                    fragment.viewModel.channelDetail.get()?.id ?: 0,
                    fragment.viewModel.channelDetail.get()?.viewId ?: "",
                    fragment.viewModel.channelDetail.get()?.name ?: ""
                )

                // The log is sent after launching, with screen name "detail".
                fragment.multiplePurchaseLogger.sendTapMultiplePurchasesLog(fragment.viewModel.channelDetail.get()?.id ?: 0, null, screenName = "detail")
            }
        }
    }
}

/*
 * Opens the commercial transaction act web page by replacing the hosting ChannelActivity's content
 * container with a WebViewFragment.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment

/**
 * 特定商取引法ページを開く処理だけを担当するクラス
 * WebView表示という単一の関心事を表現
 */
internal class OpenCommercialTransactionAction(
    private val fragment: ChannelDetailForSeriesFragment,
) : () -> Unit {
    
    /**
     * The hard cast throws if the fragment's activity is null or is not a ChannelActivity, so
     * invoke it only while a ChannelActivity hosts the fragment.
     */
    override fun invoke() {
        ((fragment.activity as ChannelActivity)).replaceFragmentReordered(
            R.id.container_content, 
            WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL)
        )
    }
}

/*
 * Base type whose two logging hooks do nothing by default. A subclass overrides only the events it
 * reports, and one that overrides neither logs nothing.
 */
package jp.jaldavel.app.player.ui.channel.detail

abstract class ChannelDetailForSeriesLoggerInterface {

    /** インプレッション ワークカードログ */
    open fun sendImpsWorkCard(
        keyChannelViewId: String,
        recommendTitle: String,
        channelViewId: String,
        index: Int
    ) = Unit

    /** タップ ワークカード ログ */
    open fun sendTapWorkCard(
        keyChannelViewId: String,
        recommendTitle: String,
        channelViewId: String,
        index: Int
    ) = Unit
}

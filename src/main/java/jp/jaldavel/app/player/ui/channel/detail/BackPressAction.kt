/*
 * Exposes the host activity's back press as a no-argument callback, doing nothing while the
 * fragment has no activity.
 */
package jp.jaldavel.app.player.ui.channel.detail

/** アクティビティの戻る操作を実行する。 */
private class BackPressAction(
    private val fragment: ChannelDetailForSeriesFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressed()
    }
}

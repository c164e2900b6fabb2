/*
 * Reloads the screen by optionally playing the pull-to-refresh effect, then re-fetching channel
 * detail by its viewId.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.SoundModel

/**
 * ビューのリロード
 *
 */
internal class ReloadViewEffectLambda(
    private val isNeedSoundEffect: Boolean,
    private val fragment: ChannelDetailForSeriesFragment,
): Function0<Unit> {

    override fun invoke() {
        if (isNeedSoundEffect) {
            // サウンドエフェクト制御(リロード)
            fragment.soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
        }

        // チャンネル詳細の再取得
        val channel = fragment.viewModel.channelDetail.get()
        // With no channel detail held, nothing is re-fetched.
        channel?.let {
            // 課金完了から決済画面に戻るときの場合はtrue
            val isFromPurchaseResume = fragment.viewModel.isFromPurchaseResume.get() ?: false
            // A null purchase-resume flag is treated as false.
            fragment.viewModel.getChannelDetailInfo(it.viewId, true, isFromPurchaseResume)
        }
    }
}

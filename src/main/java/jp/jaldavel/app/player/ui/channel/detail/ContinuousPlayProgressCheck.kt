/*
 * Suspending check that, on first display only, sets the heard UI state from whether a last played
 * item exists for the viewId. It then sets the next-play flag once story progress reaches 1.0.
 */
package jp.jaldavel.app.player.ui.channel.detail

import kotlin.jvm.internal.Ref

/**
 * 連続再生の進行状況を確認をする処理を行う関数
 *
 */
internal class ContinuousPlayProgressCheck(
    private val fragment: ChannelDetailForSeriesFragment,
    private val viewId: String,
    private val isNextPlay: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        // 初回表示であるか否か
        if (fragment.isInit) {
            // 既に再生した履歴があるか
            fragment.viewModel.getLastPlayedItem(viewId)?.let {
                fragment.viewModel.updateIsHeardUiState(true)
            } ?: let {
                fragment.viewModel.updateIsHeardUiState(false)
            }
            // Clearing this keeps the history lookup from running again.
            fragment.isInit = false
        }

        // 現時点でのユーザーストーリーの進行率を取得
        val userStoryProgress = fragment.voiceAudioService.currentStoryProgress ?: 0.0

        // A null progress counts as 0.0 and leaves the flag alone, but 1.0 sets it; nothing here
        // resets it.
        if (userStoryProgress >= 1.0) {
            // ストーリーを聴き終わっている場合
            isNextPlay.element = true
        }
    }
}

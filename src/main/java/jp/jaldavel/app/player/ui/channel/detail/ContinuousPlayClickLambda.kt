/*
 * Handles a tap on the continuous play button and picks one of three paths. If the target story is
 * outside the series, audio pauses and the view reloads. If the next-play flag is set, the view
 * reloads on the target story and the flag clears. Otherwise it resumes the channel now playing
 * when its viewId matches, or falls back to the series' first story.
 */
package jp.jaldavel.app.player.ui.channel.detail

import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import jp.jaldavel.app.player.utils.SoundModel
import kotlin.jvm.internal.Ref

/**
 * 連続再生ボタンが押下された場合の動作
 *
 * @property fragment        チャンネル詳細画面Fragment
 * @property isNextPlay      連続再生予約フラグ(true の場合は予約あり)
 * @property view            連続再生ボタン
 * @property uiStateDelegate 連続再生ボタンのステータス
 */
internal class ContinuousPlayClickLambda(
    private val fragment: ChannelDetailForSeriesFragment,
    private val isNextPlay: Ref.BooleanRef,
    private val view: ComposeView,
    private val uiStateDelegate: State<ChannelDetailContinuousBtnUiState>,
) : Function0<Unit> {

    override fun invoke() {

        // With no story series loaded, the tap is ignored entirely.
        val storySeries = fragment.viewModel.storySeries?: return

        val status1 = storySeries.map { it.id }
        // A null target id only matches when some series id is also null, so a missing target
        // usually takes the pause branch.
        val status2 = uiStateDelegate.value.targetStory?.id

        // 対象ストーリーがシリーズに含まれない場合
        if (!status1.contains(status2)) {
            // 音声一時停止
            fragment.soundModel.playSE(SoundModel.SE.PAUSE)
            fragment.voiceAudioService.pause()

            // ビュー再読み込みを行う
            fragment.reloadView()
        } else {

            // 再生しようとしているがストーリーを聞き終わっている場合
            if (isNextPlay.element) {
                // A null channel detail yields a null copy, and then no reload happens.
                val channel = fragment.viewModel.channelDetail.get()?.copy(
                    story = uiStateDelegate.value.targetStory
                )

                channel?.also {
                    fragment.reloadViewForContinuousPlay(channel)
                }

                // The flag is a shared mutable reference, so clearing it here is seen by every
                // holder of the same Ref.
                isNextPlay.element = false
            } else {
                // 現在再生しているチャンネルがある場合
                fragment.voiceAudioService.currentChannel?.let {

                    // 現時点で再生しているチャンネルが現在のチャンネル詳細と同様の場合
                    if (fragment.voiceAudioService.currentChannel?.viewId == fragment.viewModel.channelDetail.get()?.viewId) {

                        // The return skips the first-story fallback further down.
                        fragment.reloadViewForContinuousPlay(it)
                        return
                    } else {
                        // Another channel is playing, so start from the series' first story; an
                        // empty series gives a null story.
                        val currentItem = fragment.viewModel.channelDetail.get()?.copy(
                            story = storySeries.firstOrNull()
                        )

                        currentItem?.also {
                            fragment.reloadViewForContinuousPlay(currentItem)
                            return
                        }
                    }
                }

                // Reached when nothing is playing, or when channel detail was missing in the
                // branch above.
                val currentItem = fragment.viewModel.channelDetail.get()?.copy(
                    story = storySeries.firstOrNull()
                )

                currentItem?.also {

                    fragment.reloadViewForContinuousPlay(currentItem)
                }
            }
        }
    }
}

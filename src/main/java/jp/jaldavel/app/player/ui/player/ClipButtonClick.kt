/*
 * Plays the clip or unclip sound when the clip button is tapped, chosen by the current story's
 * clip flag.
 */
package jp.jaldavel.app.player.ui.player

import android.view.View
import jp.jaldavel.app.player.databinding.FragmentPlayerBottomSheetBinding
import jp.jaldavel.app.player.utils.SoundModel

/**
 * クリップボタンタップ時の効果音再生
 */
internal class ClipButtonClick(private val binding: FragmentPlayerBottomSheetBinding, private val fragment: PlayerBottomSheetFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // If the story is already clipped, UN_CLIP plays, otherwise DO_CLIP plays. Without a bound
        // view model, current channel or story, nothing plays.
        binding.viewModel?.currentChannel?.get()?.let { channel ->
            channel.story?.also { story ->
                if (story.isClipped) {
                    fragment.soundModel.playEffect(SoundModel.Effect.UN_CLIP)
                } else {
                    fragment.soundModel.playEffect(SoundModel.Effect.DO_CLIP)
                }
            }
        }
    }
}

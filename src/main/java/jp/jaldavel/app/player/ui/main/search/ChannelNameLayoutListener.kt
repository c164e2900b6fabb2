/*
 * Caps the width of the searched channel name so that it fits between its start and end labels
 * inside their container. It runs once, after a layout pass.
 */
package jp.jaldavel.app.player.ui.main.search

import android.view.ViewTreeObserver
import jp.jaldavel.app.player.databinding.FragmentSearchBinding

class ChannelNameLayoutListener(
    private val binding: FragmentSearchBinding,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // パーソナリティ名のレイアウトの制限設定
        val clContainer = binding.clChannelName.measuredWidth
        val starWidth = binding.tvChannelNameStart.measuredWidth
        val endWidth = binding.tvChannelNameEnd.measuredWidth
        // Example: a container of 300 with a start label of 60 and an end label of 40 leaves 200.
        // A name measured at 250 is capped to 200, and one at 150 is left alone.
        val remainWidth = clContainer - starWidth - endWidth
        if (binding.tvSearchChannelName.measuredWidth > remainWidth) {
            binding.tvSearchChannelName.maxWidth = remainWidth
        }
        // The listener removes itself, so later layouts don't recompute the cap. It must be
        // registered on clChannelName's observer.
        binding.clChannelName.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

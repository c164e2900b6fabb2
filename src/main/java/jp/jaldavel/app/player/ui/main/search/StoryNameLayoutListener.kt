/*
 * Caps the searched story name to the width left between its start and end labels in their
 * container, once, after layout.
 */
package jp.jaldavel.app.player.ui.main.search

import android.view.ViewTreeObserver
import jp.jaldavel.app.player.databinding.FragmentSearchBinding

class StoryNameLayoutListener(
    private val binding: FragmentSearchBinding,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val clContainer = binding.clStoryName.measuredWidth
        val startWidth = binding.tvStoryNameStart.measuredWidth
        val endWidth = binding.tvStoryNameEnd.measuredWidth
        // Example: 320 minus 80 and 40 leaves 200 for the name. If the labels fill the container,
        // this goes to zero or below.
        val remainWidth = clContainer - startWidth - endWidth
        if (binding.tvSearchStoryName.measuredWidth > remainWidth) {
            binding.tvSearchStoryName.maxWidth = remainWidth
        }
        // The cap applies once. The listener must be registered on clStoryName's observer, because
        // it removes itself from there.
        binding.clStoryName.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

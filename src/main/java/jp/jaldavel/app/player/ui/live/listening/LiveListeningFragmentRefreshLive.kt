/*
 * Waits for the view model's live update, then clears the refresh indicator, even without a view
 * model.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.databinding.FragmentLiveListeningBinding

internal suspend inline fun refreshLive(binding: FragmentLiveListeningBinding) {
    binding.viewModel?.updateLive()
    binding.refreshLayout.isRefreshing = false
}

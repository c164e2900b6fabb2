/*
 * Handles a pull-to-refresh by playing the pull sound effect on the fragment's sound model and
 * then reloading the fragment's data.
 */
package jp.jaldavel.app.player.ui.channel.stories

import jp.jaldavel.app.player.utils.SoundModel

internal class PullRefreshAction(private val fragment: ChannelStoriesFragment): () -> Unit {
    override fun invoke() {
        fragment.soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
        fragment.refreshData()
    }
}

/*
 * Binds a channel id to the view model, so the channel lookup can later be run as a suspend call
 * with no arguments.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel

class GetDataForStoryDetailChannel(
    private val viewModel: StoryDetailViewModel,
    private val channelId: String,
) {
    suspend operator fun invoke() : Channel?{
        return viewModel.getChannelDetail(channelId)
    }
}

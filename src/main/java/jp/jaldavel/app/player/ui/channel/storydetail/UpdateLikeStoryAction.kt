/*
 * Sends the current story's like state to the channel view model and to the voice audio service,
 * but only when the fragment has a context and the network is connected.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.player.model.Channel

internal class UpdateLikeStoryAction(private val fragment: StoryDetailFragment) : () -> Unit {
    override fun invoke() {
        // Offline, detached, or with no channel or story, nothing is sent.
        fragment.context?.let { context ->
            if (context.isNetworkConnected()) {
                (fragment.viewModel.storyChannel.get() as Channel?)?.story?.let { story ->
                    if (story.isLike) {
                        // The request follows story.isLike as it stands: true calls likeStory and
                        // false calls unLikeStory.
                        fragment.channelViewModel.likeStory(story.viewId)
                    } else {
                        fragment.channelViewModel.unLikeStory(story.viewId)
                    }
                    // The audio service gets the same view id and like state, so the two stay in
                    // step.
                    fragment.voiceAudioService.updateLikedStateForDataService(
                        story.viewId,
                        story.isLike
                    )
                }
            }
        }
    }
}

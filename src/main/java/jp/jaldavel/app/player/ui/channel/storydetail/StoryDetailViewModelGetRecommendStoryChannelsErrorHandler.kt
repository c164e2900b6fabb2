/*
 * Handles a failed recommended-story-channels request by doing nothing, so neither the error
 * response nor its absence changes any state.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.utils.ErrorResponse
import kotlin.jvm.internal.Lambda

internal object StoryDetailViewModelGetRecommendStoryChannelsErrorHandler : Lambda<Unit>(1),
    Function1<ErrorResponse?, Unit> {
    override fun invoke(response: ErrorResponse?) {
        // Errors are ignored here.
    }
}

/*
 * Resumes a suspended Story lookup with the story passed in on success, which may itself be null.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.model.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class GetStoryByIdSuccessHandler(
    private val continuation: Continuation<Story?>
) : Function1<Story?, Unit> {
    override fun invoke(story: Story?) {
        continuation.resume(story)
    }

}

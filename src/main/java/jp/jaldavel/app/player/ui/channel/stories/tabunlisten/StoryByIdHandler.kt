/*
 * Resumes the waiting coroutine with the fetched story, after calling updateThisMonth on it when
 * it is not null.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StoryByIdHandler(
    val continuation: Continuation<Story?>
): Function1<Story?, Unit> {


    override fun invoke(it: Story?) {
        it?.updateThisMonth()
        this.continuation.resume(it)
    }
}

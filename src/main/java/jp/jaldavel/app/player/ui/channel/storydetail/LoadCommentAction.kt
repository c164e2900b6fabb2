/*
 * When invoked, asks the view model to load comments for one story, passing the story's viewId and
 * false.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Story

class LoadCommentAction(
    private val model: StoryDetailViewModel,
    private val story: Story
) :
    () -> Unit {
    override operator fun invoke() {
        model.getCommentByStoryId(story.viewId, false)
    }
}

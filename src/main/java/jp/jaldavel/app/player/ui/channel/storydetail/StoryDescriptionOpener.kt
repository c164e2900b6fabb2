/*
 * Opens the story description screen from the detail fragment and then logs an impression event.
 * The current story's description and title travel as intent extras, and the new screen slides in
 * from the right while the old one exits left.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.app.ActivityOptions
import android.content.Intent
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil

internal class StoryDescriptionOpener(
    private val storyDetailFragment: StoryDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Both extras are null when the view model has no story detail yet; the activity is still
        // started.
        val intent = Intent(storyDetailFragment.activity, StoryDescriptionActivity::class.java)
            .apply {
                putExtra(
                    "STORY_DESCRIPTION",
                    storyDetailFragment.viewModel.storyDetail.value?.description
                )
                putExtra(
                    "STORY_TITLE",
                    storyDetailFragment.viewModel.storyDetail.value?.name
                )
            }
        val options =
            ActivityOptions.makeCustomAnimation(
                storyDetailFragment.activity,
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )

        // Launching is skipped when the fragment has no activity, but the logging below is checked
        // separately. An event is sent only when the channel, its personality and the story detail
        // are all present.
        storyDetailFragment.activity?.startActivity(intent, options.toBundle())
        (storyDetailFragment.viewModel.storyChannel.get() as Channel?)?.let { channel ->
            channel.personality?.let { personality ->
                storyDetailFragment.viewModel.storyDetail.value?.let { story ->
                    FirebaseUtil.sendEventImpsStoryDescription(
                        personality.id,
                        story.id
                    )
                }
            }
        }
    }
}

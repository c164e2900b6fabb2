/*
 * Wraps ShortDescription with a click handler that leaves the player for StoryDescriptionActivity
 * and logs the view, and passes hashtag taps straight through to the caller.
 */
package jp.jaldavel.app.player.ui.player

import android.app.ActivityOptions
import android.content.Intent
import androidx.compose.runtime.Composable
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.storydetail.ShortDescription
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDescriptionActivity
import jp.jaldavel.app.player.utils.FirebaseUtil

/**
 * The player sheet's story description: the short description with its hashtags. Tapping it
 * closes the sheet and opens the full description.
 */
@Composable
fun PlayerBottomSheetFragment.PlayerBottomSheetFragmentContent(
    story: Story?,
    onClickHashtag: (String) -> Unit,
) {
    ShortDescription(
        story,
        {
            dismissAllowingStateLoss()
            val intent = Intent(activity, StoryDescriptionActivity::class.java)
            // Title and description travel as extras under fixed keys; with a null story both
            // extras are null.
            intent.putExtra("STORY_DESCRIPTION", story?.description)
            intent.putExtra("STORY_TITLE", story?.name)
            // The slide animation pair applies only to this launch, through the options bundle.
            val options =
                ActivityOptions.makeCustomAnimation(activity, R.anim.enter_from_right, R.anim.exit_to_left)
            activity?.startActivity(intent, options.toBundle())
            (viewModel.currentChannel.get() as Channel?)?.personality?.let { personality ->
                personality.id.let { personalityId ->
                    story?.let {
                        // Logged only when the channel, its personality and the story are all
                        // present; the activity is started either way.
                        FirebaseUtil.sendEventImpsStoryDescription(personalityId, it.id)
                    }
                }
            }
        },
        onClickHashtag,
    )
}

package jp.jaldavel.app.player.ui.player

import android.app.ActivityOptions
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.channel.storydetail.ShortDescription
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDescriptionActivity
import jp.jaldavel.app.player.utils.FirebaseUtil

class PlayerShortDescriptionContent(
    private val story: Story?,
    private val owner: PlayerBottomSheetFragment,
) : kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Standard Compose skip check. If the change bits show the inputs are unchanged and the
        // composer is skipping, the previous output is kept.
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1231143465,
                    changed,
                    -1,
                    "jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment.initComposeView.<anonymous>.<anonymous> (PlayerBottomSheetFragment.kt:1088)",
                )
            }
            ShortDescription(
                story,
                {
                    // The sheet is dismissed before the description screen opens, so both are
                    // never shown at once.
                    owner.dismissAllowingStateLoss()
                    val intent = Intent(owner.activity, StoryDescriptionActivity::class.java)
                    // Both extras become null when story is null, and the screen still opens.
                    intent.putExtra("STORY_DESCRIPTION", story?.description)
                    intent.putExtra("STORY_TITLE", story?.name)
                    val options =
                        ActivityOptions.makeCustomAnimation(owner.activity, R.anim.enter_from_right, R.anim.exit_to_left)
                    // If the activity is detached, nothing starts, but the impression event below
                    // is still sent.
                    owner.activity?.startActivity(intent, options.toBundle())
                    (owner.viewModel.currentChannel.get() as Channel?)?.personality?.let { personality ->
                        personality.id.let { personalityId ->
                            story?.let {
                                // The event needs both a personality and a story. If either is
                                // missing, it is skipped.
                                FirebaseUtil.sendEventImpsStoryDescription(personalityId, it.id)
                            }
                        }
                    }
                },
                owner.onClickHashtag,
                composer,
                8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

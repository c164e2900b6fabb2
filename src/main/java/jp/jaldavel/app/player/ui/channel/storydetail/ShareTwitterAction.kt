/*
 * Confirm action for the Twitter share dialog: it posts the prepared URL, text and hashtags
 * through shareTwitter, launching on the fragment's view lifecycle scope, then logs a
 * comment-share tap with isShare true.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.lifecycle.lifecycleScope
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.shareTwitter

internal class ShareTwitterAction(
    private val storyDetailFragment: StoryDetailFragment,
    private val channel: Channel,
    private val shareUrl: String,
    private val contentShare: String,
    private val hashTags: String,
) : () -> Unit {
    override fun invoke() {
        // With no attached activity the share is skipped, but the event below is still logged;
        // viewLifecycleOwner throws if the fragment has no view at this point.
        storyDetailFragment.activity?.let { fragmentActivity ->
            shareTwitter(
                fragmentActivity,
                storyDetailFragment.viewLifecycleOwner.lifecycleScope,
                shareUrl, contentShare, hashTags
            )
        }
        FirebaseUtil.sendEventLogTapCommentShare(channel, isShare = true)
    }
}

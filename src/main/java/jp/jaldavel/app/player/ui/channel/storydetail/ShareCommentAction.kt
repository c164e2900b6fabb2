/*
 * Sends the comment being edited for the current story channel and logs the post to Adjust and
 * Firebase. If the share box is ticked, it also posts the comment to Twitter. The share text and
 * tracking link are built before the send. The keyboard is hidden even when there is no view model
 * or story channel.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.core.utils.hideKeyboardForFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.createContentShareCommentOnTwitter
import kotlinx.coroutines.launch

internal class ShareCommentAction constructor(
        private val binding: FragmentStoryDetailBinding,
        private val fragment: StoryDetailFragment
) : () -> Unit {
    override fun invoke() {
        binding.viewModel?.run {
            storyChannel.get()?.let { sc ->
                val appName = fragment.resources.getString(R.string.app_name)
                val commentInput = editingComment.value ?: ""
                // These are built from the comment text as it is before sendComment runs. A
                // missing story name, Twitter id or share URL is passed on as null or empty.
                val twitterInfoMsg = createContentShareCommentOnTwitter(commentInput, sc.story?.name, sc.personality?.getTwitterId(), appName)
                val shareLink = AdjustUtil.createAdjustLinkShare(AdjustUtil.EventToken.AJT_SHARE_TWITTER, sc.id, sc.story?.shareUrl.orEmpty())
                fragment.afterSendComment = true
                // A missing story view id becomes an empty string, and a null reply target sends
                // the comment as a top-level comment.
                sendComment(sc.story?.viewId ?: "", editingComment.value ?: "", replyComment.get()?.id)
                AdjustUtil.sendPostCommentLog(userPreference, sc, AdjustUtil.ScreenName.STORY_DETAIL.value)

                sc.story?.run {
                    FirebaseUtil.sendEventLogTapCommentSend(sc, this, binding.cbAcceptShareOnTwitter.isChecked)
                }
                // Sharing is skipped for channels with comment approval, even when the box is
                // checked.
                if (binding.cbAcceptShareOnTwitter.isChecked && !sc.isCommentApproval) {
                    // launch takes the view model as its CoroutineScope, so the share runs in that
                    // scope rather than inline.
                    launch {
                        shareStoryToTwitter(fragment, sc, shareLink, twitterInfoMsg, appName)
                    }
                }
            }
        }
        fragment.hideKeyboardForFragment()
    }
}

/*
 * Shortens the base URL through the fragment's view model, then opens the Twitter share dialog.
 * Confirming shares the short URL, text and hashtags and logs the share; cancelling only logs the
 * tap with isShare false.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.DialogShareSNS
import jp.jaldavel.app.player.utils.DialogType

internal suspend fun shareStoryToTwitter(
    storyDetailFragment: StoryDetailFragment,
    channel: Channel,
    baseUrl: String,
    contentShare: String,
    hashTags: String
) {
    val shareUrl = storyDetailFragment.viewModel.getShortUrl(baseUrl)
    DialogShareSNS.dialogShareTwitter(
        storyDetailFragment.requireContext(),
        DialogType.DIALOG_SHARE_TWITTER,
        funcShare = ShareTwitterAction(storyDetailFragment, channel, shareUrl, contentShare, hashTags),
        funcCancel = ShareLogAction(channel)
    )
}

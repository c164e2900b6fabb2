/*
 * Shows the tip selection dialog for the current channel and story, then logs the tap on the
 * give-support control to Firebase.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SourceTippingType

internal class StoryDetailTipSupportAction(
    private val fragment: StoryDetailFragment,
    private val story: Story,
) :
    () -> Unit {
    override fun invoke() {
        // The channel may be null and is passed on as is; the story's id and share URL mark this
        // story as the tipping source.
        SelectTipDialog.showDialog(
            fragment.childFragmentManager,
            fragment.viewModel.storyChannel.get() as Channel?,
            FirebaseUtil.ScreenName.STORY_DETAIL,
            SourceTippingType.STORY,
            storyId = story.id,
            storyShareUrl = story.shareUrl
        )
        // This event is sent as soon as the dialog is requested, whether or not a tip follows.
        FirebaseUtil.sendEventLogTapGiveSupport(
            deviceUUID = fragment.userPreference.deviceUUID,
            screenName = FirebaseUtil.ScreenName.STORY_DETAIL,
            channel = fragment.viewModel.storyChannel.get() as Channel?
        )
    }
}

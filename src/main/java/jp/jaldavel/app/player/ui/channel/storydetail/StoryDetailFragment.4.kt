package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.smoothScrollToYDefaults
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.DialogShareSNS
import jp.jaldavel.app.player.utils.DialogType
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch

// Excerpt of StoryDetailFragment: the click handlers, the subscription callback and
// the personality-tap logging for the story detail screen.
// Members used here, declared in other parts of the class:
//   private fun addSubscriptionsCallback(callback: Function1<Any?, Unit>, event: Any?)
//   val soundModel: SoundModel
//   val userPreference: UserPreference
//   private fun moveToPremiumDetail(place: FirebaseUtil.TapPlace)
//   private fun reloadView()
//   private fun showDialogShareFirstTime(): Boolean
//   private fun showKeyboardComment()
//   override val viewModel: StoryDetailViewModel
class StoryDetailFragment :
    BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
    CommentActionDialog.ActionCommentListener, TapToLinkListener,
    ChapterItemView.SeekBarTrackingEvent, PromptRateListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    PayStoryPurchaseCompletionDialog.CompleteListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private val SCREEN_NAME = "story_detail"
    fun onSubscriptionEvent(callback: (Any?) -> Unit, source: Any?) {
        addSubscriptionsCallback(callback, source)
    }

    private fun handleCommentSection(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
        binding.viewModel?.let { viewModel ->
            viewModel.storyChannel?.get()?.let { channel ->
                channel.story?.let { story ->
                    if (story.isStay && story.isPlayable == false) {
                        fragment.context?.showDialogConfirm(
                            fragment.getString(R.string.error_inactive_comment_message_stay_contents))
                    } else if (!story.isStay && story.isNeedsPurchasePayStory) {
                        fragment.context?.showDialogConfirm(
                            fragment.getString(R.string.error_inactive_comment_message))
                    } else {
                        (fragment.activity as? ChannelActivity)?.visibleMiniPlayer(false)
                        fragment.showKeyboardComment()
                        FirebaseUtil.sendEventLogTapCommentSection(
                            FirebaseUtil.ScreenName.STORY_DETAIL,
                            channel,
                            story,
                            FirebaseUtil.TapPlace.COMMENT_SECTION
                        )
                    }
                }
            }
        }
    }

    private fun onCommercialActClickImpl(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
        binding.viewModel?.storyChannel?.get()?.let { channel ->
            val commercialUrl = if (channel.isSeries) {
                WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL
            } else {
                WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT
            }
            // The URL is chosen from the channel type before the network check. Nothing happens
            // when no channel is loaded or the context is gone.
            fragment.context?.handleFunctionWhenNeedNetwork { commercialActAction(fragment, commercialUrl) }
        }
    }

    private fun onBackClick(fragment: StoryDetailFragment, v: View) {
        // A second tap within the debounce window is dropped, so back is not pressed twice.
        if (ClickGuard.isThrottled()) return
        fragment.activity?.onBackPressed()
    }

    private fun showStoryOptions(fragment: StoryDetailFragment, v: View) {
        StoryOptionDialog.showDialog(fragment.childFragmentManager, storyOptionReportCallback(fragment))
    }

    private fun onNoOpClick(v: View) {
        // no op click
    }

    private fun onPremiumDetailTopClick(fragment: StoryDetailFragment, v: View) {
        if (ClickGuard.isThrottled()) return
        fragment.moveToPremiumDetail(FirebaseUtil.TapPlace.STORY_DETAIL_TOP)
    }

    private fun onPremiumDetailCommentClick(fragment: StoryDetailFragment, v: View) {
        if (ClickGuard.isThrottled()) return
        fragment.moveToPremiumDetail(FirebaseUtil.TapPlace.STORY_DETAIL_COMMENT)
    }

    /**
     * This public entry point shares the debounce and tap place with the private handler.
     */
    fun onPremiumCommentClick(fragment: StoryDetailFragment, v: View) {
        onPremiumDetailCommentClick(fragment, v)
    }

    fun onClearReplyClick(binding: FragmentStoryDetailBinding, v: View) {
        if (ClickGuard.isThrottled()) return
        // Setting replyComment to null makes the comment no longer a reply. If replyComment itself
        // is null, nothing changes.
        binding.viewModel?.let { it.replyComment?.set(null) }
    }

    private fun reloadViewCallback(fragment: StoryDetailFragment) {
        fragment.reloadView()
    }

    private fun onTwitterCheckedChange(fragment: StoryDetailFragment, button: CompoundButton, isChecked: Boolean) {
        // Only taps by the user are saved; a programmatic setChecked leaves isPressed false, so
        // restoring the stored state does not write it back. The first-time dialog below is
        // checked either way.
        if (button.isPressed) {
            fragment.userPreference.saveStatusShareOnTwitter(isChecked)
        }

        if (isChecked && fragment.showDialogShareFirstTime()) {
            val context = fragment.requireContext()
            DialogShareSNS.dialogShareTwitter(
                context,
                DialogType.DIALOG_RECOMMEND_SHARE_TWITTER,
                twitterShareCallback(fragment)
            )
        }
    }

    private fun onLikeClick(binding: FragmentStoryDetailBinding, v: View) {
        // These forward to the real buttons so each action runs through that button's own click
        // listener.
        binding.btnLike.performClick()
    }

    private fun onSupportClick(binding: FragmentStoryDetailBinding, v: View) {
        binding.btnSupport.performClick()
    }

    private fun onShareClick(binding: FragmentStoryDetailBinding, v: View) {
        binding.btnShare.performClick()
    }

    private fun onClipClick(binding: FragmentStoryDetailBinding, v: View) {
        binding.btnClip.performClick()
    }

    private fun onCommentClick(binding: FragmentStoryDetailBinding, v: View) {
        binding.btnComment.performClick()
    }

    fun onCommentSectionClick(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
        handleCommentSection(binding, fragment, v)
    }

    fun onCommercialActClick(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
        onCommercialActClickImpl(binding, fragment, v)
    }

    private fun onSubscribeClick(fragment: StoryDetailFragment, binding: FragmentStoryDetailBinding, v: View) {
        if (ClickGuard.isThrottled()) return

        // The click sound plays before the network check, so it is heard even when the subscribe
        // action does not run.
        fragment.soundModel.playEffect(SoundModel.Effect.CLICK)
        fragment.context?.handleFunctionWhenNeedNetwork { networkActionAfterSubscribe(binding, fragment) }
    }

    private fun onSupportSectionClick(binding: FragmentStoryDetailBinding, fragment: StoryDetailFragment, v: View) {
        if (ClickGuard.isThrottled()) return

        // The app bar is collapsed first, and then the scroll view moves to the support section's
        // y position within its parent.
        binding.appbar.setExpanded(false)
        fragment.binding.scrollView.smoothScrollToYDefaults(fragment.binding.layoutSupportSection.root.y.toInt())

        binding.viewModel?.storyChannel?.get()?.let {
            FirebaseUtil.sendEventLogTapSupportIcon(fragment.userPreference.getDeviceUUID(), FirebaseUtil.ScreenName.STORY_DETAIL, it)
        }
    }

    private fun onRefreshClick(fragment: StoryDetailFragment, v: View) {
        fragment.viewModel.apply {
            // Nothing reloads when no channel is loaded. The coroutine runs in the fragment's
            // scope.
            storyChannel.get()?.let {
                // The fragment itself serves as the coroutine scope
                fragment.launch {
                    initViewsCoroutine(it, fragment)
                }
            }
        }
    }

    private fun showShareDialog(fragment: StoryDetailFragment, binding: FragmentStoryDetailBinding, view: View) {
        if (ClickGuard.isThrottled()) return
        fragment.soundModel.playEffect(SoundModel.Effect.SHARE)
        binding.viewModel?.storyChannel?.get()?.let { channel ->
            ShareSnsDialog.showDialog(
                fragment.childFragmentManager,
                channel,
                FirebaseUtil.ScreenName.STORY_DETAIL
            )
        }
    }

    private fun trackCommentTap(fragment: StoryDetailFragment, binding: FragmentStoryDetailBinding, v: View) {
        if (ClickGuard.isThrottled()) return
        fragment.soundModel.playEffect(SoundModel.Effect.COMMENT)

        binding.appbar.setExpanded(false)
        // The same collapse-then-scroll order as the support section, targeting the comment title.
        fragment.binding.scrollView.smoothScrollToYDefaults(fragment.binding.tvTitleComment.y.toInt())

        // If no channel is loaded, the scroll still happens but nothing is logged. Personality and
        // story fields may be null and are put into the bundle as null.
        binding.viewModel?.storyChannel?.get()?.let {
            val logAction = FirebaseUtil.EventName.TAP_COMMENT
            val params = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to fragment.userPreference.getDeviceUUID(),
                FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to it.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to it.personality?.name,
                FirebaseUtil.ParamKey.STORY_ID.value to it.story?.id,
                FirebaseUtil.ParamKey.STORY_NAME.value to it.story?.name,
            )
            FirebaseUtil.sendEventLog(logAction.value, params)
        }
    }

    private fun logTapPersonality(channel: Channel, placeTap: FirebaseUtil.TapPlace) {
        // Series channels are reported as PGC and all other channels as PUGC, matching the split
        // used for the extra fields below.
        val channelType = if (channel.isSeries) FirebaseUtil.ChannelType.PGC else FirebaseUtil.ChannelType.PUGC
        val params = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.STORY_DETAIL.value,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to channel.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to channel.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to placeTap.value,
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to channelType.value,
        )
        // Only series (PGC) channels get the playable, stay-ticket and expiry fields added; other
        // channels send the params exactly as built above.
        val paramResult = if (channel.isSeries) {
            FirebaseUtil.setPgcStoryStatusAndTime(
                params,
                channel.story?.isPlayable == true,
                channel.stayTicketValid,
                channel.story?.playableExpired,
                channel.story?.isStay
            )
        } else {
            params
        }

        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PERSONALITY.value, paramResult)
        // The Adjust impression is sent on every personality tap, for both channel types, after
        // the event log.
        AdjustUtil.sendChannelImpLog(userPreference, channel, AdjustUtil.ScreenName.STORY_DETAIL.value)
    }

}

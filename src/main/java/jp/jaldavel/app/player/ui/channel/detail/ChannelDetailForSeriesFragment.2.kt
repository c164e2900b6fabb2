package jp.jaldavel.app.player.ui.channel.detail

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import androidx.fragment.app.viewModels
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelDetailForSeriesAccessor
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter.ItemType
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.getChannelDetailValue
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.SoundModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ChannelDetailForSeriesFragment :
    BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener,
    TapToLinkListener,
    LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    // Buys the story with coins, then reloads the channel; shows an error dialog on failure.
    private suspend fun consumeCoinForStory(storyId: Int, price: Int) {
        // With no channel detail available, nothing is ordered and no loading state is shown.
        getChannelDetailValue()?.let { channelDetail ->
            launch {
                viewModel.isLoadingLiveData.postValue(true)
                // A null result from ordersPaystory counts as a failed purchase and leads to the
                // error dialog.
                viewModel.ordersPaystory(storyId)?.let {
                    // The purchase event is recorded only for series channels, and only after a
                    // successful order.
                    if (channelDetail.isSeries) {
                        AdjustUtil.purchasedWork(userPreference, storyId, price)
                    }
                    // The forced reload refetches the channel so the bought story shows as owned;
                    // an unset resume flag counts as false.
                    viewModel
                        .getChannelDetailInfo(
                            channelId = channelDetail.viewId,
                            isForceReload = true,
                            isFromPurchaseResume = viewModel.isFromPurchaseResume.get() ?: false,
                            forceSyncWorkingSetting = true
                        )
                } ?: run {
                    // Loading is cleared only on failure here, before the dialog, so the spinner
                    // does not sit behind it.
                    viewModel.isLoadingLiveData.postValue(false)
                    DialogUtils.showDialog(
                        context = requireContext(),
                        title = getString(R.string.purchase_error_dialog_title),
                        message = getString(R.string.story_purchase_failed_dialog_message),
                        positiveText = getString(R.string.coin_error_dialog_confirm_button_text),
                        onPositive = {},
                        cancelable = false
                    )
                }
            }
        }
    }

    /**
     * Null and any unlisted item type both report "unknown".
     */
    private fun convertCategoryToPlace(itemType: ItemType?): String {
        return when (itemType) {
            ItemType.FIX -> "fix"
            ItemType.LATEST -> "latest"
            ItemType.POPULAR -> "popular"
            ItemType.POPULAR_PREMIUM -> "popular_premium"
            else -> "unknown"
        }
    }

    private fun expandProfileText() {
        // Integer.MAX_VALUE effectively removes the line limit, so the full description fits.
        viewModel.profileMinLine.set(Integer.MAX_VALUE)
        viewModel.textDescription.set(viewModel.profileDescription)
        viewModel.seeMoreArrowAnimation.set(
            AnimatorInflater.loadAnimator(context, R.animator.half_rotate_to_180) as AnimatorSet
        )
        viewModel.isExpandSeeMore.set(true)
    }

    private val channel by lazy { ChannelDetailForSeriesAccessor.getChannelStory(this) }
    private val channelIncludeSeriesStory by lazy {
        ChannelDetailForSeriesAccessor.getChannelIncludeSeriesStory(this)
    }
    private val channelViewId by lazy { ChannelDetailForSeriesAccessor.getChannelViewId(this) }
    private val channelViewModel: ChannelViewModel by viewModels()
    /**
     * A missing keyword becomes an empty string, so callers never handle null.
     */
    private val searchKeyword by lazy {
        ChannelDetailForSeriesAccessor.getSearchKeyword(this) ?: ""
    }
    private val soundModel by inject<SoundModel>()
    private val userPreference by inject<UserPreference>()

    /**
     * Read from the application on every access rather than cached in the fragment.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    // Position of the channel's story in the list for its category; -1 when not found.
    private fun getIndex(itemType: ItemType?, channel: Channel): Int {
        return when (itemType) {
            ItemType.FIX -> 0
            ItemType.LATEST -> viewModel.storiesLatest?.indexOf(channel.story)
            ItemType.POPULAR -> viewModel.storiesPopular?.indexOf(channel.story)
            ItemType.POPULAR_PREMIUM -> viewModel.storiesPopularPremium?.indexOf(channel.story)
            else -> -1
        } ?: -1
    }

}

package jp.jaldavel.app.player.ui.channel.detail

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.smoothScrollToYDefaults
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.model.Sponsor
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import rx.Subscription as h

class ChannelDetailForSeriesFragment :
    BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener,
    TapToLinkListener, LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    override fun onItemTapChannelDetail(type: StoryChannelAdapter.ItemType?, item: Channel) {
        // A channel with no story is ignored; no sound is played and no event is logged.
        val story = item.story ?: return
        // An unclickable story returns before the sound and the logging, so the tap leaves no
        // trace.
        if (!viewModel.isClickableStory(item, story)) return
        // Stops the counter updates before the screen scrolls and the tapped channel opens.
        handler.removeCallbacks(updateCounterRunnable)
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        binding.scrollView.smoothScrollToYDefaults(0)
        // INDEX is one-based. A getIndex result of 0 is logged as 1.
        val bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to getIndex(type, item) + 1,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to "channel",
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to item.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to item.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to item.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to item.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to convertCategoryToPlace(type),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (item.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
        )

        // Only series (PGC) channels get the story status and time fields. PUGC channels send the
        // bundle unchanged.
        val bundleFirebase = if (item.isSeries) {
            FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                item.story?.isPlayable == true,
                item.stayTicketValid,
                item.story?.playableExpired,
                item.story?.isStay
            )
        } else {
            bundle
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_PERSONALITY_ICON.value, bundleFirebase)
        AdjustUtil.sendChannelImpLog(userPreference, item, "channel")
    }

    override fun onItemTapStoryDetail(type: StoryChannelAdapter.ItemType?, item: Channel, channels: List<Channel>) {
        handler.removeCallbacks(updateCounterRunnable)
        soundModel.playEffect(SoundModel.Effect.STORY)
        (activity as? ChannelActivity)?.run {
            openStoryDetail(item, source = source, type = type)
        }

        val bundle = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.INDEX.value to getIndex(type, item) + 1,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to "channel",
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to item.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to item.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to item.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to item.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to convertCategoryToPlace(type),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to if (item.isSeries) FirebaseUtil.ChannelType.PGC.value else FirebaseUtil.ChannelType.PUGC.value,
        )
        val bundleFirebase = if (item.isSeries) {
            FirebaseUtil.setPgcStoryStatusAndTime(
                bundle,
                item.story?.isPlayable == true,
                item.stayTicketValid,
                item.story?.playableExpired,
                item.story?.isStay
            )
        } else {
            bundle
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIST_STORYCARD.value, bundleFirebase)
        AdjustUtil.sendStoryImpLog(userPreference, item, "channel")
    }

    override fun onItemTapPlay(type: StoryChannelAdapter.ItemType?, item: Channel, isIdle: Boolean, view: View) {
        if (item.isSeries) {
            view.isSelected = false
            if (item.story?.publicType == PublicType.REGULAR.type) {
                if (isIdle) view.isSelected = false
                playAsRegular(isIdle, item, type)
            } else if (item.story?.isStay == true) {
                // Locked stay stories open the stay, free ticket or coin dialog instead of playing
                launch {
                    val stayFreeTicket = viewModel.getStayFreeTicketInfo()
                    // The checks run in this order: stay dialog, then free ticket dialog, then
                    // coin dialog. A missing or past stayTicketValid shows the stay dialog even
                    // when free tickets remain.
                    if (isIdle && item.story?.isPlayable == false && (item.stayTicketValid.isNullOrEmpty() ||
                            DateTime.now(DateTimeZone.getDefault()).isAfter(DateTime(item.stayTicketValid)))
                    ) {
                        showStayDialog(item, type)
                    } else if (isIdle && item.story?.isPlayable == false && item.story?.isStayFreeTicket == true && stayFreeTicket != null && stayFreeTicket.ticketCount > 0) {
                        showStayFreeTicketDialog(item, type, stayFreeTicket)
                    } else if (isIdle && item.story?.isPlayable == false) {
                        showCoinConsumptionDialog(item, CoinConsumptionDialogType.Series)
                    } else {
                        // Playback runs in its own CoroutineScope, not the fragment's launch
                        // scope.
                        CoroutineScope(Dispatchers.e()).launch {
                            viewModel.setContinuousPlayList(item)
                            channelStoriesChannelAdapter.playFromSource(type, item, source)
                            // The play count is only increased when playback starts from idle.
                            if (isIdle) viewModel.addPlayCount()
                            sendLogTapPlay(
                                channel = item,
                                type = type
                            )
                            addMarginFooter()
                        }
                    }
                }
            } else if (item.story?.isStay == false && item.story?.publicType == PublicType.PAYSTORY.type) {
                if (item.story?.isPlayable == false) {
                    showCoinConsumptionDialog(item, CoinConsumptionDialogType.PayStory)
                } else {
                    CoroutineScope(Dispatchers.e()).launch {
                        viewModel.setContinuousPlayList(item)
                        channelStoriesChannelAdapter.playFromSource(type, item, source)
                        if (isIdle) viewModel.addPlayCount()
                        sendLogTapPlay(
                            channel = item,
                            type = type
                        )
                        addMarginFooter()
                    }
                }
            }
        } else {
            // Non-series channels skip the lock checks and play with a null item type. The log
            // still records the original type.
            channelStoriesChannelAdapter.playFromSource(null, item, source)
            if (isIdle) viewModel.addPlayCount()
            sendLogTapPlay(
                channel = item,
                type = type
            )
        }
        // This runs as soon as the tap is handled, before the launched dialog or playback work
        // completes.
        reloadView()

    }

    override fun onItemTapClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let { channelViewModel.clipStory(it.viewId) }
        sendLogTapClip(
            channel = item,
            index = getIndex(type, item),
            isClip = true,
            place = convertCategoryToPlace(type)
        )
    }

    override fun onItemTapUnClip(type: StoryChannelAdapter.ItemType?, item: Channel) {
        item.story?.let { channelViewModel.unClipStory(it.viewId) }
        sendLogTapClip(
            channel = item,
            index = getIndex(type, item),
            isClip = false,
            place = convertCategoryToPlace(type)
        )
    }

    override fun onLinkError() {}

    override fun onDestroy() {
        super.onDestroy()
        // Every subscription is unsubscribed, then the list is cleared so it holds no dead
        // entries.
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
        isChannelReceived = false
        handler.removeCallbacks(updateCounterRunnable)
    }

    private lateinit var isFromBackStack: MutableLiveData<Boolean>
    override fun onDestroyView() {
        // The counter callbacks are removed before the view goes away, so the runnable does not
        // touch a destroyed view.
        handler.removeCallbacks(updateCounterRunnable)
        unRegisterStoriesActionBroadcast()
        // Clearing the adapter drops the RecyclerView's reference to it while the fragment may
        // live on.
        binding.rvData.adapter = null
        super.onDestroyView()
        // isFromBackStack must be initialised before this point, or this line throws. postValue
        // delivers the value later on the main thread.
        isFromBackStack.postValue(true)
        // The view model can outlive the view, so the callback is detached here to stop it holding
        // the old view.
        propertyChangedCallback?.let {
            viewModel.textDescription.removeOnPropertyChangedCallback(it)
        }
        propertyChangedCallback = null
    }

    lateinit var channelStoriesChannelAdapter: StoryChannelAdapter

    var isChannelReceived = false
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    private val subscriptions = ArrayList<h>()
    lateinit var handler: Handler
    override fun onItemClick(sponsor: Sponsor) {
        // With no context attached, no browser opens. The sponsor tap is still logged when a
        // channel is set.
        context?.let { ctx ->
            ctx.handleFunctionWhenNeedNetwork(
                function = {
                    ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sponsor.url)))
                }
            )
        }

        channel?.let { channel1 ->
            FirebaseUtil.sendEventLogTapSponsorLogoInChannel(channel1, sponsor)
        }

    }

    lateinit var updateCounterRunnable: Runnable


    companion object {
        /**
         * This is shared by every instance of the fragment. Reading it before it is first assigned
         * throws.
         */
        lateinit var source: VoiceAudioService.PlayStartSource
    }
}

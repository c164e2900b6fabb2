package jp.jaldavel.app.player.ui.channel.detail

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.net.HttpURLConnection
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.runOnceOnGlobalLayout
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.channelDetailValue
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionCompletedDialog
import jp.jaldavel.app.player.ui.channel.dialog.SeriesExplanationDialog
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Subscription

class ChannelDetailForSeriesFragment : BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(), StoryItemTapListener,
	TapToLinkListener, LiveListAdapter.ItemListener, PurchaseCompletionDialog.PurchaseCompletionListener,
	ChannelSponsorAdapter.OnImageClickListener, ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
	companion object {
		private const val SCREEN_NAME = "channel"
	}

	lateinit var channelStoriesChannelAdapter: StoryChannelAdapter
	private lateinit var liveAdapter: LiveListAdapter
	var isChannelReceived = false
	private var doPlay = false
	/**
	 * This is the last time the coin dialog passed the one-second throttle.
	 */
	private var impsLogLastSendTime = 0L
	private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null
	private val subscriptions = ArrayList<Subscription>()
	private val isFromBackStack = MutableLiveData<Boolean>()

	override fun onObserverListener() {
		viewModel.channelDetailLiveData.observe(this) { data ->
			data?.let {
				isChannelReceived = true
				binding.layoutSnsBtn.visibility = View.VISIBLE
				// The social button row is hidden only when all three account fields are empty.
				if (viewModel.channelDetail.get()?.personality?.twitterId.isNullOrEmpty() &&
					channelDetailValue?.personality?.facebook.isNullOrEmpty() &&
					channelDetailValue?.personality?.instagramId.isNullOrEmpty()
				) {
					binding.layoutSnsBtn.visibility = View.GONE
				}
				channelViewModel.getChannelSubscribe(data.id)

				val description = viewModel.profileDescription
				// If the description is unchanged, only the link handling is attached again.
				// Otherwise the show-more state is reset so that it is measured again.
				if (description == data.description) {
					setBetterLinkMovementForTextView(binding.tvInfoChannel, this)
					setBetterLinkMovementForTextView(binding.tvProfile, this)
				} else {
					viewModel.visibleShowMore.set(null)
					viewModel.isExpandSeeMore.set(false)
					viewModel.profileDescription = data.description
					// Runs of newlines are collapsed into one, so "a\n\n\nb" becomes "a\nb".
					val normalizedDescription = viewModel.profileDescription.replace("\n+".toRegex(), "\n")
					viewModel.textDescription.set(normalizedDescription)
				}

				launch { syncChannelDetail(data) }
			} ?: context?.let {
				it.showDialogConfirm(getString(R.string.error_connect_server)) { retryLoadChannel() }
			}
		}
		viewModel.loadingDataCompletedLiveData.observe(this) { isCompleted ->
			if (isCompleted == true && viewModel.channelDetailLiveData.value != null) {
				channelStoriesChannelAdapter.clearData()
				viewModel.storySeries?.let { data ->
					if (data.isNotEmpty()) {
						// Only the first five stories are shown: eight stories give indices 0 to
						// 4, three stories give all three.
						val stories = data.subList(0, min(5, data.size))
						if (voiceAudioService.currentChannel?.id == channelDetailValue?.id) {

							// A missing progress counts as 0.0, so the story that is currently
							// playing stays the target.
							val totalProgress = voiceAudioService.currentStoryProgress?:0.0
							// A progress of 1.0 or more means the current story has finished, so
							// the target moves to the next one. If the current story is not in the
							// list, indexOfFirst gives -1 and the first story becomes the target.
							// If it is the last story, the target is left unchanged.
							if (totalProgress >= 1.0) {
								// 再生終了時は次のエピソードにターゲットを変更する
								val index = data.indexOfFirst { it.id == voiceAudioService.currentStory?.id }
								if (index + 1 < data.size) {
									viewModel.updateTargetStoryUiState(data[index + 1])
								}
							} else {
								voiceAudioService.currentStory?.let {
									viewModel.updateTargetStoryUiState(it)
								}
							}

						} else {
							viewModel.updateTargetStoryUiState(data.first())
						}

						channelStoriesChannelAdapter.addDataStoryList(
							StoryChannelAdapter.ItemType.TYPE_PGC_STORY,
							stories,
							viewModel.channelDetailLiveData.value!!
						)

						// The ticket icon shows only for a positive count; a null count is treated
						// as zero.
						channelStoriesChannelAdapter.updateStayFreeTicketIconStatus(
							(viewModel.stayFreeTicketCount.value ?: 0) > 0
						)
					}
				}

				channelStoriesChannelAdapter.notifyDataSetChanged()
				if (!userPreference.isShowedSeriesHelpDialog) {
					viewModel.channelDetailLiveData.value?.let { channel ->
						if (channel.isStay()) {
							// The flag is stored before the dialog is shown, so the help dialog
							// appears at most once, and only for stay channels.
							userPreference.isShowedSeriesHelpDialog = true
							SeriesExplanationDialog.showDialog(
								channel,
								channel.isStayFreeTicket(),
								childFragmentManager
							)
						}
					}
				}
				// Play the story of the series channel once
				channelIncludeSeriesStory?.let { channel ->
					if (doPlay.not()) {
						// The flag is set before the launch, so later loading completions never
						// start playback again.
						doPlay = true
						channel.story?.let { firstTalkableStory ->
							firstTalkableStory.viewId?.let {
								CoroutineScope(Dispatchers.Main).launch {
									playSeriesStory(channel, it)
								}
							}
						}
					}
				}

				launch {
					updateSeriesStoryCount()
				}
			}
		}

		viewModel.isCoinConsumeReloaded.observeNonNull(this) {
			if (it) {
				viewModel.isLoadingLiveData.postValue(false)
				val currentTime = System.currentTimeMillis()
				// The dialog is shown at most once per second. A reload within 1000 ms skips it,
				// but the flag is still reset below.
				if (currentTime - impsLogLastSendTime >= 1000L) {
					viewModel.channelDetailLiveData.value?.let { channel ->
						CoinConsumptionCompletedDialog.showDialog(childFragmentManager, channel, { onCoinConsumptionCompleted(channel) }, {})
						viewModel.isLoadingLiveData.postValue(false)
						viewModel.isFromPurchaseResume.set(false)

						viewModel.channelDetail.get()?.let {
							channelViewModel.followChannel(it.viewId)
						}

					}
					impsLogLastSendTime = currentTime
				}
				// The flag is reset on every true value, including throttled ones, so the next
				// reload is seen again.
				viewModel.resetIsCoinConsumeReloaded()
			}
		}

		viewModel.liveByChannel.observeNonNull(this) { live ->
			liveAdapter.addAllData(listOf(live))
			// The impression is logged only when the adapter holds at least one card.
			if (liveAdapter.itemCount > 0) {
				channelDetailValue?.let { channel ->
					val personality = channel.personality
					val channelPersonality = channel.personality
					FirebaseUtil.sendEventLog(
						FirebaseUtil.EventName.IMPS_LIVE_CARD.value,
						bundleOf(
							FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
							FirebaseUtil.ParamKey.PERSONALITY_ID.value to personality?.id,
							FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channelPersonality?.name,
							FirebaseUtil.ParamKey.LIVE_ID.value to live.id.toString(),
							FirebaseUtil.ParamKey.LIVE_NAME.value to live.title,
							FirebaseUtil.ParamKey.LIVE_STATE.value to FirebaseUtil.getLiveStateValue(live.isStatus),
							FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value
						)
					)
				}
			}
		}

		viewModel.isLoadingLiveData.observe(this) {
			binding.refreshLayout.isRefreshing = false
			// Only an explicit false forwards the loading state; null and true do not.
			if (isFromBackStack.value == false) {
				channelViewModel.isLoading.set(it)
			}
		}

		if (propertyChangedCallback == null) {
			propertyChangedCallback =
				object : Observable.OnPropertyChangedCallback() {
					override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
						// A null visibleShowMore means the new text has not been measured yet. The
						// check waits for the next layout pass, when line counts are known.
						if (viewModel.visibleShowMore.get() == null) {
							binding.root.runOnceOnGlobalLayout { updateShowMoreLayout() }
						}
					}
				}
		}
		propertyChangedCallback?.run { viewModel.textDescription.addOnPropertyChangedCallback(this) }

		channelViewModel.channelFollowSuccessLiveData.observeNonNull(this) {
			// The follow events come from a shared view model, so only events for this channel's
			// viewId change the state here.
			if (it == channelDetailValue?.viewId) {
				viewModel.updateFollowState(true)
			}
		}

		channelViewModel.channelUnFollowSuccessLiveData.observeNonNull(this) {
			if (it == channelDetailValue?.viewId) {
				viewModel.updateFollowState(false)
			}
		}

		channelViewModel.channelFollowErrorLiveData.observeNonNull(this) {
			if (it == channelDetailValue?.viewId) {
				viewModel.updateFollowState(false)
			}
			channelViewModel.storyUnClippedErrorLiveData.postValue(null)
		}

		channelViewModel.channelUnFollowErrorLiveData.observeNonNull(this) {
			if (it == channelDetailValue?.viewId) {
				viewModel.updateFollowState(true)
			}
			channelViewModel.storyUnClippedErrorLiveData.postValue(null)
		}

		channelViewModel.storyClippedErrorLiveData.observeNonNull(this) {
			// On a clip error the clip state is reverted. Posting null consumes the event, and
			// observeNonNull skips the null.
			channelStoriesChannelAdapter.updateClip(it, false, true)
			channelViewModel.storyClippedErrorLiveData.postValue(null)
		}

		channelViewModel.storyUnClippedErrorLiveData.observeNonNull(this) {
			channelStoriesChannelAdapter.updateClip(it, true, true)
			channelViewModel.storyUnClippedErrorLiveData.postValue(null)
		}

		subscriptions.add(
			RxJavaInterop.toV1Subscription(
				voiceAudioService.playbackState
					.subscribe(
						{
							viewModel.updateContinuousPlayBtnUiState(voiceAudioService)
						},
						{ it.printStackTrace() }
					)
			)
		)

		subscriptions.add(
			voiceAudioService.seekBarProgressChange
				.subscribe(
					{
						channelStoriesChannelAdapter.updateMaxPlayTime()
					},
					{ it.printStackTrace() }
				)
		)

		subscriptions.add(
			voiceAudioService.changeProgressComplete
				.subscribe {
					reloadView()
				}
		)

		subscriptions.add(
			voiceAudioService.autoUsedStayTicket
				.subscribe { channel ->
					if (channel != null && channelDetailValue?.viewId == channel.viewId) {
						CoroutineScope(Dispatchers.Main).launch {
							playAutoUsedStayTicket(channel)
						}
					}
				}
		)

		viewModel.zeroYenPlusSpendStatusCode.observeNonNull(this) {
			// Only a 403 status shows the ticket error dialog. Every code is then cleared to null.
			if (it == HttpURLConnection.HTTP_FORBIDDEN) {
				DialogUtils.showDialog(
					context = requireContext(),
					title = getString(R.string.zero_yen_plus_ticket_spend_error_dialog_title),
					message = getString(R.string.zero_yen_plus_ticket_spend_error_dialog_message),
					positiveText = getString(R.string.zero_yen_plus_ticket_spend_error_dialog_positive_button),
					onPositive = {},
					onNegative = {},
					cancelable = false,
					cancelOnTouchOutside = false
				)
			}
			viewModel.zeroYenPlusSpendStatusCode.postValue(null)
		}
	}

}

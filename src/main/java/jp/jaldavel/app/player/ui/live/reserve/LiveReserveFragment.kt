/*
 * Shows a reserved live broadcast before it starts, and moves to other screens when its status
 * changes. onViewReady reads the Live passed in by getInstance. It starts the view model's wait if
 * the live is reserved and needs no purchase, posts the live into viewModel.live, then loads the
 * host channel in a coroutine to fill the host card and the support section. onObserverListener
 * watches viewModel.live. ON_AIR stops the wait and switches LiveActivity to listening, ENDED
 * switches it to the end screen, and the other non-reserved states only stop the wait. The share,
 * letter and premium handlers read the live and host channel back from the view model and return
 * early until those values are set.
 */
package jp.jaldavel.app.player.ui.live.reserve

import jp.jaldavel.app.core.utils.withArgs
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentLiveReserveBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveStatus
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.live.dialog.SendLetterDialog
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.SourceTippingType
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.runOnUiThread
import jp.jaldavel.app.player.utils.setSupportSection
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Passes itself as the purchase completion listener to IntroducePremiumFragment when the premium
 * button opens that screen.
 */
class LiveReserveFragment : BaseFragment<FragmentLiveReserveBinding, LiveReserveViewModel>(),
    PurchaseCompletionDialog.PurchaseCompletionListener {

    override fun getLayoutId(): Int = R.layout.fragment_live_reserve
    override val viewModel by viewModel<LiveReserveViewModel>()
    private val userPreference by inject<UserPreference>()
    private val soundModel by inject<SoundModel>()

    companion object {
        // Passed to each analytics event and dialog opened from this screen.
        private val SCREEN_NAME = FirebaseUtil.ScreenName.RESERVATION
        // Always create the fragment through this method, because onTapClose and onViewReady both
        // cast the "LIVE" argument straight to a non-null Live.
        fun getInstance(live: Live): Fragment {
            return LiveReserveFragment().withArgs {
                putSerializable("LIVE", live)
            }
        }
    }

    override fun onDestroy() {
        // Passes no callbacks, so stopping the wait here gives the view model nothing that could
        // reach back into the destroyed fragment.
        viewModel.stopWait(null, null)
        super.onDestroy()
    }

    override fun onTapClose() {
        // Pops the back stack first, then asks the view model to refresh this live by its id.
        activity?.supportFragmentManager?.popBackStack()
        val live = arguments?.getSerializable("LIVE") as Live
        viewModel.updateLive(live.id)
    }

    override fun onViewReady(view: View) {
        val live = arguments?.getSerializable("LIVE") as Live
        FirebaseUtil.sendEventLogImpLive(viewModel.uuid, live, screenName = SCREEN_NAME)
        // The wait starts only when both checks pass. A RESERVED live that still needs a purchase
        // shows without a wait, and so does an ON_AIR live even if it is free.
        if (!live.needsPurchase() && live.isStatus() == LiveStatus.RESERVED) {
            viewModel.startWait(live)
        }
        // postValue sends the live to the observer in onObserverListener on the main thread, which
        // acts on its status.
        viewModel.live.postValue(live)
        launch {
            // If getChannel gives null, the host card and the support section are never filled and
            // hostChannel stays empty. Share, premium and the speaker icon then do nothing.
            viewModel.getChannel(live.host.channelViewId)?.let { channel ->
                //ホストのチャンネル情報
                binding.hostChannel.setDataForBinding(channel)
                viewModel.hostChannel.postValue(channel)
                // Loads whether the user subscribes to the host channel, keyed by the id of the
                // channel just fetched.
                viewModel.getChannelSubscribe(channel.id)
                //支援
                binding.layoutSupportSection.run {
                    setSupportSection(
                        listOf(
                            root,
                            layoutSupportMessage,
                            ivAvatar,
                            tvMessage,
                            btnGiveSupport,
                            tvRepletionDescription
                        ),
                        channel = channel,
                        live = live,
                        onClickSupport = {
                            SelectTipDialog.showDialog(
                                supportFragmentManager = childFragmentManager,
                                channel = channel,
                                screenName = SCREEN_NAME,
                                sourceTippingType = SourceTippingType.LIVE,
                                live = live
                            )
                            FirebaseUtil.sendEventLogTapGiveSupport(
                                deviceUUID = userPreference.deviceUUID,
                                screenName = SCREEN_NAME,
                                channel = channel,
                                live = viewModel.live.value
                            )
                        },
                        onClickHowTo = {
                            context?.run {
                                // If the channel has no support URL, tapping how-to does nothing.
                                channel.supportRepletionUrl?.let {
                                    SettingActivity.openWebViewArticle(this, it)
                                }
                            }
                        }
                    )
                }
            }
        }
        binding.toolbar.run {
            title.text = context?.getText(R.string.title_toolbar_reserve)
            btnLeft.run {
                setImageResource(R.drawable.ic_close_black)
                // Goes through the activity's back press rather than calling onTapClose directly.
                setOnClickListener { activity?.onBackPressed() }
            }
            btnRight.visibility = View.INVISIBLE
        }
        binding.imgPersonality.setOnClickListener {
            // Does nothing until the coroutine above has posted the host channel.
            viewModel.hostChannel.value?.onClickSpeakerIcon()
        }
        // Depends on setBindingLayout having set binding.viewModel. If it is unset, the follow is
        // skipped without any error.
        binding.hostChannel.setOnFollowListener { channel, isFollow ->
            binding.viewModel?.followChannel(channel, isFollow)
        }
        binding.hostChannel.setImgIconClickListener {
            it.onClickChannelListItem()
        }
        binding.ivLetter.setOnClickListener {
            onClickLetter()
        }
        binding.tvLetter.setOnClickListener {
            // The label forwards to the icon, so a tap on either one runs the same letter handler.
            binding.ivLetter.performClick()
        }
        binding.ivShare.setOnClickListener {
            onClickShare()
        }
        binding.tvShare.setOnClickListener {
            // Same forwarding for share: the text and the icon share one handler.
            binding.ivShare.performClick()
        }
        //プレミアムプランに加入する
        binding.btnAttendPremium.setOnClickListener {
            // Drops repeated taps so the premium screen is not added to the back stack twice.
            if (ClickGuard.isThrottled()) return@setOnClickListener
            val channel = viewModel.hostChannel.value ?: return@setOnClickListener
            replaceFragmentInFragment(
                viewId = R.id.fragment_content,
                fragment = IntroducePremiumFragment.getInstance(
                    channel = channel,
                    purchaseCompletionListener = this
                ),
                addToBackStack = true
            )
            viewModel.live.value?.also {
                FirebaseUtil.sendEventLogTapLiveJoinPl(
                    screenName = SCREEN_NAME,
                    type = if (viewModel.canResumeMembership.get() == true) FirebaseUtil.PurchaseType.CONTINUOUS_PURCHASE else FirebaseUtil.PurchaseType.NEW_PURCHASE,
                    supportedDate = viewModel.thisMonth.get().orEmpty(),
                    channel = channel,
                    live = it
                )
            }
        }
        binding.tvCommentUrl.run {
            setOnClickListener {
                soundModel.playEffect(SoundModel.Effect.CLICK)
                // Uses the displayed text itself as the URI for the ACTION_VIEW intent.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text.toString())))
                viewModel.live.value?.run {
                    FirebaseUtil.sendEventLogTapLiveCommentUrl(
                        userUuid = viewModel.uuid,
                        live = this,
                        screenName = SCREEN_NAME
                    )
                }
            }
        }
    }

    private fun onClickShare() {
        // Needs both the live and the host channel; if either is unset, no dialog opens.
        val live = viewModel.live.value ?: return
        val channel = viewModel.hostChannel.value ?: return
        ShareSnsDialog.showDialog(
            supportFragmentManager = childFragmentManager,
            channelEntity = channel,
            screenName = SCREEN_NAME,
            dialogTitle = getString(R.string.title_share_live_reserve),
            ogpImageUrl = "https://ogp-image.example/ogp-image/live/0/%d?q=%s".format(
                live.id,
                FormatUtils.md5Hex(live.isStatus().value).take(10)
            ),
            live = live
        )
    }

    private fun onClickLetter() {
        val live = viewModel.live.value ?: return
        SendLetterDialog.showDialog(childFragmentManager, live, screenName = SCREEN_NAME)
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun onObserverListener() {
        // Runs again for every non-null value posted, including refreshes from updateLive, so the
        // branches below must handle repeats.
        viewModel.live.observeNonNull(this) { live ->
            when (live.isStatus()) {
                LiveStatus.ON_AIR -> {
                    // Stops the wait before leaving. Both callbacks switch to the UI thread before
                    // they touch the activity or show a dialog.
                    viewModel.stopWait(
                        onSuccess = {
                            runOnUiThread {
                                (activity as LiveActivity).moveToListeningFragment(live)
                            }
                        },
                        onFailure = {
                            runOnUiThread {
                                // If the server call fails, a confirm dialog appears and
                                // confirming it closes the whole activity.
                                context?.showDialogConfirm (
                                    msg = getString(R.string.error_connect_server),
                                    onConfirm = {
                                        activity?.finish()
                                    }
                                )
                            }
                        }
                    )
                }
                LiveStatus.ENDED -> {
                    (activity as LiveActivity).moveToEndFragment(live)
                }
                // Leaves the wait running, since the live has not started yet.
                LiveStatus.RESERVED -> {
                }
                LiveStatus.CANCELED -> {
                    viewModel.stopWait(null, null)
                }
                else -> {
                    // Any status not listed above is treated like a cancellation: the wait stops
                    // and the screen stays.
                    viewModel.stopWait(null, null)
                }
            }
        }
    }

    /**
     * First closes this screen by clicking the toolbar close button, then opens the channel detail
     * and logs the tap only if there is a live to attach.
     */
    private fun Channel.onClickSpeakerIcon() {
        activity?.let {
            binding.toolbar.btnLeft.performClick()
            ChannelActivity.openChannelDetail(it, this)
            viewModel.live.value?.also {
                FirebaseUtil.sendEventLogLiveSpeakerIcon(
                    viewModel.uuid,
                    it,
                    screenName = SCREEN_NAME
                )
            }
        }
    }

    /**
     * Unlike onClickSpeakerIcon, this logs the channel card event even when no activity is
     * attached and nothing opens.
     */
    private fun Channel.onClickChannelListItem() {
        activity?.let {
            binding.toolbar.btnLeft.performClick()
            ChannelActivity.openChannelDetail(it, this)
        }
        viewModel.live.value?.also {
            FirebaseUtil.sendEventLogLiveChannelCard(
                viewModel.uuid,
                it,
                screenName = SCREEN_NAME
            )
        }
    }

}

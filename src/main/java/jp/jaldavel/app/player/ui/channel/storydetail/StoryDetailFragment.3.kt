package jp.jaldavel.app.player.ui.channel.storydetail

import android.os.Handler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MutableLiveData as c0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.auth.FirebaseAuth
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.attachTapListener
import jp.jaldavel.app.core.utils.dpToFloat
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.core.utils.setImageClickListenerWithSpamGuard
import jp.jaldavel.app.core.utils.setSafeOnClickListener
import jp.jaldavel.app.core.utils.setTextClickListener
import jp.jaldavel.app.core.utils.setToggleClickListener
import jp.jaldavel.app.core.utils.setTopMargin
import jp.jaldavel.app.core.utils.setViewClickListenerWithTarget
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.player.adapter.ChapterAdapter
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.applyWindowInsetBottom
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.coloredStatusBarMode
import jp.jaldavel.app.player.utils.getHeightStatusBar
import kotlin.math.abs

class StoryDetailFragment : BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
    CommentActionDialog.ActionCommentListener,
    TapToLinkListener,
    ChapterItemView.SeekBarTrackingEvent,
    PromptRateListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    PayStoryPurchaseCompletionDialog.CompleteListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private val updateCounterRunnable = object : Runnable {
        override fun run() {
        }
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    private val handler = Handler()

    private val isFromBackStack = c0<Boolean>()
    private val onClickHashtag: (String) -> Unit = {

    }

    lateinit var chapterAdapter: ChapterAdapter

    /**
     * Created on first access, not when the fragment is constructed.
     */
    private val userPreference by lazy {
        UserPreference()
    }

    /**
     * Re-read from the application on every access and may be null.
     */
    private val voiceAudioService: VoiceAudioService?
        get() = PlayerApplication.instance.audioService

    private fun initComposeView() {
        binding.composeView.apply {
            // Ties the composition to the view tree's lifecycle, so it is disposed when the
            // fragment's view is destroyed rather than when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShortDescription(
                    viewModel.storyDetail.value,
                    shortDescriptionCallback(this@StoryDetailFragment),
                    onClickHashtag
                )
            }
        }
    }

    private fun initViews() {
        activity?.coloredStatusBarMode(isWhiteColor = false)
        // chapterAdapter is lateinit and must be assigned before initViews runs, or this access
        // throws UninitializedPropertyAccessException.
        chapterAdapter.disableLoadMore(true)

        androidx.core.view.ViewCompat.requestApplyInsets(binding.coordinatorLayout)

        with(binding) {
            // Stays 0 when no context is attached, so the toolbar sizes and margins below fall
            // back to the 48dp part alone.
            var heightStatusBar = 0
            context?.let {
                heightStatusBar = it.getHeightStatusBar()
            }
            // Adds to the layout height instead of assigning it, so running this twice on the same
            // binding would add the status bar height twice.
            toolbarHidden.layoutParams.height += heightStatusBar
            layoutParentToolbar.layoutParams.height = heightStatusBar + dpToFloat(48).toInt()
            layoutInfo.setTopMargin(heightStatusBar + dpToFloat(48).toInt())
            // The refresh spinner starts just under the status bar and comes to rest just under
            // the 48dp toolbar area.
            refreshLayout.setProgressViewOffset(
                false,
                heightStatusBar,
                heightStatusBar + dpToFloat(48).toInt()
            )
            root.attachTapListener(
                listOf(
                    tvComment,
                    btnSendComment,
                    btnCancelReply,
                    layoutReply,
                    layoutSendComment,
                    tvUserReply,
                    cbAcceptShareOnTwitter
                )
            )
            // Initial counter text for an empty comment against the 250 limit.
            tvCountLength.text = "0/250"

            root.applyWindowInsetBottom()

            rvChapter.layoutManager = LinearLayoutManager(rvChapter.context)
            rvChapter.adapter = chapterAdapter
            rvComment.layoutManager = LinearLayoutManager(rvComment.context)
            rvComment.adapter = adapterCommentList
            layoutRecommendStory.root.findViewById<RecyclerView>(R.id.rv_recommend_story).adapter =
                storyRecommendAdapter

            appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                    // Fades the toolbar as the app bar collapses. If dpToFloat(400) gives 400 px,
                    // offset 0 yields 2.5, offset -240 yields 1.0, and offset -400 or further
                    // yields 0, which the floor holds at zero.
                    val setAlpha = ((dpToFloat(400) - abs(verticalOffset)) / 160).coerceAtLeast(0f)
                    layoutParentToolbar.alpha = setAlpha
                }
            })

            storyAvatarLayout.setViewClickListenerWithTarget({
                soundModel.playEffect(SoundModel.Effect.CHANNEL)
                // The avatar and the name row behave the same way: with no channel loaded only the
                // sound plays. Otherwise the pending counter callback is dropped, channel detail
                // opens, and the tap is logged with the same PERSONALITY_ICON place.
                viewModel?.storyChannel?.get()?.let { channel ->
                    handler.removeCallbacks(updateCounterRunnable)
                    val channelActivity = activity as? ChannelActivity
                    channelActivity?.openChannelDetail(channel)
                    logTapPersonality(
                        channel,
                        FirebaseUtil.TapPlace.PERSONALITY_ICON
                    )
                }
            }, overlayView)

            llChannelIconName.setViewClickListenerWithTarget({
                soundModel.playEffect(SoundModel.Effect.CHANNEL)
                viewModel?.storyChannel?.get()?.let { channel ->
                    handler.removeCallbacks(updateCounterRunnable)
                    val channelActivity = activity as? ChannelActivity
                    channelActivity?.openChannelDetail(channel)
                    logTapPersonality(
                        channel,
                        FirebaseUtil.TapPlace.PERSONALITY_ICON
                    )
                }
            }, overlayView)

            btnPlay.setImageClickListenerWithSpamGuard(playClickListener(binding, this@StoryDetailFragment))

            viewComment.setOnClickListener {
                triggerVibration(it)
            }

            viewShare.setOnClickListener {
                triggerVibration(it)
            }

            viewLike.setOnClickListener {
                triggerVibration(it)
            }

            viewSupport.setOnClickListener {
                triggerVibration(it)
            }
            viewClip.setOnClickListener {
                triggerVibration(it)
            }

            btnSupport.setOnClickListener {
                val mainActivity = activity as MainActivity
                // Cleared on every tap, even when no channel is loaded and the handler returns on
                // the next line.
                BasePlayerAppViewModel.checkUserIdVGiftResult = null

                val channel = binding.viewModel?.storyChannel?.get() ?: return@setOnClickListener
                channelViewModel.session.call(this) {
                    // Always the inverse of isAvalablePaypal below.
                    var isShowWalletPapel = false
                    if (!isAvailableSupportPaypal(channel)) {
                        isShowWalletPapel = true
                    }
                    mainActivity.showItemSupport(
                        "vgift",
                        StoryPurchaseParam(channel.uniqueChannelId),
                        isAvalableGift = isAvailableVGiftPlay(channel),
                        isAvalablePaypal = isAvailableSupportPaypal(channel),
                        isAvailableSupportCore = isAvailableSupportCore(channel),
                        JaldavelDialogFragment.ChannelData(
                            id = channel.id,
                            endless_ticket_flg = channel.endlessTicketFlg,
                            showWalletPapel = isShowWalletPapel,
                            isVgiftGachaExist = isVgiftGachaExist(channel),
                            isGachaBanner = isAvalableGachaBanner(channel),
                            channel = channel
                        ),
                        binding.viewModel?.promotionShowState?.get() ?: false,
                        TYPE_STORY_DETAIL
                    )
                }
            }

            btnCancelReply.setOnClickListener {
                triggerVibration(it)
            }
            // The first lambda handles the toggle, the second the follow-up request. Offline, the
            // first one inverts btnClip.isSelected without touching the story, and the second one
            // sends and logs nothing.
            btnClip.setToggleClickListener(
                clipClickListener(binding, this@StoryDetailFragment),
                {
                    context?.let { contextNotNull ->
                        if (contextNotNull.isNetworkConnected()) {
                            viewModel?.let { storyViewModel ->
                                storyViewModel.storyChannel.get()?.story?.let { story ->
                                    storyViewModel.updateStateClip(!story.isClipped)
                                }
                            }
                        } else {
                            btnClip.isSelected = !btnClip.isSelected
                        }
                    }
                },
                {
                    context?.let { contextNotNull ->
                        if (contextNotNull.isNetworkConnected()) {
                            viewModel?.storyChannel?.get()?.let { channel ->
                                channel.story?.let {
                                    // clipStory runs when isClipped is true, so isClipped must
                                    // already hold the target state when this lambda runs. The tap
                                    // log is sent whenever a channel exists, even if its story is
                                    // null.
                                    when (it.isClipped) {
                                        true -> {
                                            channelViewModel.clipStory(it.viewId)
                                        }
                                        else -> {
                                            channelViewModel.unClipStory(it.viewId)
                                        }
                                    }
                                }
                                viewModel?.sendTapClippedBtnLog(channel)
                            }
                        }
                    }
                })

            btnComment.setOnClickListener {
                triggerVibration(it)

                // Commenting is blocked once the view model reports finished, and for draft
                // channel types.
                if (viewModel?.isFinish == true) {
                    return@setOnClickListener
                }
                binding.viewModel?.storyChannel?.get()?.channelTypeCode?.let { channelTypeCode ->
                    if (isChannelDraft(channelTypeCode)) {
                        return@setOnClickListener
                    }
                }

                viewModel?.apply {
                    storyComment.set(null)
                }
                sendCommentLayoutClick(layoutSendComment)
            }

            btnShare.setOnClickListener {
                triggerVibration(it)

                // Sharing is blocked for MINI_HEAD series stories, after finish, and for draft or
                // private stories.
                if (StorySeriesType.MINI_HEAD.value == viewModel?.storyDetail?.value?.seriesType) {
                    return@setOnClickListener
                }

                if (viewModel?.isFinish == true) {
                    return@setOnClickListener
                }

                if (viewModel?.storyDetail?.value?.isDraft() == true || viewModel?.storyDetail?.value?.isPrivate() == true) {
                    return@setOnClickListener
                }
                // Records the tap place before the share flow starts.
                storyClick =
                    FirebaseUtil.TAP_STORY_DETAIL + FirebaseUtil.TAP_STORY_DETAIL_SHARE_BTN
                shareActionClick(viewModel?.storyDetail?.value, viewModel?.storyDetail?.value?.channel)
            }

            tvComment.setSafeOnClickListener {
                triggerVibration(it)

                viewModel?.apply {
                    storyComment.set(null)
                }
                sendCommentLayoutClick(layoutSendComment)
            }
            btnSendComment.setOnClickListener {
                triggerVibration(it)

                if (StorySeriesType.MINI_HEAD.value == viewModel?.storyDetail?.value?.seriesType) {
                    return@setOnClickListener
                }

                if (viewModel?.isFinish == true) {
                    return@setOnClickListener
                }
                viewModel?.apply {
                    // The checks run in a fixed order and each one returns: missing id token, then
                    // no signed-in Firebase user, then unverified email, then a Facebook provider.
                    // The counter is stopped and the confirm dialog shown only after all of them
                    // pass.
                    if (userPreference.idToken.isNullOrEmpty()) {
                        onClickSendCommentNotLogin()
                        return@setOnClickListener
                    }
                    // No Firebase user signed in
                    if (FirebaseAuth.getInstance().currentUser == null) {
                        DialogActivity.startForAccountLinkBottomSheet(
                            requireActivity(),
                            apiRepo.currentUserRegistrationDate.data,
                            true,
                            requireContext().isCompletePersonalityDataLocal(),
                            localUserLiveData.value?.isAgeOverFromRegister()
                        )
                        return@setOnClickListener
                    }

                    // An isEmailVerified value of 0 counts as unverified.
                    if (userPreference.isEmailVerified == 0) {
                        onClickSendCommentWithUnverified()
                        return@setOnClickListener
                    }

                    if (FirebaseAuth.getInstance().currentUser?.providerData?.any {
                            it.providerId == "facebook.com"
                        } == true) {
                        onClickSendCommentWithFacebook()
                        return@setOnClickListener
                    }
                }

                handler.removeCallbacks(updateCounterRunnable)

                // Clears the box before its state is read below, so a comment is never sent with
                // Twitter sharing unless sharing is enabled.
                if (viewModel?.onShareTwitterListener?.get() != true) {
                    binding.cbAcceptShareOnTwitter.isChecked = false
                }

                val comment = binding.tvComment.text.toString()
                // Only an exactly empty string is rejected; whitespace-only text still opens the
                // send dialog.
                if (comment.isNotEmpty()) {
                    CommentActionDialog.newInstance(
                        ActionType.SEND,
                        comment,
                        binding.cbAcceptShareOnTwitter.isChecked
                    ).show(childFragmentManager)
                } else {
                    BaseErrorDialog.newInstance("", getString(R.string.please_input_comment))
                        .show(parentFragmentManager)
                }
            }
            toolbar.btnLeft.setOnClickListener {
                triggerVibration(it)
                finishView()
            }
            toolbar.title.text = getString(R.string.title_story_detail)
            toolbar.btnRight.setOnClickListener {
                triggerVibration(it)
                // The menu opens only when the channel yields a user item.
                binding.viewModel?.storyChannel?.get()?.getChannelUserItem()
                    ?.let { channelUserItem ->
                        soundModel.playEffect(SoundModel.Effect.PAUSE)
                        ChannelMenuDialog.newInstance(
                            channelUserItem.channel, ChannelMenuDialog.REQUEST_CODE_STORY
                        )
                            .show(parentFragmentManager)
                    }
            }

            layoutSendComment.setOnClickListener {
                sendCommentLayoutClick(it)
            }

            btnAttendPremium.setOnClickListener {
                triggerVibration(it)

                binding.viewModel?.storyChannel?.get()?.let { channel ->
                    (activity as? MainActivity)?.checkPremiumStatus(
                        channel.isChannelPremiumSupport(), channel.id
                    )
                }
            }

            btnCommentAttendPremium.setOnClickListener {
                triggerVibration(it)

                binding.viewModel?.storyChannel?.get()?.let { channel ->
                    (activity as? MainActivity)?.checkPremiumStatus(
                        channel.isChannelPremiumSupport(), channel.id
                    )
                }
            }

            btnFollow.setTextClickListener(
                action = {
                    onClickBtnFollow()
                },
                notLoggedInAction = {
                    viewModel?.apply {
                        // Login is offered only when the API token is null or empty; otherwise
                        // this action does nothing.
                        if (apiRepo.idToken.isNullOrEmpty()) {
                            LoadingDialogFragment.loadingDialog(false)
                            navigator?.show(LoginMethodsDialogFragment())
                        }
                    }
                },
                loggedInAction = {
                    onClickBtnFollow()
                    shouldStopFPlayer = true
                }
            )

            btnFollowSmall.setTextClickListener(
                action = {
                    onClickBtnFollow()
                },
                notLoggedInAction = {
                    viewModel?.apply {
                        // Login is offered only when the API token is null or empty; otherwise
                        // this action does nothing.
                        if (apiRepo.idToken.isNullOrEmpty()) {
                            LoadingDialogFragment.loadingDialog(false)
                            navigator?.show(LoginMethodsDialogFragment())
                        }
                    }
                },
                loggedInAction = {
                    onClickBtnFollow()
                    shouldStopFPlayer = true
                }
            )

            refreshLayout.colorSchemeColors()
            binding.refreshLayout.setOnRefreshListener {
                refreshAction(this@StoryDetailFragment)
            }

            layoutCommercialTransactionAct.setSafeOnClickListener {
                openCommercialTransactionAct()
            }
        }
        // Loads only when the value is exactly false; a null value skips loading just as true
        // does.
        if (isFromBackStack.value == false) {
            checkDataArgument()
            requestLoadData()
        }
        // The keyword is kept in both the chapter adapter and the view model; nothing changes when
        // it is null.
        searchKeyword?.let {
            chapterAdapter.searchKeyword = it
            viewModel.searchKeyword.set(it)
        }
        changeStatusIcon()
        with(binding.cbAcceptShareOnTwitter) {
            setOnCheckedChangeListener { button, isChecked ->
                commentShareCheckChanged(this@StoryDetailFragment, button, isChecked)
            }
        }
        binding.btnBuy.setSafeOnClickListener {
            onClickBuy()
        }
    }
}

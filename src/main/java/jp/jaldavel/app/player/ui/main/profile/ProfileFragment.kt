package jp.jaldavel.app.player.ui.main.profile

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentProfileBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ImageTouchZoomDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.mypage.adapter.ChannelItemClickListener
import jp.jaldavel.app.player.ui.mypage.adapter.FollowingChannelsAdapter
import jp.jaldavel.app.player.ui.mypage.adapter.PublishedChannelsAdapter
import jp.jaldavel.app.player.ui.mypage.adapter.SubscribedChannelsAdapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.profile.EditProfileFragment
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.FirebaseUtil.SNS
import jp.jaldavel.app.player.utils.FirebaseUtil.TapPlace
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.loadAvatarUrl
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import jp.jaldavel.app.player.utils.setScreenFullStatusBarTransparent
import jp.jaldavel.app.player.utils.setUrlWithDefaultGray
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView
import kotlin.math.abs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

class ProfileFragment : BaseFragment<FragmentProfileBinding, ProfileViewModel>(),
    SwipeRefreshLayout.OnRefreshListener, ChannelItemClickListener, TapToLinkListener {

    companion object {
        fun getInstance(userViewId: String) = ProfileFragment().withArgs {
            putString("USER_VIEW_ID", userViewId)
        }
    }

    private var liveDataObserveCallCount: Int = 0
    private var onResumeCallCount = 0

    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    private val userPreference by inject<UserPreference>()
    private val publishedChannelAdapter: PublishedChannelsAdapter by lazy {
        PublishedChannelsAdapter(this)
    }
    private val followingChannelsAdapter: FollowingChannelsAdapter by lazy {
        FollowingChannelsAdapter(this)
    }
    private val subscribedChannelsAdapter: SubscribedChannelsAdapter by lazy {
        // Built on first use, so it captures userViewID and isCurrentUser as they are at that
        // moment.
        SubscribedChannelsAdapter(this, userViewID, isCurrentUser)
    }
    private val userViewID by lazy {
        arguments?.getString("USER_VIEW_ID")
    }
    private val isCurrentUser by lazy {
        // A missing argument compares against "", and a null accountData gives a null viewId. In
        // either case this is false unless both sides match.
        userPreference.accountData?.viewId == (arguments?.getString("USER_VIEW_ID", "") ?: "")
    }

    private val soundModel: SoundModel by inject()


    /**
     * Set true when the view is destroyed and false once a new view is ready. initViews reads it
     * to skip the initial fetch when the view is rebuilt from the back stack, reusing the data the
     * view model already holds.
     */
    private val isFromBackStack = MutableLiveData(false)

    override val viewModel: ProfileViewModel by viewModel()

    /**
     * Does nothing when no user view id was passed in the arguments. forceReLoad asks the view
     * model to refetch rather than reuse loaded data.
     */
    private fun getDataInfo(forceReLoad: Boolean = false) {
        userViewID?.let { viewModel.getUserMypageData(it, forceReLoad) }
    }

    private fun handleUi(binding: FragmentProfileBinding, user: User) {
        // The blank check also rejects whitespace-only text, so only a profile with visible
        // characters is shown and made linkable.
        if (!user.profile.isNullOrEmpty()) {
            if (!user.profile.isNullOrBlank()) {
                binding.tvProfile.isVisible = true
                binding.tvProfile.text = user.profile
                binding.tvProfile.setBetterLinkMovementForTextView(this)
            } else {
                binding.tvProfile.isVisible = false
            }
        } else {
            binding.tvProfile.isVisible = false
        }

        // The current user's avatar falls back to a gray default. Other users' avatars are loaded
        // with their viewId.
        if(isCurrentUser){
            binding.imgAvatar.setUrlWithDefaultGray(user.image, false)
        }  else {
            binding.imgAvatar.loadAvatarUrl(user.image, user.viewId)
        }

        (binding.tvUserName.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // 0.9 for authorized users, otherwise 1. Reassigning layoutParams is what applies the
            // change to the view.
            matchConstraintPercentWidth = if (user.isAuthorized) 0.9f else 1f
            binding.tvUserName.layoutParams = this
        }
    }

    private fun initViews() {
        // Only ChannelActivity gets the transparent full status bar. Full mode is turned off for
        // this screen in every host.
        if (activity is ChannelActivity) {
            val activity = activity as ChannelActivity
            activity.setScreenFullStatusBarTransparent(true)
        }
        (this@ProfileFragment).updateScreenWithFullMode(false)
        with(binding) {
            swipeRefresh.setOnRefreshListener(this@ProfileFragment)
            swipeRefresh.colorSchemeColors()

            rvPublishChannels.adapter = publishedChannelAdapter
            rvPublishChannels.setHasFixedSize(true)
            rvFollowingChannel.adapter = followingChannelsAdapter
            // The following list scrolls with the NestedScrollView instead of on its own, which is
            // why paging is driven from the scroll view's listener.
            ViewCompat.setNestedScrollingEnabled(rvFollowingChannel, false)

            // load the next page of following channels once the scroll reaches the bottom
            nestedScrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (rvFollowingChannel.layoutManager is GridLayoutManager && viewModel?.isLoadMoreData?.get() == false
                    && !viewModel?.followingChannelsLiveData?.value?.pagination?.nextPageToken.isNullOrBlank()
                    && scrollY >= abs(v.measuredHeight - v.getChildAt(0).measuredHeight)
                ) {
                    context?.let {
                        if (it.isNetworkConnected()) {
                            // A missing userViewID is sent as "".
                            viewModel?.loadMoreFollowingChannels(userViewID ?: "")
                        } else {
                            // Marking a load as in flight while offline stops further scroll
                            // events from stacking dialogs. The flag is cleared 400ms after the
                            // dialog closes, so scroll events right after dismissal are still
                            // ignored.
                            viewModel?.isLoadMoreData?.set(true)
                            val messageNetWork = getString(R.string.error_connect_server)
                            it.showDialogConfirm(messageNetWork, onConfirm = {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    viewModel?.isLoadMoreData?.set(false)
                                }, 400L)
                            })
                        }
                    }
                }
            })

            rvSubscribedChannel.adapter = subscribedChannelsAdapter
            rvSubscribedChannel.setHasFixedSize(true)
            btnSnsFacebook.setOnClickListener {
                // A true result from DebounceHelper.check() drops the tap, so rapid repeat taps do
                // not open the profile twice. A missing id is passed as "".
                if (ClickGuard.isThrottled()) return@setOnClickListener
                context?.openSnsFacebookProfile(
                    viewModel?.userLiveData?.value?.getFacebookId() ?: ""
                )
                logTapListenerSns(SNS.FACEBOOK)
            }
            btnSnsInstagram.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                context?.openSnsInstagramProfile(
                    viewModel?.userLiveData?.value?.getInstagramId() ?: ""
                )
                logTapListenerSns(SNS.INSTAGRAM)
            }
            btnSnsTwitter.setOnClickListener {
                if (ClickGuard.isThrottled()) return@setOnClickListener
                context?.openSnsTwitterProfile(viewModel?.userLiveData?.value?.getTwitterId() ?: "")
                logTapListenerSns(SNS.TWITTER)
            }

            toolbar.apply {
                tvTitle.text = getString(R.string.listener_profile_title)
                btnRight.isVisible = isCurrentUser // show edit menu only on the current user's own profile
                btnRight.setTextColor(resources.getColor(R.color.jaldavelOrange, null))
                btnRight.setClickListenerOrClear() {
                    // Each host has its own container id for the edit screen. Only the
                    // ChannelActivity path passes the current user to EditProfileFragment.
                    if (activity is SettingActivity) {
                        (activity as SettingActivity).replaceFragmentReordered(
                            R.id.fragment_content,
                            EditProfileFragment.getInstance()
                        )
                    } else if (activity is ChannelActivity) {
                        (activity as ChannelActivity).replaceFragmentReordered(
                            R.id.container_content, EditProfileFragment.getInstance(
                                viewModel?.userLiveData?.value
                            )
                        )
                    }
                    val pageName = getString(R.string.title_profile_setting)
                    FirebaseUtil.logTapMenuContent(pageName)
                }

                // The back button is hidden only for the current user's own profile hosted in
                // MainActivity. Everywhere else it is shown.
                btnLeft.isVisible =
                    !(isCurrentUser && activity is MainActivity) // hide back button for the current user's own profile in MainActivity
                btnLeft.setOnClickListener {
                    if (ClickGuard.isThrottled()) return@setOnClickListener
                    activity?.onBackPressed()
                }
            }
            // This reads the value posted by onDestroyView. The false posted in onViewReady is
            // delivered asynchronously, after this check has already run.
            if (isFromBackStack.value == false) {
                getDataInfo()
            }
        }

        registerStoriesActionBroadcast()
    }

    private fun logImpsProfile() {
        FirebaseUtil.sendEventLog(
            eventName = EventName.IMPS_PROFILE.value, bundle = bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.IMPS_USER_ID.value to viewModel.userLiveData.value?.id,
                ParamKey.TRUE_FALSE.value to (if (isCurrentUser) 1 else 0)
            )
        )
    }

    private fun logTapListenerSns(sns: SNS) {
        FirebaseUtil.sendEventLog(
            eventName = EventName.TAP_PROFILE_SNS.value, bundle = bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.TRUE_FALSE.value to (if (isCurrentUser) 1 else 0),
                ParamKey.TAP_USER_ID.value to viewModel.userLiveData.value?.id,
                ParamKey.FREE_PARAMS.value to sns.value
            )
        )
    }

    override fun getLayoutId() = R.layout.fragment_profile

    override fun moveToChannelDetail(item: Channel, tapPlace: TapPlace) {
        activity?.let { ChannelActivity.openChannelDetail(activity = it, channelId = item.viewId) }
        FirebaseUtil.sendEventLog(
            eventName = EventName.TAP_PROFILE_PERSONALITY_ICON.value, bundle = bundleOf(
                ParamKey.UUID.value to userPreference.deviceUUID,
                ParamKey.PERSONALITY_ID.value to item.personality?.id,
                ParamKey.PERSONALITY_NAME.value to item.personality?.name,
                ParamKey.TAP_PLACE.value to tapPlace.value,
                ParamKey.TRUE_FALSE.value to (if (isCurrentUser) 1 else 0),
                ParamKey.TAP_USER_ID.value to viewModel.userLiveData.value?.id
            )
        )
        // Channel taps are also reported to Adjust under the MYPAGE screen name.
        AdjustUtil.sendChannelImpLog(userPreference, item, AdjustUtil.ScreenName.MYPAGE.value)
    }

    private fun registerStoriesActionBroadcast() {
        context?.let {
            storyBroadCastReceiver =
                StoryBroadCastReceiver.registerStoryBroadCast(it, object : StoryBroadCastReceiver.StoryActionListener {
                    override fun onClipped(storyId: String) {}
                    // A follow anywhere in the app forces a reload so the following list and
                    // counts stay current.
                    override fun onFollowed(channelId: String) {
                        getDataInfo(true)
                    }

                    override fun onLiked(storyId: String) {}
                    override fun onUnClipped(storyId: String) {}
                    // An unfollow also forces a reload, bypassing any cached data.
                    override fun onUnFollowed(channelId: String) {
                        getDataInfo(true)
                    }

                    override fun onUnLiked(storyId: String) {}
                    override fun onUpdateHistory() {}
                })
        }
    }

    private fun unRegisterStoriesActionBroadcast() {
        storyBroadCastReceiver?.let { receiver ->
            context?.let { StoryBroadCastReceiver.unRegisterStoryBroadCast(it, receiver) }
        }
    }

    override fun onDestroyView() {
        // Each view creation registers a new receiver in initViews, so every view destruction must
        // unregister it before the view goes away.
        unRegisterStoriesActionBroadcast()
        super.onDestroyView()
        // Posted after super so the next onViewReady sees true and skips the fetch in initViews.
        isFromBackStack.postValue(true)
    }

    override fun onLinkError() = Unit

    override fun onObserverListener() {
        with(viewModel) {
            userLiveData.observe(this@ProfileFragment) {
                binding.apply {
                    toolbar.btnRight.isVisible = isCurrentUser // show edit menu only on the current user's own profile
                    user = it
                    handleUi(this, it)
                    // The pull-to-refresh spinner stops when user data arrives, not when the
                    // channel lists arrive.
                    swipeRefresh.isRefreshing = false
                    liveDataObserveCallCount += 1
                    // The impression is logged only on the first user emission. Later emissions,
                    // such as a refresh or the onResume replacement, do not log again.
                    if (liveDataObserveCallCount == 1) {
                        logImpsProfile()
                    }
                }
            }
            publishedChannelsLiveData.observe(this@ProfileFragment) {
                if (it != null && !it.channels.isNullOrEmpty()) {
                    binding.rvPublishChannels.isVisible = true
                    // Published channels arrive in one response, so paging is always off for this
                    // adapter.
                    publishedChannelAdapter.disableLoadMore(true)
                    publishedChannelAdapter.addAllData(it.channels)
                } else {
                    binding.rvPublishChannels.isVisible = false
                }
            }
            subscribedChannelsLiveData.observe(this@ProfileFragment) {
                if (it != null && !it.channels.isNullOrEmpty()) {
                    binding.layoutSubscribedChannels.isVisible = true
                    binding.rvSubscribedChannel.isVisible = true
                    // Subscribed channels also arrive whole, so paging is always off here too.
                    subscribedChannelsAdapter.disableLoadMore(true)
                    subscribedChannelsAdapter.addAllData(it.channels)
                } else {
                    binding.layoutSubscribedChannels.isVisible = false
                    binding.rvSubscribedChannel.isVisible = false
                }
            }

            followingChannelsLiveData.observe(this@ProfileFragment) {
                // Only a null result hides the list. A result with no channels keeps it visible
                // and adds nothing.
                if (it == null) {
                    binding.rvFollowingChannel.isVisible = false
                } else {
                    binding.rvFollowingChannel.isVisible = true
                    // Paging stays enabled only while the server returns a non-blank next page
                    // token.
                    followingChannelsAdapter.disableLoadMore(it.pagination?.nextPageToken.isNullOrBlank())
                    it.channels?.let { list -> followingChannelsAdapter.addAllData(list) }
                }
            }

            errorEmptyData.observe(this@ProfileFragment) {
                it?.let {
                    context?.apply {
                        val messageNoData = getString(it)
                        showDialogConfirm(messageNoData)
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // When offline, the spinner is stopped as the network dialog closes. When online, the
        // refresh flag is set before a forced reload.
        context?.handleFunctionWhenNeedNetwork(
            onNetworkUnavailable = {
                binding.swipeRefresh.isRefreshing = false
            },
            function = {
                soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                viewModel.isPullRefresh.set(true)
                getDataInfo(true)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // On the current user's own profile, a userProfile that differs from the shown user
        // replaces it. This re-runs the userLiveData observer and redraws the header.
        if (isCurrentUser && viewModel.getUserProfile() != null && viewModel.getUserProfile() != viewModel.userLiveData.value) {
            viewModel.getUserProfile()?.let {
                viewModel.userLiveData.value = it
            }
        }

        // The first resume is skipped because the first userLiveData emission logs that
        // impression. Later resumes log again only once user data exists.
        onResumeCallCount++
        if (onResumeCallCount >= 2 && viewModel.userLiveData.value != null) {
            logImpsProfile()
        }
    }

    fun onScrollToTop() {
        binding.nestedScrollview.smoothScrollToY(0)
    }

    override fun onTapLinkChannel(channelViewId: String) {
        activity?.let { ChannelActivity.openChannelDetail(activity = it, channelId = channelViewId) }
    }

    override fun onTapLinkLive(liveId: String) = Unit

    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        activity?.apply {
            handleFunctionWhenNeedNetwork(
                function = {
                    openExternalBrowser(linkUrlBrowser)
                }
            )
        }
    }

    override fun onTapLinkOther(linkUrl: String) {
        activity?.apply {
            handleFunctionWhenNeedNetwork(
                function = {
                    SettingActivity.openWebViewArticle(this, linkUrl)
                }
            )
        }
    }

    override fun onTapLinkProfile(userViewId: String) {
        // A link to the profile already on screen is ignored rather than opening a duplicate page.
        if (viewModel.userLiveData?.value?.viewId == userViewId) return
        activity?.let { ChannelActivity.openProfilePage(activity = it, userViewId = userViewId) }
    }

    override fun onTapLinkSnSProfile(snsHostType: SnsHostType, snsProfileId: String) {
        when (snsHostType) {
            SnsHostType.FACEBOOK -> {
                activity?.let { it.openSnsFacebookProfile(snsProfileId) }
            }

            SnsHostType.TWITTER -> {
                activity?.let { it.openSnsTwitterProfile(snsProfileId) }
            }

            SnsHostType.INSTAGRAM -> {
                activity?.let { it.openSnsInstagramProfile(snsProfileId) }
            }

            SnsHostType.LINE -> {
                activity?.let { it.openSnsLineProfile(snsProfileId) }
            }
            else -> Unit
        }
    }

    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        activity?.let {
            ChannelActivity.openStoryDetail(
                it,
                null,
                null,
                channelViewId = channelViewId,
                storyViewId = storyViewId
            )
        }
    }

    override fun onViewReady(view: View) {
        initViews()
        // postValue is delivered later on the main thread, so this cannot affect the
        // isFromBackStack check that initViews has just made.
        isFromBackStack.postValue(false)
        // Set after initViews, so data-bound expressions observe with the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

    }

    override fun setBindingLayout() {
        binding.viewModel = this.viewModel
    }

    override fun sharePremiumChannel(item: Channel, ogpImageUrl: String) {
        ShareSnsDialog.showDialog(
            supportFragmentManager = childFragmentManager,
            channelEntity = item,
            screenName = FirebaseUtil.ScreenName.MY_PAGE,
            userViewId = userViewID,
            ogpImageUrl = ogpImageUrl
        )
    }

    override fun showImageDialog(item: Channel, imageUrl: String) {
        ImageTouchZoomDialog.showDialog(childFragmentManager, imageUrl)
    }
}

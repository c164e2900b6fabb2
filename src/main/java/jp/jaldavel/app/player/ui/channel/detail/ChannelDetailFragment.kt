/*
 * Shows one channel's detail screen: the header with follow and share buttons, a collapsible
 * description with its publishing schedule, SNS and sponsor links, a live card, and story
 * sections, and logs most taps through FirebaseUtil and AdjustUtil. A channel passed in the
 * arguments is shown at once, and ChannelDetailViewModel then reloads it by view id.
 * channelDetailLiveData fills the header, and loadingDataCompletedLiveData rebuilds the
 * StoryChannelAdapter sections, which sit after the live adapter in one ConcatAdapter. Follow and
 * clip actions go through the activity-scoped ChannelViewModel, whose success and error LiveData
 * and a story broadcast receiver keep the button and the cards in step. The observers in
 * onObserverListener use the adapters built in initViews, so they expect initViews to have run
 * first; onDestroyView and onDestroy release what those two set up.
 */
package jp.jaldavel.app.player.ui.channel.detail

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import androidx.core.view.doOnLayout
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.core.utils.setViewClickCallback
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.ActivityChannelBinding
import jp.jaldavel.app.player.databinding.FragmentChannelDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.EstimateDow
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.Sponsor
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.IntroducePremiumFragment
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.HeaderClickListener
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesFragment
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView
import jp.jaldavel.app.player.utils.setSupportSection
import jp.jaldavel.app.player.utils.showDialogConfirm
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Screen fragment for a single channel; it is also the listener for story cards, section headers,
 * in-text links, the live card, the purchase completion dialog and sponsor images, so every
 * callback routes back to the same view models and analytics helpers.
 */
class ChannelDetailFragment : BaseFragment<FragmentChannelDetailBinding, ChannelDetailViewModel>(),
    StoryItemTapListener,
    HeaderClickListener,
    TapToLinkListener,
    LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener {

    companion object {
        /**
         * Sent as the screen name in every story, clip and play log from this screen, in place of
         * FirebaseUtil.ScreenName.CHANNEL, which the follow, SNS and live logs use.
         */
        private const val SCREEN_NAME = "channel"
        /**
         * Play source handed to the story adapter at construction, to playFromSource and to
         * openStoryDetail, so playback started here is attributed to the channel detail screen.
         */
        private val source = VoiceAudioService.PlayStartSource.CHANNEL_DETAIL

        /**
         * Builds the fragment with any mix of a full channel, a channel view id and a search
         * keyword; initViews prefers the channel over the id, and if both are null no detail
         * request is made.
         */
        fun getInstance(
            channel: Channel? = null,
            channelId: String? = null,
            searchKeyWord: String? = null
        ): ChannelDetailFragment {
            // The three argument keys must match the keys read by the lazy properties channel,
            // channelViewId and searchKeyword below.
            return BaseFragment.withArguments(ChannelDetailFragment()) {
                putSerializable("CHANNEL", channel)
                putString("CHANNEL_ID", channelId)
                putString("SEARCH_KEY_WORD", searchKeyWord)
            }
        }
    }

    /**
     * Read once from the arguments; null when the fragment was opened by id only, which also makes
     * onItemClick(sponsor) skip its log.
     */
    private val channel by lazy { arguments?.getSerializable("CHANNEL") as? Channel }
    /**
     * Shared with the hosting activity through Koin's sharedViewModel, so follow, clip and loading
     * state are seen by sibling fragments in the same activity.
     */
    val channelViewModel by sharedViewModel<ChannelViewModel>()
    /**
     * Fragment-scoped view model holding the loaded channel, its story lists and the description
     * and schedule state bound in the layout.
     */
    override val viewModel by viewModel<ChannelDetailViewModel>()
    val soundModel: SoundModel by inject()
    val userPreference: UserPreference by inject()
    /**
     * Channel view id from the arguments, used only when no Channel object was passed.
     */
    private val channelViewId by lazy { arguments?.getString("CHANNEL_ID") }
    private val searchKeyword by lazy { arguments?.getString("SEARCH_KEY_WORD") }
    private lateinit var channelStoriesChannelAdapter: StoryChannelAdapter
    private lateinit var liveAdapter: LiveListAdapter
    /**
     * Rx subscriptions opened in onObserverListener; they are only unsubscribed in onDestroy, not
     * when the view is destroyed.
     */
    private val subscriptions = ArrayList<Subscription>()
    /**
     * Callback on textDescription that measures the description once it is laid out; it is kept
     * here so onDestroyView can remove exactly the instance that was added.
     */
    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * True between onDestroyView and the next onViewReady; initViews reads it to skip refetching,
     * and the loading observer reads it to avoid toggling the shared loading flag for a view
     * restored from the back stack.
     */
    private val isFromBackStack = MutableLiveData(false)
    /**
     * Character offset where the second visible line of the description ends, captured when the
     * text is first cut to two lines and reused by the see-more toggle to collapse it again.
     */
    private var channelDescLineEndIndex = MutableLiveData<Int>(0)
    private lateinit var sponsorAdapter: ChannelSponsorAdapter
    /**
     * Non-null while the story broadcast receiver is registered; it guards against a second
     * registration and is cleared on unregister.
     */
    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    override fun getLayoutId(): Int = R.layout.fragment_channel_detail

    /**
     * Looked up from the application on each access rather than cached, so it always reflects the
     * application's current audio service instance.
     */
    private val voiceAudioService: VoiceAudioService
        get() {
            return PlayerApplication.getInstance().audioService
        }

    /**
     * Exposes both view models and the fragment itself to the data-binding layout, with this
     * fragment as lifecycle owner so bound LiveData updates only while the view is alive.
     */
    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.channelViewModel = channelViewModel
        binding.fragment = this
        binding.lifecycleOwner = this
    }

    /**
     * Builds adapters and click handlers, then starts the first detail request; it runs on every
     * view creation, so anything registered here is recreated together with the view.
     */
    private fun initViews() {
        updateScreenWithFullMode(true)

        with(binding.refreshLayout) {
            colorSchemeColors()
        }

        channelStoriesChannelAdapter = StoryChannelAdapter(
            adapterSource = source,
            storyItemListener = this,
            headerClickListener = this
        )

        liveAdapter = LiveListAdapter(
            this,
            true,
            LiveListAdapter.ScreenType.ChannelDetail
        )

        channelStoriesChannelAdapter.disableLoadMore(true)
        // Needs network; without a producer display text in the loaded channel nothing happens,
        // otherwise the tap is logged with that producer name before the lambda object is invoked.
        binding.layoutCommercialTransactionAct.setViewClickCallback {
            context?.handleFunctionWhenNeedNetwork {
                val producerName =
                    viewModel.channelDetail.get()?.producerJuralDisplayText() ?: return@handleFunctionWhenNeedNetwork
                FirebaseUtil.sendEventLogTapConsortium(
                    userPreference.deviceUUID,
                    FirebaseUtil.ScreenName.CHANNEL,
                    producerName
                )
                ChannelDetailFragmentInitViewsLambda(this@ChannelDetailFragment).invoke()
            }
        }
        // Live card rows come first and story sections second, because liveAdapter is added to the
        // ConcatAdapter before the story adapter.
        binding.rvData.layoutManager = LinearLayoutManager(binding.rvData.context)
        val sectionAdapter = ConcatAdapter().apply {
            addAdapter(liveAdapter)
            addAdapter(channelStoriesChannelAdapter)
        }
        binding.rvData.adapter = sectionAdapter
        // The item animator is removed so that the full rebuild in the loadingDataCompleted
        // observer, which ends in notifyDataSetChanged, redraws without change animations.
        binding.rvData.setHasFixedSize(true)
        binding.rvData.setItemViewCacheSize(20)
        binding.rvData.itemAnimator = null

        sponsorAdapter = ChannelSponsorAdapter(this)
        binding.rvSponsorList.layoutManager = LinearLayoutManager(binding.rvSponsorList.context)
        binding.rvSponsorList.adapter = sponsorAdapter


        // Pull-to-refresh is enabled only while the app bar is fully expanded; if the bar
        // collapses during a refresh, the spinner is stopped so it is not left visible under the
        // collapsed bar.
        binding.appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: State
            ) {
                binding.refreshLayout.isEnabled = state == State.EXPANDED
                if (binding.refreshLayout.isRefreshing && state != State.EXPANDED) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })

        // Fades and lifts the toolbar title in step with how far the channel name has scrolled out
        // of view, and updates three scroll flags in the view model used by the layout.
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
            viewModel.isScrollToolBarPlus15dp.set(scrollY >= resources.getDimension(R.dimen._15dp))
            val channelTitleY = binding.tvChannelName.top
            val maxChannelTitleY = binding.tvChannelName.bottom
            // Inside the name's band the progress is linear; for example with top 400, bottom 460,
            // height 60 and scrollY 430, alpha is 0.5 and the title moves up by half of the _24dp
            // dimension. setDuration(0) applies it immediately on every scroll event.
            if (scrollY in channelTitleY..maxChannelTitleY) {
                val alpha =
                    (scrollY - binding.tvChannelName.top).toFloat() / binding.tvChannelName.measuredHeight
                binding.tvTitle.animate()
                    .translationY(resources.getDimension(R.dimen._24dp) * alpha * -1)
                    .alpha(alpha)
                    .setDuration(0)
            } else if (scrollY < channelTitleY) {
                binding.tvTitle.animate().translationY(0f).alpha(0f).setDuration(0)
            } else if (scrollY > maxChannelTitleY) {
                binding.tvTitle.animate()
                    .translationY(resources.getDimension(R.dimen._24dp) * -1)
                    .alpha(1f)
                    .setDuration(0)
            }
            // isScrollChannelTitle turns true once the name's top is reached, and isExpanded is
            // true only at the very top of the scroll view.
            viewModel.isScrollChannelTitle.set(scrollY >= binding.tvChannelName.top)
            viewModel.isExpanded.set(scrollY <= 0)
        }

        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        val btnFollow = binding.btnFollow
        // Does nothing until a channel is loaded; the same analytics bundle is shared by both
        // branches and gets TRUE_FALSE 0 for unfollow or 1 for follow just before it is sent.
        btnFollow.setViewClickListener({
            val channel = viewModel.channelDetail.get() ?: return@setViewClickListener
            val data = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value,
                FirebaseUtil.ParamKey.CHANNEL_TYPE.value to FirebaseUtil.ChannelType.PUGC.value
            )
            // Unfollowing asks for confirmation in a non-cancelable dialog, and the request and
            // state change happen only on the positive button; cancel leaves everything unchanged.
            if (channel.isFollowing) {
                DialogUtils.showDialog(
                    context = btnFollow.context,
                    message = getString(R.string.text_unfollow_alert_dialog),
                    positiveText = getString(R.string.ok),
                    negativeText = getString(R.string.cancel),
                    onPositive = {
                        data.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 0)
                        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, data)
                        channelViewModel.unFollowChannel(channel.viewId)
                        viewModel.updateFollowState(false)
                    },
                    onNegative = {},
                    cancelable = false
                )
            } else {
                // Following changes the button's text, color and background at once, before the
                // request returns; the channelFollowErrorLiveData observer below sets the follow
                // state back to false if the request fails.
                soundModel.playEffect(SoundModel.Effect.FOLLOW)
                btnFollow.text = getString(R.string.text_following)
                btnFollow.setTextColor(ContextCompat.getColor(btnFollow.context, R.color.white))
                btnFollow.background = btnFollow.context.getDrawable(R.drawable.bg_orange_gradient)

                data.putInt(FirebaseUtil.ParamKey.TRUE_FALSE.value, 1)
                FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_FOLLOW.value, data)
                AdjustUtil.sendFollowLog(
                    userPreference,
                    channel,
                    AdjustUtil.ScreenName.CHANNEL.value,
                    true
                )
                channelViewModel.followChannel(channel.viewId)
                viewModel.updateFollowState(true)
            }
        })

        // Tapping the description only expands it; collapsing is left to the see-more control.
        // Link handling is re-attached after the text may have changed.
        binding.tvInfoChannel.setOnClickListener {
            if (viewModel.isExpandSeeMore.get() == false) {
                expandProfileText()
            }
            binding.tvInfoChannel.setBetterLinkMovementForTextView(this)
            binding.tvProfile.setBetterLinkMovementForTextView(this)
        }

        // Toggles the description; ClickGuard drops taps that come too quickly, which keeps the
        // arrow animations from overlapping.
        binding.viewSeeMore.setOnClickListener {
            if (ClickGuard.isThrottled()) return@setOnClickListener
            if (viewModel.isExpandSeeMore.get() == true) {
                // Runs of newlines collapse to one, so "a\n\n\nb" becomes "a\nb", the same form
                // setVisibleSeeMoreProfile measured.
                val description = viewModel.profileDescription.replace(Regex("\n+"), "\n")
                val lineEndIndex = channelDescLineEndIndex.value
                viewModel.textDescription.set(
                    if (lineEndIndex != null && lineEndIndex > 0) "${description.subSequence(0, lineEndIndex - 1)}\u2026" else description
                )
                viewModel.seeMoreArrowAnimation.set(
                    AnimatorInflater.loadAnimator(
                        context,
                        R.animator.half_rotate_to_360
                    ) as AnimatorSet
                )
                viewModel.isExpandSeeMore.set(false)
            } else {
                expandProfileText()
            }
            binding.tvInfoChannel.setBetterLinkMovementForTextView(this)
            binding.tvProfile.setBetterLinkMovementForTextView(this)
        }

        // The three SNS buttons follow the same pattern: throttle, require a loaded channel, open
        // the profile with an empty id when the handle is null, then log TAP_SNS with the
        // network's FREE_PARAMS value.
        binding.btnSnsTwitter.setOnClickListener {
            if (ClickGuard.isThrottled()) return@setOnClickListener
            val channel = viewModel.channelDetail.get() ?: return@setOnClickListener
            context?.openSnsTwitterProfile(channel.personality?.twitter ?: "")

            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_SNS.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to FirebaseUtil.SNS.TWITTER.value
                )
            )
        }

        binding.btnSnsFacebook.setOnClickListener {
            if (ClickGuard.isThrottled()) return@setOnClickListener
            val channel = viewModel.channelDetail.get() ?: return@setOnClickListener
            context?.openSnsFacebookProfile(channel.personality?.facebook ?: "")

            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_SNS.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to FirebaseUtil.SNS.FACEBOOK.value
                )
            )
        }

        binding.btnSnsInstagram.setOnClickListener {
            if (ClickGuard.isThrottled()) return@setOnClickListener
            val channel = viewModel.channelDetail.get() ?: return@setOnClickListener
            context?.openSnsInstagramProfile(channel.personality?.instagram ?: "")

            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_SNS.value, bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to FirebaseUtil.SNS.INSTAGRAM.value
                )
            )
        }

        binding.refreshLayout.setOnRefreshListener {
            reloadView()
        }

        // Uses channelDetailLiveData, the server-loaded channel, instead of channelDetail, which
        // may still hold the argument copy; nothing happens before the first load completes.
        binding.btnAttendPremium.setOnClickListener {
            if (ClickGuard.isThrottled()) return@setOnClickListener
            val channel = viewModel.channelDetailLiveData.value ?: return@setOnClickListener
            (activity as ChannelActivity).replaceFragmentReordered(
                R.id.container_content,
                IntroducePremiumFragment.getInstance(channel, this)
            )

            // The purchase type is continuous only when canResumeMembership is exactly true; false
            // or not yet known is logged as a new purchase, and a missing month becomes an empty
            // string.
            FirebaseUtil.sendEventLogTapJoinPl(
                FirebaseUtil.ScreenName.CHANNEL,
                channel,
                if (channelViewModel.canResumeMembership.get() == true) FirebaseUtil.PurchaseType.CONTINUOUS_PURCHASE
                else FirebaseUtil.PurchaseType.NEW_PURCHASE,
                channelViewModel.thisMonth.get() ?: ""
            )
        }

        binding.btnSupport.setOnClickListener {
            if (ClickGuard.isThrottled()) return@setOnClickListener
            // Scrolls to the support section's current y inside the scroll view, then logs the tap
            // only if the channel has been loaded.
            binding.scrollView.smoothScrollTo(0, binding.layoutSupportSection.root.y.toInt())
            viewModel.channelDetailLiveData.value?.let {
                FirebaseUtil.sendEventLogTapSupportIcon(
                    userPreference.deviceUUID,
                    FirebaseUtil.ScreenName.CHANNEL,
                    it
                )
            }
        }

        // Only a fresh view fetches data; a view rebuilt from the back stack keeps the view
        // model's existing state. A channel passed in is shown immediately and then refreshed
        // through its viewId; otherwise the id argument alone is used.
        if (isFromBackStack.value == false) {
            val argumentChannel = channel
            if (argumentChannel != null) {
                viewModel.channelDetail.set(argumentChannel)
                viewModel.getChannelDetailInfo(argumentChannel.viewId)
            } else channelViewId?.let {
                viewModel.getChannelDetailInfo(it)
            }
        }
        // The keyword is set on each view creation, including from the back stack, since it comes
        // straight from the arguments.
        viewModel.searchKeyword.set(searchKeyword)
        registerStoriesActionBroadcast()
    }

    /**
     * Pull-to-refresh and purchase-close entry point. Of the two blocks handed to
     * handleFunctionWhenNeedNetwork, one only stops the refresh spinner and the other plays the
     * refresh sound and reloads by the current channel's viewId with the extra true flag; with no
     * channel loaded, nothing is requested.
     */
    private fun reloadView() {
        context?.let {
            it.handleFunctionWhenNeedNetwork({
                binding.refreshLayout.isRefreshing = false
            }) {
                soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
                viewModel.channelDetail.get()?.let { channel ->
                    viewModel.getChannelDetailInfo(channel.viewId, true)
                }
            }
        }
    }

    /**
     * initViews runs first, so it still sees the back-stack flag from the previous onDestroyView;
     * only after that is the flag reset to false.
     */
    override fun onViewReady(view: View) {
        initViews()

        isFromBackStack.postValue(false)

        // The impression is logged only when a channel is already known, from the arguments or
        // from a retained view model; a fragment opened by id alone logs nothing here.
        viewModel.channelDetail.get()?.let {
            val data = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to it.personality?.id,
                FirebaseUtil.ParamKey.CHANNEL_TYPE.value to (if (it.isSeries) FirebaseUtil.ChannelType.PGC else FirebaseUtil.ChannelType.PUGC).value
            )
            // PGC_CHANNEL_STATUS is added only for series channels whose story isStay, with a
            // value that depends on whether the stay ticket is valid; other channels send the
            // bundle without it.
            if (it.isSeries) {
                it.story?.let { st ->
                    if (st.isStay) {
                        data.putInt(
                            FirebaseUtil.ParamKey.PGC_CHANNEL_STATUS.value,
                            if (it.isStayTicketValid()) FirebaseUtil.UserEveryDayZeroYenStatus.HAVING_EVERY_DAY_ZERO_YEN_TICKET.value
                            else FirebaseUtil.UserEveryDayZeroYenStatus.NOT_HAVING_EVERY_DAY_ZERO_YEN_TICKET.value
                        )
                    }
                }
            }
            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.IMPS_CHANNEL_DETAIL.value, data)
        }
    }

    /**
     * Opens the tapped live, then logs using the view model's liveByChannel value rather than the
     * tapped item; no log is sent without a loaded channel or a live value.
     */
    override fun moveToLive(position: Int, item: Live) {
        soundModel.playEffect(SoundModel.Effect.CARD)
        activity?.let { if (item != null) LiveActivity.startActivity(it, item.id) }

        val data = viewModel.channelDetail.get() ?: return
        viewModel.liveByChannel.value?.let {
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_LIVE_CARD.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to data.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to data.personality?.name,
                    FirebaseUtil.ParamKey.LIVE_ID.value to it.id,
                    FirebaseUtil.ParamKey.LIVE_NAME.value to it.title,
                    FirebaseUtil.ParamKey.LIVE_STATE.value to FirebaseUtil.getLiveStateValue(it.isStatus()),
                    FirebaseUtil.ParamKey.LISTENER_NUM.value to it.totalNumberOfListeners,
                    // host plus guests
                    FirebaseUtil.ParamKey.SPEAKER_NUM.value to ((it.guests?.size ?: 0) + 1).toString(),
                    FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(it),
                    FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value
                )
            )
        }
    }

    override fun moveToChannelDetail(position: Int, item: Live) {
        //no-op
    }

    /**
     * Scrolls this screen back to the top and logs the tap; the INDEX sent is getIndex plus one,
     * so a story not found in its section (-1) is logged as "0".
     */
    override fun onItemTapChannelDetail(
        itemType: StoryChannelAdapter.ItemType?,
        data: Channel
    ) {
        soundModel.playEffect(SoundModel.Effect.CHANNEL)
        binding.scrollView.smoothScrollToY(0)
        var dataFire = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to getIndex(itemType, data).plus(1).toString(),
            FirebaseUtil.ParamKey.SCREEN_NAME.value to SCREEN_NAME,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to data.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to data.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to data.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to data.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to convertCategoryToPlace(itemType),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to (if (data.isSeries) FirebaseUtil.ChannelType.PGC else FirebaseUtil.ChannelType.PUGC).value
        )
        if (data.isSeries) {
            // Series channels get extra play status and time fields merged in by
            // setPgcStoryStatusAndTime; the returned bundle replaces the local one.
            dataFire = FirebaseUtil.setPgcStoryStatusAndTime(
                dataFire,
                data.story?.isPlayable == true,
                data.stayTicketValid,
                data.story?.playableExpired,
                data.story?.isStay
            )
        }
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_LIST_PERSONALITY_ICON.value,
            dataFire
        )
        AdjustUtil.sendChannelImpLog(
            userPreference,
            data,
            SCREEN_NAME
        )
    }

    /**
     * Playback is delegated to the adapter with this screen's source; the play count is bumped
     * only when the adapter says the play time should update.
     */
    override fun onItemTapPlay(
        itemType: StoryChannelAdapter.ItemType?,
        data: Channel,
        shouldUpdateTimePlay: Boolean,
        view: View
    ) {
        channelStoriesChannelAdapter.playFromSource(itemType, data, source)
        if (shouldUpdateTimePlay) viewModel.addPlayCount()

        // The milestone is the played share of the total story duration in percent, for example 30
        // of 120 gives 25; when both are zero the result is NaN and is logged as 0, and a missing
        // story also yields 0.
        val maxDuration = data.story?.totalDurationStory()?.toFloat()
        val maxPlayTime = data.story?.totalMaxTimePlay()?.toFloat()
        val percent = ((maxPlayTime?.div(maxDuration ?: 0f))?.times(100))
        val milestone = if (percent != null && !percent.isNaN()) percent.roundToInt() else 0
        var dataFire = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to getIndex(itemType, data).plus(1).toString(),
            FirebaseUtil.ParamKey.MILESTONE.value to milestone,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to SCREEN_NAME,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to data.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to data.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to data.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to data.story?.name,
            FirebaseUtil.ParamKey.PLAY_PLACE.value to convertCategoryToPlace(itemType),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to (if (data.isSeries) FirebaseUtil.ChannelType.PGC else FirebaseUtil.ChannelType.PUGC).value
        )
        if (data.isSeries) {
            dataFire = FirebaseUtil.setPgcStoryStatusAndTime(
                dataFire,
                data.story?.isPlayable == true,
                data.stayTicketValid,
                data.story?.playableExpired,
                data.story?.isStay
            )
        }
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_LIST_PLAY_BUTTON.value,
            dataFire
        )
        AdjustUtil.sendPlayLog(
            userPreference,
            data,
            SCREEN_NAME
        )
    }

    /**
     * Story detail is opened only when the host is a ChannelActivity, while the tap is logged in
     * every case.
     */
    override fun onItemTapStoryDetail(
        itemType: StoryChannelAdapter.ItemType?,
        data: Channel,
        list: List<Channel>
    ) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        val activity = activity
        if (activity is ChannelActivity) {
            activity.openStoryDetail(
                data,
                source = source,
                itemType = itemType
            )
        }
        var dataFire = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to getIndex(itemType, data).plus(1).toString(),
            FirebaseUtil.ParamKey.SCREEN_NAME.value to SCREEN_NAME,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to data.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to data.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to data.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to data.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to convertCategoryToPlace(itemType),
            FirebaseUtil.ParamKey.CHANNEL_TYPE.value to (if (data.isSeries) FirebaseUtil.ChannelType.PGC else FirebaseUtil.ChannelType.PUGC).value
        )
        if (data.isSeries) {
            dataFire = FirebaseUtil.setPgcStoryStatusAndTime(
                dataFire,
                data.story?.isPlayable == true,
                data.stayTicketValid,
                data.story?.playableExpired,
                data.story?.isStay
            )
        }
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_LIST_STORYCARD.value,
            dataFire
        )
        AdjustUtil.sendStoryImpLog(
            userPreference,
            data,
            SCREEN_NAME
        )
    }

    /**
     * Clip and unclip requests go through the shared view model; if they fail, the error observers
     * in onObserverListener revert the card's clip state. The log is sent whether or not the
     * channel has a story.
     */
    override fun onItemTapClip(
        itemType: StoryChannelAdapter.ItemType?,
        data: Channel
    ) {
        data.story?.let { channelViewModel.clipStory(it.viewId) }
        sendLogTapClip(data, getIndex(itemType, data), true, convertCategoryToPlace(itemType))
    }

    override fun onItemTapUnClip(
        itemType: StoryChannelAdapter.ItemType?,
        data: Channel
    ) {
        data.story?.let { channelViewModel.unClipStory(it.viewId) }
        sendLogTapClip(data, getIndex(itemType, data), false, convertCategoryToPlace(itemType))
    }

    /**
     * Throttled, plays the share sound even when no channel is loaded yet, and shows the share
     * dialog only for a loaded channel.
     */
    fun onClickShareBtn(view: View) {
        if (ClickGuard.isThrottled()) return
        soundModel.playEffect(SoundModel.Effect.SHARE)
        val channel = viewModel.channelDetail.get() ?: return
        ShareSnsDialog.showDialog(childFragmentManager, channel, FirebaseUtil.ScreenName.CHANNEL)
    }

    /**
     * Opens another channel detail through ChannelActivity's static helper rather than replacing
     * this fragment.
     */
    override fun onTapLinkChannel(channelViewId: String) {
        activity?.let {
            ChannelActivity.openChannelDetail(it, channelId = channelViewId)
        }
    }

    /**
     * Opens story detail by ids only, passing null for the channel and item type, since a link
     * carries no loaded objects.
     */
    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        soundModel.playEffect(SoundModel.Effect.STORY)
        val activity = activity
        if (activity != null) {
            ChannelActivity.openStoryDetail(
                activity,
                null,
                null,
                channelViewId = channelViewId,
                storyViewId = storyViewId
            )
        }
    }

    override fun onTapLinkProfile(userViewId: String) {
        val activity = activity
        if (activity is ChannelActivity) {
            activity.openProfileMyPage(userViewId)
        }
    }

    /**
     * The external browser is opened only through handleFunctionWhenNeedNetwork.
     */
    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        activity?.let {
            it.handleFunctionWhenNeedNetwork {
                it.openExternalBrowser(linkUrlBrowser)
            }
        }
    }

    override fun tapLiveLink() {
        //no-op
    }

    override fun onTapLinkLive(liveId: String) {
        //no-op
    }

    /**
     * The four known networks open their native profile helper; any other host type is ignored.
     */
    override fun onTapLinkSnSProfile(snsHostType: SnsHostType, snsProfileId: String) {
        when (snsHostType) {
            SnsHostType.FACEBOOK -> {
                activity?.openSnsFacebookProfile(snsProfileId)
            }
            SnsHostType.TWITTER -> {
                activity?.openSnsTwitterProfile(snsProfileId)
            }
            SnsHostType.INSTAGRAM -> {
                activity?.openSnsInstagramProfile(snsProfileId)
            }
            SnsHostType.LINE -> {
                activity?.openSnsLineProfile(snsProfileId)
            }
            else -> {
                //no-op
            }
        }
    }

    /**
     * Links not matched as channel, story, profile, live or SNS open in the in-app web view
     * article screen, behind the same network check; the support section's how-to link also comes
     * through here.
     */
    override fun onTapLinkOther(linkUrl: String) {
        context?.let {
            it.handleFunctionWhenNeedNetwork {
                activity?.let { activity ->
                    SettingActivity.openWebViewArticle(activity, linkUrl)
                }
            }
        }
    }

    override fun onLinkError() {
        //no-op
    }

    /**
     * Registers every observer for this view's lifetime; all use this fragment as owner, and
     * several depend on the adapters and binding created in initViews.
     */
    override fun onObserverListener() {
        // A null emission is treated as a failed load and offers a retry dialog that reruns
        // reloadView; a non-null channel refreshes the header, sponsors, SNS row, support section,
        // description and schedule.
        viewModel.channelDetailLiveData.observe(this) {
            if (it != null) {
                viewModel.channelDetail.set(it)

                it.sponsors?.let { data ->
                    sponsorAdapter.addData(data.toList())
                }
                // The sponsor group is shown only when the channel has at least one sponsor.
                if (!it.sponsors.isNullOrEmpty()) {
                    binding.viewSponsorGroup.visibility = View.VISIBLE
                } else {
                    binding.viewSponsorGroup.visibility = View.GONE
                }

                // The sponsor adapter needs the screen width, which is only known after layout, so
                // it is read in a posted runnable and skipped if the view is already gone.
                view?.post {
                    view?.let { v ->
                        sponsorAdapter.setDisplayWidth(v.width)
                    }
                }

                binding.layoutSnsBtn.visibility = View.VISIBLE
                // The SNS row is shown first and hidden again only when Twitter, Facebook and
                // Instagram handles are all null or empty.
                if (viewModel.channelDetail.get()?.personality?.twitter.isNullOrEmpty()
                    && viewModel.channelDetail.get()?.personality?.facebook.isNullOrEmpty()
                    && viewModel.channelDetail.get()?.personality?.instagram.isNullOrEmpty()
                ) {
                    binding.layoutSnsBtn.visibility = View.GONE
                }
                // The subscription request is keyed by the channel's id, while follow actions use
                // its viewId.
                channelViewModel.getChannelSubscribe(it.id)

                with(binding.layoutSupportSection) {
                    setSupportSection(
                        listOf(
                            root,
                            layoutSupportMessage,
                            ivAvatar,
                            tvMessage,
                            btnGiveSupport,
                            tvRepletionDescription
                        ),
                        channel = it,
                        onClickHowTo = {
                            it.supportRepletionUrl?.let { url -> onTapLinkOther(url) }
                        },
                        onClickSupport = ShowTipDialogLambda(this@ChannelDetailFragment, it)
                    )
                }

                // The description state is reset only when the text actually changed:
                // visibleShowMore becomes null so the text callback re-measures, and the text is
                // stored with runs of newlines collapsed. When a reload returns the same text, the
                // current expanded or collapsed state is kept and only link handling is
                // re-attached.
                if (viewModel.profileDescription != it.description) {
                    viewModel.visibleShowMore.set(null)
                    viewModel.isExpandSeeMore.set(false)
                    viewModel.profileDescription = it.description
                    viewModel.textDescription.set(
                        viewModel.profileDescription.replace(
                            Regex("\n+"),
                            "\n"
                        )
                    )
                } else {
                    binding.tvInfoChannel.setBetterLinkMovementForTextView(this)
                    binding.tvProfile.setBetterLinkMovementForTextView(this)
                }

                // Times arrive as strings and go through toLocalTime; an unparsable time makes
                // that entry show days only.
                viewModel.textSchedule.value =
                    getScheduleText(
                        it.regularEstimateDow,
                        it.regularEstimateTime?.toLocalTime(),
                        it.liveEstimateDow,
                        it.liveEstimateTime?.toLocalTime(),
                        it.premiumEstimateDow,
                        it.premiumEstimateTime?.toLocalTime()
                    )
            } else {
                context?.showDialogConfirm(
                    getString(R.string.error_connect_server),
                    onConfirm = {
                        reloadView()
                    }
                )
            }
        }

        // Rebuilds every story section from scratch once loading completes, in a fixed order:
        // pinned, latest, popular, paid story, premium. Empty or null lists get no header, and
        // nothing is rebuilt until a channel has loaded.
        viewModel.loadingDataCompletedLiveData.observe(this) {
            if (it && viewModel.channelDetailLiveData.value != null) {
                channelStoriesChannelAdapter.clearData()

                // The pinned story forms a single-item section and is added whenever it is
                // non-null, with no emptiness check.
                viewModel.itemStoryPin?.let { itemStoryPin ->
                    val headerPinType = StoryChannelAdapter.ItemType.TYPE_HEAD_PIN
                    channelStoriesChannelAdapter.addHeader(headerPinType)
                    channelStoriesChannelAdapter.addDataStoryList(
                        headerPinType,
                        listOf(itemStoryPin),
                        viewModel.channelDetailLiveData.value!!
                    )
                }

                viewModel.storiesLatest?.let { itemStories ->
                    if (itemStories.isNotEmpty()) {
                        val headerNewType = StoryChannelAdapter.ItemType.TYPE_HEAD_LATEST
                        channelStoriesChannelAdapter.addHeader(headerNewType)
                        channelStoriesChannelAdapter.addDataStoryList(
                            headerNewType,
                            itemStories,
                            viewModel.channelDetailLiveData.value!!
                        )
                    }
                }

                viewModel.storiesPopular?.let { itemPopularStories ->
                    if (itemPopularStories.isNotEmpty()) {
                        val headerPopularType = StoryChannelAdapter.ItemType.TYPE_HEAD_POPULAR
                        channelStoriesChannelAdapter.addHeader(headerPopularType)
                        channelStoriesChannelAdapter.addDataStoryList(
                            headerPopularType,
                            itemPopularStories,
                            viewModel.channelDetailLiveData.value!!,
                            false
                        )
                    }
                }
                viewModel.storiesPopularPayStory?.let { itemPurchaseStory ->
                    if (itemPurchaseStory.isNotEmpty()) {
                        val headerPayStoryType = StoryChannelAdapter.ItemType.TYPE_HEAD_PAY_STORY
                        channelStoriesChannelAdapter.addHeader(headerPayStoryType)
                        channelStoriesChannelAdapter.addDataStoryList(
                            headerPayStoryType,
                            itemPurchaseStory,
                            viewModel.channelDetailLiveData.value!!,
                            false
                        )
                    }
                }
                viewModel.storiesPopularPremium?.let { itemPopularPremiumStories ->
                    if (itemPopularPremiumStories.isNotEmpty()) {
                        val headerPopularPremiumType =
                            StoryChannelAdapter.ItemType.TYPE_HEAD_PREMIUM
                        channelStoriesChannelAdapter.addHeader(headerPopularPremiumType)
                        channelStoriesChannelAdapter.addDataStoryList(
                            headerPopularPremiumType,
                            itemPopularPremiumStories,
                            viewModel.channelDetailLiveData.value!!,
                            false
                        )
                    }
                }
                // A single full refresh after all sections are added; with the item animator
                // removed this redraws without animation.
                channelStoriesChannelAdapter.notifyDataSetChanged()
            }
        }

        // A single live is wrapped in a list for the adapter, and its impression is logged only
        // when the adapter then holds items and a channel is loaded.
        viewModel.liveByChannel.observeNonNull(this) {
            liveAdapter.addAllData(listOf(it))
            if (liveAdapter.itemCount > 0) {
                val channelDetail = viewModel.channelDetail.get() ?: return@observeNonNull
                FirebaseUtil.sendEventLog(
                    FirebaseUtil.EventName.IMPS_LIVE_CARD.value,
                    bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to channelDetail.personality?.id,
                        FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channelDetail.personality?.name,
                        FirebaseUtil.ParamKey.LIVE_ID.value to it.id,
                        FirebaseUtil.ParamKey.LIVE_NAME.value to it.title,
                        FirebaseUtil.ParamKey.LIVE_STATE.value to FirebaseUtil.getLiveStateValue(it.isStatus()),
                        FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.CHANNEL.value
                    )
                )
            }
        }

        // Any loading change stops the pull-to-refresh spinner; the shared loading flag is
        // forwarded to the activity only for a fresh view, not one restored from the back stack.
        viewModel.isLoadingLiveData.observe(this) {
            binding.refreshLayout.isRefreshing = false
            if (isFromBackStack.value == false) {
                channelViewModel.isLoading.set(it)
            }
        }

        // The callback is created once per view and re-measures only while visibleShowMore is
        // null. setVisibleSeeMoreProfile sets visibleShowMore before it rewrites textDescription,
        // so the second change it causes does not trigger another measurement.
        if (propertyChangedCallback == null) {
            propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    if (viewModel.visibleShowMore.get() == null) {
                        // Line count is valid only after layout, so the measurement waits for the
                        // root's next layout pass.
                        binding.root.doOnLayout {
                            setVisibleSeeMoreProfile(binding.tvInfoChannel.lineCount)
                        }
                    }
                }
            }
        }
        // Added here and removed in onDestroyView, so each view holds exactly one registration.
        propertyChangedCallback?.let { viewModel.textDescription.addOnPropertyChangedCallback(it) }

        // Follow results are broadcast for any channel; only those matching this screen's viewId
        // change the button state.
        channelViewModel.channelFollowSuccessLiveData.observeNonNull(this, { chanelId ->
            if (chanelId == viewModel.channelDetail.get()?.viewId) {
                viewModel.updateFollowState(true)
            }
        })
        channelViewModel.channelUnFollowSuccessLiveData.observeNonNull(this, { chanelId ->
            if (chanelId == viewModel.channelDetail.get()?.viewId) {
                viewModel.updateFollowState(false)
            }
        })
        // A follow failure sets the state back to not following; the error value is then cleared
        // so LiveData does not replay the same id to a later observer. The unfollow error handler
        // mirrors this with the opposite state.
        channelViewModel.channelFollowErrorLiveData.observeNonNull(this, { chanelId ->
            if (chanelId == viewModel.channelDetail.get()?.viewId) {
                viewModel.updateFollowState(false)
            }
            channelViewModel.channelFollowErrorLiveData.postValue(null)
        })
        channelViewModel.channelUnFollowErrorLiveData.observeNonNull(this, { chanelId ->
            if (chanelId == viewModel.channelDetail.get()?.viewId) {
                viewModel.updateFollowState(true)
            }
            channelViewModel.channelUnFollowErrorLiveData.postValue(null)
        })
        // A failed clip or unclip reverts the card to its previous state, and the error value is
        // cleared afterwards for the same reason.
        channelViewModel.storyClippedErrorLiveData.observeNonNull(this, { storyViewId ->
            channelStoriesChannelAdapter.updateClip(storyViewId, false, true)
            channelViewModel.storyClippedErrorLiveData.postValue(null)
        })
        channelViewModel.storyUnClippedErrorLiveData.observeNonNull(this, { storyViewId ->
            channelStoriesChannelAdapter.updateClip(storyViewId, true, true)
            channelViewModel.storyUnClippedErrorLiveData.postValue(null)
        })
        // Each playback progress tick refreshes the cards' played-time display.
        subscriptions.add(
            voiceAudioService.seekBarProgressChange.subscribe(
                {
                    channelStoriesChannelAdapter.updateMaxPlayTime()
                },
                // errors are ignored
                { })
        )
    }

    /**
     * Builds the schedule text from three slots, regular, live and premium, in that fixed order,
     * each with its own days and optional start time. The result is empty when no slot has any
     * day, and the layout binding then has no text.
     */
    private fun getScheduleText(
        regularEstimateDow: EstimateDow?,
        regularEstimateTime: LocalTime?,
        liveEstimateDow: EstimateDow?,
        liveEstimateTime: LocalTime?,
        premiumEstimateDow: EstimateDow?,
        premiumEstimateTime: LocalTime?
    ): String {
        var text = ""
        val builder = StringBuilder()

        val timeList = listOf(
            regularEstimateTime,
            liveEstimateTime,
            premiumEstimateTime
        )

        val list = listOf(
            regularEstimateDow,
            liveEstimateDow,
            premiumEstimateDow
        )

        for (i in list.indices) {
            // A missing slot or one marked irregular adds nothing.
            val dow = list[i] ?: continue
            if (dow.irregular) {
                continue
            }

            val daysInWeek = arrayListOf<String>()
            if (dow.monday) daysInWeek.add(requireContext().getString(R.string.publish_day_mon))
            if (dow.tuesday) daysInWeek.add(requireContext().getString(R.string.publish_day_tue))
            if (dow.wednesday) daysInWeek.add(requireContext().getString(R.string.publish_day_wed))
            if (dow.thursday) daysInWeek.add(requireContext().getString(R.string.publish_day_thu))
            if (dow.friday) daysInWeek.add(requireContext().getString(R.string.publish_day_fri))
            if (dow.saturday) daysInWeek.add(requireContext().getString(R.string.publish_day_sat))
            if (dow.sunday) daysInWeek.add(requireContext().getString(R.string.publish_day_sun))
            // A slot with no day flags set is skipped even if it has a time; the index i picks the
            // label because the slot lists are in the same order.
            if (daysInWeek.isNotEmpty()) {
                val label = when (i) {
                    0 -> getString(R.string.publish_schedule_regular)
                    1 -> getString(R.string.publish_schedule_live)
                    2 -> getString(R.string.publish_schedule_premium)
                    else -> ""
                }
                // Each slot starts on a new line as label, full-width colon and the days joined by
                // commas, for example a regular Monday and Wednesday slot gives label then the two
                // day strings with a comma between them.
                builder.append("\n" + label + "\uff1a" + daysInWeek.joinToString(","))

                val time = timeList.getOrNull(i)
                if (time != null) {
                    // The hour has no leading zero, so 09:05 becomes "9:05", followed by a wave
                    // dash to mark a start time.
                    val formatter = DateTimeFormatter.ofPattern("H:mm")
                    val timeText = time.format(formatter)
                    builder.append(" $timeText\u301c")
                }
            }
        }

        if (builder.isNotEmpty()) {
            // All slot lines are inserted into the preview_publish_schedule string resource; the
            // builder begins with a newline.
            text = getString(R.string.preview_publish_schedule, builder)
        }

        return text
    }

    /**
     * Expects strict hour, minute and second, so "20:30:00" gives 20:30, while "20:30" or any
     * other format fails and yields null instead of throwing.
     */
    private fun String.toLocalTime(): LocalTime? {
        return try {
            val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
            LocalTime.parse(this, formatter)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Zero-based position of the tapped story within its section's list as held by the view model;
     * pinned is always 0, and an unknown type, a missing list or a story not in the list gives -1.
     */
    private fun getIndex(
        itemType: StoryChannelAdapter.ItemType?,
        channel: Channel
    ): Int {
        return when (itemType) {
            StoryChannelAdapter.ItemType.TYPE_HEAD_PIN -> 0
            StoryChannelAdapter.ItemType.TYPE_HEAD_LATEST ->
                viewModel.storiesLatest?.indexOf(channel.story)
            StoryChannelAdapter.ItemType.TYPE_HEAD_POPULAR ->
                viewModel.storiesPopular?.indexOf(channel.story)
            StoryChannelAdapter.ItemType.TYPE_HEAD_PREMIUM ->
                viewModel.storiesPopularPremium?.indexOf(channel.story)
            StoryChannelAdapter.ItemType.TYPE_HEAD_PAY_STORY ->
                viewModel.storiesPopularPayStory?.indexOf(channel.story)

            else -> -1
        } ?: -1
    }

    /**
     * Unregisters the story receiver and detaches both adapters before the view goes away, then
     * marks the fragment as restored-from-back-stack and drops the description callback so the
     * next view registers a fresh one.
     */
    override fun onDestroyView() {
        unRegisterStoriesActionBroadcast()
        with(binding) {
            rvData.adapter = null
            rvSponsorList.adapter = null
        }
        super.onDestroyView()
        // postValue applies on the main thread later; the flag is still settled before a recreated
        // view calls initViews.
        isFromBackStack.postValue(true)
        propertyChangedCallback?.let { viewModel.textDescription.removeOnPropertyChangedCallback(it) }
        propertyChangedCallback = null
    }

    /**
     * Progress subscriptions outlive the view and are ended only here; the list is cleared so a
     * stale entry is not unsubscribed twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscriptions.forEach { st ->
            st.unsubscribe()
        }
        subscriptions.clear()
    }

    /**
     * Maps the section type to the TAP_PLACE or PLAY_PLACE value in logs; null or any other type
     * gives "unknown".
     */
    private fun convertCategoryToPlace(type: StoryChannelAdapter.ItemType?): String {
        return when (type) {
            StoryChannelAdapter.ItemType.TYPE_HEAD_PIN -> "fix"
            StoryChannelAdapter.ItemType.TYPE_HEAD_LATEST -> "latest"
            StoryChannelAdapter.ItemType.TYPE_HEAD_POPULAR -> "popular"
            StoryChannelAdapter.ItemType.TYPE_HEAD_PREMIUM -> "popular_premium"
            StoryChannelAdapter.ItemType.TYPE_HEAD_PAY_STORY -> "popular_paystory"
            else -> "unknown"
        }
    }

    /**
     * Logs one clip or unclip tap to Firebase and Adjust; the index is sent as position plus one,
     * or as an empty string when the position is null.
     */
    private fun sendLogTapClip(
        data: Channel,
        positionHeader: Int?,
        isClip: Boolean,
        tapPlace: String = ""
    ) {
        val dataFirebase = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.INDEX.value to ((positionHeader?.plus(1))?.toString() ?: ""),
            FirebaseUtil.ParamKey.TRUE_FALSE.value to if (isClip) 1 else 0,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to SCREEN_NAME,
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to data.personality?.id,
            FirebaseUtil.ParamKey.PERSONALITY_NAME.value to data.personality?.name,
            FirebaseUtil.ParamKey.STORY_ID.value to data.story?.id,
            FirebaseUtil.ParamKey.STORY_NAME.value to data.story?.name,
            FirebaseUtil.ParamKey.TAP_PLACE.value to tapPlace
        )
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_LIST_CLIP.value,
            dataFirebase
        )
        AdjustUtil.sendClipLog(
            userPreference,
            data,
            SCREEN_NAME,
            isClip
        )
    }

    /**
     * On each resume, hides the stay-free ticket footer owned by ChannelActivity; the local
     * binding here is the activity's, not this fragment's.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            if (it is ChannelActivity) {
                val binding = it.binding as ActivityChannelBinding
                binding.viewStayFreeTicketFooter.setGone()
            }
        }
    }

    /**
     * Opens the full story list for the loaded channel in the activity container and logs the tap;
     * nothing happens before a channel is loaded.
     */
    override fun onItemClick() {
        val channel = viewModel.channelDetail.get() ?: return
        (activity as ChannelActivity).replaceFragmentReordered(
            R.id.container_content,
            ChannelStoriesFragment.getInstance(channel)
        )
        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_ALL_STORYLIST.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to channel.personality?.id,
                FirebaseUtil.ParamKey.PERSONALITY_NAME.value to channel.personality?.name
            )
        )
    }

    /**
     * Shows the full, uncollapsed original description with no line limit, rotates the arrow with
     * the half_rotate_to_180 animator, and marks the text as expanded.
     */
    private fun expandProfileText() {
        viewModel.profileMinLine.set(Int.MAX_VALUE)
        viewModel.textDescription.set(viewModel.profileDescription)
        viewModel.seeMoreArrowAnimation.set(
            AnimatorInflater.loadAnimator(
                context,
                R.animator.half_rotate_to_180
            ) as AnimatorSet
        )
        viewModel.isExpandSeeMore.set(true)
    }

    /**
     * Decides whether the see-more control appears and, for text longer than two lines, either
     * keeps it expanded or cuts it after the second line.
     */
    fun setVisibleSeeMoreProfile(maxLine: Int) {
        // The control shows when the description takes more than two lines, when schedule text
        // exists, or when the personality profile is not blank, since any of these gives hidden
        // content to reveal.
        viewModel.visibleShowMore.set(
            maxLine > 2 || viewModel.textSchedule.value?.isNotEmpty() == true || viewModel.channelDetail.get()?.personalityProfile?.isNotBlank() == true
        )

        if (maxLine > 2) {
            if (viewModel.isExpandSeeMore.get() == true) {
                viewModel.profileMinLine.set(Int.MAX_VALUE)
                viewModel.isExpandSeeMore.set(true)
            } else {
                val description = viewModel.profileDescription.replace(Regex("\n+"), "\n")
                // getLineEnd(1) is the offset just past the second line; for example if the two
                // lines hold 58 characters the text keeps the first 57 and adds an ellipsis. The
                // offset is saved so the see-more toggle can rebuild the same cut.
                val lineEnd = binding.tvInfoChannel.layout.getLineEnd(1)
                channelDescLineEndIndex.postValue(lineEnd)
                viewModel.textDescription.set("${description.subSequence(0, lineEnd - 1)}\u2026")
                viewModel.isExpandSeeMore.set(false)
                viewModel.profileMinLine.set(2)
            }
        }
        binding.tvInfoChannel.setBetterLinkMovementForTextView(this)
        binding.tvProfile.setBetterLinkMovementForTextView(this)
    }

    /**
     * After the purchase completion dialog closes, the top back stack entry is popped and the
     * channel is reloaded.
     */
    override fun onTapClose() {
        this@ChannelDetailFragment.activity?.supportFragmentManager?.popBackStack()
        reloadView()
    }

    /**
     * The sponsor link opens behind the network check; the log uses the channel from the
     * arguments, so it is skipped when the screen was opened by id.
     */
    override fun onItemClick(sponsor: Sponsor) {
        context?.let {
            it.handleFunctionWhenNeedNetwork {
                it.openExternalBrowser(sponsor.url)
            }
        }

        channel?.let {
            FirebaseUtil.sendEventLogTapSponsorLogoInChannel(
                it,
                sponsor
            )
        }
    }

    /**
     * Registers once per view; a second call while a receiver is held does nothing, and with no
     * context nothing is registered.
     */
    fun registerStoriesActionBroadcast() {
        context?.let {
            if (storyBroadCastReceiver != null) {
                return
            }
            storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(
                it,
                object : StoryBroadCastReceiver.StoryActionListener {
                    override fun onClipped(storyId: String) {
                        channelStoriesChannelAdapter.updateClip(storyId, true)
                    }

                    // Follow broadcasts update follow state on every matching card, and also
                    // update the header button when the id matches this channel's viewId.
                    override fun onFollowed(channelId: String) {
                        channelStoriesChannelAdapter.updateFollow(channelId, true)
                        if (viewModel.channelDetail.get()?.viewId == channelId) {
                            viewModel.updateFollowState(true)
                        }
                    }

                    override fun onLiked(storyId: String) {
                        channelStoriesChannelAdapter.updateLike(storyId, true)
                    }

                    override fun onUnClipped(storyId: String) {
                        channelStoriesChannelAdapter.updateClip(storyId, false)
                    }

                    override fun onUnFollowed(channelId: String) {
                        channelStoriesChannelAdapter.updateFollow(channelId, false)
                        if (viewModel.channelDetail.get()?.viewId == channelId) {
                            viewModel.updateFollowState(false)
                        }
                    }

                    override fun onUnLiked(storyId: String) {
                        channelStoriesChannelAdapter.updateLike(storyId, false)
                    }

                    override fun onUpdateHistory() {
                        //no-op
                    }
                }
            )
        }
    }

    /**
     * Unregisters only when a context is still available, but always clears the field so the next
     * registerStoriesActionBroadcast can register again.
     */
    fun unRegisterStoriesActionBroadcast() {
        storyBroadCastReceiver?.let {
            context?.let { context -> StoryBroadCastReceiver.unRegisterStoryBroadCast(context, it) }
        }
        storyBroadCastReceiver = null
    }

}

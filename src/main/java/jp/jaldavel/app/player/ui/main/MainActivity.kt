/*
 * Runs the app's main screen: a pager of five tab pages driven by a bottom navigation bar, with a
 * mini player and several overlay panels. Intents from push notifications, dynamic links and
 * in-app search requests are parsed here and routed to other activities or fragments, and each tap
 * is logged to Firebase. Like, clip and follow results from the shared view model are re-broadcast
 * through StoryBroadCastReceiver so other screens can update. The current tab lives in
 * viewModel.currentTabBottomNavigation, and every move method keeps it, the pager page and the
 * checked menu item in step. onViewReady sets up views, receivers and subscriptions, and onDestroy
 * releases the subscriptions, the live handler and both receivers.
 */
package jp.jaldavel.app.player.ui.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.text.isDigitsOnly
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.navigation.NavigationBarView
import hu.akarnokd.rxjava.interop.RxJavaInterop
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.addFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.observeKeyboardVisibility
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.billing.BillingClientLifecycle
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.ActivityMainBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.model.CountUnread
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.dialog.EndOfSeriesContinuousPlayDialogLogger
import jp.jaldavel.app.player.ui.channel.storydetail.commentlist.CommentListFragment
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.FollowFragment
import jp.jaldavel.app.player.ui.main.follow.dialog.FollowTabCoachMarkFragment
import jp.jaldavel.app.player.ui.main.library.LibraryFragment
import jp.jaldavel.app.player.ui.main.library.adapter.FirstClippedDialog
import jp.jaldavel.app.player.ui.main.notice.NoticeFragment
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentFragment
import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeFragment
import jp.jaldavel.app.player.ui.main.search.SearchFragment
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseLogger
import jp.jaldavel.app.player.ui.mypage.MypageFragment
import jp.jaldavel.app.player.ui.mypage.coinpurchase.PlayStoreBillingViewModel
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetFragment
import jp.jaldavel.app.player.ui.player.PlayingStoryFragment
import jp.jaldavel.app.player.ui.playingStoryPanel.PlayingStoryPanelFragment
import jp.jaldavel.app.player.ui.playorder.PlayOrderFragment
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.NotificationToHomeType
import jp.jaldavel.app.player.utils.NotificationType
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TypeRate
import jp.jaldavel.app.player.utils.JaldavelUtil
import jp.jaldavel.app.player.utils.initMiniPlayer
import jp.jaldavel.app.player.utils.observeNonNull
import jp.jaldavel.app.player.utils.showCustomToast
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref
import rx.Subscription

/**
 * Acts as the bottom-bar selection listener, as the PromptRateListener whose onTapCheer,
 * onTapSendSurvey and onTapSkip answer the rate dialog shown in onObserverListener, and as a
 * PlayingStoryPanelListener.
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>(),
    NavigationBarView.OnItemSelectedListener,
    PromptRateListener,
    PlayingStoryPanelFragment.PlayingStoryPanelListener {

    /**
     * Null until onViewReady assigns it, so clearReferences and onResume reach it only through
     * safe calls.
     */
    private var application: PlayerApplication? = null

    private val soundModel: SoundModel by inject()
    /**
     * Read once while the activity is being constructed, through the voiceAudioService getter, so
     * PlayerApplication's instance must already hold its audio service at that moment; later reads
     * reuse this reference.
     */
    internal val liveModel: LiveModel = voiceAudioService.liveModel
    val userPreference: UserPreference by inject()

    private var isInitView = false
    /**
     * Set when the first-clip dialog is shown; the next clipped-success event then clears it and
     * skips its toast, so the dialog and the toast never appear for the same clip.
     */
    private var flagFistShowAlertClipped = false
    /**
     * Holds RxJava 1 subscriptions created in addSubscriptions; onDestroy unsubscribes each one
     * and empties the list.
     */
    private val subscriptions = ArrayList<Subscription>()
    override val viewModel: MainViewModel by viewModel()
    /**
     * The source of the clip, like, follow, rate-prompt and live-invitation events observed in
     * onObserverListener, and the target of the keyboard-visibility updates.
     */
    internal val baseViewModel: BasePlayerAppViewModel by viewModel()
    /**
     * Stays true until the first onPause; the unfinished-purchase check in onCreate returns early
     * once it is false.
     */
    internal var isFirstBoot = true
    /**
     * Created on first access, which is in initViews; later calls to getItem reuse the same
     * adapter, so the pages it returns are the ones shown in the pager.
     */
    private val mainPagerAdapter: MainPageAdapter by lazy { MainPageAdapter(this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * The order matters: views and receivers are set up first, then the saved channel is handed to
     * the audio service, then the playback subscription that may show the mini player is attached,
     * and only then is a dynamic link in the launch intent acted on.
     */
    override fun onViewReady() {
        application = applicationContext as PlayerApplication

        initViews()
        restoreChannel()
        addSubscriptions()
        isInitView = true

        openAnotherActivityByDynamicLink(intent)
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    /**
     * Requests account info again; it is also the retry action of the error dialog shown when
     * accountInfoLiveData turns null, so each failed retry reopens that dialog.
     */
    internal fun initApiData() {
        viewModel.getAccountInfo()
    }

    private fun initViews() {
        binding.apply {
            viewpager.adapter = mainPagerAdapter
            viewpager.isEnabled = false
            // Keeps every page other than the current one alive; with five pages this limit is 4,
            // so switching tabs does not drop any page.
            viewpager.offscreenPageLimit = mainPagerAdapter.itemCount - 1
            bottomNavigationView.setOnItemSelectedListener(this@MainActivity)
            // An initial_tab extra outside 0..4, or no extra at all (default -1), makes fromInt
            // return null, so the pager and stored tab are left unchanged; for a valid value the
            // raw integer equals TabType.value and is used directly as the page index.
            val intExtra = intent.getIntExtra("initial_tab", -1)
            TabType.fromInt(intExtra)?.let {
                viewModel?.currentTabBottomNavigation?.value = it
                viewpager.setCurrentItem(intExtra, false)
            }
            // Maps the tab stored in the view model to its menu item so the bar agrees with the
            // pager; null and HOME both fall to tab_home. The item-selected listener is already
            // attached at this point.
            bottomNavigationView.selectedItemId =
                when(viewModel?.currentTabBottomNavigation?.value) {
                TabType.FOLLOW -> R.id.tab_follow
                TabType.LIBRARY -> R.id.tab_library
                TabType.SEARCH -> R.id.tab_search
                TabType.PROFILE -> R.id.tab_profile
                else -> R.id.tab_home
            }
            initMiniPlayer(
                this@MainActivity,
                viewMiniPlayer,
                viewpager,
                R.dimen._48dp,
                R.dimen._116dp
            )
            viewMiniPlayer.binding.viewParent.setOnClickListener(MainActivityClickListener(this@MainActivity, 0))
            viewMiniPlayer.binding.viewParentLive.setOnClickListener(MainActivityClickListener(this@MainActivity, 1))
            viewStayFreeTicketFooter.binding.ivStayFreeTicketExplanation.setClickListenerOrClear(MainActivityClickListener(this@MainActivity, 2))
            // Only a Channel instance is accepted from the onboarding extra; a missing extra or
            // any other type leaves channelOnboarding null.
            val intentOnBoarding = intent?.getSerializableExtra("onboarding_follow_channel_intent")
            val channelOnboarding = if (intentOnBoarding is Channel) intentOnBoarding else null
            userPreference.abTestLocalValue
            // The value is set in both branches, so firstFollowChannelLiveData always holds an
            // explicit value, null included, once initViews has run.
            if (channelOnboarding != null) {
                this@MainActivity.viewModel.firstFollowChannelLiveData.value = channelOnboarding
            } else {
                this@MainActivity.viewModel.firstFollowChannelLiveData.value = null
            }
            this@MainActivity.viewModel.getNumberNoticeUnread()
            this@MainActivity.viewModel.registerDeviceToken()
            // When the launch intent carries EXTRAS_OPEN_NOTIFICATION as true, the observer in
            // onObserverListener passes that intent to handleDataFromPushNotification, so a cold
            // start from a notification takes the same route as onNewIntent.
            this@MainActivity.viewModel.isOpenFromNotification.postValue(
                intent?.getBooleanExtra(
                    "EXTRAS_OPEN_NOTIFICATION",
                    false
                ) ?: false
            )
        }
        // Registered with the local broadcast manager so only in-app broadcasts reach
        // pushNotifyReceiver; onDestroy unregisters it from the same manager.
        LocalBroadcastManager.getInstance(this@MainActivity)
            .registerReceiver(pushNotifyReceiver, IntentFilter().apply {
                addAction("jp.jaldavel.app.player.RECEIVE_PUSH_NOTIFICATION")
                addAction("jp.jaldavel.app.player.OFFICIAL_NOTICE_IS_READ")
            })
        // Forwards each keyboard show or hide to baseViewModel, so fragments sharing that view
        // model can react without watching the root view themselves.
        observeKeyboardVisibility(binding.root) { isVisible ->
            baseViewModel.isKeyboardVisible.postValue(isVisible)
        }

        // ショット夫対応
        registerReceiver(shutDownReceiver, IntentFilter(Intent.ACTION_SHUTDOWN))
    }

    /**
     * Every observer here is bound to this activity's lifecycle; most handlers reset their
     * LiveData to null after acting, so a handled event is cleared.
     */
    override fun onObserverListener() {
        // Hides the mini-player coach mark as soon as playback starts; a false value leaves it
        // untouched.
        voiceAudioService.isPlaying.observeNonNull(this@MainActivity) {
            if (it) {
                viewModel.miniPlayerCoachMarkVisibility.set(false)
            }
        }
        viewModel.accountInfoLiveData.observe(this@MainActivity, Observer {
            if (it == null) {
                this@MainActivity.showDialogConfirm(
                    getString(R.string.error_connect_server),
                    getString(R.string.text_retry)
                ) {
                    initApiData()
                }
            }
        })
        viewModel.isOpenFromNotification.observe(this@MainActivity, Observer {
            if (it == true) {
                handleDataFromPushNotification(intent)
            }
        })
        // Tells other screens that the story was clipped, then clears the event. The toast is
        // skipped once right after the first-clip dialog (the flag is consumed here) and also
        // whenever userPreference.flagFirstClipped is true.
        baseViewModel.storyClippedSuccessLiveData.observeNonNull(this@MainActivity) { item ->
            StoryBroadCastReceiver.sendAction(
                this,
                "jp.jaldavel.app.player.ACTION_CLIPPED",
                item.storyViewId
            )
            baseViewModel.storyClippedSuccessLiveData.postValue(null)
            if (flagFistShowAlertClipped) {
                flagFistShowAlertClipped = false
                return@observeNonNull
            }
            if (!userPreference.flagFirstClipped) {
                this@MainActivity.showCustomToast(
                    getString(R.string.message_clipped_success),
                    Gravity.BOTTOM,
                    showIcon = true
                )
            }
        }

        // Tells other screens that the story was unclipped, then clears the event; no toast is
        // shown for this direction.
        baseViewModel.storyUnClippedSuccessLiveData.observeNonNull(this@MainActivity) { item ->
            StoryBroadCastReceiver.sendAction(
                this,
                "jp.jaldavel.app.player.ACTION_UN_CLIPPED",
                item.storyViewId
            )
            baseViewModel.storyUnClippedSuccessLiveData.postValue(null)
        }
        // Raises the flag that suppresses the next clipped toast and shows the first-clip dialog,
        // whose action switches to the library tab and pops the top back-stack entry. The event is
        // cleared synchronously with value, unlike the postValue resets around it.
        baseViewModel.showAlertFistClipped.observeNonNull(this@MainActivity) {
            flagFistShowAlertClipped = true
            FirstClippedDialog.showDialog(supportFragmentManager) {
                moveToClippedTab()
                popbackOtherHomeStack()
            }
            baseViewModel.showAlertFistClipped.value = null
        }
        // Like and unlike results are re-broadcast under their own action names with the story
        // view id, then cleared.
        baseViewModel.storyLikeSuccessLiveData.observeNonNull(this@MainActivity) { storyViewId ->
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_LIKED", storyViewId)
            baseViewModel.storyLikeSuccessLiveData.postValue(null)
        }
        baseViewModel.storyUnLikeSuccessLiveData.observeNonNull(
            this@MainActivity
        ) { storyViewId ->
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_UN_LIKED", storyViewId)
            baseViewModel.storyUnLikeSuccessLiveData.postValue(null)
        }
        // Follow and unfollow results are re-broadcast with the channel view id in the same way,
        // then cleared.
        baseViewModel.channelFollowSuccessLiveData.observeNonNull(
            this@MainActivity
        ) { channelViewId ->
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_FOLLOWED", channelViewId)
            baseViewModel.channelFollowSuccessLiveData.postValue(null)
        }
        baseViewModel.channelUnFollowSuccessLiveData.observeNonNull(
            this@MainActivity
        ) { channelViewId ->
            StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_UN_FOLLOWED", channelViewId)
            baseViewModel.channelUnFollowSuccessLiveData.postValue(null)
        }
        // When a like request fails for the story loaded in the player, its liked state is set
        // back to false; a failure for any other story only clears the event.
        baseViewModel.storyLikeErrorLiveData.observeNonNull(this@MainActivity) { storyViewId ->
            voiceAudioService.currentChannel?.let {
                if (it.story?.viewId == storyViewId) {
                    it.story?.updateLiked(false)
                }
            }
            baseViewModel.storyLikeErrorLiveData.postValue(null)
        }
        // Mirror of the like-error case: a failed unlike for the playing story sets its liked
        // state back to true.
        baseViewModel.storyUnLikeErrorLiveData.observeNonNull(this@MainActivity) { storyViewId ->
            voiceAudioService.currentChannel?.let {
                if (it.story?.viewId == storyViewId) {
                    it.story?.updateLiked(true)
                }
            }
            baseViewModel.storyUnLikeErrorLiveData.postValue(null)
        }
        // Shows the rate dialog with this activity as its listener and logs the impression;
        // addThenGetCountPromptRate increases the stored count first, so the first impression is
        // logged with the incremented value.
        baseViewModel.ratePopUpLiveData.observeNonNull(this@MainActivity) {
            PromptRateDialog.showDialog(supportFragmentManager, this)
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.IMPS_REVIEW_REQUEST,
                baseViewModel.uuid,
                baseViewModel.addThenGetCountPromptRate()
            )
            baseViewModel.ratePopUpLiveData.postValue(null)
        }
        // Live invitations are handed to InvitationObserverListener, which receives this activity.
        baseViewModel.isLiveInvited.observeNonNull(
            this@MainActivity,
            InvitationObserverListener(this@MainActivity)
        )
    }

    /**
     * The playback-state stream is converted to an RxJava 1 Subscription through RxJavaInterop so
     * it can be kept in the subscriptions list. On each emission the mini player is set up only
     * when a last channel is saved and the mini player is still GONE, so repeated emissions do not
     * rebuild a visible mini player.
     */
    private fun addSubscriptions() {
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playbackState
                    .subscribe({
                        if (JaldavelUtil.getLastChannel(this) != null &&
                            binding.viewMiniPlayer.visibility == View.GONE
                        ) {
                            initMiniPlayer(
                                this,
                                binding.viewMiniPlayer,
                                binding.viewpager,
                                R.dimen._48dp,
                                R.dimen._116dp
                            )
                        }
                    }) { }
            )
        )
        // Paired with removeHandler in onDestroy.
        liveModel.addHandler(liveHandler)
    }

    /**
     * Clears the application's current-activity slot only when it holds a MainActivity (any
     * instance of it, not only this one), leaving another activity's registration intact.
     */
    private fun clearReferences() {
        val currentActivity = application?.currentActivity
        if (currentActivity != null && currentActivity is MainActivity) {
            application?.currentActivity = null
        }
    }

    /**
     * Registers this activity as the application's current activity; onPause clears it again. A
     * mini player that is not visible is set up again, this time passing whether a live is active,
     * and the live info is refreshed in every case.
     */
    override fun onResume() {
        super.onResume()
        application?.currentActivity = this
        if (binding.viewMiniPlayer.visibility != View.VISIBLE) {
            initMiniPlayer(
                this,
                binding.viewMiniPlayer,
                binding.viewpager,
                R.dimen._48dp,
                R.dimen._116dp,
                liveModel.live != null
            )
        }
        binding.viewMiniPlayer.notifyLiveInfoChanged()
    }

    override fun onPause() {
        clearReferences()
        super.onPause()
        // Set after the first pause, so the purchase check in onCreate runs only on the first
        // start.
        isFirstBoot = false
    }

    /**
     * Releases in reverse what onViewReady set up: the Rx subscriptions, the live handler and both
     * receivers; the live session is also left here.
     */
    override fun onDestroy() {
        clearReferences()
        super.onDestroy()
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
        liveModel.removeHandler(liveHandler)
        liveModel.leaveLive()
        LocalBroadcastManager.getInstance(this@MainActivity)
            .unregisterReceiver(pushNotifyReceiver)
        unregisterReceiver(shutDownReceiver)
    }

    /**
     * Firebase in-app message clicks are handed to InAppUtils together with the chosen action;
     * impressions are only logged.
     */
    override fun handleInAppMessageClicked(inAppMessage: com.google.firebase.inappmessaging.model.InAppMessage, action: com.google.firebase.inappmessaging.model.Action) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }

    override fun handleInAppMessageImpression(inAppMessage: com.google.firebase.inappmessaging.model.InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }

    /**
     * Handles intents delivered while this activity already exists. The new intent is passed
     * directly to each handler; the activity's intent property is not replaced here. A non-empty
     * search-word extra opens the search tab and posts the keyword.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleDataFromPushNotification(intent)
        openAnotherActivityByDynamicLink(intent)
        intent?.getStringExtra(OPEN_SEARCH_TAB_WITH_SEARCH_WORD)?.let {
            if (it.isNotEmpty()) {
                moveToSearchTab()
                viewModel.searchKeyword.postValue(it)
            }
        }
    }

    /**
     * Returns true and logs a TAP_GLOBAL_MENU event with the tab's logValue for the five known
     * menu ids; any other id leaves tabTitle null and returns false, so the bar rejects that
     * selection. Choosing search also hides the notify-category banner if it is shown.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var tabTitle: String? = null
        when (item.itemId) {
            R.id.tab_home -> {
                tabTitle = TabType.HOME.logValue
                moveToHomeTab()
            }
            R.id.tab_library -> {
                tabTitle = TabType.LIBRARY.logValue
                moveToClippedTab()
            }
            R.id.tab_search -> {
                tabTitle = TabType.SEARCH.logValue
                moveToSearchTab()
                if (binding.llNotifyCategory.isShown) {
                    binding.llNotifyCategory.setGone()
                }
            }
            R.id.tab_follow -> {
                tabTitle = TabType.FOLLOW.logValue
                moveToFollowTab()
            }
            R.id.tab_profile -> {
                tabTitle = TabType.PROFILE.logValue
                moveToProfileTab()
            }
        }
        tabTitle?.let {
            val bundle = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                FirebaseUtil.ParamKey.LINK.value to tabTitle
            )
            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_GLOBAL_MENU.value, bundle)
            return true
        }
        return false
    }

    /**
     * The share code is a tab-separated list whose first field names the notification type. For
     * example a ChannelDetail code with fields channel id 123, view id abc and no fourth field has
     * size 3, so channel abc opens and 123 is logged with free param 5 or 8. Intents with no share
     * code are logged as an other-notification tap.
     */
    private fun handleDataFromPushNotification(intentData: Intent?) {
        val shareCode = intentData?.getStringExtra("EXTRAS_SHARE_CODE_NOTIFICATION")
        if (shareCode == null) {
            logTapPushOtherNotification()
        }
        shareCode?.split("\t")?.let {
            if (it.isNotEmpty()) {
                when (it[0]) {
                    NotificationType.ChannelDetail.value -> {
                        // Needs at least three fields; the optional fourth field marks a manual
                        // push.
                        if (it.size > 2) {
                            val channelId = it[1]
                            val channelViewId = it[2]
                            val manual = it.getOrNull(3)
                            ChannelActivity.openChannelDetail(
                                this,
                                channelId = channelViewId
                            )
                            // The channel screen is opened first; the channel is then fetched in a
                            // coroutine only to choose the logged free param: 8 for a series that
                            // is not a manual push, 5 otherwise.
                            launch {
                                val channel = viewModel.getChannelDetailInfo(channelId)
                                if (channel?.isSeries == true && manual != "pgc_manual_push") {
                                    logTapPushChannelNotification(
                                        channelId,
                                        8,
                                        isManual(manual)
                                    )
                                } else {
                                    logTapPushChannelNotification(
                                        channelId,
                                        5,
                                        isManual(manual)
                                    )
                                }
                            }
                        }
                    }
                    NotificationType.StoryDetail.value -> {
                        // Needs at least five fields: fields 3 and 4 open the story, fields 1 and
                        // 2 are logged, and the last field decides the manual flag.
                        if (it.size > 4) {
                            val channelViewId = it[3]
                            val storyViewId = it[4]
                            ChannelActivity.openStoryDetail(
                                this,
                                null,
                                null,
                                channelViewId = channelViewId,
                                storyViewId = storyViewId
                            )
                            logTapPushNotification(
                                it[1],
                                it[2],
                                NotificationType.StoryDetail,
                                manual = isManual(it.last())
                            )
                        }
                    }
                    // The notice screen opens whatever the length; the tap is logged only when
                    // there are at least five fields, with field 4 passed as the comment id.
                    NotificationType.Comment.value -> {
                        openNoticeFragment()
                        if (it.size > 4) {
                            logTapPushNotification(
                                it[1],
                                it[2],
                                NotificationType.Comment,
                                commentId = it[4],
                                manual = isManual(it.last())
                            )
                        }
                    }
                    // Like notifications carry the comment id one field later, at index 5, so at
                    // least six fields are needed before logging.
                    NotificationType.Like_Comment.value -> {
                        openNoticeFragment()
                        if (it.size > 5) {
                            logTapPushNotification(
                                it[1],
                                it[2],
                                NotificationType.Like_Comment,
                                commentId = it[5],
                                manual = isManual(it.last())
                            )
                        }
                    }
                    NotificationType.Like_Comment_Personality.value -> {
                        openNoticeFragment()
                        if (it.size > 5) {
                            logTapPushNotification(
                                it[1],
                                it[2],
                                NotificationType.Like_Comment_Personality,
                                commentId = it[5],
                                manual = isManual(it.last())
                            )
                        }
                    }
                    // Both live types open the live screen only when field 1 parses as an integer;
                    // a non-numeric id does nothing. A head-up notification is logged as a
                    // live-start tap with the personality id extra (-1 when absent), any other as
                    // a push tap.
                    NotificationType.LiveReservation.value,
                    NotificationType.Live.value -> {
                        if (it.size > 2) {
                            it[1].toIntOrNull()?.let { liveId ->
                                LiveActivity.startActivity(this, liveId)
                                if (intentData?.getBooleanExtra("EXTRAS_IS_HEAD_UP_NOTIFICATION", false) == true) {
                                    logTapLiveStartNotification(
                                        intentData.getIntExtra("EXTRAS_PERSONALITY_ID", -1),
                                        liveId
                                    )
                                } else {
                                    logTapPushLiveNotification(
                                        liveId,
                                        isManual(it.last())
                                    )
                                }
                            }
                        }
                    }
                    // Field 1 is the title and field 2 the URL; opening the article and logging
                    // both run inside the block passed to handleFunctionWhenNeedNetwork.
                    NotificationType.WebView.value -> {
                        if (it.size > 2) {
                            val title = it[1]
                            val url = it[2]
                            handleFunctionWhenNeedNetwork {
                                SettingActivity.openWebViewArticle(
                                    this,
                                    url
                                )
                                logTapPushWebViewNotification(
                                    title,
                                    url,
                                    isManual(it.last())
                                )
                            }
                        }
                    }
                    NotificationType.Notify_N.value -> {
                        openNoticeFragment()
                        logTapPushNotification(
                            null,
                            null,
                            NotificationType.Notify_N,
                            manual = isManual(it.last())
                        )
                    }
                    // Selects the official-notice tab and posts field 1 as the notice id, or null
                    // when it is not numeric; the same text goes to the logger as the
                    // official-info user id.
                    NotificationType.Notify_O.value -> {
                        openNoticeFragment()
                        val officialInfoId = it[1]
                        viewModel.selectOfficialNoticeTabEvent.call()
                        viewModel.officialNoticeId.postValue(officialInfoId.toIntOrNull())
                        logTapPushNotification(
                            null,
                            null,
                            NotificationType.Notify_O,
                            officialInfoId,
                            manual = isManual(it.last())
                        )
                    }
                    NotificationType.Home.value -> {
                        // For a code with one field the last field is the type itself, so the home
                        // type is logged only when there are at least two fields.
                        val notificationToHomeType = it.last()
                        moveToHomeTab()
                        logTapPushNotification(
                            null,
                            null,
                            NotificationType.Home,
                            notificationToHomeType = if (it.size > 1) notificationToHomeType else null,
                            manual = isManual(it.last())
                        )
                    }
                }
            }
        }
    }

    /**
     * Missing extras default to empty strings and 0. A channel id alone opens the channel, a
     * channel with a story opens the story, and the live id is tried only when there is no channel
     * id; a story id without a channel id falls through to that live check.
     */
    private fun openAnotherActivityByDynamicLink(intent: Intent?) {
        intent?.let {
            val channelViewId = intent.getStringExtra("channel_view_id") ?: ""
            val storyViewId = intent.getStringExtra("story_view_id") ?: ""
            val liveId = intent.getIntExtra("live_id", 0)

            if (channelViewId.isNotEmpty() && storyViewId.isEmpty()) {
                ChannelActivity.openChannelDetail(this, channelId = channelViewId)
            } else if (channelViewId.isNotEmpty() && storyViewId.isNotEmpty()) {
                ChannelActivity.openStoryDetail(
                    this,
                    null,
                    null,
                    channelViewId = channelViewId,
                    storyViewId = storyViewId
                )
            } else if (liveId != 0) {
                LiveActivity.startActivity(this, liveId)
            }
        }
    }

    /**
     * A DetailOfficialNoticeFragment found by tag is popped first. If the notice screen is already
     * visible it is only asked to resync; otherwise a new NoticeFragment replaces the container,
     * also when none exists. The unread-line time is cleared in every case.
     */
    private fun openNoticeFragment() {
        supportFragmentManager.findFragmentByTag(DetailOfficialNoticeFragment::class.java.name)?.let {
            if (it is DetailOfficialNoticeFragment) {
                supportFragmentManager.popBackStack()
            }
        }
        supportFragmentManager.findFragmentByTag(NoticeFragment::class.java.name)?.let { fragment ->
            if (fragment is NoticeFragment && fragment.isVisible) {
                viewModel.syncOfficialNoticeDataEvent.call()
            } else {
                replaceFragmentReordered(
                    R.id.container,
                    NoticeFragment()
                )
            }
        } ?: run {
            replaceFragmentReordered(
                R.id.container,
                NoticeFragment()
            )
        }
        viewModel.unreadLineTimeNoticeLiveData.postValue(null)
    }

    /**
     * Placed on the back stack, so Back returns to the screen that opened the replies.
     */
    fun openReplyComment(
        commentId: Int,
        isFromNotice: Boolean = false,
        onClickLikeComment: (Comment) -> Unit
    ) {
        replaceFragmentReordered(
            R.id.main_container,
            ReplyCommentFragment.instance(commentId, isFromNotice, onClickLikeComment),
            addToBackStack = true
        )
    }

    /**
     * Skips the broadcast while the history tab is on screen.
     */
    fun updateHistory() {
        if (isHistoryTabVisible()) return
        StoryBroadCastReceiver.sendAction(this, "jp.jaldavel.app.player.ACTION_UPDATE_HISTORY", "")
    }

    /**
     * Only true when the current pager page is the LibraryFragment and it reports its history tab
     * visible; any other page gives false.
     */
    private fun isHistoryTabVisible(): Boolean {
        val pager =
            mainPagerAdapter.getItem(binding.viewpager.currentItem) as? LibraryFragment
        return pager?.isHistoryTabVisible() ?: false
    }

    fun openAllCommentList(channelId: String, storyId: String) {
        replaceFragmentReordered(
            R.id.main_container,
            CommentListFragment.newInstance(channelId, storyId)
        )
    }

    fun openCoinPurchase(
        requiredFlag: Boolean,
        shortfallTitle: String,
        personalityId: Int,
        channelId: Int,
        pgcGroupId: Int
    ) {
        SettingActivity.openCoinPurchaseView(
            this,
            requiredFlag,
            shortfallTitle,
            personalityId,
            channelId,
            pgcGroupId
        )
    }

    fun openSurveyWebView() {
        replaceFragmentReordered(
            R.id.container,
            WebViewFragment.getInstance(
                WebViewFragment.AppInfoUrl.URL_COMMENTS_REQUESTS_FOR_JALDAVEL
            )
        )
    }

    /**
     * The pager page, the stored tab and the checked menu item are changed together. The stored
     * tab uses postValue, so it updates later on the main thread, and a read made right after this
     * call still sees the previous tab.
     */
    fun moveToHomeTab() {
        binding.viewpager.setCurrentItem(TabType.HOME.value, false)
        viewModel.currentTabBottomNavigation.postValue(TabType.HOME)
        binding.bottomNavigationView.menu.findItem(R.id.tab_home)?.isChecked = true
    }

    /**
     * Tapping the library tab while it is already current scrolls its page to the top instead of
     * switching.
     */
    private fun moveToClippedTab() {
        if (viewModel.currentTabBottomNavigation?.value == TabType.LIBRARY) {
            (mainPagerAdapter.getItem(TabType.LIBRARY.value) as LibraryFragment).onScrollUp()
        } else {
            binding.viewpager.setCurrentItem(TabType.LIBRARY.value, false)
            viewModel.currentTabBottomNavigation.postValue(TabType.LIBRARY)
            binding.bottomNavigationView.menu.findItem(R.id.tab_library)?.isChecked = true
        }
    }

    /**
     * Re-tapping search scrolls up; switching to it also notifies the adapter of the tab change. A
     * non-empty keyword is posted in both cases.
     */
    fun moveToSearchTab(keyword: String? = null) {
        if (viewModel.currentTabBottomNavigation?.value == TabType.SEARCH) {
            (mainPagerAdapter.getItem(TabType.SEARCH.value) as SearchFragment).onScrollUp()
        } else {
            binding.viewpager.setCurrentItem(TabType.SEARCH.value, false)
            viewModel.currentTabBottomNavigation.postValue(TabType.SEARCH)
            mainPagerAdapter.onTabChange(TabType.SEARCH.value)
            binding.bottomNavigationView.menu.findItem(R.id.tab_search)?.isChecked = true
        }
        if (!keyword.isNullOrEmpty()) {
            viewModel.searchKeyword.postValue(keyword)
        }
    }

    /**
     * Has no re-tap case. The follow-tab coach mark is shown once, only after onboarding has
     * passed, and the preference is set right after so it is not shown again.
     */
    fun moveToFollowTab() {
        binding.viewpager.setCurrentItem(TabType.FOLLOW.value, false)
        viewModel.currentTabBottomNavigation.postValue(TabType.FOLLOW)
        binding.bottomNavigationView.menu.findItem(R.id.tab_follow)?.isChecked = true
        if (userPreference.getOnBoardingDisplayPassed() == true && !userPreference.showedFollowTabCoachMark) {
            showFollowTabCoachMark()
            userPreference.showedFollowTabCoachMark = true
        }
    }

    /**
     * Re-tapping the profile tab scrolls MypageFragment up; otherwise it switches like the other
     * tabs.
     */
    fun moveToProfileTab() {
        if (viewModel.currentTabBottomNavigation?.value == TabType.PROFILE) {
            (mainPagerAdapter.getItem(TabType.PROFILE.value) as MypageFragment).onScrollUp()
        } else {
            binding.viewpager.setCurrentItem(TabType.PROFILE.value, false)
            viewModel.currentTabBottomNavigation.postValue(TabType.PROFILE)
            binding.bottomNavigationView.menu.findItem(R.id.tab_profile)?.isChecked = true
        }
    }

    /**
     * Runs only when the view model says the category notice is needed; the banner's alpha
     * animates to 1 over 4000 ms, with start and end actions bound to the binding.
     */
    fun notifyCategoryInfo() {
        if (viewModel.needNotifyCategory()) {
            binding.llNotifyCategory.run {
                animate().alpha(1f).withStartAction(ActivityMainBindingRunnable(binding, 0))
                    .withEndAction(ActivityMainBindingRunnable(binding, 1)).duration = 4000L
            }
        }
    }

    fun popbackOtherHomeStack() {
        // Does nothing when the back stack is empty; it is the action of the first-clip dialog
        // after moving to the library tab.
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The last fragment that is not a dialog (the first-clip dialog is still being removed)
            // decides whether to pop by returning false to veto. It must be a BaseFragment for
            // this cast.
            val shouldPop = (supportFragmentManager.fragments.last { it !is DialogFragment } as BaseFragment<*, *>)
                .onBackPressed()
            // Pops at once, so the back stack has changed before this method returns.
            if (shouldPop) {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    /**
     * Hands the saved last channel, if any, to the audio service; with no saved channel nothing
     * changes.
     */
    fun restoreChannel() {
        JaldavelUtil.getLastChannel(this)?.let {
            voiceAudioService.restoreLastChannel(it)
        }
    }

    /**
     * Builds the inquiry-form URL from the string resource plus fixed query fields, filling in the
     * user's view id (empty when no user data is stored), the device model and "Android " followed
     * by the OS release.
     */
    internal fun createCoinPurchaseUpperLimitURL(): String {
        val userData = userPreference.getUserData()
        val userId = userData?.viewId ?: ""
        val terminal = Build.MODEL
        val os = "Android ${Build.VERSION.RELEASE}"
        return "${getString(R.string.url_inquiry)}" +
            "?ticket_form_id=900000051846" +
            "&tf_4477764246681=$userId" +
            "&tf_4478631235097=$terminal" +
            "&tf_900005271383=$os" +
            "&tf_900007388766=7.2.15"
    }

    /**
     * Ignored while loading. With back-stack entries the last fragment may veto the pop by
     * returning false; it must be a BaseFragment for the cast. Without entries the tab decides:
     * search goes home only when SearchFragment's onBackPressed returns true, home sends the task
     * to the background, no stored tab does nothing, and any other tab goes home.
     */
    override fun onBackPressed() {
        if (viewModel.isLoading.get() == true) return
        if (supportFragmentManager.backStackEntryCount > 0) {
            val shouldPop = (supportFragmentManager.fragments.last() as BaseFragment<*, *>)
                .onBackPressed()
            if (shouldPop) {
                supportFragmentManager.popBackStackImmediate()
            }
        } else {
            when (viewModel.currentTabBottomNavigation?.value) {
                TabType.SEARCH -> {
                    val searchFragment =
                        mainPagerAdapter.getItem(TabType.SEARCH.value) as SearchFragment
                    if (searchFragment.onBackPressed()) {
                        moveToHomeTab()
                        binding.bottomNavigationView.menu.findItem(R.id.tab_home)?.isChecked = true
                    } else {
                        searchFragment.onBackPressed()
                    }
                }
                TabType.HOME -> {
                    moveTaskToBack(true)
                }
                null -> {
                }
                else -> {
                    moveToHomeTab()
                    binding.bottomNavigationView.menu.findItem(R.id.tab_home)?.isChecked = true
                }
            }
        }
    }

    /**
     * Shows the play-order screen through its own helper, tagged with the calling screen's name.
     */
    fun showPlayOrder(
        screenName: String
    ) {
        PlayOrderFragment.showPlayerOrder(
            supportFragmentManager,
            screenName
        )
    }

    /**
     * Shows nothing when no channel is loaded. Otherwise getIsNewPlayerDetail chooses between the
     * PlayingStoryFragment dialog and the player bottom sheet.
     */
    private fun showPlayerDetailOrPlayingStoryPanel() {
        if (userPreference.enablePlayingStoryPanel) {
            if (voiceAudioService.currentChannel != null) {
                val isCreatedEpisode = viewModel.getIsNewPlayerDetail()
                if (isCreatedEpisode) {
                    PlayingStoryFragment.newInstance().show(
                        supportFragmentManager,
                        "PlayingStoryFragment"
                    )
                } else {
                    PlayerBottomSheetFragment.showPlayerDetail(supportFragmentManager)
                }
            }
        } else {
            if (voiceAudioService.currentChannel != null) {
                val isCreatedEpisode = viewModel.getIsNewPlayerDetail()
                if (isCreatedEpisode) {
                    PlayingStoryFragment.newInstance().show(
                        supportFragmentManager,
                        "PlayingStoryFragment"
                    )
                } else {
                    PlayerBottomSheetFragment.showPlayerDetail(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Added on top of main_container rather than replacing it, so the follow page stays
     * underneath.
     */
    private fun showFollowTabCoachMark() {
        addFragment(
            R.id.main_container,
            FollowTabCoachMarkFragment()
        )
    }

    /**
     * Opens the sponsor URL in a WebViewFragment that replaces the main container.
     */
    override fun showSponsorWebView(url: String) {
        replaceFragmentReordered(
            R.id.main_container,
            WebViewFragment.getInstanceWithUrl(url)
        )
    }

    /**
     * Read from the application singleton on every access; no reference is kept in this activity.
     */
    val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.getInstance().audioService

    internal val playStoreBillingViewModel: PlayStoreBillingViewModel
        get() = PlayerApplication.getInstance().playStoreBillingViewModel

    val billingClientLifeCycle: BillingClientLifecycle
        get() = PlayerApplication.getInstance().billingClientLifecycle

    /**
     * The coach mark runs only when the view model allows it and the mini player is already
     * visible at this point. After a 500 ms delay it bounces from 0 to -24, then to 40, then back
     * to 0, each step 100 ms, and a separate fade from alpha 1 to 0 starts 4000 ms after launch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (viewModel.shouldShowMiniPLayerCoachMark() && binding.viewMiniPlayer.visibility == View.VISIBLE) {
            viewModel.miniPlayerCoachMarkVisibility.set(true)
            val ivMiniPlayerCoachMark = binding.ivMiniPlayerCoachMark
            val animatorSet = AnimatorSet()
            val animators = mutableListOf<Animator>()
            animators.add(
                ObjectAnimator.ofFloat(ivMiniPlayerCoachMark, "translationY", 0f, -24f)
                    .setDuration(100)
            )
            animators.add(
                ObjectAnimator.ofFloat(ivMiniPlayerCoachMark, "translationY", -24f, 40f)
                    .setDuration(100)
            )
            animators.add(
                ObjectAnimator.ofFloat(ivMiniPlayerCoachMark, "translationY", 40f, 0f)
                    .setDuration(100)
            )
            animatorSet.playSequentially(animators)
            animatorSet.startDelay = 500
            animatorSet.start()
            viewModel.sendLogMiniPlayerCoachMark()
            ObjectAnimator.ofFloat(ivMiniPlayerCoachMark, "alpha", 1f, 0f).apply {
                startDelay = 4000
            }.start()
            viewModel.miniPlayerCoachMarkVisibilityController()
        }

        viewModel.setFirstDisplayHomeFlag()
        // Runs once the activity is started. On a first boot it queries unfinished purchases,
        // waits 200 ms, then runs the retry-consume and unfinished-purchase observers in parallel
        // child coroutines; isRetry is a mutable flag shared with the second one.
        lifecycleScope.launchWhenStarted {
            val isRetry = Ref.BooleanRef()

            if (!isFirstBoot) {
                return@launchWhenStarted
            }

            playStoreBillingViewModel.queryUnfinishedPurchases()

            delay(200)
            launch {
                FailedRetryCoinConsumeObserver(this@MainActivity).observe()
            }
            launch {
                with(UnfinishedPurchaseObserver(this@MainActivity, isRetry)) { observe() }
            }
        }
        // Each delivered value is reset to null straight away, clearing the event once this
        // activity has received it.
        voiceAudioService.displayPlayingStoryPanelOnMainActivity.observeNonNull(this) {
            voiceAudioService.displayPlayingStoryPanelOnMainActivity.postValue(null)
            if (userPreference.enablePlayingStoryPanel) {

            } else {

            }
        }
        // When continuous play reaches the series end, the flag is reset to false first. A
        // non-empty next-episode id with a current story that is not the latest shows the
        // end-of-series dialog and returns; otherwise, if the current story is the latest,
        // recommendations are shown instead. Both run in a new main-thread scope, not in
        // lifecycleScope.
        voiceAudioService.endOfSeriesContinuousPlay.observeNonNull(this) {
            if (it) {
                voiceAudioService.endOfSeriesContinuousPlay.value = false
                val dialogLogger = EndOfSeriesContinuousPlayDialogLogger(
                    EndOfSeriesFirebaseLogger(),
                    userPreference.getDeviceUUID()
                )
                val purchaseLogger = MultiplePurchaseLogger(
                    MultiplePurchaseFirebaseLogger(),
                    userPreference.getDeviceUUID()
                )
                viewModel.nextEpisodeViewId?.let { nextEpisodeViewId ->
                    if (nextEpisodeViewId.isNotEmpty()) {
                        val currentChannel = voiceAudioService.currentChannel
                        val currentStory = currentChannel?.story
                        if (currentChannel != null && currentStory != null && !currentStory.isLatest) {
                            CoroutineScope(Dispatchers.Main).launch {
                                showEndOfSeriesDialog(
                                    nextEpisodeViewId,
                                    dialogLogger,
                                    purchaseLogger
                                )
                            }
                            return@observeNonNull
                        }
                    }
                }
                val currentChannel = voiceAudioService.currentChannel
                val currentStory = currentChannel?.story
                if (currentChannel != null && currentStory != null && currentStory.isLatest) {
                    voiceAudioService.currentChannel?.let { currentChannel ->
                        CoroutineScope(Dispatchers.Main).launch {
                            showWorkRecommendations(
                                currentChannel,
                                dialogLogger
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A push counts as manual only for the exact string pgc_manual_push; null and any other value
     * give false.
     */
    private fun isManual(type: String?) =
        type == "pgc_manual_push"

    /**
     * Records the cheer choice, opens the app's store page through a market URI and logs the tap;
     * all of it runs inside the handleFunctionWhenNeedNetwork block.
     */
    override fun onTapCheer() {
        handleFunctionWhenNeedNetwork {
            baseViewModel.setSelectTypeRate(TypeRate.CHEER)
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=jp.jaldavel.app.player&reviewId=0"
                    )
                )
            )
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.TAP_REVIEW_CHEER,
                baseViewModel.uuid
            )
        }
    }

    /**
     * Records the survey choice, opens the survey web view and logs the tap, inside the same
     * network-handling block.
     */
    override fun onTapSendSurvey() {
        handleFunctionWhenNeedNetwork {
            baseViewModel.setSelectTypeRate(TypeRate.SEND_SURVEY)
            openSurveyWebView()
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.TAP_REVIEW_SEND_OPINION,
                baseViewModel.uuid
            )
        }
    }

    /**
     * Records the skip and logs it; unlike the other two choices, nothing here runs inside
     * handleFunctionWhenNeedNetwork.
     */
    override fun onTapSkip() {
        baseViewModel.setSelectTypeRate(TypeRate.SKIP)
        FirebaseUtil.sendEventLogPromptRate(
            FirebaseUtil.EventName.TAP_REVIEW_NOT_ANSWER,
            baseViewModel.uuid
        )
    }

    /**
     * Adjusts the unread official-notice count: a read broadcast lowers it by one and any other
     * registered action raises it by one, for example 3 becomes 2 or 4. Nothing changes while the
     * current value is null, and the result is not kept at or above zero.
     */
    private val pushNotifyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "jp.jaldavel.app.player.OFFICIAL_NOTICE_IS_READ" -> {
                        viewModel.unreadOfficialNoticeLiveData.value?.let { countUnread ->
                            viewModel.unreadOfficialNoticeLiveData.postValue(
                                CountUnread(countUnread.count - 1)
                            )
                        }
                    }
                    else -> {
                        viewModel.unreadOfficialNoticeLiveData.value?.let { countUnread ->
                            viewModel.unreadOfficialNoticeLiveData.postValue(
                                CountUnread(countUnread.count + 1)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Built with this activity while it is constructed; added in addSubscriptions and removed in
     * onDestroy.
     */
    private val liveHandler = MainActivityLiveHandler(this)
    /**
     * On device shutdown the live-listen log is sent first, then any playback in progress is
     * paused.
     */
    private val shutDownReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            liveModel.sendLogListenLiveWhenShutDown()
            if (voiceAudioService.isPlaying()) {
                voiceAudioService.pause()
            }
        }
    }

    /**
     * value is both the pager page index and the key used by fromInt; logValue is the screen name
     * sent with menu-tap events.
     */
    enum class TabType(val value: Int, val logValue: String) {
        HOME(0, FirebaseUtil.ScreenName.HOME.value),
        FOLLOW(1, FirebaseUtil.ScreenName.FOLLOW.value),
        LIBRARY(2, FirebaseUtil.ScreenName.LIBRARY.value),
        SEARCH(3, FirebaseUtil.ScreenName.SEARCH.value),
        PROFILE(4, FirebaseUtil.ScreenName.MYPAGE.value);

        companion object {
            /**
             * Linear search over the five entries, for example 2 gives LIBRARY while -1 or 5 gives
             * null.
             */
            fun fromInt(value: Int): TabType? {
                values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return null
            }
        }
    }

    /**
     * Maps the notification type to its free param: story 0, comment 1, both notice types 2, like
     * types 4, and home 10 unless it is the stay-free-ticket type, which uses that type's own
     * value. Types not listed return without logging; channel, live and web-view taps use their
     * own loggers.
     */
    private fun logTapPushNotification(
        mainId: String?,
        groupId: String?,
        type: NotificationType,
        officialInfoUserId: String? = null,
        commentId: String? = null,
        notificationToHomeType: String? = null,
        manual: Boolean
    ) {
        val freeParams = when (type) {
            NotificationType.StoryDetail -> 0
            NotificationType.Comment -> 1
            NotificationType.Notify_N -> 2
            NotificationType.Notify_O -> 2
            NotificationType.Like_Comment -> 4
            NotificationType.Like_Comment_Personality -> 4
            NotificationType.Home -> if (notificationToHomeType == NotificationToHomeType.STAY_FREE_TICKET_DISTRIBUTION_PUSH.type) NotificationToHomeType.STAY_FREE_TICKET_DISTRIBUTION_PUSH.value else 10
            else -> return
        }
        // The setting flag reflects whether the app's notifications are enabled at tap time, and
        // the official-info id is sent as an Int or null when it is not numeric.
        val data = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to mainId,
            FirebaseUtil.ParamKey.STORY_ID.value to groupId,
            FirebaseUtil.ParamKey.FREE_PARAMS.value to freeParams,
            FirebaseUtil.ParamKey.SETTING_FREE_PARAMS.value to if (isNotificationEnabled()) 1 else 0,
            FirebaseUtil.ParamKey.OFFICIAL_INFO_USER_ID.value to officialInfoUserId?.toIntOrNull(),
            FirebaseUtil.ParamKey.IS_MANUAL.value to if (manual) 1 else 0
        )
        // The comment id is attached only for the two like types, only when isDigitsOnly accepts it,
        // and only then converted to Int.
        if ((type == NotificationType.Like_Comment || type == NotificationType.Like_Comment_Personality)
            && commentId != null && commentId.isDigitsOnly()
        ) {
            data.putInt(FirebaseUtil.ParamKey.COMMENT_ID.value, commentId.toInt())
        }
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PUSH_NOTIFICATION.value, data)
    }

    /**
     * Channel taps carry the channel id and the caller's free param (5 or 8) instead of
     * personality and story ids.
     */
    private fun logTapPushChannelNotification(channelId: String?, freeParams: Int, isManualPush: Boolean) {
        val data = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.CHANNEL_ID.value to channelId,
            FirebaseUtil.ParamKey.FREE_PARAMS.value to freeParams,
            FirebaseUtil.ParamKey.IS_MANUAL.value to if (isManualPush) 1 else 0
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PUSH_NOTIFICATION.value, data)
    }

    /**
     * The event is sent only from inside the getLive callback, after the live is loaded, so it can
     * include the host's personality id and the elapsed live time; free param is fixed at 3.
     */
    private fun logTapPushLiveNotification(liveId: Int, isManualPush: Boolean) {
        viewModel.getLive(liveId) {
            val data = bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                FirebaseUtil.ParamKey.PERSONALITY_ID.value to it.host.personalityId,
                FirebaseUtil.ParamKey.FREE_PARAMS.value to 3,
                FirebaseUtil.ParamKey.LIVE_ID.value to it.id,
                FirebaseUtil.ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(it),
                FirebaseUtil.ParamKey.SETTING_FREE_PARAMS.value to if (isNotificationEnabled()) 1 else 0,
                FirebaseUtil.ParamKey.IS_MANUAL.value to if (isManualPush) 1 else 0
            )
            FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PUSH_NOTIFICATION.value, data)
        }
    }

    /**
     * Web-view taps carry the title and URL with free param 6.
     */
    private fun logTapPushWebViewNotification(title: String?, url: String?, isManualPush: Boolean) {
        val data = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.TITLE.value to title,
            FirebaseUtil.ParamKey.URL.value to url,
            FirebaseUtil.ParamKey.FREE_PARAMS.value to 6,
            FirebaseUtil.ParamKey.IS_MANUAL.value to if (isManualPush) 1 else 0
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PUSH_NOTIFICATION.value, data)
    }

    /**
     * Used when the intent has no share code: free param 7 and the manual flag always 0.
     */
    private fun logTapPushOtherNotification() {
        val data = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.FREE_PARAMS.value to 7,
            FirebaseUtil.ParamKey.IS_MANUAL.value to 0
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_PUSH_NOTIFICATION.value, data)
    }

    /**
     * Logged under its own event name, with only the personality and live ids.
     */
    private fun logTapLiveStartNotification(personalityId: Int, liveId: Int) {
        val data = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to personalityId,
            FirebaseUtil.ParamKey.LIVE_ID.value to liveId
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_LIVE_START_NOTIFICATION.value, data)
    }

    /**
     * Reports the app-wide notification switch from NotificationManager.
     */
    private fun isNotificationEnabled() =
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()

    /**
     * Static helpers that receive the binding or activity as an argument.
     */
    companion object {
        @JvmStatic
        fun showNotifyCategoryView(binding: ActivityMainBinding) {
            binding.llNotifyCategory.setVisible()
        }

        @JvmStatic
        fun hideNotifyCategoryView(binding: ActivityMainBinding) {
            binding.llNotifyCategory.setGone()
        }

        // Plays the click sound and opens the player screen, then logs the tap when a channel is
        // loaded. The chapter name is taken at the service's current item index and is null when
        // that index is outside the chapter list.
        @JvmStatic
        fun onMiniPlayerClicked(activity: MainActivity, view: View): Unit = with(activity) {
            soundModel.playEffect(SoundModel.Effect.CLICK)
            showPlayerDetailOrPlayingStoryPanel()
            voiceAudioService.currentChannel?.let { currentChannel ->
                val bundle = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to currentChannel.personality?.id,
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to currentChannel.personality?.name,
                    FirebaseUtil.ParamKey.STORY_ID.value to currentChannel.story?.id,
                    FirebaseUtil.ParamKey.STORY_NAME.value to currentChannel.story?.name,
                    FirebaseUtil.ParamKey.CHAPTER_NAME.value to currentChannel.story?.chapters
                        ?.getOrNull(voiceAudioService.currentItemIndex)?.name
                )
                FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_MINIPLAYER_VIEW.value, bundle)
            }
        }

        // Does nothing when no live is active; otherwise opens the live screen for the current
        // live id.
        @JvmStatic
        fun onMiniPlayerLiveClicked(activity: MainActivity, view: View): Unit = with(activity) {
            liveModel.live?.let {
                LiveActivity.startActivity(activity, it.id)
            }
        }

        // Only the first FollowFragment among this activity's fragments is asked, and only if it
        // implements the help-button listener; otherwise the tap does nothing.
        @JvmStatic
        fun onStayFreeTicketHelpClicked(activity: MainActivity, view: View): Unit = with(activity) {
            (supportFragmentManager.fragments.firstOrNull { it is FollowFragment } as? OnStayFreeTicketFooterHelpButtonListener)?.onTapStayFreeTicketHelpButton()
        }

        const val TAG = "MainActivity"
        // Intent extra key read in onNewIntent; a non-empty value opens the search tab with that
        // word.
        const val OPEN_SEARCH_TAB_WITH_SEARCH_WORD = "openSearchTab"
    }

    /**
     * Implemented by a fragment that wants the stay-free-ticket help tap;
     * onStayFreeTicketHelpClicked looks for it among FollowFragment instances.
     */
    interface OnStayFreeTicketFooterHelpButtonListener {
        fun onTapStayFreeTicketHelpButton()
    }
}

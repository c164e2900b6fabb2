package jp.jaldavel.app.player.ui.channel.detail

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinOrderPlanReview
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import androidx.fragment.app.viewModels
import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.channel.ChannelDetailForSeriesAccessor
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter.ItemType
import jp.jaldavel.app.player.ui.channel.getChannelDetailValue
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.SoundModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import jp.jaldavel.app.core.ui.widgets.AppBarStateChangeListener
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.core.utils.setTextClickListenerDefaults
import jp.jaldavel.app.player.ui.channel.compose.RelatedWorksList
import jp.jaldavel.app.player.ui.channel.dialog.SeriesExplanationDialog
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.setBetterLinkMovementForTextView
import jp.jaldavel.app.player.utils.setRemainWaitStayTime
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import org.joda.time.Duration
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.ui.channel.dialog.FollowedExplanationDialog
import jp.jaldavel.app.player.ui.channel.dialog.PromoteFollowDialog
import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesFragment
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.FirebaseUtil.SNS
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import android.view.View
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.StayFreeTicket
import jp.jaldavel.app.player.ui.channel.compose.ChannelDetailContinuousPlayButton
import jp.jaldavel.app.player.ui.channel.compose.ChannelDetailMultiplePurchaseButton
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayDialog
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketDialog
import jp.jaldavel.app.player.ui.channel.findChannel
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareSnsDialog
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.utils.showDialogConfirm
import kotlin.math.roundToInt
import android.content.Intent
import android.net.Uri
import jp.jaldavel.app.core.utils.smoothScrollToY
import jp.jaldavel.app.player.model.Sponsor
import rx.Subscription as h
import hu.akarnokd.rxjava.interop.RxJavaInterop
import java.net.HttpURLConnection
import jp.jaldavel.app.core.utils.runOnceOnGlobalLayout
import jp.jaldavel.app.player.ui.channel.channelDetailValue
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionCompletedDialog
import jp.jaldavel.app.player.utils.observeNonNull
import kotlin.math.min
import androidx.core.view.isVisible
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.openSnsLineProfile

class ChannelDetailForSeriesFragment : BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener,
    TapToLinkListener,
    LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {
    internal lateinit var channelStoriesChannelAdapter: StoryChannelAdapter

    internal var counterValue = 0

    private var doPlay = false

	/**
	 * This is the last time the coin dialog passed the one-second throttle.
	 */
    private var impsLogLastSendTime = 0L
    internal var isChannelReceived = false


    private lateinit var liveAdapter: LiveListAdapter

    private var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    private val subscriptions = ArrayList<Subscription>()

    private val channel: Channel? by lazy {
        // API 33 adds the typed getSerializable; older releases use the untyped call, and the safe
        // cast yields null for a missing or non-Channel argument.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("CHANNEL", Channel::class.java)
        } else {
            arguments?.getSerializable("CHANNEL") as? Channel
        }
    }

    private val channelIncludeSeriesStory: Channel? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("CHANNEL_WITH_SERIES_STORY", Channel::class.java)
        } else {
            arguments?.getSerializable("CHANNEL_WITH_SERIES_STORY") as? Channel
        }
    }

    private val channelViewId: String? by lazy { arguments?.getString("CHANNEL_ID") }

    private val searchKeyword: String? by lazy { arguments?.getString("SEARCH_KEY_WORD") }

    internal val channelViewModel: ChannelViewModel by sharedViewModel()

    override val viewModel: ChannelDetailForSeriesViewModel by viewModel()

    internal val soundModel: SoundModel by inject()

    internal val userPreference: UserPreference by inject()

    private val isFromBackStack = MutableLiveData(false)

    private var channelDescLineEndIndex = MutableLiveData(0)

    internal val channelTicketValidPeriod = 82800

    internal var isInit = true

    /**
     * Built during construction, so userPreference is resolved from Koin here; its delegate has to
     * be declared above this line because initializers run top to bottom.
     */
    internal val multiplePurchaseLogger = MultiplePurchaseLogger({ }, userPreference.deviceUUID)
    /**
     * Bound to the main looper, so the counter runnable posted here runs on the UI thread.
     */
    internal val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Each run adds one to counterValue; nothing here schedules it again.
     */
    internal val updateCounterRunnable = object : Runnable {
        override fun run() {
            counterValue++
        }
    }

    internal fun addMarginFooter() {
        val act = activity
        if (act is ChannelActivity) {
            act.binding.viewStayFreeTicketFooter.updateStayFreeTicketFooterMargin(true)
        }
    }

    /**
     * Series stories branch three ways: regular stories go to playAsRegular, stay stories are
     * checked asynchronously, and other stories play only if they are PAYSTORY. Non-series items
     * always play directly.
     */
    internal fun autoPlay(item: Channel) {
        val itemType = StoryChannelAdapter.ItemType.TYPE_PGC_STORY
        // Always true here, so each isIdle check below depends only on the story's other fields.
        val isIdle = true
        if (item.isSeries) {
            if (item.story?.publicType == PublicType.REGULAR.type) {
                playAsRegular(isIdle, item, itemType)
            } else if (item.story?.isStay == true) {
                // The checks run in order: expired or unknown stay period, then a free ticket,
                // then coin purchase. Playback happens only when the story is already playable.
                launch {
                    val stayFreeTicketInfo = viewModel.getStayFreeTicketInfo()
                    if (isIdle && item.story?.isPlayable == false) {
                        val stayTicketValid = item.stayTicketValid

                        //        実際に視聴期間が終了していたらダイアログで説明
                        //        視聴期間の終了が不明の時もダイアログで説明
                        if (stayTicketValid.isNullOrEmpty()) {
                            showStayDialog(item, itemType)
                            return@launch
                        } else if (DateTime.now(DateTimeZone.getDefault()).isAfter(DateTime(item.stayTicketValid))) {
                            showStayDialog(item, itemType)
                            return@launch
                        }
                    }
                    //        無料視聴チケットがあれば、無料視聴チケットを適用
                    if (isIdle && item.story?.isPlayable == false &&
                        item.story?.isStayFreeTicket == true &&
                        stayFreeTicketInfo != null && stayFreeTicketInfo.ticketCount > 0
                    ) {
                        showStayFreeTicketDialog(item, itemType, stayFreeTicketInfo)
                        return@launch
                    }
                    //        実際にストーリーが購入されていなかったら、表示して通信
                    if (isIdle && item.story?.isPlayable == false) {
                        showCoinConsumptionDialog(item, CoinConsumptionDialogType.Series)
                        return@launch
                    }

                    // Playback and logging are started on the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        channelStoriesChannelAdapter.playFromSource(itemType, item, source)
                        viewModel.addPlayCount()
                        sendLogTapPlay(item, itemType)
                    }
                }
            } else if (item.story?.isStay == false) {
                // Non-stay series stories that are not PAYSTORY neither play nor show a dialog.
                if (item.story?.publicType == PublicType.PAYSTORY.type) {
                    if (item.story?.isPlayable == false) {
                        showCoinConsumptionDialog(item, CoinConsumptionDialogType.PayStory)
                    } else {
                        channelStoriesChannelAdapter.playFromSource(itemType, item, source)
                        viewModel.addPlayCount()
                        sendLogTapPlay(item, itemType)
                        // Only this path shifts the stay-free-ticket footer.
                        addMarginFooter()
                    }
                }
            }
        } else {
            // The adapter gets no item type, but the tap log still records TYPE_PGC_STORY.
            channelStoriesChannelAdapter.playFromSource(null, item, source)
            viewModel.addPlayCount()
            sendLogTapPlay(item, itemType)
        }
        // The stay-story branch has only been launched by this point, so the reload does not wait
        // for its dialogs or playback.
        reloadView()
    }

    internal fun coinConsume(storyId: Int, coinOrderPlanReview: CoinOrderPlanReview) {
        if (coinOrderPlanReview.assessment.purchasable) {
            launch {
                consumeCoinForStory(storyId, coinOrderPlanReview.paystoryProduct.price)
            }
        } else {
            // Records the product name so the screen can react when it resumes after the coin
            // purchase screen closes.
            viewModel.isResumeFromPurchasedShortageCoin.postValue(
                Pair(true, coinOrderPlanReview.paystoryProduct.name)
            )
            // コインが足りない場合はコイン購入画面を開く
            (activity as ChannelActivity).openCoinPurchase(
                true,
                coinOrderPlanReview.paystoryProduct.name,
                coinOrderPlanReview.paystoryProduct.price,
                coinOrderPlanReview.walletBalance.totalCoin,
                coinOrderPlanReview.assessment.shortageCoin
            )
        }
    }

    companion object {
        private const val SCREEN_NAME = "channel"
        /**
         * Every playFromSource call in this fragment reports this start source.
         */
        internal val source = VoiceAudioService.PlayStartSource.CHANNEL_SERIES_DETAIL

        fun getInstance(
            channel: Channel? = null,
            channelId: String? = null,
            searchKeyWord: String? = null
        ): ChannelDetailForSeriesFragment = BaseFragment.withArguments(
            ChannelDetailForSeriesFragment(), ChannelDetailForSeriesArgs(channel, channelId, searchKeyWord)
        )

        /*
         * 次に開きたかったChannelおよびStoryを渡す
         */
        @JvmStatic
        fun getInstanceDoPlay(
            channel: Channel? = null,
            channelId: String? = null
        ): ChannelDetailForSeriesFragment = BaseFragment.withArguments(
            ChannelDetailForSeriesFragment(), ChannelDetailForSeriesDoPlayArgs(channel, channelId)
        )
    }
}

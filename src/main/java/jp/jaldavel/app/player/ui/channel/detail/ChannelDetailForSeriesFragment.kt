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
import jp.jaldavel.app.player.model.SoundModel
import jp.jaldavel.app.player.preference.UserPreference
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

class ChannelDetailForSeriesFragment : BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener,
    TapToLinkListener,
    LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private lateinit var channelStoriesChannelAdapter: StoryChannelAdapter

    private var counterValue = 0

    private var doPlay = false

    private var impsLogLastSendTime = 0L

    private var isChannelReceived = false

    private var liveAdapter: LiveListAdapter? = null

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

    private val channelViewModel: ChannelViewModel by sharedViewModel()

    override val viewModel: ChannelDetailForSeriesViewModel by viewModel()

    private val soundModel: SoundModel by inject()

    private val userPreference: UserPreference by inject()

    private val isFromBackStack = MutableLiveData(false)

    private var channelDescLineEndIndex = MutableLiveData(0)

    private val channelTicketValidPeriod = 82800

    private var isInit = true

    /**
     * Built during construction, so userPreference is resolved from Koin here; its delegate has to
     * be declared above this line because initializers run top to bottom.
     */
    private val multiplePurchaseLogger = MultiplePurchaseLogger({ }, userPreference.deviceUUID)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each run adds one to counterValue; nothing here schedules it again.
     */
    private val updateCounterRunnable = object : Runnable {
        override fun run() {
            counterValue++
        }
    }

    private fun addMarginFooter() {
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
    private fun autoPlay(item: Channel) {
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

    private fun coinConsume(storyId: Int, coinOrderPlanReview: CoinOrderPlanReview) {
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
        private val source = VoiceAudioService.PlayStartSource.CHANNEL_SERIES_DETAIL
    }
}

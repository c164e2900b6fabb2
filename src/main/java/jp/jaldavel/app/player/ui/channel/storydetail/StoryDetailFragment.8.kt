package jp.jaldavel.app.player.ui.channel.storydetail

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.google.android.gms.internal.measurement.o2
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.ui.billing.PayStoryPurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.channel.dialog.StayFreeTicketExplanationDialog
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.CommentActionDialog
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentFragment
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.PromptRateListener
import jp.jaldavel.app.player.ui.player.adapter.ChapterItemView
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.TypeRate
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import kotlinx.coroutines.launch

class StoryDetailFragment :
    BaseFragment<FragmentStoryDetailBinding, StoryDetailViewModel>(),
    CommentActionDialog.ActionCommentListener,
    TapToLinkListener,
    ChapterItemView.SeekBarTrackingEvent,
    PromptRateListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    PayStoryPurchaseCompletionDialog.CompleteListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    /**
     * The handler is bound to the main looper, so updateCounterRunnable runs on the UI thread.
     * Every path that leaves this screen removes it first, so the counter update does not fire
     * while another screen is shown.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val updateCounterRunnable: Runnable

    override fun onReport(item: Comment) {
        handler.removeCallbacks(updateCounterRunnable)
        replaceFragmentInFragment(
            viewId = R.id.container_content,
            fragment = ReportCommentFragment.getInstance(item),
            withAnimation = true
        )
    }


    override fun onResume() {
        super.onResume()

        // Coins are charged only when the resume follows a coin top-up for this same story,
        // matched by product name against the story detail name.
        if (this.viewModel.isResumeFromPurchasedShortageCoin.value?.first == true) {
            val paystoryProductName = this.viewModel.isResumeFromPurchasedShortageCoin.value?.second?.paystoryProduct?.name
            val storyDetailKeyword = this.viewModel.storyDetail.value?.name

            if (paystoryProductName == storyDetailKeyword) {
                // Returning here skips both the flag reset and reloadView().
                val channel = o2.f(this) as Channel? ?: return
                val storyId = channel.story?.id ?: return

                // The balance check waits for getCoinBalance(), so this block runs asynchronously.
                // onResume returns before it finishes.
                launch {
                    // 現在のコイン残高取得
                    val coinBalance = this@StoryDetailFragment.viewModel.getCoinBalance()

                    // 購入直後のresumeで保持されている価格
                    val afterPurchaseCoinPrice = this@StoryDetailFragment.viewModel.isResumeFromPurchasedShortageCoin.value?.second?.paystoryProduct?.price

                    // コインの消費処理
                    afterPurchaseCoinPrice?.let {
                        // If the balance is still below the price, nothing is consumed, but the
                        // flag is still cleared below.
                        if (coinBalance >= it) {
                            consumeCoinForStory(channel, storyId, it)
                        }
                    }

                    // フラグをリセット
                    this@StoryDetailFragment.viewModel.isResumeFromPurchasedShortageCoin.postValue(false to null)
                }
                // This path skips reloadView(). The story state is left to the coin consumption
                // path.
                return
            }
        }

        // postValue applies asynchronously, so reads of the flag later in this frame may still see
        // the old pair.
        this.viewModel.isResumeFromPurchasedShortageCoin.postValue(false to null)
        reloadView()
    }

    override fun onStartTrackingTouch() {
        // While the keyboard is showing, touch interception on the refresh layout is left
        // unchanged. Start and stop both apply this check so they toggle in pairs.
        if (viewModel.isShowingKeyboard.get() == true)
            return

        // Interception is disabled while the seek bar is dragged, so the drag is not taken as a
        // pull-to-refresh.
        binding.refreshLayout.disableInterceptTouchEvent(true)
    }

    override fun onStopTrackingTouch() {
        if (viewModel.isShowingKeyboard.get() == true)
            return

        binding.refreshLayout.disableInterceptTouchEvent(false)
    }

    override fun onTapCheer() {
        requireContext().handleFunctionWhenNeedNetwork {
            handler.removeCallbacks(updateCounterRunnable)
            channelViewModel.setSelectTypeRate(TypeRate.CHEER)

            // This is only reached when handleFunctionWhenNeedNetwork invokes its block.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.player&reviewId=0")
                )
            )
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.TAP_REVIEW_CHEER,
                channelViewModel.uuid
            )
        }
    }

    override fun onTapClose() {
        activity?.supportFragmentManager?.i0()
        reloadView()
    }

    override fun onTapLinkChannel(channelViewId: String) {
        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            ChannelActivity.openChannelDetail(this, channelViewId = channelViewId)
        }
    }

    override fun onTapLinkLive(liveId: String) {
        // The empty check keeps toInt() from throwing on "". A non-numeric id would still throw
        // NumberFormatException.
        if (liveId.isNotEmpty()) {
            handler.removeCallbacks(updateCounterRunnable)
            activity?.apply {
                LiveActivity.startActivity(this, liveId.toInt(), isOpenDetailLive = true)
            }
        }
    }

    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        handler.removeCallbacks(updateCounterRunnable)
        activity?.apply { openExternalBrowser(linkUrlBrowser) }
    }

    override fun onTapLinkOther(linkUrl: String) {
        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            SettingActivity.openWebViewArticle(this, linkUrl)
        }
    }

    override fun onTapLinkProfile(userViewId: String) {
        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            ChannelActivity.openProfilePage(this, userViewId)
        }
    }

    override fun onTapLinkSnSProfile(snsHostType: SnsHostType, snsProfileId: String) {
        // The counter is stopped even for host types that the else branch ignores.
        handler.removeCallbacks(updateCounterRunnable)
        when (snsHostType) {
            SnsHostType.FACEBOOK -> {
                activity?.apply { openSnsFacebookProfile(snsProfileId) }
            }
            SnsHostType.TWITTER -> {
                activity?.apply { openSnsTwitterProfile(snsProfileId) }
            }
            SnsHostType.INSTAGRAM -> {
                activity?.apply { openSnsInstagramProfile(snsProfileId) }
            }
            SnsHostType.LINE -> {
                activity?.apply { openSnsLineProfile(snsProfileId) }
            }
            else -> {
                //do nothing
            }
        }
    }

    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        val channel = viewModel.storyChannel.get()
        // If the link's storyViewId equals the current channel's viewId, no new detail screen is
        // opened.
        if (channel?.viewId == storyViewId) return

        activity?.apply {
            handler.removeCallbacks(updateCounterRunnable)
            ChannelActivity.openStoryDetail(
                this,
                null,
                null,
                channelViewId = channelViewId,
                postId = storyViewId
            )
        }
    }

    override fun onTapSendSurvey() {
        requireContext().handleFunctionWhenNeedNetwork {
            handler.removeCallbacks(updateCounterRunnable)
            channelViewModel.setSelectTypeRate(TypeRate.SEND_SURVEY)

            val webViewFragment =
                WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_COMMENTS_REQUESTS_FOR_JALDAVEL)
            val fragmentTransaction = activity?.supportFragmentManager?.j()
            // The back-stack entry is tagged with the fragment's simple class name, so back
            // navigation returns here from the web view.
            fragmentTransaction?.addToBackStack(webViewFragment.javaClass.simpleName)
            fragmentTransaction?.b(R.id.container_content, webViewFragment)?.m()
            FirebaseUtil.sendEventLogPromptRate(
                FirebaseUtil.EventName.TAP_REVIEW_SEND_OPINION,
                channelViewModel.uuid
            )
        }
    }

    override fun onTapSkip() {
        // Unlike cheer and survey, skip is not wrapped in the network check and does not stop the
        // counter.
        channelViewModel.setSelectTypeRate(TypeRate.SKIP)
        FirebaseUtil.sendEventLogPromptRate(
            FirebaseUtil.EventName.TAP_REVIEW_NOT_ANSWER,
            channelViewModel.uuid
        )
    }

    /**
     * "0円+メニュー"ヘッダー説明ヘルプ"ボタン(？アイコン)クリックリスナー Implement .
     */
    override fun onTapStayFreeTicketHelpButton() {
        FirebaseUtil.sendEventLogTapPgcZeroYenPlusMenuHelp(o2.f(this) as Channel?, "story_detail")
        this.activity?.supportFragmentManager?.let {
            StayFreeTicketExplanationDialog.showDialog(channel = o2.f(this) as Channel?, manager = it)
        }
    }

}

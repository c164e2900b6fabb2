/*
 * Shows an end-of-series dialog as a full-screen fragment whose content is built in Compose,
 * offering the next story, a multiple-purchase action and recommended works. showDialog builds the
 * fragment from the caller's values and callbacks and adds it through a fragment transaction.
 * initViews then passes them to EndOfSeriesContinuousPlayDialogComposable. Multiple-purchase and
 * recommended-work taps are logged before the caller's callback runs, recommended-work impressions
 * are only logged, and the listen tap is passed through unchanged.
 */
package jp.jaldavel.app.player.ui.channel.dialog

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogCompletedPlayBinding
import jp.jaldavel.app.player.model.ChannelOfWorks
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseLoggerInterface

/**
 * All values arrive through the constructor; with the defaults, every string is empty, the list is
 * empty, both loggers are null and each callback does nothing.
 */
class EndOfSeriesContinuousPlayDialog(
    private val nextStoryTitle: String = "", // 次のストーリータイトル
    private val recommendTitle: String = "", // おすすめタイトル
    private val currentSeriesImageUrl: String = "", // 現在のシリーズの画像URL
    private val recommendedWorks: List<ChannelOfWorks> = listOf(),
    private val isFinalEpisode: Boolean = false, // 最終話のストーリーのときtrue
    private val channelId: Int = 0, // 購入ログ時利用
    private val storyId: Int = 0, // 購入ログ時利用
    private val logger: EndOfSeriesContinuousPlayDialogLogger? = null,
    private val multiplePurchaseLogger: MultiplePurchaseLoggerInterface? = null,
    private val onListenButtonClick: () -> Unit = {}, // 次の作品を聴くボタンを押したとき
    private val onMultiplePurchaseButtonClick: () -> Unit = {}, // まとめて購入ボタンを押したとき
    private val onRecommendedWorkClick: (ChannelOfWorks) -> Unit = {},
) : BaseBindingDialogFragment<DialogCompletedPlayBinding>() {

    override val layoutId: Int = R.layout.dialog_completed_play
    override fun fullScreenMode(): Boolean = true
    // Nothing is logged while a logger is null. A multiple-purchase tap logs channelId, storyId
    // and "listening_completion" first, then calls the caller's handler. A dismiss request closes
    // this fragment.
    override fun initViews(contentView: View) {
        binding.dialogComposeView.run {
            // Keeps the composition until the view tree's lifecycle owner is destroyed, not merely
            // until the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JaldavelTheme {
                    // Each appearing work is logged with its position. A tap logs the work id and
                    // then forwards the work. Both logs send nextStoryTitle as the key field and
                    // recommendTitle as the title.
                    EndOfSeriesContinuousPlayDialogComposable(
                        nextStoryTitle = nextStoryTitle,
                        recommendName = recommendTitle,
                        currentSeriesImageUrl = currentSeriesImageUrl,
                        recommendedWorks = recommendedWorks,
                        isFinalEpisode = isFinalEpisode,
                        onListenButtonClick = onListenButtonClick,
                        onMultiplePurchaseButtonClick = {
                            multiplePurchaseLogger?.sendTapMultiplePurchasesLog(channelId, storyId, "listening_completion")
                            onMultiplePurchaseButtonClick()
                        },
                        onDismissRequest = { dismiss() },
                        onRecommendedWorkAppear = { (work, index) ->
                            logger?.sendImpsChannelOfWorksModalRecommend(
                                keyChannelViewId = nextStoryTitle,
                                recommendTitle = recommendTitle,
                                channelViewId = work.id,
                                index = index,
                            )
                        },
                        onRecommendedWorkClick = {
                            logger?.sendTapChannelOfWorksModalRecommend(
                                keyChannelViewId = nextStoryTitle,
                                recommendTitle = recommendTitle,
                                channelViewId = it.id,
                            )
                            onRecommendedWorkClick(it)
                        },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Tag under which showDialog adds the fragment.
         */
        private val TAG: String = javaClass.simpleName

        /**
         * Unlike the constructor, this requires a non-null logger, an image URL and the
         * final-episode flag, and passes recommendName on as recommendTitle.
         */
        fun showDialog(
            nextStoryTitle: String = "",
            recommendName: String = "",
            currentSeriesImageUrl: String,
            recommendedWorks: List<ChannelOfWorks> = listOf(),
            isFinalEpisode: Boolean,
            channelId: Int = 0,
            storyId: Int = 0,
            logger: EndOfSeriesContinuousPlayDialogLogger,
            multiplePurchaseLogger: MultiplePurchaseLoggerInterface? = null,
            supportFragmentManager: FragmentManager,
            onListenButtonClick: () -> Unit = {},
            onMultiplePurchaseButtonClick: () -> Unit = {},
            onRecommendedWorkClick: (ChannelOfWorks) -> Unit = {},
        ) {
            // Only the first three works reach the dialog: five works yield items 0 to 2, two are
            // kept whole, and an empty list stays empty.
            val dialog = EndOfSeriesContinuousPlayDialog(
                nextStoryTitle = nextStoryTitle,
                recommendTitle = recommendName,
                currentSeriesImageUrl = currentSeriesImageUrl,
                recommendedWorks = recommendedWorks.take(3),
                isFinalEpisode = isFinalEpisode,
                channelId = channelId,
                storyId = storyId,
                logger = logger,
                multiplePurchaseLogger = multiplePurchaseLogger,
                onListenButtonClick = onListenButtonClick,
                onMultiplePurchaseButtonClick = onMultiplePurchaseButtonClick,
                onRecommendedWorkClick = onRecommendedWorkClick,
            )
            // Adds the dialog as a tagged fragment with no container. commit() runs asynchronously
            // and throws once the host's state is saved, so call this while the host is active.
            supportFragmentManager.beginTransaction().run {
                add(dialog, TAG)
                commit()
            }
        }
    }
}

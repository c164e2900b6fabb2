/*
 * Handles a play click by reading the current story channel and choosing among direct playback,
 * the stay flow, the coin purchase flow or storyDetailPlayStart. Series channels branch on the
 * story's publicType, isPurchased, isStay and isPlayable flags. Non-series channels branch on the
 * clicked view's selected state, trial listening and whether the last chapter is completed. Async
 * work runs in fragment.launch or in a fresh Main-dispatcher scope.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.view.View
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryDetailBinding
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialog
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import jp.jaldavel.app.core.utils.DialogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//region 再生
internal class StoryDetailPlayClick(
    private val binding: FragmentStoryDetailBinding,
    private val fragment: StoryDetailFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Returns without doing anything while the binding has no view model or the channel is
        // still unset.
        val channel = binding.viewModel?.storyChannel?.get() ?: return
        if (channel.isSeries) {
            // Regular and purchased stories are both playable, and both inner branches end in
            // addPlayCount followed by playChapters.
            if (channel.story?.publicType == PublicType.REGULAR.type || channel.story?.isPurchased == true) {
                if (view.isSelected) {
                    // launch returns at once, so the play count and playChapters below do not wait
                    // for playStoryAfterComment.
                    CoroutineScope(Dispatchers.Main).launch {
                        playStoryAfterComment(fragment, binding, channel)
                    }
                    binding.viewModel?.addPlayCount()
                    fragment.playChapters()
                } else {
                    binding.viewModel?.addPlayCount()
                    fragment.playChapters()
                }
            } else if (channel.story?.isStay == true) {
                fragment.launch {
                    storyDetailStayClick(binding, view, channel, fragment)
                }
            } else if (channel.story?.isStay == false && channel.story?.publicType == PublicType.PAYSTORY.type) {
                view.isSelected = false
                if (channel.story?.isPlayable == false) {
                    fragment.launch {
                        storyDetailCoinPurchase(channel, fragment)
                    }
                }
            } else {
                // All remaining series cases start playback through storyDetailPlayStart in a
                // standalone Main scope rather than through fragment.launch.
                CoroutineScope(Dispatchers.Main).launch {
                    storyDetailPlayStart(fragment, binding)
                }
            }
        } else {
            val story = channel.story ?: return
            // The purchase prompt needs all of the following: a selected view, an unpurchased
            // story, trial listening, and a completed last chapter. For example, three chapters
            // with the third completed show the dialog, while a null or empty chapter list falls
            // through to plain playback.
            if (view.isSelected && !story.isPurchased && story.isTrialListening) {
                val chapters = story.chapters
                val lastChapter = chapters?.lastOrNull()
                if (null != chapters && null != lastChapter && lastChapter.isCompleted) {
                    view.isSelected = false
                    fragment.launch {
                        val purchaseChannel = channel
                        // The story is read again inside the coroutine, and the launch ends
                        // quietly if it has become null.
                        val purchaseStory = purchaseChannel.story ?: return@launch
                        // The loading flag is raised before ordersPaystoryPlan and cleared in both
                        // result branches.
                        fragment.viewModel.isLoading.postValue(true)
                        val paystoryPlanResponse =
                            fragment.viewModel.ordersPaystoryPlan(purchaseStory.id)
                        if (null != paystoryPlanResponse) {
                            fragment.viewModel.isLoading.postValue(false)
                            // The dialog receives the response's total coin balance and product
                            // price. The first callback consumes coins for this story, the second
                            // does nothing, and the third counts a play and starts chapters.
                            CoinConsumptionDialog.showDialog(
                                fragment.childFragmentManager,
                                CoinConsumptionDialogType.PayStory,
                                paystoryPlanResponse.walletBalance.totalCoin,
                                purchaseChannel,
                                true,
                                purchaseStory.name,
                                paystoryPlanResponse.paystoryProduct.price,
                                null,
                                {
                                    fragment.coinConsume(
                                        purchaseChannel, purchaseStory.id, paystoryPlanResponse
                                    )
                                },
                                {},
                                {
                                    fragment.viewModel.addPlayCount()
                                    fragment.playChapters()
                                }
                            )
                        } else {
                            fragment.viewModel.isLoading.postValue(false)
                            // When no plan response is returned, a non-cancelable error dialog is
                            // shown, its confirm button does nothing further, and playback is not
                            // started.
                            DialogUtils.showDialog(
                                context = fragment.requireContext(),
                                title = fragment.getString(R.string.coin_connection_error_dialog_title),
                                message = fragment.getString(R.string.coin_balance_get_failed_dialog_message),
                                positiveText = fragment.getString(R.string.coin_error_dialog_confirm_button_text),
                                onPositive = {
                                },
                                cancelable = false
                            )
                        }
                    }
                } else {
                    binding.viewModel?.addPlayCount()
                    fragment.playChapters()
                }
            } else {
                // An unselected view, a purchased story or a story without trial listening plays
                // directly.
                binding.viewModel?.addPlayCount()
                fragment.playChapters()
            }
        }
    }
}

package jp.jaldavel.app.player.ui.channel.detail

import androidx.fragment.app.viewModels
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.databinding.FragmentChannelDetailForSeriesBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.adapter.ChannelSponsorAdapter
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChannelDetailForSeriesFragment :
    BaseFragment<FragmentChannelDetailForSeriesBinding, ChannelDetailForSeriesViewModel>(),
    StoryItemTapListener,
    TapToLinkListener,
    LiveListAdapter.ItemListener,
    PurchaseCompletionDialog.PurchaseCompletionListener,
    ChannelSponsorAdapter.OnImageClickListener,
    ChannelActivity.OnStayFreeTicketFooterHelpButtonListener {

    private lateinit var storyBroadCastReceiver: StoryBroadCastReceiver

    override val viewModel: ChannelDetailForSeriesViewModel by viewModels()

    // viewIdはまだ持っているので、Seriesと、Storiesはロードする
    fun reloadViewForContinuousPlay(channel: Channel) {
        // Nothing is reloaded or played when the channel has no story or the story has no viewId.
        channel.story?.viewId?.let { viewId ->
            CoroutineScope(Dispatchers.Main).launch {
                //データの取得、初めの状態を整える
                val series = viewModel.getSeries(channel.viewId)
                // Runs after getSeries because it needs the loaded series.
                viewModel.getStoriesOfSeries(channel.viewId, series)
                viewModel.getChannelDetailInfoSuspend(
                    channel.viewId,
                    true
                )
                // Picks the story from the loaded series whose viewId matches the one carried by
                // the passed channel.
                val story = viewModel.storySeries?.firstOrNull {
                    it.viewId == viewId
                }

                // Plays only when the channel detail LiveData already holds a value. The story is
                // replaced by the one found above, which is null when no series story matched.
                viewModel.channelDetailLiveData.value?.copy(story = story)?.copy(story = story)?.let {
                    autoPlay(it)
                }
            }
        }
    }

    override fun tapLiveLink() {}

    override fun setBindingLayout() {
        binding.viewModel = viewModel
        binding.channelViewModel = channelViewModel
        binding.fragment = this
        // Needed so LiveData bound in the layout updates the view.
        binding.lifecycleOwner = this
    }


    fun unRegisterStoriesActionBroadcast() {
        // The receiver is a lateinit, so reading it before assignment would throw; unregistering
        // is skipped until it has been set.
        if (::storyBroadCastReceiver.isInitialized) {
            // Skipped when the fragment has no context.
            context?.let {
                StoryBroadCastReceiver.unRegisterStoryBroadCast(it, storyBroadCastReceiver)
            }
        }
    }

    companion object {

        fun getInstance(
            channel: Channel? = null,
            storyId: String? = null,
            seriesId: String? = null
        ): ChannelDetailForSeriesFragment {
            return BaseFragment.applyArguments(
                ChannelDetailForSeriesFragment()
            ) {
                putParcelable("channel", channel)
                putString("story_id", storyId)
                putString("series_id", seriesId)
            }
        }

        /*
         * 次に開きたかったChannelおよびStoryを渡す
         */
        @JvmStatic
        fun getInstanceDoPlay(
            channel: Channel? = null,
            storyId: String? = null
        ): ChannelDetailForSeriesFragment {
            // Unlike getInstance, this puts no "series_id" argument.
            return BaseFragment.applyArguments(
                ChannelDetailForSeriesFragment()
            ) {
                putParcelable("channel", channel)
                putString("story_id", storyId)
            }
        }
    }
}

/*
 * Shows a paged list of the channels the user follows, under a toolbar whose left button pops the
 * back stack, and logs list impressions and channel taps to analytics. Pages come from the view
 * model's following-channels live data, and the adapter's load-more callback requests further
 * pages. Follow and unfollow changes arrive through two paths: the shared view model and a story
 * broadcast receiver. The receiver is registered during view setup and unregistered in
 * onDestroyView. A follow triggers a full reload, while an unfollow only updates the matching row.
 */
package jp.jaldavel.app.player.ui.main.follow.all

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.broadcast.StoryBroadCastReceiver
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentFollowPugcAllBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.adapter.PugcFollowAllAdapter
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.observeNonNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PugcFollowAllFragment : BaseFragment<FragmentFollowPugcAllBinding, PugcFollowAllViewModel>(),
    PugcFollowAllAdapter.ChannelItemClickListener {

    override val viewModel: PugcFollowAllViewModel by viewModel()
    private val baseViewModel: BasePlayerAppViewModel by sharedViewModel()
    private val userPreference: UserPreference by inject()

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_pugc_all
    }

    /**
     * Created lazily on first use in initView, with this fragment as the click listener that
     * receives moveToChannelDetail.
     */
    private val pugcFollowAllAdapter by lazy { PugcFollowAllAdapter(this) }

    private fun initView() {

        binding.toolbar.btnLeft.setOnClickListener { fragmentManager?.popBackStack() }
        binding.toolbar.title.text = getString(R.string.all_follow)
        binding.rvChannel.layoutManager = LinearLayoutManager(binding.rvChannel.context)
        binding.rvChannel.adapter = pugcFollowAllAdapter
        binding.rvChannel.setHasFixedSize(true)
        // Scrolling near the end asks the view model for the next page. The result comes back
        // through the same observer that handles the first page.
        pugcFollowAllAdapter.setEnableLoadMore(binding.rvChannel) { _, _, _ ->
            viewModel.loadMoreFollowingChannels()
        }
        registerStoriesActionBroadcast()

    }

    override fun setBindingLayout() {
        binding.lifecycleOwner = this
    }

    override fun onObserverListener() {
        viewModel.followingChannelsWithStoryNewCount.observeNonNull(this) { it ->
            if (it.channels.isNullOrEmpty()) {
                return@observeNonNull
            }
            // No next page token means there is nothing more to load
            val isBlank = it.pagination?.nextPageToken.isNullOrBlank()
            pugcFollowAllAdapter.disableLoadMore(isBlank)
            pugcFollowAllAdapter.addAllData(it.channels)
            it.channels?.apply {
                FirebaseUtil.sendEventImpsFollowTabIconListLog(FirebaseUtil.ScreenName.ALL_FOLLOW, size)
            }

        }
        baseViewModel.channelFollowSuccessLiveData.observeNonNull(this) {
            viewModel.getFollowingChannels()
            // Clearing the shared value after handling keeps the same follow event from being
            // acted on again when the value is observed anew.
            baseViewModel.channelFollowSuccessLiveData.postValue(null)
        }
        baseViewModel.channelUnFollowSuccessLiveData.observeNonNull(this) {
            pugcFollowAllAdapter.updateUnFollow(it)
            baseViewModel.channelUnFollowSuccessLiveData.postValue(null)
        }
        // The first load is requested only after the observers are attached, so its result reaches
        // the adapter.
        viewModel.getFollowingChannels()

    }

    override fun moveToChannelDetail(item: Channel) {
        val currentFollowingList = viewModel.followingChannelsWithStoryNewCount.value
        val params = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
            FirebaseUtil.ParamKey.PERSONALITY_ID.value to item.personality?.id,
            FirebaseUtil.ParamKey.INDEX.value to currentFollowingList?.channels?.indexOfFirst {
                it?.channel?.viewId == item.viewId
            }?.plus(
                1
            ),
            FirebaseUtil.ParamKey.RESULT_NUM.value to currentFollowingList?.channels?.size,
            FirebaseUtil.ParamKey.SCREEN_NAME.value to FirebaseUtil.ScreenName.ALL_FOLLOW.value,
        )

        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.TAP_FOLLOW_TAB_ICON_LIST.value,
            params
        )
        activity?.let { ChannelActivity.openChannelDetail(it, item) }
    }

    fun registerStoriesActionBroadcast() {
        // Without a context no receiver is registered, storyBroadCastReceiver stays null, and
        // unregistering later does nothing.
        val context = context ?: return
        storyBroadCastReceiver = StoryBroadCastReceiver.registerStoryBroadCast(context, object :
            StoryBroadCastReceiver.StoryActionListener {
            override fun onLiked(storyId: String) {
            }

            override fun onClipped(storyId: String) {
            }

            override fun onUnClipped(storyId: String) {
            }

            override fun onFollowed(channelId: String) {
                //case mean user follow channel from other activities
                //just reload these list for update new, clip, liked count
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    viewModel.getFollowingChannels()
                }
            }

            override fun onUnFollowed(channelId: String) {
                // Unfollowed from another screen: mark the channel as unfollowed in the list
                if (lifecycle.currentState != Lifecycle.State.RESUMED) {
                    pugcFollowAllAdapter.updateUnFollow(channelId)
                }
            }

            override fun onUnLiked(storyId: String) {
            }

            override fun onUpdateHistory() {
            }
        }
        )
    }

    override fun onViewReady(view: View) {
        initView()
    }

    private var storyBroadCastReceiver: StoryBroadCastReceiver? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in initView on each view creation, so it is undone here with the
        // view rather than with the fragment.
        unRegisterStoriesActionBroadcast()
    }
    fun unRegisterStoriesActionBroadcast(){
        context?.run {
            storyBroadCastReceiver?.let { StoryBroadCastReceiver.unRegisterStoryBroadCast(this, it) }
        }
    }

    companion object {
        fun getInstance(): PugcFollowAllFragment {
            return PugcFollowAllFragment()
        }
    }
}

/*
 * Shows the user's timeline notices as a paged, pull-to-refreshable list and opens the right
 * screen when one is tapped. On observer setup it marks notices read, loads the first page and
 * refreshes the unread count. Its own view model's LiveData then drives the loading indicator, the
 * adapter contents and whether more pages can load. A tap passes through a network check to
 * touchTimeLineNotice, which picks a handler by link type. Each handler parses the notice's
 * linkData JSON, opens a screen and may send analytics. Loading and unread state live in a
 * MainViewModel shared with the host activity.
 */
package jp.jaldavel.app.player.ui.main.notice.channelnoticelist

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.adjust.sdk.Adjust
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentChannelNoticeListBinding
import jp.jaldavel.app.player.model.LinkType
import jp.jaldavel.app.player.model.Notice
import jp.jaldavel.app.player.model.NoticeType
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.MainViewModel
import jp.jaldavel.app.player.ui.main.notice.adapter.TimeLineNoticeAdapter
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.colorSchemeColors
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.openExternalBrowser
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChannelNoticeListFragment : BaseFragment<FragmentChannelNoticeListBinding, ChannelNoticeListViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {

    override val viewModel: ChannelNoticeListViewModel by viewModel()

    private val userPreference: UserPreference by inject()

    private val soundModel: SoundModel by inject()

    /**
     * Each item tap runs touchTimeLineNotice only through handleFunctionWhenNeedNetwork on the
     * current context; when the fragment has no context the tap does nothing.
     */
    private val timeLineNoticeAdapter: TimeLineNoticeAdapter = TimeLineNoticeAdapter {
        context?.handleFunctionWhenNeedNetwork {
            touchTimeLineNotice(it)
        }
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_channel_notice_list

    /**
     * Resolved with sharedViewModel, so this is the host activity's instance: loading visibility
     * and the unread count set here are seen by MainActivity.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onViewReady(view: View) {
        initView()
    }

    /**
     * requestLoadData starts the requests before the observers below are attached; LiveData still
     * hands each observer its latest value once it becomes active, so a response that arrives
     * early is not lost.
     */
    override fun onObserverListener() {
        requestLoadData()
        viewModel.isLoading.observe(this, Observer {
            mainViewModel.showOrHideLoading(it)
        })
        // Load-more is switched off when the page's nextPageToken is null or blank, meaning no
        // further page exists; a token of "" gives true and disables it, while a non-blank token
        // keeps paging on.
        viewModel.timeLineNoticeLiveData.observe(this, Observer { it ->
            timeLineNoticeAdapter.disableLoadMore(it?.pagination?.nextPageToken.isNullOrBlank())
            it?.notices?.let { timeLine ->
                timeLineNoticeAdapter.addAllData(timeLine.toList(), true)
            }
        })
        // Only a true result clears the unread value by posting null to the shared LiveData; false
        // leaves the badge state unchanged.
        viewModel.markLineTimeNoticeIsRead.observe(this, Observer {
            if (it) mainViewModel.unreadLineTimeNoticeLiveData.postValue(null)
        })

        FirebaseUtil.sendEventLog(
            FirebaseUtil.EventName.IMPS_NOTIFICATION_LIST.value,
            bundleOf(
                FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID()
            )
        )
    }

    /**
     * With no network the spinner is stopped at once, since no request would run to end the
     * refresh. Otherwise the first page is reloaded with isRefresh set, and the unread count is
     * fetched again.
     */
    override fun onRefresh() {
        context?.handleFunctionWhenNeedNetwork(onNetworkUnavailable = {
            binding.swipeRefresh.isRefreshing = false
        }) {
            soundModel.playEffect(SoundModel.Effect.PULL_TO_REFRESH)
            viewModel.isNoticePullToRefresh.set(true)
            viewModel.getListTimeLineNotice(isLoadMore = false, isRefresh = true)
            mainViewModel.getNumberNoticeUnread()
        }
    }

    /**
     * Order on first load: mark the timeline read, fetch page one without refresh or load-more,
     * then re-query the unread count so the badge reflects the read marking.
     */
    private fun requestLoadData() {
        viewModel.markTimeLineIsRead()
        viewModel.getListTimeLineNotice(isLoadMore = false, isRefresh = false)
        mainViewModel.getNumberNoticeUnread()
    }

    /**
     * The scroll to the top runs only while the fragment is attached to its activity; the rest
     * wires the refresh listener, spinner colours, adapter and the load-more callback that asks
     * the view model for the next page.
     */
    private fun initView() {
        if (isAdded) {
            binding.rvTimelineNotice.scrollToPosition(0)
        }
        binding.swipeRefresh.setOnRefreshListener(this@ChannelNoticeListFragment)
        binding.swipeRefresh.apply {
            colorSchemeColors()
        }
        binding.rvTimelineNotice.adapter = timeLineNoticeAdapter
        timeLineNoticeAdapter.setEnableLoadMore(binding.rvTimelineNotice) { _, _, _ ->
            binding.viewModel?.getListTimeLineNotice(isLoadMore = true, isRefresh = false)
        }
    }

    /* Touch Notice */

    /* open all type links of notice */

    internal fun touchTimeLineNotice(notice: Notice) {
        // Link types with no case here fall into the empty else, so tapping such a notice does
        // nothing.
        when (notice.isLinkType) {
            LinkType.LINK_TYPE_CHANNEL -> openChannelDetail(notice)
            LinkType.LINK_TYPE_STORY -> openStoryDetail(notice)
            LinkType.LINK_TYPE_COMMENT -> openCommentDetail(notice)
            LinkType.LINK_TYPE_WEB_VIEW -> openWebView(notice)
            LinkType.LINK_TYPE_BROWSER -> openBrowser(notice)
            LinkType.LINK_TYPE_LIVE, LinkType.LINK_TYPE_LIVE_RESERVATION -> openLive(notice)
            else -> {}
        }
    }

    /**
     * If linkData is not valid JSON or lacks live_id, the JSONException is caught, and no screen
     * opens and no event is sent. The live screen opens only when the host is MainActivity and the
     * network check passes. The analytics event is sent from getLive's callback, whose it is the
     * fetched live.
     */
    private fun openLive(notice: Notice) {
        try {
            val jsonObject = JSONObject(notice.linkData)
            val liveId = jsonObject.getInt("live_id")
            (activity as? MainActivity)?.let {
                it.handleFunctionWhenNeedNetwork {
                    LiveActivity.startActivity(it, liveId)
                }
            }
            mainViewModel.getLive(liveId) {
                FirebaseUtil.sendEventLog(
                    FirebaseUtil.EventName.TAP_NOTIFICATION_ITEM.value,
                    bundleOf(
                        FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                        FirebaseUtil.ParamKey.PERSONALITY_ID.value to it.host.personalityId,
                        FirebaseUtil.ParamKey.PERSONALITY_NAME.value to it.host.name,
                        FirebaseUtil.ParamKey.NOTICE_ID.value to notice.id,
                        FirebaseUtil.ParamKey.LIVE_ID.value to it.id,
                        FirebaseUtil.ParamKey.LIVE_NAME.value to it.title,
                        FirebaseUtil.ParamKey.LIVE_STATE.value to FirebaseUtil.getLiveStateValue(it.isStatus()),
                        FirebaseUtil.ParamKey.FREE_PARAMS.value to FirebaseUtil.NoticeType.LIVE.value
                    )
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * All nine keys are read before navigation, so one missing or mistyped key aborts both the
     * story screen and every event. Only the two view ids go to ChannelActivity; the remaining
     * fields feed analytics.
     */
    private fun openStoryDetail(notice: Notice) {
        try {
            val jsonObject = JSONObject(notice.linkData)
            val channelId = jsonObject.getLong("channel_id")
            val channelViewId = jsonObject.getString("channel_view_id")
            val channelName = jsonObject.getString("channel_name")
            val storyViewId = jsonObject.getString("story_view_id")
            val personalityId = jsonObject.getLong("personality_id")
            val personalityName = jsonObject.getString("personality_name")
            val storyId = jsonObject.getLong("story_id")
            val storyName = jsonObject.getString("story_name")
            val isPremium = jsonObject.getBoolean("is_premium")
            activity?.let {
                ChannelActivity.openStoryDetail(
                    it,
                    null,
                    null,
                    channelViewId = channelViewId,
                    storyViewId = storyViewId
                )
            }

            // is_premium is mapped to the PREMIUM or NORMAL story type value, so the event carries
            // a label rather than a boolean.
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_NOTIFICATION_ITEM.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to personalityName,
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to personalityId,
                    FirebaseUtil.ParamKey.STORY_NAME.value to storyName,
                    FirebaseUtil.ParamKey.STORY_ID.value to storyId,
                    FirebaseUtil.ParamKey.IS_PREMIUM.value to
                            (if (isPremium) FirebaseUtil.StoryType.PREMIUM.value else FirebaseUtil.StoryType.NORMAL.value),
                    FirebaseUtil.ParamKey.NOTICE_ID.value to notice.id,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to FirebaseUtil.NoticeType.STORY.value,
                )
            )
            // An Adjust story-impression event is built through AdjustUtil with the notification
            // screen name. Numeric ids are converted to strings for the callback parameters, and
            // the event is then tracked.
            val adjustEvent = AdjustUtil.createEvent(userPreference, AdjustUtil.EventToken.AJT_STORY_IMP)
            adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.SCREEN_NAME.value, AdjustUtil.ScreenName.NOTIFICATION.value)
            adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.CHANNEL_ID.value, channelId.toString())
            adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.CHANNEL_NAME.value, channelName)
            adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.PERSONALITY_ID.value, personalityId.toString())
            adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.PERSONALITY_NAME.value, personalityName)
            adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.STORY_ID.value, storyId.toString())
            adjustEvent.addCallbackParameter(AdjustUtil.ParamKey.STORY_NAME.value, storyName)
            Adjust.trackEvent(adjustEvent)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Needs only channel_view_id; the name of the channelId argument notwithstanding, a view id is
     * what is passed.
     */
    private fun openChannelDetail(notice: Notice) {
        try {
            val jsonObject = JSONObject(notice.linkData)
            val channelViewId = jsonObject.getString("channel_view_id")
            activity?.let {
                ChannelActivity.openChannelDetail(it, channelId = channelViewId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Both title and url must be present, because a missing title throws before the URL is used.
     * The article opens only under MainActivity and with network.
     */
    private fun openWebView(notice: Notice) {
        try {
            val jsonObject = JSONObject(notice.linkData)
            val title = jsonObject.getString("title")
            val url = jsonObject.getString("url")
            (activity as? MainActivity)?.let {
                it.handleFunctionWhenNeedNetwork {
                    SettingActivity.openWebViewArticle(it, url)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    // Open Reply Comment opens when user clicks on Notification Reply
    private fun openCommentDetail(notice: Notice) {
        // A root_comment_id of 0 means the notified comment is itself the root, so its own
        // comment_id is opened instead. For example, root 0 with comment 57 opens 57, while root
        // 12 opens 12 whatever the comment id.
        try {
            val jsonObject = JSONObject(notice.linkData)
            val rootCommentId = jsonObject.getInt("root_comment_id")
            val replyCommentId = if (rootCommentId == 0) {
                jsonObject.getInt("comment_id")
            } else {
                rootCommentId
            }

            (activity as MainActivity).openReplyComment(
                commentId = replyCommentId,
                isFromNotice = false
            ) {

            }

            // comment_id is read again here whatever the root value, so the event always records
            // the notified comment itself.
            val positionComment = jsonObject.getInt("comment_id")

            // These keys are read after the reply screen is already open, so a missing analytics
            // key only drops the event; navigation has happened by then. The notice type picks
            // COMMENT_LIKE for liked notices and COMMENT_REPLY for every other case.
            FirebaseUtil.sendEventLog(
                FirebaseUtil.EventName.TAP_NOTIFICATION_ITEM.value,
                bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.getDeviceUUID(),
                    FirebaseUtil.ParamKey.PERSONALITY_ID.value to jsonObject.getLong("personality_id"),
                    FirebaseUtil.ParamKey.PERSONALITY_NAME.value to jsonObject.getString("personality_name"),
                    FirebaseUtil.ParamKey.STORY_ID.value to jsonObject.getLong("story_id"),
                    FirebaseUtil.ParamKey.STORY_NAME.value to jsonObject.getString("story_name"),
                    FirebaseUtil.ParamKey.IS_PREMIUM.value to
                            (if (jsonObject.getBoolean("is_premium")) FirebaseUtil.StoryType.PREMIUM.value else FirebaseUtil.StoryType.NORMAL.value),

                    FirebaseUtil.ParamKey.COMMENT_ID.value to positionComment,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to positionComment,
                    FirebaseUtil.ParamKey.NOTICE_ID.value to notice.id,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to if (notice.toNoticeType == NoticeType.NOTICE_TYPE_COMMENT_LIKED)
                        FirebaseUtil.NoticeType.COMMENT_LIKE.value else FirebaseUtil.NoticeType.COMMENT_REPLY.value
                )
            )

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the context rather than the activity, so any host can open the URL in an external
     * browser once the network check passes.
     */
    private fun openBrowser(notice: Notice) {
        try {
            val jsonObject = JSONObject(notice.linkData)
            val url = jsonObject.getString("url")
            context?.let {
                it.handleFunctionWhenNeedNetwork {
                    it.openExternalBrowser(url)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}

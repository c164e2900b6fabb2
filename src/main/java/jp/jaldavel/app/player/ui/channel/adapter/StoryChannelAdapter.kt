/*
 * Feeds a RecyclerView with story rows and section headers for channel screens. Each row is an
 * ItemChannelStoryAdapter wrapper kept in two parallel lists: dataList here and getData() in the
 * base adapter, and every add and clear method changes both so their positions line up. Header and
 * section-story adds are also mirrored into ContinuousPlayData. getItemViewType turns a wrapper
 * into an int type, createViewHolder builds a story-row holder or a header holder from it, and
 * onBindVH binds the row and decides whether a date heading shows by comparing it with the row
 * above. Taps go out through StoryItemTapListener, and the update methods change the wrapped
 * stories in place and then refresh rows.
 */
package jp.jaldavel.app.player.ui.channel.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.dpToFloat
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.isNetworkConnected
import jp.jaldavel.app.core.utils.isSameDay
import jp.jaldavel.app.core.utils.parseDateTime
import jp.jaldavel.app.core.utils.setImageButtonClickListenerWithSpamGuard
import jp.jaldavel.app.core.utils.runAnimationPlayClickListener
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.core.utils.setViewClickListenerWithTarget
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemHeaderStoryListBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.common.HeaderClickListener
import jp.jaldavel.app.player.ui.channel.common.StoryItemTapListener
import jp.jaldavel.app.player.ui.channel.stories.adapter.BaseViewHolder
import jp.jaldavel.app.player.ui.channel.stories.adapter.SeriesChannelStoryItemView
import jp.jaldavel.app.player.ui.channel.stories.adapter.StoryItemView
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The boolean flags are fixed for the adapter's lifetime, except isHavingStayFreeTicket, which
 * updateStayFreeTicketIconStatus can change. When isShowTitlePublishTimeByMonth is set, onBindVH
 * uses the month heading instead of the day heading.
 */
class StoryChannelAdapter(
    private val adapterSource: VoiceAudioService.PlayStartSource,
    private val storyItemListener: StoryItemTapListener,
    private val headerClickListener: HeaderClickListener?,
    private val isShowTitlePublishTime: Boolean = false,
    private val isShowTitlePublishTimeByMonth: Boolean = false,
    private val isTitleFormatYearMonth: Boolean = false,
    private var isHavingStayFreeTicket: Boolean = false,
    private val isHistory: Boolean = false,
    private val isShowHashTag: Boolean = false,
    private val isShowPremiumTargetMonthText: Boolean = false,
    private val isSeriesChannelStory: Boolean = false
) :
    BaseRvAdapter<ItemChannelStoryAdapter<out Channel?>, RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Injected through Koin and used as the Context for building item views and for the network
     * checks in the clip handlers.
     */
    private val context: PlayerApplication by inject()

    /**
     * Plays the clip and unclip sound effects when the clip button is tapped.
     */
    private val soundModel: SoundModel by inject()

    /**
     * Holds the same wrapper objects as getData(), in the same order. getItemType and the list
     * getters read this list, while binding reads getData(). addAllData replaces it wholesale when
     * clearAll is true.
     */
    var dataList: MutableList<ItemChannelStoryAdapter<Channel?>> = mutableListOf()

    /**
     * valueType is the int handed to RecyclerView as a view type, and titleName is the header's
     * string resource. Only TYPE_ITEM's value is tested when choosing holders and layouts. Headers
     * of every TYPE_HEAD_* kind reach RecyclerView as TYPE_OTHER's 6, and the header holder then
     * reads the real header kind from the wrapper.
     */
    enum class ItemType(val valueType: Int, val titleName: Int) {
        TYPE_HEAD_PIN(1, R.string.title_header_pin),
        TYPE_HEAD_LATEST(2, R.string.title_header_latest),
        TYPE_HEAD_POPULAR(3, R.string.title_header_popular),
        TYPE_HEAD_PAY_STORY(4, R.string.title_header_paystory_popular),
        TYPE_HEAD_PREMIUM(5, R.string.title_header_premium_popular),
        TYPE_ITEM(5, R.string.empty),
        TYPE_OTHER(6, R.string.empty),
        TYPE_PGC_STORY(7, R.string.empty)
    }

    /**
     * Looked up from the application instance on every call rather than cached.
     */
    private fun getVoiceAudioService() = PlayerApplication.instance.getAudioService()

    /**
     * Returns the section type that the wrapper was tagged with, not its view type. Items added by
     * addAllData carry null. A position outside 0..size-1, such as -1 from a holder that is not
     * bound, also gives null.
     */
    private fun getItemType(position: Int): ItemType? {
        if (dataList.isEmpty())
            return null

        return if (position in 0..dataList.size - 1) {
            dataList[position].itemType
        } else {
            null
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAllData(list: List<Channel>?, clearAll: Boolean = true) {
        list?.let {
            hideLoadMore()

            if (clearAll) {
                // Also empties ContinuousPlayData's stories, which this method does not refill.
                clearData()
                dataList = list.map { item ->
                    ItemChannelStoryAdapter<Channel?>(item, viewType = ItemType.TYPE_ITEM, null)
                }.toMutableList()

                // getData() receives the same wrapper instances as dataList, so a later change to
                // a wrapper shows up in both lists.
                getData().addAll(dataList)
            } else {
                val listMap = list.map { item ->
                    ItemChannelStoryAdapter<Channel?>(item, viewType = ItemType.TYPE_ITEM, null)
                }.toMutableList()
                dataList.addAll(listMap)
                getData().addAll(listMap)
            }

            // A full refresh is used because either the whole list was replaced or rows were
            // appended.
            notifyDataSetChanged()
        }
    }

    /**
     * Adds one row per story, tagged with the section type, and does not notify, so the caller
     * must refresh. For example, three stories and one channel give three rows, each holding its
     * own copy of the channel with one story set.
     */
    fun addDataStoryList(
        type: ItemType?,
        storyList: List<Story>,
        channel: Channel,
        isHideLoadMore: Boolean = true
    ) {
        val itemList = storyList.map {
            // copy() is called once per story so that assigning story on one row's Channel does
            // not overwrite the story of the previous rows.
            val itemChannel = channel.copy()
            itemChannel.story = it
            ItemChannelStoryAdapter<Channel?>(itemChannel, ItemType.TYPE_ITEM, type)
        }.toMutableList()
        // Passing false lets a caller add several sections before the loading row is hidden.
        if (isHideLoadMore) {
            hideLoadMore()
        }

        dataList.addAll(itemList)
        getData().addAll(itemList)
        // The same wrappers are pushed to ContinuousPlayData so that continuous playback follows
        // the adapter's order.
        ContinuousPlayData.addStoriesList(itemList)
    }

    /**
     * A header row has a null value and the header kind as its view type. It is appended to both
     * lists and to ContinuousPlayData without a refresh.
     */
    fun addHeader(itemHeaderType: ItemType) {
        val headerItem = ItemChannelStoryAdapter<Channel?>(null, viewType = itemHeaderType, null)
        dataList.add(headerItem)
        getData().add(headerItem)
        ContinuousPlayData.addStoriesItem(headerItem)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        getData().clear()
        dataList.clear()
        ContinuousPlayData.clearStoriesChannels()
    }

    /**
     * For story rows the view is built in code and the passed binding is not used. Any other view
     * type is treated as a header and wraps the binding inflated from getLayoutId's header layout.
     */
    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == ItemType.TYPE_ITEM.valueType) {
            val holder: BaseViewHolder<Channel?>
            if (isSeriesChannelStory) {
                val seriesChannelStoryItemView =
                    SeriesChannelStoryItemView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Gives the item view the play source this adapter was created with.
                        setSource(adapterSource)
                    }
                holder = SeriesChannelStoryViewHolder(seriesChannelStoryItemView)
            } else {
                val storyItemView =
                    StoryItemView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        setSource(adapterSource)
                    }
                holder = StoryViewHolder(storyItemView)
            }
            holder
        } else {
            return HeaderTypeViewHolder(viewDataBinding)
        }
    }

    /**
     * Story rows map to TYPE_ITEM's 5. A null entry at the last index is the load-more row.
     * Everything else, including headers, maps to 6. For example, [header, item, item, null] gives
     * 6, 5, 5 and LOAD_MORE.
     */
    override fun getItemViewType(i: Int): Int {
        return when {
            getData()[i]?.viewType == ItemType.TYPE_ITEM -> ItemType.TYPE_ITEM.valueType
            i == getData().lastIndex && getData().lastOrNull() == null -> BaseRvAdapter.STATUS.LOAD_MORE.value
            else -> ItemType.TYPE_OTHER.valueType
        }
    }

    /**
     * Picks the series or the regular story layout for item rows, and the header layout for every
     * other type.
     */
    override fun getLayoutId(typeView: Int): Int {
        return if (typeView == ItemType.TYPE_ITEM.valueType) {
            if (isSeriesChannelStory) R.layout.item_story_list_series else R.layout.item_story_list
        } else {
            R.layout.item_header_story_list
        }
    }

    /**
     * Story holders bind the Channel and then set the date heading, by month when that flag is set
     * and by day otherwise. Header holders bind the wrapper's view type. Null entries in getData()
     * are skipped.
     */
    override fun onBindVH(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryViewHolder) {
            getData()[position]?.let {
                holder.onBindView(it.value)
                if (isShowTitlePublishTimeByMonth) {
                    holder.setVisibleTitleDatePublishByMonth(
                        isShowTitlePublishTimeByMonth(position),
                        position
                    )
                } else {
                    holder.setVisibleTitleDatePublish(isShowTitlePublishTime(position), position)
                }
            }
        } else if (holder is SeriesChannelStoryViewHolder) {
            getData()[position]?.let {
                holder.onBindView(it.value)
                if (isShowTitlePublishTimeByMonth) {
                    holder.setVisibleTitleDatePublishByMonth(
                        isShowTitlePublishTimeByMonth(position),
                        position
                    )
                } else
                    holder.setVisibleTitleDatePublish(isShowTitlePublishTime(position), position)
            }
        } else if (holder is HeaderTypeViewHolder) {
            getData()[position]?.let {
                holder.onBindView(it.viewType)
            }
        }
    }

    /**
     * Channels tagged with the given section. A null type matches nothing because itemType must be
     * non-null, and rows from addAllData never match.
     */
    private fun getListDataByItemType(type: ItemType?): List<Channel> {
        return dataList.filter {
            it.value != null && it.itemType != null && it.itemType == type
        }.mapNotNull { it.value }
    }

    /**
     * Every story row's channel in adapter order, across all sections, with headers left out.
     */
    fun getListDataItem(): List<Channel> {
        return dataList.filter {
            it.value != null && it.viewType == ItemType.TYPE_ITEM
        }.mapNotNull { it.value }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateClip(storyId: String, isClipped: Boolean, isNotifyDataSetChanged: Boolean = true) {
        val clips = getData().filter {
            it?.value?.story?.viewId == storyId
        }
        if (clips.isNotEmpty()) {
            if (clips.size > 1) {
                clips.forEach {
                    it?.value?.story?.updateClipped(isClipped)
                }
                if (isNotifyDataSetChanged) {
                    notifyDataSetChanged()
                }
            } else {
                // The matched wrapper is located again by identity to get its adapter position for
                // notifyItemChanged.
                val indexOfFirstData = getData().indexOf(clips[0])
                if (indexOfFirstData != -1) {
                    getData()[indexOfFirstData]?.value?.story?.updateClipped(isClipped)
                    if (isNotifyDataSetChanged) {
                        notifyItemChanged(indexOfFirstData)
                    }
                }
            }
        }
    }

    /**
     * Changes the follow state of every row whose channel viewId matches, without refreshing the
     * list.
     */
    fun updateFollow(channelViewId: String, isFollow: Boolean) {
        getData().forEach {
            if (it?.value?.viewId == channelViewId) {
                it.value?.updateStatusFollow(isFollow)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLike(storyId: String, isLike: Boolean) {
        val likes = getData().filter {
            it?.value?.story?.viewId == storyId
        }
        likes.forEach {
            it?.value?.story?.updateLiked(isLike)
        }
        if (likes.isNotEmpty()) notifyDataSetChanged()
    }

    /**
     * For rows holding the story now playing, it finds the chapter equal to the service's current
     * item and raises that chapter's maxPlayTime to the current duration when it is lower. For
     * example, a maxPlayTime of 30 with a duration of 45 becomes 45, and a maxPlayTime of 60
     * stays. Nothing is refreshed.
     */
    fun updateMaxPlayTime() {
        getData()
            .filter {
                it?.value?.story?.viewId == getVoiceAudioService().currentStory?.viewId
            }
            .forEach { item ->
                val chapter = item?.value?.story?.chapters?.firstOrNull { chapter ->
                    chapter.id == getVoiceAudioService().currentItem?.id
                }

                if (chapter != null && chapter.playLog != null) {
                    if (chapter.playLog!!.maxPlayTime < getVoiceAudioService().duration.value!!) {
                        chapter.playLog!!.maxPlayTime = getVoiceAudioService().duration.value!!
                    }
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateStayFreeTicketIconStatus(isHavingStayFreeTicket: Boolean) {
        this.isHavingStayFreeTicket = isHavingStayFreeTicket
        notifyDataSetChanged()
    }

    /**
     * Starts playback through the audio service. It passes playPosition as topicIdSource, the
     * section type as itemTypeSource, the channel, the literal 0 in fourth position, the source
     * and the optional screen name.
     */
    fun play(
        type: ItemType?,
        channel: Channel?,
        source: VoiceAudioService.PlayStartSource,
        screenName: FirebaseUtil.ScreenName? = null,
        playPosition: Int? = null,
        queuePosition: Int? = null,
        sourceId: String? = null
    ) {
        if (source == VoiceAudioService.PlayStartSource.CHANNEL_DETAIL) {
            getListDataByItemType(type).toMutableList()
        } else {
            getListDataItem().toMutableList()
        }

        getVoiceAudioService().play(
            topicIdSource = playPosition,
            itemTypeSource = type,
            channel = channel,
            0,
            source = source,
            screenName = screenName
        )
    }

    /**
     * Same as play, but with no screen name, so the service gets null for it.
     */
    fun playFromSource(
        type: ItemType?,
        channel: Channel,
        source: VoiceAudioService.PlayStartSource,
        playPosition: Int? = null,
        queuePosition: Int? = null,
        sourceId: String? = null
    ) {
        play(
            type, channel, source, playPosition = playPosition, queuePosition = queuePosition,
            sourceId = sourceId
        )
    }

    /**
     * Binds a section header from its ItemType: the title text and, only for the latest section, a
     * show-all button.
     */
    inner class HeaderTypeViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<ItemType>(viewBinding) {

        @SuppressLint("SetTextI18n")
        override fun onBindView(data: ItemType) {
            // If the binding is not the header binding, the text and button are left alone but the
            // pending bindings still run.
            val binding = viewBinding as? ItemHeaderStoryListBinding
            binding?.tvHeaderStoryList?.text =
                viewBinding.root.context.getString(data.titleName)

            // The check is on valueType, so only a header whose value is 2 shows the button.
            binding?.buttonShowAllStory?.visibility =
                if (data.valueType == ItemType.TYPE_HEAD_LATEST.valueType) View.VISIBLE else View.GONE
            // The listener is set again on every bind and forwards the tap to headerClickListener
            // when one was given.
            binding?.buttonShowAllStory?.setOnClickListener { onShowAllClick(it) }
            viewBinding.executePendingBindings()
        }

        private fun onShowAllClick(view: View) {
            headerClickListener?.onItemClick()
        }
    }

    /**
     * Position 0 always shows the heading. Any other row shows it only when its date falls on a
     * different day from the row above. History lists compare lastPlayDate, and other lists
     * compare published. A missing or blank date on either row, for example when the row above is
     * a header with no value, or a parse failure, gives false.
     */
    private fun isShowTitlePublishTime(position: Int): Boolean {
        if (!isShowTitlePublishTime) {
            return false
        }

        return if (position == 0) {
            true
        } else {
            val currentItemDate =
                if (isHistory) getData()[position]?.value?.story?.lastPlayDate else getData()[position]?.value?.story?.published
            val beforeItemDate =
                if (isHistory) getData()[position - 1]?.value?.story?.lastPlayDate else getData()[position - 1]?.value?.story?.published
            if (currentItemDate.isNullOrBlank() || beforeItemDate.isNullOrBlank()) {
                return false
            } else {
                return try {
                    !currentItemDate.parseDateTime("yyyy-MM-dd'T'HH:mm:ssXXX").isSameDay(beforeItemDate.parseDateTime("yyyy-MM-dd'T'HH:mm:ssXXX"))
                } catch (parseException: Exception) {
                    false
                }
            }
        }
    }

    /**
     * Like the day check, but it always uses published and parses both strings with the year-month
     * pattern before the same-day comparison. A heading shows when the two parsed values differ,
     * and position 0 always shows one.
     */
    private fun isShowTitlePublishTimeByMonth(position: Int): Boolean {
        if (!isShowTitlePublishTimeByMonth) {
            return false
        }

        return if (position == 0) {
            true
        } else {
            val currentItemDate = getData()[position]?.value?.story?.published
            val beforeItemDate = getData()[position - 1]?.value?.story?.published
            if (currentItemDate.isNullOrBlank() || beforeItemDate.isNullOrBlank()) {
                return false
            } else {
                return try {
                    !currentItemDate.parseDateTime("yyyy-MM").isSameDay(beforeItemDate.parseDateTime("yyyy-MM"))
                } catch (parseException: Exception) {
                    false
                }
            }
        }
    }

    /**
     * Binds a regular story row: the clip, avatar, play and content taps, and the date heading and
     * margins.
     */
    inner class StoryViewHolder(private val view: StoryItemView) :
        BaseViewHolder<Channel?>(view) {
        override fun onBindView(data: Channel?) {
            if (data == null) {
                return
            }
            val story = data.story ?: return

            // The section type is read once at bind time, and every tap handler below uses this
            // captured value.
            val itemType = getItemType(bindingAdapterPosition)
            view.bindingItemView.btnClip.tag = story.viewId
            // The click plays the effect for the state before the toggle. When the guard allows
            // the action and the device is online, the story's clip flag is flipped locally
            // without a refresh. Offline, or with a blank id, the whole list is rebound. A long
            // press reports to the listener according to the current clip state.
            view.bindingItemView.btnClip.setImageButtonClickListenerWithSpamGuard(
                click = {
                    if (story.viewId.isNotBlank()) {
                        if (story.isClipped) {
                            soundModel.playEffect(SoundModel.Effect.UN_CLIP)
                        } else {
                            soundModel.playEffect(SoundModel.Effect.DO_CLIP)
                        }
                    }
                },
                enabledActionSpamGuard = {
                    if (story.viewId.isNotBlank() && context.isNetworkConnected()) {
                        updateClip(story.viewId, !story.isClipped, false)
                    } else {
                        notifyDataSetChanged()
                    }
                },
                longClick = {
                    if (context.isNetworkConnected() && story.viewId.isNotBlank()) {
                        if (story.isClipped) {
                            storyItemListener.onItemTapClip(
                                itemType = itemType,
                                data = data
                            )
                        } else {
                            storyItemListener.onItemTapUnClip(
                                itemType = itemType,
                                data = data
                            )
                        }
                    }
                }
            )
            // A tap on the avatar opens channel detail, with overlayView given as the target of
            // the helper.
            view.bindingItemView.imgAvatarChannel.setViewClickListenerWithTarget(
                onSelected = {
                    storyItemListener.onItemTapChannelDetail(
                        itemType = itemType,
                        data = data
                    )
                },
                target = view.bindingItemView.overlayView
            )
            // A tap on the clipped wrapper is forwarded to btnClip, so the same sound, guard and
            // toggle path runs.
            view.bindingItemView.viewWrapClipped.setOnClickListener {
                onClipButtonClick(it)
            }
            // Reports the play tap with the button's selected state, so the listener can tell play
            // from pause.
            view.bindingItemView.btnPlay.runAnimationPlayClickListener(
                onClick = {
                    storyItemListener.onItemTapPlay(
                        itemType = itemType,
                        data = data,
                        isSelectedBtnPlay = it.isSelected,
                        view = it
                    )
                }
            )
            // Before story detail opens, every story row in this adapter is stored in
            // ContinuousPlayData with the service's current play source.
            view.bindingItemView.contentItem.setViewClickListener(onClick = {
                ContinuousPlayData.setChannels(
                    getVoiceAudioService().playSource,
                    getListDataItem() as MutableList<Channel>
                )
                storyItemListener.onItemTapStoryDetail(
                    itemType,
                    data,
                    getListDataItem().toMutableList()
                )
            })
            // Unlike the series holder, this view is not given the stay-free ticket flag.
            view.setDataForBinding(
                data,
                itemType,
                isHistory,
                isShowHashTag,
                isShowPremiumTargetMonthText,
                isTitleFormatYearMonth
            )
        }

        private fun onClipButtonClick(view: View) {
            this.view.bindingItemView.btnClip.performClick()
        }

        /**
         * When the day heading shows, it gets a 22dp top margin on the first row and 10dp
         * elsewhere. When it is hidden, the heading is gone, and the first row gets the
         * viewMarginTop spacer only if headings are switched off entirely.
         */
        fun setVisibleTitleDatePublish(isVisible: Boolean, position: Int) {
            if (isVisible && isShowTitlePublishTime) {
                with(view.bindingItemView.tvPublishDate.layoutParams as ConstraintLayout.LayoutParams) {
                    topMargin = (if (position == 0) dpToFloat(22) else dpToFloat(10)).toInt()
                    view.bindingItemView.tvPublishDate.layoutParams = this
                }

                view.bindingItemView.tvPublishDate.setVisible()
            } else {
                view.bindingItemView.tvPublishDate.setGone()
                if (position == 0 && !isShowTitlePublishTime) view.bindingItemView.viewMarginTop.setVisible() else view.bindingItemView.viewMarginTop.setGone()
            }

            // check end of list
            with(view.bindingItemView.contentItem.layoutParams as ConstraintLayout.LayoutParams) {
                // Only the final adapter position gets a 10dp bottom margin. For example, with
                // itemCount 8 that is position 7. Every other row is reset to 0 so a recycled view
                // does not keep the extra space.
                bottomMargin = if (position == itemCount - 1) dpToFloat(10).toInt() else 0
                view.bindingItemView.contentItem.layoutParams = this
            }
        }

        /**
         * Month version of the same layout rules, gated on the month flag instead of the day flag.
         */
        fun setVisibleTitleDatePublishByMonth(isVisible: Boolean, position: Int) {
            if (isVisible && isShowTitlePublishTimeByMonth) {
                with(view.bindingItemView.tvPublishDate.layoutParams as ConstraintLayout.LayoutParams) {
                    topMargin = (if (position == 0) dpToFloat(22) else dpToFloat(10)).toInt()
                    view.bindingItemView.tvPublishDate.layoutParams = this
                }

                view.bindingItemView.tvPublishDate.setVisible()
            } else {
                view.bindingItemView.tvPublishDate.setGone()
                if (position == 0 && !isShowTitlePublishTimeByMonth) view.bindingItemView.viewMarginTop.setVisible() else view.bindingItemView.viewMarginTop.setGone()
            }

            // check end of list
            with(view.bindingItemView.contentItem.layoutParams as ConstraintLayout.LayoutParams) {
                bottomMargin = if (position == itemCount - 1) dpToFloat(10).toInt() else 0
                view.bindingItemView.contentItem.layoutParams = this
            }
        }
    }

    /**
     * Binds a series story row in the same way as StoryViewHolder, with these differences: the
     * position comes from adapterPosition, the avatar layout is the tap target, the content tap
     * does not update ContinuousPlayData, and the stay-free ticket flag is passed to the view.
     */
    inner class SeriesChannelStoryViewHolder(private val view: SeriesChannelStoryItemView) :
        BaseViewHolder<Channel?>(view) {
        override fun onBindView(data: Channel?) {
            if (data == null) {
                return
            }
            val story = data.story ?: return

            // Captured once per bind for the tap handlers, as in the regular holder.
            val itemType = getItemType(adapterPosition)
            view.bindingItemView.btnClip.tag = story.viewId
            // The same clip flow as the regular row: sound first, then a local flip when online,
            // otherwise a full rebind. A long press reports according to the current clip state.
            view.bindingItemView.btnClip.setImageButtonClickListenerWithSpamGuard(
                click = {
                    if (story.viewId.isNotBlank()) {
                        if (story.isClipped) {
                            soundModel.playEffect(SoundModel.Effect.UN_CLIP)
                        } else {
                            soundModel.playEffect(SoundModel.Effect.DO_CLIP)
                        }
                    }
                },
                enabledActionSpamGuard = {
                    if (story.viewId.isNotBlank() && context.isNetworkConnected()) {
                        updateClip(story.viewId, !story.isClipped, false)
                    } else {
                        notifyDataSetChanged()
                    }
                },
                longClick = {
                    if (context.isNetworkConnected() && story.viewId.isNotBlank()) {
                        if (story.isClipped) {
                            storyItemListener.onItemTapClip(
                                itemType = itemType,
                                data = data
                            )
                        } else {
                            storyItemListener.onItemTapUnClip(
                                itemType = itemType,
                                data = data
                            )
                        }
                    }
                }
            )
            view.bindingItemView.layoutAvatar.setViewClickListenerWithTarget(
                onSelected = {
                    storyItemListener.onItemTapChannelDetail(
                        itemType = itemType,
                        data = data
                    )
                },
                target = view.bindingItemView.overlayView
            )
            // Forwards taps on the clipped wrapper to btnClip so they follow the guarded clip
            // path.
            view.bindingItemView.viewWrapClipped.setOnClickListener {
                onClipButtonClick(it)
            }
            view.bindingItemView.btnPlay.runAnimationPlayClickListener(
                onClick = {
                    storyItemListener.onItemTapPlay(
                        itemType = itemType,
                        data = data,
                        isSelectedBtnPlay = it.isSelected,
                        view = it
                    )
                }
            )
            // Opens story detail with the current list of story rows, without storing them in
            // ContinuousPlayData first.
            view.bindingItemView.contentItem.setViewClickListener(onClick = {
                storyItemListener.onItemTapStoryDetail(
                    itemType,
                    data,
                    getListDataItem().toMutableList()
                )
            })
            // The seventh argument carries the stay-free ticket state that
            // updateStayFreeTicketIconStatus may have changed.
            view.setDataForBinding(
                data,
                itemType,
                isHistory,
                isShowHashTag,
                isShowPremiumTargetMonthText,
                isTitleFormatYearMonth,
                isHavingStayFreeTicket
            )
        }

        private fun onClipButtonClick(view: View) {
            this.view.bindingItemView.btnClip.performClick()
        }

        /**
         * Same margin and spacer rules as the regular row's day heading: 22dp on the first row,
         * 10dp elsewhere, and 10dp at the bottom of the last position.
         */
        fun setVisibleTitleDatePublish(isVisible: Boolean, position: Int) {
            if (isVisible && isShowTitlePublishTime) {
                with(view.bindingItemView.tvPublishDate.layoutParams as ConstraintLayout.LayoutParams) {
                    topMargin = (if (position == 0) dpToFloat(22) else dpToFloat(10)).toInt()
                    view.bindingItemView.tvPublishDate.layoutParams = this
                }

                view.bindingItemView.tvPublishDate.setVisible()
            } else {
                view.bindingItemView.tvPublishDate.setGone()
                if (position == 0 && !isShowTitlePublishTime) view.bindingItemView.viewMarginTop.setVisible() else view.bindingItemView.viewMarginTop.setGone()
            }

            // check end of list
            with(view.bindingItemView.contentItem.layoutParams as ConstraintLayout.LayoutParams) {
                bottomMargin = if (position == itemCount - 1) dpToFloat(10).toInt() else 0
                view.bindingItemView.contentItem.layoutParams = this
            }
        }

        /**
         * Month variant with the same margins, with the spacer shown on the first row only when
         * month headings are switched off.
         */
        fun setVisibleTitleDatePublishByMonth(isVisible: Boolean, position: Int) {
            if (isVisible && isShowTitlePublishTimeByMonth) {
                with(view.bindingItemView.tvPublishDate.layoutParams as ConstraintLayout.LayoutParams) {
                    topMargin = (if (position == 0) dpToFloat(22) else dpToFloat(10)).toInt()
                    view.bindingItemView.tvPublishDate.layoutParams = this
                }

                view.bindingItemView.tvPublishDate.setVisible()
            } else {
                view.bindingItemView.tvPublishDate.setGone()
                if (position == 0 && !isShowTitlePublishTimeByMonth) view.bindingItemView.viewMarginTop.setVisible() else view.bindingItemView.viewMarginTop.setGone()
            }

            // check end of list
            with(view.bindingItemView.contentItem.layoutParams as ConstraintLayout.LayoutParams) {
                bottomMargin = if (position == itemCount - 1) dpToFloat(10).toInt() else 0
                view.bindingItemView.contentItem.layoutParams = this
            }
        }
    }
}

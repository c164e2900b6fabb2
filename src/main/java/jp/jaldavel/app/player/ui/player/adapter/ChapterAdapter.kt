/*
 * Shows a channel's chapters as rows built from ChapterItemView, passes taps to an optional
 * listener and starts playback through the app-wide VoiceAudioService. The setters store the
 * channel, start source, item type, theme and topic that playChapter later hands to the service,
 * and playChapter does nothing until setChannel has been called. The purchase and trial flags,
 * refreshed by setStoryStatus, decide which rows accept taps. During a trial only the first row
 * reacts.
 */
package jp.jaldavel.app.player.ui.player.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.utils.setDebouncedClickListener
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.stories.adapter.BaseViewHolder
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.KoinComponent
import org.koin.core.inject

class ChapterAdapter(
    isNeedPurchase: Boolean = false,
    isTrialListening: Boolean = false,
    val fromScreen: FirebaseUtil.ScreenName,
    val actionChapterListener: ActionChapterListener? = null,
    val seekBarTrackingEvent: ChapterItemView.SeekBarTrackingEvent? = null,
) : BaseRvAdapter<Chapter, ChapterAdapter.ChapterViewHolder>(), KoinComponent {

    private val context: PlayerApplication by inject()

    /**
     * Read from PlayerApplication.instance on every access rather than stored, so it always
     * reflects the application's current service.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService
    private var isNeedPurchase: Boolean = isNeedPurchase
    private var isTrialListening: Boolean = isTrialListening
    private var isBtnClick: Boolean = false
    private var channel: Channel? = null
    private var itemType: StoryChannelAdapter.ItemType? = null
    internal var searchKeyword: String? = null
    private var themeId: Int? = null
    private var themeName: String? = null
    /**
     * The JVM setter is renamed because the generated setTopicId(Integer) would clash with the
     * explicit setTopicId(Int?) below.
     */
    @set:JvmName("assignTopicId") var topicId: Int? = null
    /**
     * Filled only by setChannelList. When it is empty, channelList falls back to the single
     * current channel.
     */
    val channels: MutableList<Channel> = mutableListOf()
    private var source: VoiceAudioService.PlayStartSource = VoiceAudioService.PlayStartSource.INIT

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_chapter_list
    }

    /**
     * 再生位置が存在しない場合は 1 番目から再生
     */
    val playingPosition: Int
        get() {
            // Two null viewIds compare equal here, so a story-less channel counts as the same
            // channel.
            val isSameChannel = channel?.story?.viewId == voiceAudioService.currentChannel?.story?.viewId
            // Example: if this adapter shows channel A while the service is playing chapter 3 of
            // channel B, the result is 0, not 3.
            return if (channel == null || !isSameChannel || voiceAudioService.currentItem == null) {
                0
            } else {
                voiceAudioService.currentItemIndex
            }
        }

    /**
     * Starts out true, and only an isStay story whose isPlayable is false can turn it false.
     */
    val isClickableStory: Boolean get() {
        var isClickable = true
        channel?.story?.let { story ->
            if (story.isStay) {
                val stayTicketValidTime = DateTime(channel?.stayTicketValid)
                val nowTime = DateTime.now(DateTimeZone.getDefault())
                val isNotPlayable = channel?.story?.isPlayable == false

                if (isNotPlayable) {
                    // Both conditions must hold, so any non-empty stayTicketValid yields false
                    // whatever the current time.
                    isClickable = !nowTime.isBefore(stayTicketValidTime) && channel?.stayTicketValid.isNullOrEmpty()
                }
            }
        }
        return isClickable
    }

    private val channelList: MutableList<Channel>
        get() {
            // A fresh list is built on each read, so callers never receive the adapter's own
            // channels list.
            val channelList: MutableList<Channel> = when {
                channels.isNotEmpty() -> channels.toMutableList()
                else -> mutableListOf<Channel>().apply {
                    clear()
                    channel?.let {
                        add(it)
                    }
                }
            }
            return channelList
        }

    fun overrideCurrentChannelWhenTrial(channel: Channel) {
        voiceAudioService.overrideCurrentChannelWhenTrial(channel)
    }

    fun playChapter(index: Int) {
        // INIT の場合は連続再生用にチャンネル一覧を設定
        if (source == VoiceAudioService.PlayStartSource.INIT) {
            // Runs before the null checks below, so the continuous-play list is set even when
            // playback then returns early.
            ContinuousPlayData.setChannels(source, channelList)
        }
        val channel = this.channel ?: return
        // An index outside the chapter list quietly ends the call without playing.
        val chapter = this.data.getOrNull(index) ?: return
        voiceAudioService.playChapter(topicId, itemType, source, channel, index, chapter, fromScreen, isBtnClick, themeId, themeName)
    }

    fun setBtnClick(isBtnClick: Boolean) {
        this.isBtnClick = isBtnClick
    }

    fun setChannel(channel: Channel) {
        this.channel = channel
    }

    fun setItemType(itemTypeSource: StoryChannelAdapter.ItemType) {
        itemType = itemTypeSource
    }

    fun setPlayStartSource(playStartSource: VoiceAudioService.PlayStartSource) {
        source = playStartSource
    }

    fun setThemeId(themeId: Int?) {
        this.themeId = themeId
    }

    fun setThemeName(themeName: String?) {
        this.themeName = themeName
    }

    fun setTopicId(topicId: Int?) {
        this.topicId = topicId
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): ChapterViewHolder {
        // The row is built in code with the application context, and its layout params make it
        // fill the parent's width.
        val view = ChapterItemView(context)
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ChapterViewHolder(view)
    }

    override fun onBindVH(holder: ChapterViewHolder, position: Int) {
        // A null entry at this position leaves the holder as it was last bound.
        data[position]?.let { data -> holder.onBindView(data) }
    }

    fun setChannelList(list: List<Channel>) {
        // An empty list is ignored, so the previously stored channels stay in place.
        if (list.isEmpty()) return
        this@ChapterAdapter.channels.apply {
            clear()
            addAll(list)
        }
    }

    fun setChapters(chapters: List<Chapter>) {
        data.apply {
            clear()
            addAll(chapters)
        }
        notifyDataSetChanged()
    }

    fun setSearchKeyword(keyword: String) {
        searchKeyword = keyword
        // Every row is rebound so that each one passes the new keyword to setDataForBinding.
        notifyDataSetChanged()
    }

    fun setStoryStatus(story: Story) {
        isNeedPurchase = story.isNeedsPurchase()
        isTrialListening = story.isTrialListening
        // Only the first row is redrawn. Other rows pick up the new flags the next time they are
        // bound.
        notifyItemChanged(0)
    }

    inner class ChapterViewHolder(private val view: ChapterItemView): BaseViewHolder<Chapter>(view) {
        override fun onBindView(data: Chapter) {
            data?.let { chapter ->
                val index = this@ChapterAdapter.data.indexOf(chapter)
                // && binds tighter than ||. Example: purchase needed, trial on, index 2 and a
                // non-clickable story gives false || false || false, so the row is disabled.
                view.bindingItemView.clContent.isClickable = !isNeedPurchase || isTrialListening && index == 0 || isClickableStory
                view.bindingItemView.ivAttachChapter.isClickable = !isNeedPurchase || isTrialListening && index == 0 || isClickableStory
                // The listener checks the trial index again, so while in trial mode rows after the
                // first ignore taps even when isClickableStory made them clickable.
                view.bindingItemView.clContent.setDebouncedClickListener(onClick = {
                    if (isTrialListening && index != 0) {
                        // do nothing
                    } else {
                        // Clears the button flag so that a following playChapter passes isBtnClick
                        // = false to the service.
                        isBtnClick = false
                        actionChapterListener?.onChapterClick(chapter, view.bindingItemView.clContent.isSelected)
                    }
                })
                view.bindingItemView.rvImageArticle.setDebouncedClickListener(onClick = {
                    actionChapterListener?.onActionArticleImageClick(chapter)
                })

                view.bindingItemView.ivAttachChapter.setDebouncedClickListener(onClick = {
                    if (isTrialListening && index != 0) {
                        // do nothing
                    } else {
                        // A null or blank attached image makes the tap do nothing.
                        if (chapter.attachedImage.isNullOrBlank().not()) {
                            actionChapterListener?.onActionImageAttachClick(chapter)
                        }
                    }
                })

                view.bindingItemView.tvAttachedUrl.setDebouncedClickListener(onClick = {
                    val isExistLink = !chapter.attachedUrl.isNullOrBlank() || !chapter.article?.url.isNullOrBlank()
                    if (isExistLink) {
                        actionChapterListener?.onActionLinkUrlClick(chapter)
                    }
                })

                view.setSeekBarEventTrack(seekBarTrackingEvent)
                // The second argument is true only for the first row while in trial mode.
                view.setDataForBinding(chapter, isTrialListening && index == 0, searchKeyword, index)
            }
        }
    }
}

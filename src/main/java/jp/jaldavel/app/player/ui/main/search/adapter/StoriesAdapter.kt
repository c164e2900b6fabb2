/*
 * Shows search results as story rows, one channel per row, and highlights the current search
 * keyword in each row. addAllData appends a page of results and skips any channel already in the
 * list. The update* methods change clip, follow, like and play-time state on the stored models in
 * place. When a row binds, it builds its own ChaptersAdapter and its hashtag text from whatever
 * keyword is set at that moment. So setSearchKeyword must be called before rows bind.
 */
package jp.jaldavel.app.player.ui.main.search.adapter

import androidx.databinding.ViewDataBinding
import java.util.Locale
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSearchStoryBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.highlight

/**
 * Clicks on a row go to itemListener.moveToStoryDetail with the bound channel.
 */
class StoriesAdapter(private val itemListener: StoryItemListener) :
    BaseRvAdapter<Channel?, StoriesAdapter.StoryViewHolder>() {

    private var searchKeyword: String? = null
    /**
     * Read from the application instance on every access rather than cached, so the latest current
     * story, item and duration are always used.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.getInstance().audioService

    fun addAllData(newData: List<Channel?>) {
        this.hideLoadMore()
        (newData as MutableCollection<Channel?>).removeAll(data)
        // This equals the size before the append. For example, with 10 items lastIndex is 9, so
        // the insert range starts at 10 and spans newData.size rows.
        val lastIndex = data.lastIndex + 1
        getData().addAll(newData)
        this.notifyItemRangeInserted(lastIndex, newData.size)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_search_story
    }

    fun setSearchKeyword(keyword: String) {
        this.searchKeyword = keyword
    }

    fun updateClip(storyId: String, isClipped: Boolean) {
        // The filter keeps only matching stories whose state actually differs. The method changes
        // the models only and makes no notify call.
        data.filter { it?.story?.viewId == storyId && it?.story?.isClipped != isClipped }
            .forEach {
                it?.story?.updateClipped(isClipped)
            }
    }

    fun updateFollow(channelViewId: String, isFollowed: Boolean) {
        // Every channel with this viewId is updated, not just the first.
        data.forEach { if (it?.viewId == channelViewId) it.updateStatusFollow(isFollowed) }
    }

    fun updateLike(storyId: String, isLiked: Boolean) {
        data.filter { it?.story?.viewId == storyId && it?.story?.isLike != isLiked }
            .forEach {
                it?.story?.updateLiked(isLiked)
            }
    }

    fun updateMaxPlayTime() {
        // Only rows whose story is the one the audio service is playing are touched. Within those,
        // only the chapter whose id equals the current item's id is changed.
        data.filter { it?.story?.viewId == voiceAudioService.currentStory?.viewId }
            .forEach { channel ->
                channel?.story?.chapters
                    ?.firstOrNull { it.id == voiceAudioService.currentItem?.id }
                    ?.let {
                        if (voiceAudioService.currentItem != null && it.playLog != null) {
                            // This keeps maxPlayTime as a running maximum. With 30 stored and a
                            // duration value of 45 it becomes 45, and with 20 it stays 30. The
                            // duration value is force-unwrapped here and must not be null.
                            if (it.playLog!!.maxPlayTime < voiceAudioService.duration.value!!) {
                                it.playLog!!.maxPlayTime = voiceAudioService.duration.value!!
                            }
                        }
                    }
            }
    }

    inner class StoryViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Channel>(viewBinding) {

        override fun onBindView(data: Channel) {
            // A fresh chapter adapter is made on each bind. It takes the keyword as it is right
            // now.
            val adapter = ChaptersAdapter(this@StoriesAdapter.searchKeyword)
            (viewBinding as? ItemSearchStoryBinding)?.rvChapters?.apply {
                this.adapter = adapter
                // suppressLayout stops the nested RecyclerView from running layout and scroll
                // passes.
                suppressLayout(true)
            }
            adapter.disableLoadMore(false)

            data.story?.let { story ->
                story.chapters?.let { chapters ->
                    adapter.addAllData(chapters.toMutableList())
                }

                // A null or empty hashtag list leaves txtHashTag as it is.
                story.hashtags?.let { hashtags ->
                    if (hashtags.isNotEmpty()) {
                        hashtags.firstOrNull {
                            // The test checks whether the hashtag name appears as literal text
                            // inside the keyword, ignoring case, and not the other way round.
                            // Keyword "Jazz night" matches hashtag "jazz".
                            Regex(Regex.escape(it.name.lowercase(Locale.getDefault()))).containsMatchIn(
                                (this@StoriesAdapter.searchKeyword ?: "").lowercase(Locale.getDefault())
                            )
                        }?.let { foundHashtag ->
                            // Move the matching hashtag to the front
                            val finalHashTags = story.hashtags!!.toMutableList()
                            // indexOf finds the first equal hashtag, so only that copy is moved to
                            // the front.
                            finalHashTags.removeAt(story.hashtags!!.indexOf(foundHashtag))
                            finalHashTags.add(0, foundHashtag)
                            (viewBinding as? ItemSearchStoryBinding)?.txtHashTag?.apply {
                                // The default ", " separator gives "#a , #b ". Stripping commas
                                // leaves "#a  #b ", and it also strips any comma inside a name.
                                highlight(
                                    finalHashTags.joinToString(
                                        transform = { "#${it.name} " }).replace(",", ""),
                                    this@StoriesAdapter.searchKeyword ?: ""
                                )
                            }
                        } ?: run {
                            (viewBinding as? ItemSearchStoryBinding)?.txtHashTag?.apply {
                                text = story.hashtags!!.joinToString(transform = { "#${it.name} " }).replace(",", "")
                            }
                        }
                    }
                }
            }

            (viewBinding as? ItemSearchStoryBinding)?.let { binding ->
                binding.itemContent.setViewClickListener(onClick = {
                    itemListener.moveToStoryDetail(data)
                })
                binding.txtStoryName.apply {
                    highlight(
                        data.story?.name ?: "", this@StoriesAdapter.searchKeyword ?: ""
                    )
                }
            }

            // executePendingBindings runs the binding now instead of on the next frame, so the row
            // is filled before it is drawn.
            viewBinding.setVariable(6, data)
            viewBinding.executePendingBindings()
        }
    }

    override fun createViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): StoryViewHolder {
        return StoryViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: StoryViewHolder, position: Int) {
        // Null entries are skipped, and the holder keeps what it showed before.
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    interface StoryItemListener {
        fun moveToStoryDetail(channel: Channel)
    }
}

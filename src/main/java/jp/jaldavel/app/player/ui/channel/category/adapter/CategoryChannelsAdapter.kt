/*
 * Binds a category's channel list to RecyclerView rows and marks the row that VoiceAudioService is
 * playing and the row queued next. Each batch passed to addAllData is also copied into
 * ContinuousPlayData, so continuous playback follows the list order. Row clicks are forwarded to
 * CategoryChannelItemListener. Before a play tap is forwarded, the service's current and next
 * channels are saved, so that notifyItems can later redraw both the rows that lose their markers
 * and the rows that gain them. updateMaxPlayTime copies the service's current story into matching
 * rows.
 */
package jp.jaldavel.app.player.ui.channel.category.adapter

import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.ui.adapter.BaseRvAdapter
import jp.jaldavel.app.core.ui.adapter.BaseViewHolderBinding
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.core.utils.runAnimationPlayClickListener
import jp.jaldavel.app.core.utils.setViewClickListener
import jp.jaldavel.app.core.utils.setViewClickListenerWithTarget
import jp.jaldavel.app.core.utils.setVisible
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemCategoryChannelBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.koin.core.KoinComponent

class CategoryChannelsAdapter(private val itemListener: CategoryChannelItemListener) :
    BaseRvAdapter<Channel, CategoryChannelsAdapter.CategoryChannelsViewHolder>(), KoinComponent {

    /**
     * Snapshots taken on each play tap, used only by notifyItems to redraw rows whose play or next
     * marker may have just moved away.
     */
    private var previousChannel: Channel? = null
    private var previousNextChannel: Channel? = null

    /**
     * Read through the getter on every access, so the adapter always uses the application's
     * current service instance.
     */
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    /**
     * A row counts as playing only if the service has a current channel whose story viewId equals
     * the row's and the service reports isReady.
     */
    private fun isPlaying(channel: Channel?): Boolean {
        val currentChannel = voiceAudioService.currentChannel ?: return false
        return currentChannel.story?.viewId == channel?.story?.viewId && voiceAudioService.isReady()
    }

    private val source = VoiceAudioService.PlayStartSource.CATEGORY_CHANNEL

    /**
     * A service still at INIT counts as a match, so the next-up badge can show before any source
     * is recorded.
     */
    private fun isSamePlaySource() = voiceAudioService.playSource == VoiceAudioService.PlayStartSource.INIT || source == voiceAudioService.playSource

    interface CategoryChannelItemListener {
        fun moveToStoryDetail(item: Channel, position: Int)
        fun moveToChannelDetail(item: Channel, position: Int)
        fun tapPlayButton(item: Channel, position: Int, source: VoiceAudioService.PlayStartSource, screenName: FirebaseUtil.ScreenName)
    }

    /**
     * The first batch resets ContinuousPlayData under this adapter's source and refreshes
     * everything. Later batches hide the load-more row and drop entries already listed (by equals,
     * removed from the caller's list itself). They then append and insert only the new range.
     * Example: 20 rows plus a batch of 20 with 2 duplicates inserts 18 rows starting at position
     * 20.
     */
    fun addAllData(newData: MutableList<Channel>) {
        if (data.size > 0) {
            hideLoadMore()
            newData.removeAll(data)
            val positionStart = data.lastIndex + 1
            getData().addAll(newData)
            ContinuousPlayData.addCategoryChannels(newData)
            notifyItemRangeInserted(positionStart, newData.size)
        } else {
            getData().addAll(newData)
            ContinuousPlayData.setChannels(source, newData)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_category_channel
    }

    /**
     * Redraws four rows: the two saved at the last tap and the service's present next and current
     * channels.
     */
    fun notifyItems() {
        notifyItemChanged(data.indexOf(previousChannel))
        notifyItemChanged(data.indexOf(previousNextChannel))
        notifyItemChanged(data.indexOf(voiceAudioService.nextChannel))
        notifyItemChanged(data.indexOf(voiceAudioService.currentChannel))
    }

    fun updateMaxPlayTime() {
        // Every row whose story has the same viewId as the service's current story gets the
        // service's story object and is redrawn.
        val filterChannelData = data.filter { it?.story?.viewId == voiceAudioService.currentStory?.viewId }
        filterChannelData.forEach {
            data[data.indexOf(it)]?.story = voiceAudioService.currentStory
            notifyItemChanged(data.indexOf(it))
        }
    }

    override fun createViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): CategoryChannelsViewHolder {
        return CategoryChannelsViewHolder(viewDataBinding)
    }

    override fun onBindVH(holder: CategoryChannelsViewHolder, position: Int) {
        // Null entries are skipped, so that holder keeps whatever it last showed.
        data[position]?.let {
            holder.onBindView(it)
        }
    }

    inner class CategoryChannelsViewHolder(private val viewBinding: ViewDataBinding) :
        BaseViewHolderBinding<Channel>(viewBinding) {
        override fun onBindView(channel: Channel) {
            (viewBinding as? ItemCategoryChannelBinding)?.apply {
                // The listeners read bindingAdapterPosition at click time, so the reported
                // position stays right after rows are inserted above.
                itemContent.setViewClickListener(onClick = {
                    itemListener.moveToStoryDetail(channel, bindingAdapterPosition)
                })

                imgAvatarChannel.setViewClickListenerWithTarget({
                    itemListener.moveToChannelDetail(channel, bindingAdapterPosition)
                }, overlayView)

                btnPlay.runAnimationPlayClickListener(onClick = {
                    previousChannel = voiceAudioService.currentChannel
                    previousNextChannel = voiceAudioService.nextChannel
                    itemListener.tapPlayButton(
                        channel,
                        bindingAdapterPosition,
                        source,
                        FirebaseUtil.ScreenName.CHANNEL
                    )
                })

                // The next marker needs the row's story to be the service's next story and the
                // play source to match. The bounce runs only when the marker goes from GONE to
                // visible, so rebinding an already-marked row does not replay it.
                channel.story?.let { currentChannel ->
                    val nextChannel =
                        currentChannel.isNextStory(voiceAudioService.nextChannel?.story) && isSamePlaySource()
                    if (nextChannel && ivPlayNext.visibility == View.GONE) {
                        ivPlayNext.setVisible()
                        val startAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_anim)
                        ivPlayNext.startAnimation(startAnimation)
                    } else if (!nextChannel) {
                        ivPlayNext.setGone()
                    }
                }
            }
            // executePendingBindings applies the channel, play state and premium flag at once, so
            // a recycled row does not briefly show the previous item's state.
            viewBinding.setVariable(6, channel)
            viewBinding.setVariable(26, isPlaying(channel))
            viewBinding.setVariable(27, channel.story?.publicType == PublicType.PREMIUM.type)
            viewBinding.executePendingBindings()
        }
    }
}

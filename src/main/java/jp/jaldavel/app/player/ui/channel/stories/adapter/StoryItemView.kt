/*
 * Renders one story row and keeps it in step with the shared audio service. The play button is
 * selected only while this row's story is playing, a bouncing icon marks the story queued next,
 * and the progress circle shows how far its chapters have been heard. While the view is attached,
 * service streams rerun these checks, and all of those subscriptions are released on detach.
 */
package jp.jaldavel.app.player.ui.channel.stories.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import hu.akarnokd.rxjava.interop.RxJavaInterop
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemStoryListBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.service.VoiceAudioService.PlayStartSource
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter.ItemType
import jp.jaldavel.app.player.utils.updateProgress
import rx.Subscription

class StoryItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attributeSet, defStyleAttr
) {
    /**
     * This is read by isSamePlaySource and isSameItemType, which loadIconNext reaches once the
     * row's story is the next one. Because it is lateinit, setSource has to run before that
     * happens.
     */
    private lateinit var adapterSource: PlayStartSource
    private var itemTypeSource: ItemType? = null
    private var item: Channel? = null
    /**
     * Holds every subscription opened in onAttachedToWindow so that onDetachedFromWindow can end
     * them together.
     */
    private val subscriptions = ArrayList<Subscription>()


    lateinit var bindingItemView: ItemStoryListBinding

    private fun getVoiceAudioService(): VoiceAudioService {
        return PlayerApplication.getInstance().getAudioService()
    }

    fun initViews() {
        bindingItemView = DataBindingUtil.inflate<ItemStoryListBinding>(
            LayoutInflater.from(context),
            R.layout.item_story_list,
            this,
            true
        )
    }

    init {
        initViews()
    }

    private fun changeStatusIcon() {
        val currentChannelView = getVoiceAudioService().currentChannel

        val storyViewId = item?.story?.viewId
        // If neither the row nor the service has a story, both ids are null and count as a match.
        if (currentChannelView?.story?.viewId == storyViewId) {
            bindingItemView.btnPlay.isSelected = true
            // Past the id match, only playWhenReady decides the selected state, so a paused
            // current story shows as not selected.
            val playWhenReady = getVoiceAudioService().playWhenReady.value!!

            if (!playWhenReady) {
                bindingItemView.btnPlay.isSelected = false
            } else if (playWhenReady) {
                bindingItemView.btnPlay.isSelected = true
            }
        } else {
            bindingItemView.btnPlay.isSelected = false
        }
    }

    /**
     * This only acts on the row whose story is the service's current story. It finds the chapter
     * whose id matches the service's currentItem, and if that chapter has a play log, raises its
     * maxPlayTime to the service duration. For example, with a duration of 45, a maxPlayTime of 30
     * becomes 45, while 50 stays 50. The progress circle is redrawn for every row, whether current
     * or not.
     */
    fun updateStoryMaxPlayTime() {
        val storyViewId = item?.story?.viewId
        val currentStory = getVoiceAudioService().currentStory
        if (storyViewId == currentStory?.viewId) {
            val chapter1 = item?.story?.chapters?.firstOrNull {
                with(getVoiceAudioService()) {
                    currentItem?.let { voiceAudioItem ->
                        voiceAudioItem.id == it.id
                    } ?: false
                }
            }?.let { chapterModel ->
                chapterModel.playLog
            }
            chapter1?.let {
                if (getVoiceAudioService().currentItem != null) {
                    item?.story?.chapters?.firstOrNull {
                        with(getVoiceAudioService()) {
                            currentItem?.let { voiceAudioItem ->
                                voiceAudioItem.id == it.id
                            } ?: false
                        }
                    }?.let {
                        if (chapter1.maxPlayTime < getVoiceAudioService().duration.value!!) {
                            it.playLog?.maxPlayTime =
                                getVoiceAudioService().duration.value!!
                        }
                    }
                }
            }
        }
        bindingItemView.progressCircular.updateProgress(item?.story)
    }

    private fun isSamePlaySource(): Boolean {
        // A service playSource of INIT matches every row's source; otherwise the two sources must
        // be equal.
        return if (getVoiceAudioService().playSource != PlayStartSource.INIT) {
            adapterSource == getVoiceAudioService().playSource
        } else {
            true
        }
    }

    private fun isSameItemType(): Boolean {
        // Item types are compared only for rows whose source is CHANNEL_DETAIL. There, a null
        // service item type never matches, and rows from any other source skip the comparison.
        return if (adapterSource == PlayStartSource.CHANNEL_DETAIL) {
            val itemType = getVoiceAudioService().getItemType()
            if (itemType != null) {
                itemType == itemTypeSource
            } else {
                false
            }
        } else {
            true
        }
    }

    fun loadIconNext() {
        item?.let {
            it.story?.let {
                val nextChannel = getVoiceAudioService().nextChannel
                // The icon shows only when isNextStory accepts the service's next channel story
                // and both source checks pass. Otherwise it is set to GONE and takes no space.
                if (it.isNextStory(nextChannel?.story) &&
                    isSamePlaySource() && isSameItemType()
                ) {
                    bindingItemView.ivPlayNext.visibility = View.VISIBLE
                    val animation =
                        AnimationUtils.loadAnimation(context, R.anim.bounce_anim)
                    bindingItemView.ivPlayNext.startAnimation(animation)
                } else {
                    bindingItemView.ivPlayNext.visibility = View.GONE
                }
            }
        }
    }

    private fun setItem(item: Channel) {
        this.item = item
        changeStatusIcon()
        loadIconNext()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Errors from these streams are ignored.
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                getVoiceAudioService().playbackState.subscribe({
                    changeStatusIcon()
                }, {

                })
            )
        )

        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                getVoiceAudioService().playWhenReady.subscribe({
                    changeStatusIcon()
                }, {

                })
            )
        )
        subscriptions.add(
            getVoiceAudioService().seekBarProgressChange.subscribe({
                updateStoryMaxPlayTime()
            }, {

            })
        )
        subscriptions.add(
            getVoiceAudioService().changeProgressComplete.subscribe { }
        )
        subscriptions.add(
            getVoiceAudioService().activeStoryChanged
                .subscribe({
                    loadIconNext()
                }, {

                })
        )

        subscriptions.add(
            getVoiceAudioService().activePlayOrderChanged
                .subscribe({
                    loadIconNext()
                }, {

                })
        )

        subscriptions.add(
            getVoiceAudioService().activeSourceChanged
                .subscribe({
                    loadIconNext()
                }, {

                })
        )

        // These run once after subscribing, so the row reflects the service's state at attach time
        // instead of waiting for the next event.
        loadIconNext()

        updateStoryMaxPlayTime()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        // Clearing the list means the next attach starts empty instead of adding to subscriptions
        // that have already ended.
        subscriptions.clear()
    }

    fun setDataForBinding(
        channel: Channel,
        itemTypeSource: ItemType?, isReservation: Boolean,
        isSelected: Boolean,
        showDate: Boolean,
        isUserFollow: Boolean,
    ) {
        setItem(channel)
        this.itemTypeSource = itemTypeSource
        bindingItemView.setVariable(6, channel)
        bindingItemView.setVariable(
            27,
            channel.story?.publicType == PublicType.PREMIUM.type
        )
        bindingItemView.setVariable(23, isReservation)
        bindingItemView.setVariable(29, showDate)
        bindingItemView.setVariable(28, isSelected)
        bindingItemView.setVariable(31, isUserFollow)
        // Applies the variables now rather than on the next frame, so the row shows the new values
        // before it is next drawn.
        bindingItemView.executePendingBindings()
    }

    fun setSource(source: PlayStartSource) {
        this.adapterSource = source
    }
}

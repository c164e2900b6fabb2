/*
 * Renders one chapter row of a player list and keeps it in step with the shared VoiceAudioService.
 * setDataForBinding stores the chapter, refreshes the time text and status icon, installs the seek
 * bar listener and pushes variables into the inflated binding. While the row is attached,
 * subscriptions to the service's progress, playback-state, play-when-ready and active-item streams
 * rerun those refreshes, and they are all dropped on detach. A row counts as playing only when its
 * chapter id equals the id of the service's current item. Seek bar drags are reported to an
 * optional SeekBarTrackingEvent and sent to the service when the finger lifts.
 */
package jp.jaldavel.app.player.ui.player.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import hu.akarnokd.rxjava.interop.RxJavaInterop
import com.bumptech.glide.request.target.DrawableImageViewTarget
import jp.jaldavel.app.core.utils.bindRemainTime
import jp.jaldavel.app.core.utils.bindRemainTimeWithPrefix
import jp.jaldavel.app.player.BR
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemChapterListBinding
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.service.VoiceAudioService
import rx.Subscription

class ChapterItemView @JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


    private var item: Chapter? = null
    // True between touch start and stop; while it is set, updateTimeText leaves the progress alone
    // so service updates don't fight the user's drag.
    private var isSeekBarTracking: Boolean = false
    private var seekBarTrackingEvent: SeekBarTrackingEvent? = null
    lateinit var bindingItemView: ItemChapterListBinding
    private var isTrialListeningChapter: Boolean = false
    // Filled in onAttachedToWindow and emptied in onDetachedFromWindow, so each attach adds four
    // subscriptions that live until the next detach.
    private val subscriptions = ArrayList<Subscription>()

    // Read through PlayerApplication on every access rather than cached.
    private val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    init {
        initViews()
    }

    private fun changeStatusIcon() {
        bindingItemView.setVariable(BR.playing, isPlaying())
        if (item?.id != voiceAudioService.currentItem?.id
        ) {
            bindingItemView.ivPlaying.visibility = View.GONE
        } else {
            // Rows not flagged as trial return here, so a current non-trial row keeps whatever
            // ivPlaying visibility it already had.
            if (!isTrialListeningChapter) return
            bindingItemView.ivPlaying.visibility = View.VISIBLE
            val state = voiceAudioService.playbackState.value!!
            val playWhenReady = voiceAudioService.playWhenReady.value!!
            // Buffering is checked first, so a buffering state shows the loading animation
            // whatever playWhenReady holds.
            if (state.isBuffering()) {
                Glide.get(context).clearMemory()
                Glide.with(context)
                    .load(R.raw.loading)
                    .into(DrawableImageViewTarget(bindingItemView.ivPlaying))
            } else if (!playWhenReady) {
                Glide.get(context).clearMemory()
                Glide.with(context)
                    .load(R.drawable.ic_pause)
                    .into(DrawableImageViewTarget(bindingItemView.ivPlaying))
            } else if (playWhenReady) {
                Glide.get(context).clearMemory()
                Glide.with(context)
                    .load(R.raw.playing)
                    .priority(Priority.HIGH)
                    .override(40, 40)
                    .into(DrawableImageViewTarget(bindingItemView.ivPlaying))
                    .clearOnDetach()
            }
        }
    }

    private fun initSeekBarEvent(seekBar: SeekBar) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Changes made in code, such as by updateTimeText, are forwarded to the service at
                // once; user drags reach the service only in onStopTrackingTouch.
                if (!fromUser) {
                    seekBar?.let {
                        voiceAudioService.notifySeekBarProgress(it.progress)
                    }
                }
                // A user drag to 0 sets the skip flag and any positive progress clears it, so
                // dragging to 0 and then to 5 leaves it false.
                if (seekBar?.progress == 0 && fromUser ) {
                    voiceAudioService.setSkipItem(true)
                }
                if (progress > 0) {
                    voiceAudioService.setSkipItem(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSeekBarTracking = true
                seekBarTrackingEvent?.onStartTrackingTouch()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSeekBarTracking = false
                seekBarTrackingEvent?.onStopTrackingTouch()
                seekBar?.let {
                    voiceAudioService.seekTo(it.progress)
                    voiceAudioService.notifySeekBarProgress(it.progress)
                }
            }
        })

    }

    fun setDataForBinding(
        chapter: Chapter,
        isTrialListeningChapter: Boolean,
        episodeUrl: String? = null,
        order: Int
    ) {
        // setItem runs before isTrialListeningChapter is assigned, so the time and icon refresh
        // inside it reads the flag's earlier value.
        setItem(chapter)
        this.isTrialListeningChapter = isTrialListeningChapter
        bindingItemView.setVariable(BR.chapter, chapter)
        bindingItemView.setVariable(BR.playing, isPlaying())
        // A null episodeUrl is replaced, so the binding always receives a non-null string.
        bindingItemView.setVariable(33, episodeUrl ?: "")
        bindingItemView.setVariable(BR.order, order)
        // Applies the variables now instead of on the next frame, so a recycled row never shows
        // the previous chapter.
        bindingItemView.executePendingBindings()
    }

    private fun setItem(item: Chapter) {
        this.item = item
        updateTimeText()
        changeStatusIcon()
        // Each call installs a new listener, replacing the previous one on the same seek bar.
        initSeekBarEvent(bindingItemView.seekBarPlayChapter)
    }

    private fun updateTimeText() {
        bindingItemView.tvTrialPaystory.visibility =
            if (isTrialListeningChapter) View.VISIBLE else View.GONE
        // Requires the chapter's voice duration to be non-null; otherwise the !! throws.
        bindingItemView.seekBarPlayChapter.max = item?.voice?.duration?.toInt()!!
        if (item?.id == voiceAudioService.currentItem?.id ) {
            item?.let {
                // Copies the service's max play time into this chapter, using 0 when the service
                // has none.
                it.playLog?.maxPlayTime = voiceAudioService.currentItem?.playLog?.maxPlayTime ?: 0
                // Clamps to the duration: a max play time of 310 with a duration of 300 becomes
                // 300 and the chapter is marked completed.
                if (it.playLog?.maxPlayTime!!.toLong()
                    >= it.voice?.duration!!
                ) {
                    it.playLog?.maxPlayTime = it.voice?.duration?.toInt()!!
                    it.isCompleted = true
                }
            }
            bindingItemView.seekBarPlayChapter.secondaryProgress = item?.playLog?.maxPlayTime ?: 0
            if (!isSeekBarTracking) bindingItemView.seekBarPlayChapter.progress = voiceAudioService.durationValue

            // Remaining time is the current item's duration minus the service's duration value, so
            // 300000 − 120000 gives 180000; it stays 0 when that duration is null.
            var remainTime = 0L
            voiceAudioService.currentItem?.voice?.duration?.let {
                remainTime = it - voiceAudioService.duration.value!!
            }
            bindingItemView.tvRemainTime.bindRemainTimeWithPrefix(remainTime)
            bindingItemView.tvPlayTime.bindRemainTime(voiceAudioService.duration.value!!.toLong())
        } else {
            // Rows that are not current show only their saved max play time, as secondary
            // progress.
            bindingItemView.seekBarPlayChapter.secondaryProgress = item?.playLog?.maxPlayTime ?: 0
        }
    }

    // Called from init, so bindingItemView is set before any other method uses it.
    fun initViews() {
        bindingItemView =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_chapter_list,
                this,
                true
            )
    }

    fun isPlaying(): Boolean {
        return item?.id == voiceAudioService.currentItem?.id
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscriptions.add(
            voiceAudioService.seekBarProgressChange
                .subscribe({ run {
                    // Only the row of the current chapter refreshes its time text on progress
                    // changes.
                    if (voiceAudioService.currentItem?.id == item?.id) {
                        updateTimeText()
                    }
                } }, { })
        )
        // playbackState and playWhenReady subscriptions are wrapped as RxJava 1 Subscriptions so
        // one list can cancel them all; errors on every stream are swallowed by empty handlers.
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playbackState.subscribe({ run {
                    changeStatusIcon()
                } }, { })
            )
        )
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playWhenReady
                    .subscribe({ run {
                        changeStatusIcon()
                    } }, { })
            )
        )
        subscriptions.add(
            voiceAudioService.activePlayItemChanged
                .subscribe({ changeStatusIcon() }, { })
        )
        // Brings the row up to date right away rather than waiting for the first emission.
        updateTimeText()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscriptions.forEach {
            it.unsubscribe()
        }
        subscriptions.clear()
    }

    // Passing null stops the drag callbacks.
    fun setSeekBarEventTrack(seekBarTrackingEvent: SeekBarTrackingEvent?) {
        this.seekBarTrackingEvent = seekBarTrackingEvent
    }

    interface SeekBarTrackingEvent {
        fun onStartTrackingTouch()
        fun onStopTrackingTouch()
    }
}

/*
 * Exposes the playing-story panel's state as one StateFlow and turns play-bar drags into a seek on
 * the audio service. Collectors started in init copy each service flow or Rx stream into its own
 * field of the snapshot with copy, so updates never overwrite other fields. Drag calls are
 * expected in the order dragStarted, dragged (repeatedly), then dragEnded. dragStarted sets
 * isDraggingPlayBar, which stops elapsed-time updates from moving the handle, and dragEnded seeks
 * and clears the flag. For an unpurchased pay story, the drag is limited to chapter 0.
 */
package jp.jaldavel.app.player.ui.playingStoryPanel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.ScreenUtils
import jp.jaldavel.app.core.utils.pxToDp
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.model.PublicType
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.utils.HapticFeedbackUtils
import jp.jaldavel.app.player.utils.PlayBarHelper
import jp.jaldavel.app.service.PlaybackSpeed
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

const val PLAY_BAR_SIDE_MARGIN = 4F

/**
 * Formats a count of seconds, adding an hour field only when needed: 3725 gives "01:02:05" and 125
 * gives "02:05".
 */
fun Int.toHHMMSS(): String {
    val h = this / 3600
    val m = this % 3600 / 60
    val s = this % 60
    return if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
}

class PlayingStoryPanelViewModel : BaseViewModel() {

    /**
     * Re-reads the service from the application on every access, with no cached reference.
     */
    private val voiceAudioService: VoiceAudioService get() = PlayerApplication.instance.audioService

    /**
     * Starting state, with a helper built from the service's current channel story at
     * construction; the helper is replaced whenever currentItemFlow emits.
     */
    private val _viewData = MutableStateFlow(PlayingStoryPanelViewData(
        isPlaying = false,
        playbackSpeed = PlaybackSpeed.X1_0,
        currentChannel = null,
        totalElapsedTime = "00:00",
        totalDuration = "00:00",
        currentItem = null,
        sponsors = emptyList(),
        playBarHandleXOffset = 0f,
        playBarHandleHoveringChapterIndex = 0,
        isDraggingPlayBar = false,
        playingChapterIndex = 0,
        playingChapterElapsedTimeMsec = 0,
        playBarHelper = PlayBarHelper(
            chapters = voiceAudioService.currentChannel?.story?.chapters ?: emptyList(),
            playingChapterIndex = voiceAudioService.currentItemIndex,
            sideSpace = 4f,
            isPGC = false
        )
    ))

    val viewData: StateFlow<PlayingStoryPanelViewData> get() = _viewData

    /**
     * The service outlives this view model, so its Rx subjects are unsubscribed in onCleared.
     */
    private val subscriptions = CompositeDisposable()

    init {
        viewModelScope.launch {
            // Compares the formatted text, so emissions within the same displayed second leave
            // state and handle untouched.
            voiceAudioService.totalElapsedTimeFlow.collect { data ->
                if (_viewData.value.totalElapsedTime != data.toHHMMSS()) {
                    _viewData.value = _viewData.value.copy(totalElapsedTime = data.toHHMMSS())
                    // While a drag is in progress, the finger owns the handle position, so
                    // progress-driven moves are skipped.
                    if (!_viewData.value.isDraggingPlayBar) {
                        // Progress within the current chapter; the helper turns the chapter index
                        // plus this rate into the handle's left-edge offset.
                        val rate = voiceAudioService.currentChapterProgressRate
                        _viewData.value = _viewData.value.copy(
                            playBarHandleXOffset = viewData.value.playBarHelper
                                .getHandleLeftEdgeXOffsetFromProgressRate(
                                    voiceAudioService.currentItemIndex,
                                    rate
                                ),
                            playBarHandleHoveringChapterIndex = voiceAudioService.currentItemIndex
                        )
                    }
                }
            }
        }
        viewModelScope.launch {
            voiceAudioService.totalDurationFlow.collect { data ->
                _viewData.value = _viewData.value.copy(totalDuration = data.toHHMMSS())
            }
        }
        viewModelScope.launch {
            voiceAudioService.currentChannelFlow.collect { data ->
                _viewData.value = _viewData.value.copy(currentChannel = data)
            }
        }
        viewModelScope.launch {
            // Recomputes the items that depend on the story. Sponsors keep only chapter articles
            // whose media is flagged as sponsor, and mapNotNull drops chapters without an article.
            // The helper is rebuilt so chapter segments and the playing index match the new item.
            voiceAudioService.currentItemFlow.collect { data ->
                _viewData.value = _viewData.value.copy(
                    currentItem = data,
                    sponsors =
                        voiceAudioService.currentStory?.chapters?.mapNotNull { it.article }
                            ?.filter { it.media?.isSponsor == true }
                            ?: emptyList(),
                    playBarHelper = PlayBarHelper(
                        chapters = voiceAudioService.currentStory?.chapters ?: emptyList(),
                        playingChapterIndex = voiceAudioService.currentItemIndex,
                        sideSpace = 4f,
                        isPGC = false
                    )
                )
            }
        }
        // These Rx subscriptions are not tied to viewModelScope; they are collected in
        // subscriptions and end only in onCleared.
        viewModelScope.launch {
            subscriptions.add(voiceAudioService.playbackSpeed.subscribe {
                _viewData.value = _viewData.value.copy(playbackSpeed = it)
            })
        }
        viewModelScope.launch {
            subscriptions.add(voiceAudioService.playWhenReady.subscribe {
                _viewData.value = _viewData.value.copy(isPlaying = it)
            })
        }
    }

    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * x is an absolute handle offset here, unlike dragged, where it is a delta.
     */
    fun dragStarted(x: Float) {
        // For an unpurchased pay story, a drag may begin only where the offset maps to chapter 0;
        // the pair's first value is the chapter index.
        if (viewData.value.currentChannel?.story?.publicType == PublicType.PAYSTORY.type
            && viewData.value.currentChannel?.story?.isPurchased == false
            && viewData.value.playBarHelper.getHandleChapterAndRate(voiceAudioService.currentItemIndex, x).first != 0
        ) {
            // Leaves isDraggingPlayBar false, so elapsed-time updates keep moving the handle.
            return
        }
        _viewData.value = _viewData.value.copy(
            playBarHandleXOffset = x,
            isDraggingPlayBar = true
        )
    }

    /**
     * Adds the delta x to the stored offset, then maps the clamped offset to a chapter and a
     * position within it. A 60000 ms chapter at position 0.5 gives 30000 ms.
     */
    fun dragged(x: Float) {
        val horizontalOffset = 4f
        val rightEdgeXOffset = ScreenUtils.screenWidthDp() - horizontalOffset
        // Keeps the handle between 4 and screen width minus 4; on a 360-wide screen, offset 350
        // plus 20 becomes 356.
        val newXOffset = (viewData.value.playBarHandleXOffset + x).coerceIn(4f, rightEdgeXOffset)

        // Chapter lookup uses the service's current index.
        val (nearestChapter, chapterDuration) = viewData.value.playBarHelper
            .getHandleChapterAndRate(voiceAudioService.currentItemIndex, newXOffset)
            .let { (chapter, position) ->
                chapter to (viewData.value.playBarHelper.getChapterDurations()[chapter] * position)
            }

        // For an unpurchased pay story, the helper adjusts the offset, the hover index is pinned
        // to 0, and the elapsed time is set to the nearest chapter's full duration.
        if (viewData.value.currentChannel?.story?.publicType == PublicType.PAYSTORY.type
            && viewData.value.currentChannel?.story?.isPurchased == false
        ) {
            _viewData.value = _viewData.value.copy(
                playBarHandleXOffset = viewData.value.playBarHelper.getHandleXOffsetForUnpurchasedStory(newXOffset),
                playBarHandleHoveringChapterIndex = 0,
                playingChapterElapsedTimeMsec = 1 * viewData.value.playBarHelper.getChapterDurations()[nearestChapter]
            )
        } else {
            // Haptic feedback fires only when the handle crosses into a different chapter, not on
            // every move.
            if (viewData.value.playBarHandleHoveringChapterIndex != nearestChapter) {
                HapticFeedbackUtils.triggerImpact()
            }
            _viewData.value = _viewData.value.copy(
                playBarHandleXOffset = newXOffset,
                playBarHandleHoveringChapterIndex = nearestChapter,
                playingChapterElapsedTimeMsec = chapterDuration.toInt()
            )
        }
    }

    /**
     * Commits the drag by converting the final handle offset into a chapter and a millisecond
     * position, then seeking the service there.
     */
    fun dragEnded() {
        val (nearestChapter, chapterDuration) = viewData.value.playBarHelper
            .getHandleChapterAndRate(voiceAudioService.currentItemIndex, viewData.value.playBarHandleXOffset)
            .let { (chapter, position) ->
                chapter to (viewData.value.playBarHelper.getChapterDurations()[chapter] * position)
            }
        voiceAudioService.seekTo(nearestChapter, chapterDuration.toInt(), false)
        // Clearing the flag hands the handle back to the elapsed-time collector.
        _viewData.value = _viewData.value.copy(
            isDraggingPlayBar = false,
            playingChapterIndex = nearestChapter
        )
    }

    /**
     * Read live from the service on each access; these are not part of viewData, so changes are
     * not pushed to observers.
     */
    val previousChannelExists: Boolean
        get() = voiceAudioService.previousChannel != null

    val nextChannelExists: Boolean
        get() = voiceAudioService.nextChannel != null
}

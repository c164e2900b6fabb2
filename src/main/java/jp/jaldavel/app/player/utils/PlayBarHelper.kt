/*
 * Lays out a chapter-segmented progress bar in dp and converts between handle x positions and
 * playback progress. Chapter widths share the screen width, less sideSpace on both edges and a
 * fixed gap between neighbours, in proportion to each chapter's voice duration. The handle methods
 * walk those same widths to map an x position to a chapter and rate, and back. With isPGC set, the
 * whole bar acts as one segment of maxBarWidth starting at sideSpace.
 */
package jp.jaldavel.app.player.utils

import jp.jaldavel.app.core.utils.ScreenUtils
import jp.jaldavel.app.core.utils.pxToDp
import jp.jaldavel.app.player.model.Chapter

class PlayBarHelper(
    var chapters: List<Chapter> = listOf(),
    var playingChapterIndex: Int = 0,
    var sideSpace: Float,
    var isPGC: Boolean = false
) {
    private val screenWidth = pxToDp(ScreenUtils.getScreenWidth())
    private val handleWidth = 20f
    private val chapterSpacing = 2f

    // Always derived from the screen width and side space; the stored value is not read
    var maxBarWidth: Float = 0f
        get() = screenWidth - sideSpace * 2

    /**
     * Example: screen 360, side 20, durations 60/30/30 give gaps 4 and usable 316, so widths 158,
     * 79, 79.
     */
    private fun getCurrentChapterWidth(time: Int): Float {
        val gapSpace = (getChapterDurations().size - 1) * chapterSpacing
        val limitWidthWithSpace = screenWidth - sideSpace * 2 - gapSpace
        return time / getTotalDuration().toFloat() * limitWidthWithSpace
    }

    private fun getTotalDuration(): Int {
        return getChapterDurations().sum()
    }

    /**
     * Clamps the played part of the playing chapter into 0..limit; limit 100, width 150, padding
     * 20 gives 100.
     */
    fun getActiveWidth(limit: Float, playingChapterWidth: Float, chapterLeftPadding: Float): Float {
        return ((playingChapterWidth - chapterLeftPadding)
            .takeIf { it <= limit } ?: limit)
            .let { result -> if (result < 0) 0f else result }
    }

    /**
     * For widths 158, 79, 79 with side 20 the left edges are 20, 180, 261.
     */
    fun getChapterBarLeftEdgeOffsetArray(): List<Float> {
        val array: MutableList<Float> = mutableListOf()
        var offsetX = sideSpace
        getChapterWidthArray().forEach {
            array.add(offsetX)
            offsetX += it + chapterSpacing
        }
        return array
    }

    fun getChapterDurations(): List<Int> {
        val duration: MutableList<Int> = mutableListOf()
        chapters.forEach { chapter ->
            duration.add((chapter.voice?.duration ?: 0L).toInt())
        }
        return duration
    }

    fun getChapterWidthArray(): List<Float> {
        val durations = getChapterDurations()
        return durations.map { time -> getCurrentChapterWidth(time) }
    }

    /**
     * Picks the first chapter whose right edge is at or past the x position; rate is (x minus its
     * left edge) over its width. Past every chapter, currentIndex and rate 0 come back; PGC mode
     * measures over the whole bar and keeps the index.
     */
    fun getHandleChapterAndRate(currentIndex: Int, handleXAfterEdit: Float): Pair<Int, Float> {
        var chapterIndex = currentIndex
        var rate = 0f
        var handleXOffset = sideSpace
        if (!isPGC) {
            for ((index, width) in getChapterWidthArray().withIndex()) {
                handleXOffset += width
                if (index > 0) handleXOffset += chapterSpacing
                if (handleXAfterEdit <= handleXOffset) {
                    val handlePosition = handleXOffset - handleXAfterEdit
                    rate = (width - handlePosition) / width
                    chapterIndex = index
                    break
                }
            }
        } else if (handleXAfterEdit <= maxBarWidth + sideSpace) {
            val handlePosition = maxBarWidth + sideSpace - handleXAfterEdit
            rate = (maxBarWidth - handlePosition) / maxBarWidth
        }
        return Pair(chapterIndex, rate)
    }

    /**
     * Inverse of getHandleChapterAndRate; an out-of-range index yields 0.
     */
    fun getHandleLeftEdgeXOffsetFromProgressRate(chapterIndex: Int, handleWidthRate: Double): Float {
        val chapterWidth = if (!isPGC) getChapterWidthArray().getOrElse(chapterIndex) { 0f } else maxBarWidth
        val chapterWidthOffset = handleWidthRate * chapterWidth
        return (if (isPGC) sideSpace else getChapterBarLeftEdgeOffsetArray().getOrElse(chapterIndex) { 0f }) + chapterWidthOffset.toFloat()
    }

    /**
     * Caps the handle at the first chapter's right edge, or at 0 with no chapters.
     */
    fun getHandleXOffsetForUnpurchasedStory(xOffset: Float): Float {
        val stoppingPositionX = getChapterBarLeftEdgeOffsetArray().getOrElse(0) { 0f }
        val maxPosition = getChapterWidthArray().getOrElse(0) { 0f } + stoppingPositionX
        return if (xOffset > maxPosition) {
            maxPosition
        } else xOffset
    }

    fun getPlayingChapterDuration(): Int = getChapterDurations().getOrElse(playingChapterIndex) { 0 }
}

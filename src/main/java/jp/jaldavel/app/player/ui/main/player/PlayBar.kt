/*
 * Draws a seek bar made of chapter segments with a round handle on top, and passes drag and tap
 * gestures to the caller. PlayBar builds a transparent full-screen-width Box that listens for
 * gestures, then places ChapterBars and PlayBarHandle in it. Segment widths and left edges come
 * from PlayBarHelper, and each segment's orange fill is derived from the handle offset. The caller
 * owns playBarHandleXOffset, which is read as dp from the Box's start edge, and is expected to
 * update it from the drag callbacks.
 */
package jp.jaldavel.app.player.ui.main.player

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.jaldavel.app.core.utils.ScreenUtils
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.utils.PlayBarHelper

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Lays the segments in a 4dp-high row with sideSpace dp of padding on each side and 2dp gaps
 * between them. Each segment's fill comes from getActiveWidth, given maxBarWidth, the handle
 * offset and that segment's left edge.
 */
@Composable
fun ChapterBars(playBarHelper: PlayBarHelper, playBarHandleXOffset: Float, sideSpace: Int) {
    Row(
        modifier = Modifier
            .height(4.dp)
            .fillMaxWidth()
            .padding(horizontal = sideSpace.dp)
            .background(color = Color.Transparent),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When isPGC is true, a single segment of maxBarWidth is drawn. It uses the first left
        // edge, or 0f if the left-edge array is empty.
        if (playBarHelper.isPGC) {
            val index = 0
            PlayBarChapter(
                activeWidth = playBarHelper.getActiveWidth(
                    playBarHelper.maxBarWidth,
                    playBarHandleXOffset,
                    playBarHelper.getChapterBarLeftEdgeOffsetArray().getOrElse(index) { 0.0f }),
                barWidth = playBarHelper.maxBarWidth
            )
        } else {
            // Otherwise one segment is drawn per chapter width. The width at index i is paired
            // with the left edge at the same index, and 0f is used if the left-edge array is
            // shorter.
            playBarHelper.getChapterWidthArray().forEachIndexed { index, width ->
                PlayBarChapter(
                    activeWidth = playBarHelper.getActiveWidth(
                        playBarHelper.maxBarWidth,
                        playBarHandleXOffset,
                        playBarHelper.getChapterBarLeftEdgeOffsetArray().getOrElse(index) { 0.0f }),
                    barWidth = width
                )
            }
        }
    }
}

@Composable
fun PlayBar(
    playBarHelper: PlayBarHelper,
    playBarHandleXOffset: Float,
    onDragStart: ((Offset) -> Unit)? = null,
    onDragEnd: (() -> Unit)? = null,
    onDrag: ((Offset) -> Unit)? = null,
    isMiniPlayer: Boolean,
) {
    // Full player is 20dp high and the mini player 12dp, which gives a larger touch area than the
    // 4dp bars.
    val barHeight = if (isMiniPlayer.not()) 20.dp else 12.dp
    Box(
        modifier = Modifier
            .height(barHeight)
            .width(ScreenUtils.screenWidthDp().dp)
            .background(color = Color.Transparent)
            .pointerInput(Unit) {
                // Null callbacks are skipped. onDrag passes dragAmount, the movement since the
                // previous event, not an absolute position.
                detectTapAndDragGestures(
                    onDragStart = { onDragStart?.invoke(it) },
                    onDragEnd = { onDragEnd?.invoke() },
                    onDrag = { _, offset -> onDrag?.invoke(offset) },
                    // A tap is reported as a drag that starts and ends at the tapped point
                    onTap = {
                        onDragStart?.invoke(it)
                        onDragEnd?.invoke()
                    },
                )
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        // For example, the mini player pads the bars by 12dp on each side, while the handle offset
        // is still measured from the Box edge.
        val sideSpace = if (isMiniPlayer) 12 else 4
        ChapterBars(playBarHelper, playBarHandleXOffset, sideSpace)
        // The handle is drawn after the bars, so it sits on top of them.
        PlayBarHandle(playBarHandleXOffset, isMiniPlayer)
    }
}


/**
 * A gray track barWidth dp wide, with an orange fill of activeWidth dp from its start. The
 * weighted Spacer takes whatever track width is left.
 */
@Composable
fun PlayBarChapter(
    activeWidth: Float, barWidth: Float
) {
    Row(
        modifier = Modifier
            .height(4.dp)
            .width(barWidth.dp)
            .background(color = JaldavelColor.Background.moreLightGray),
        horizontalArrangement = Arrangement.Start
    ) {
        Box(
            modifier = Modifier
                .height(4.dp)
                .width(activeWidth.dp)
                .background(color = JaldavelColor.jaldavelOrange)
        )
        Spacer(Modifier.weight(1f))
    }
}

@Composable
fun PlayBarHandle(
    playBarHandleXOffset: Float,
    isMiniPlayer: Boolean,
) {
    // The handle is 8dp in the mini player, so with offset 100 its shift is 96dp.
    val size = if (isMiniPlayer) 8.dp else 20.dp
    // The handle is centred on playBarHandleXOffset by shifting left by half its size. With size
    // 20dp and offset 100, the shift is 90dp. The shift is measured from the start edge of the
    // parent Box.
    Box(
        Modifier
            .size(size)
            .background(color = Color.Transparent)
            .offset(playBarHandleXOffset.dp - size / 2, 0.dp)
    ) {
        // The inner circle has the same size as the outer Box and paints the orange dot.
        Box(Modifier.size(size).background(color = JaldavelColor.jaldavelOrange, CircleShape))
    }
}

@Preview
@Composable
fun Preview() {
    // Five identical mock chapters, with the handle at 100dp in the full-size layout.
    val chapterProgressParamArray = List(5) { Chapter.mock(100) }
    PlayBar(
        PlayBarHelper(
            chapterProgressParamArray,
            0,
            12f,
            false
        ), 100f, isMiniPlayer = false
    )
}

@Preview
@Composable
fun PreviewForMiniPlayer() {
    // Same data as Preview, drawn at mini-player size.
    val chapterProgressParamArray = List(5) { Chapter.mock(100) }
    PlayBar(
        PlayBarHelper(
            chapterProgressParamArray,
            0,
            12f,
            false
        ), 100f, isMiniPlayer = true
    )
}

/** Listens for drag and tap gestures at the same time. */
suspend fun PointerInputScope.detectTapAndDragGestures(
    onDragStart: (Offset) -> Unit,
    onDragEnd: () -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
    onTap: (Offset) -> Unit,
) {
    // coroutineScope suspends until both detectors end, and each detector loops until pointer
    // input is cancelled. A drag past touch slop consumes the pointer changes, which stops the tap
    // detector from firing for that gesture.
    coroutineScope {
        launch {
            detectDragGestures(
                onDragStart = onDragStart,
                onDragEnd = onDragEnd,
                onDrag = onDrag
            )
        }
        launch {
            detectTapGestures(onTap = onTap)
        }
    }
}

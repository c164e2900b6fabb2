// Stands in for Compose Material (M2) pull-to-refresh (androidx.compose.material.pullrefresh in
// androidx.compose.material:material, not served): a state that tracks how far the content was
// pulled down, a nested-scroll modifier that feeds it from the list's drags and flings and calls
// onRefresh when released past the threshold, and the round indicator that follows the pull and
// spins while refreshing. Built on the served foundation, animation-core and Material 3.
package androidx.compose.material.pullrefresh

import androidx.compose.animation.core.animate
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Only half of a drag moves the indicator, so it lags the finger like a rubber band. */
private const val DRAG_RATIO = 0.5f

/**
 * How far the content has been pulled, where the indicator stands, and whether a refresh runs.
 * [threshold] and [refreshingOffset] are in pixels.
 */
@ExperimentalMaterialApi
class PullRefreshState internal constructor(
    private val scope: CoroutineScope,
    private val onRefresh: State<() -> Unit>,
    private val refreshingOffset: Float,
    internal val threshold: Float,
) {
    /** The pull so far over the threshold: 1 means a release now refreshes. */
    val progress: Float get() = pulled / threshold

    internal var refreshing by mutableStateOf(false)
        private set

    /** The indicator's distance from the top, in pixels. */
    internal var position by mutableFloatStateOf(0f)
        private set

    private var rawPull by mutableFloatStateOf(0f)
    private val pulled by derivedStateOf { rawPull * DRAG_RATIO }
    private var settling: Job? = null

    /** Takes [delta] pixels of drag (down positive); returns the part it used. */
    internal fun onPull(delta: Float): Float {
        if (refreshing) return 0f
        val next = (rawPull + delta).coerceAtLeast(0f)
        val used = next - rawPull
        rawPull = next
        settling?.cancel()
        position = indicatorPosition()
        return used
    }

    /** The finger lifted with [velocity]: refreshes if pulled past the threshold, then settles. */
    internal fun onRelease(velocity: Float): Float {
        if (refreshing) return 0f
        if (pulled > threshold) onRefresh.value()
        val used = if (rawPull == 0f || velocity < 0f) 0f else velocity
        rawPull = 0f
        moveIndicatorTo(0f)
        return used
    }

    internal fun updateRefreshing(value: Boolean) {
        if (refreshing == value) return
        refreshing = value
        rawPull = 0f
        moveIndicatorTo(if (value) refreshingOffset else 0f)
    }

    /** Past the threshold the indicator moves ever less, up to half a threshold further. */
    private fun indicatorPosition(): Float {
        if (pulled <= threshold) return pulled
        val over = pulled - threshold
        return threshold + threshold / 2f * (over / (over + threshold))
    }

    private fun moveIndicatorTo(target: Float) {
        settling?.cancel()
        settling = scope.launch {
            animate(initialValue = position, targetValue = target) { value, _ -> position = value }
        }
    }
}

/**
 * Remembers a [PullRefreshState] that calls [onRefresh] when the content is pulled down past
 * [refreshThreshold] and released, and holds the indicator at [refreshingOffset] while
 * [refreshing] is true.
 */
@Composable
@ExperimentalMaterialApi
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = 80.dp,
    refreshingOffset: Dp = 56.dp,
): PullRefreshState {
    val scope = rememberCoroutineScope()
    val onRefreshState = rememberUpdatedState(onRefresh)
    val density = LocalDensity.current
    val thresholdPx = with(density) { refreshThreshold.toPx() }
    val offsetPx = with(density) { refreshingOffset.toPx() }
    val state = remember(scope, thresholdPx, offsetPx) {
        PullRefreshState(scope, onRefreshState, offsetPx, thresholdPx)
    }
    SideEffect { state.updateRefreshing(refreshing) }
    return state
}

/**
 * Lets a scrolling child drive [state]: downward drags the child cannot use (it is at its top)
 * pull, upward drags first take back the pull, and the fling at the end releases it.
 */
@ExperimentalMaterialApi
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    if (!enabled) this else nestedScroll(PullConnection(state))

@OptIn(ExperimentalMaterialApi::class)
private class PullConnection(private val state: PullRefreshState) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.Drag && available.y < 0f) Offset(0f, state.onPull(available.y))
        else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (source == NestedScrollSource.Drag && available.y > 0f) Offset(0f, state.onPull(available.y))
        else Offset.Zero

    override suspend fun onPreFling(available: Velocity): Velocity =
        Velocity(0f, state.onRelease(available.y))
}

private val IndicatorSize = 40.dp
private val ArcSize = 20.dp
private val StrokeWidth = 2.5.dp

/**
 * The round indicator: hidden above its place at rest, slid down by the pull with an arc that
 * grows with [PullRefreshState.progress], and spinning while [refreshing]. With [scale] it also
 * grows from nothing as it is pulled.
 */
@Composable
@ExperimentalMaterialApi
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    scale: Boolean = false,
) {
    val density = LocalDensity.current
    val sizePx = with(density) { IndicatorSize.toPx() }
    val visible = refreshing || state.position > 0.5f
    Box(
        modifier
            .size(IndicatorSize)
            .graphicsLayer {
                translationY = state.position - sizePx
                if (scale && !refreshing) {
                    val s = state.progress.coerceIn(0f, 1f)
                    scaleX = s
                    scaleY = s
                }
            }
            .shadow(if (visible) 6.dp else 0.dp, CircleShape, clip = true)
            .background(if (visible) backgroundColor else Color.Transparent, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (refreshing) {
            androidx.compose.material3.CircularProgressIndicator(
                modifier = Modifier.size(ArcSize),
                color = contentColor,
                strokeWidth = StrokeWidth
            )
        } else if (visible) {
            val progress = state.progress.coerceIn(0f, 1f)
            Canvas(Modifier.size(ArcSize)) {
                val stroke = StrokeWidth.toPx()
                drawArc(
                    color = contentColor.copy(alpha = 0.3f + 0.7f * progress),
                    startAngle = -90f,
                    sweepAngle = 300f * progress,
                    useCenter = false,
                    topLeft = Offset(stroke / 2f, stroke / 2f),
                    size = Size(size.width - stroke, size.height - stroke),
                    style = Stroke(width = stroke, cap = StrokeCap.Round)
                )
            }
        }
    }
}

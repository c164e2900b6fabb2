// Stands in for androidx.constraintlayout:constraintlayout-compose (not served): a ConstraintLayout
// composable built on Compose's Layout. Each child names a reference with constrainAs and links
// its start/end/top/bottom edges to the parent's or other children's edges, with margins and a
// bias; Dimension.fillToConstraints stretches it between its links. The links are solved on each
// axis by repeated relaxation (so a child may hang off one that hangs off it), and a layout that is
// not given a fixed size wraps its children.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/** Lays out [content]'s children by the constraints each sets with constrainAs. */
@Composable
fun ConstraintLayout(
    modifier: Modifier = Modifier,
    content: @Composable ConstraintLayoutScope.() -> Unit
) {
    val scope = remember { ConstraintLayoutScope() }
    val measurePolicy = remember { ConstraintMeasurePolicy() }
    Layout(
        modifier = modifier,
        content = {
            scope.reset()
            scope.content()
        },
        measurePolicy = measurePolicy
    )
}

/** A child's name inside one ConstraintLayout; its edges are the anchors others link to. */
class ConstrainedLayoutReference(val id: Any) {
    val start = VerticalAnchor(id, Edge.LOW)
    val end = VerticalAnchor(id, Edge.HIGH)
    val top = HorizontalAnchor(id, Edge.LOW)
    val bottom = HorizontalAnchor(id, Edge.HIGH)

    override fun equals(other: Any?): Boolean = other is ConstrainedLayoutReference && other.id == id
    override fun hashCode(): Int = id.hashCode()
}

/** The low (start/top) or high (end/bottom) edge of a child or of the parent. */
enum class Edge { LOW, HIGH }

/** A vertical line to link a start or end to: an edge of the child [id] (or the parent). */
data class VerticalAnchor internal constructor(internal val id: Any, internal val edge: Edge)

/** A horizontal line to link a top or bottom to: an edge of the child [id] (or the parent). */
data class HorizontalAnchor internal constructor(internal val id: Any, internal val edge: Edge)

/** How a child's width or height is set. */
sealed class Dimension {
    internal object Wrap : Dimension()
    internal object Fill : Dimension()

    companion object {
        /** The size that spans the space between the two links on its axis, less their margins. */
        val fillToConstraints: Dimension get() = Fill
    }
}

private object ParentId {
    override fun toString() = "parent"
}

/** One link from a child's edge to an anchor, [margin] away from it. */
internal class Link(val id: Any, val edge: Edge, val margin: Dp)

/** The constraints of one child along one axis. */
internal class AxisSpec {
    var low: Link? = null
    var high: Link? = null
    var bias = 0.5f
}

/** Where the constraints of one child are set, inside constrainAs. */
class ConstrainScope internal constructor(val id: Any) {
    /** The ConstraintLayout itself. */
    val parent = ConstrainedLayoutReference(ParentId)

    internal val horizontal = AxisSpec()
    internal val vertical = AxisSpec()

    val start = VerticalAnchorable(horizontal, Edge.LOW)
    val end = VerticalAnchorable(horizontal, Edge.HIGH)
    val top = HorizontalAnchorable(vertical, Edge.LOW)
    val bottom = HorizontalAnchorable(vertical, Edge.HIGH)

    var width: Dimension = Dimension.Wrap
    var height: Dimension = Dimension.Wrap

    /** Links start and end; the child sits between them at [bias] (0 start, 1 end). */
    fun linkTo(
        start: VerticalAnchor,
        end: VerticalAnchor,
        startMargin: Dp = 0.dp,
        endMargin: Dp = 0.dp,
        bias: Float = 0.5f
    ) {
        horizontal.low = Link(start.id, start.edge, startMargin)
        horizontal.high = Link(end.id, end.edge, endMargin)
        horizontal.bias = bias
    }

    /** Links top and bottom; the child sits between them at [bias] (0 top, 1 bottom). */
    fun linkTo(
        top: HorizontalAnchor,
        bottom: HorizontalAnchor,
        topMargin: Dp = 0.dp,
        bottomMargin: Dp = 0.dp,
        bias: Float = 0.5f
    ) {
        vertical.low = Link(top.id, top.edge, topMargin)
        vertical.high = Link(bottom.id, bottom.edge, bottomMargin)
        vertical.bias = bias
    }

    /** Links all four edges at once. */
    fun linkTo(
        start: VerticalAnchor,
        top: HorizontalAnchor,
        end: VerticalAnchor,
        bottom: HorizontalAnchor,
        startMargin: Dp = 0.dp,
        topMargin: Dp = 0.dp,
        endMargin: Dp = 0.dp,
        bottomMargin: Dp = 0.dp,
        horizontalBias: Float = 0.5f,
        verticalBias: Float = 0.5f
    ) {
        linkTo(start, end, startMargin, endMargin, horizontalBias)
        linkTo(top, bottom, topMargin, bottomMargin, verticalBias)
    }
}

/** A child's start or end edge, to be linked to a vertical anchor. */
class VerticalAnchorable internal constructor(private val spec: AxisSpec, private val edge: Edge) {
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
        val link = Link(anchor.id, anchor.edge, margin)
        if (edge == Edge.LOW) spec.low = link else spec.high = link
    }
}

/** A child's top or bottom edge, to be linked to a horizontal anchor. */
class HorizontalAnchorable internal constructor(private val spec: AxisSpec, private val edge: Edge) {
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
        val link = Link(anchor.id, anchor.edge, margin)
        if (edge == Edge.LOW) spec.low = link else spec.high = link
    }
}

/** The receiver of ConstraintLayout's content: makes references and ties children to them. */
class ConstraintLayoutScope internal constructor() {
    private var nextId = 0
    private val refs = ArrayList<ConstrainedLayoutReference>()

    /** Starts a composition over: the same calls get the same references again. */
    internal fun reset() {
        nextId = 0
    }

    internal fun createRef(): ConstrainedLayoutReference {
        val index = nextId++
        return refs.getOrNull(index) ?: ConstrainedLayoutReference(index).also { refs.add(it) }
    }

    /** References to destructure, `val (a, b, c) = createRefs()`. */
    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences()

    /** Names this child [ref] and sets its constraints with [constrainBlock]. */
    fun Modifier.constrainAs(
        ref: ConstrainedLayoutReference,
        constrainBlock: ConstrainScope.() -> Unit
    ): Modifier = this.then(ConstrainAsModifier(ref, constrainBlock))

    inner class ConstrainedLayoutReferences internal constructor() {
        operator fun component1() = createRef()
        operator fun component2() = createRef()
        operator fun component3() = createRef()
        operator fun component4() = createRef()
        operator fun component5() = createRef()
        operator fun component6() = createRef()
        operator fun component7() = createRef()
        operator fun component8() = createRef()
        operator fun component9() = createRef()
        operator fun component10() = createRef()
        operator fun component11() = createRef()
        operator fun component12() = createRef()
        operator fun component13() = createRef()
        operator fun component14() = createRef()
        operator fun component15() = createRef()
        operator fun component16() = createRef()
    }
}

private class ConstrainAsModifier(
    val ref: ConstrainedLayoutReference,
    val block: ConstrainScope.() -> Unit
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ConstrainAsModifier
}

/** One axis of one child while solving: its links in pixels, size and low-edge position. */
private class AxisNode(val low: PxLink?, val high: PxLink?, val bias: Float, fill: Boolean) {
    /** Fill only applies between two links; with one, the child keeps its own size. */
    val fill = fill && low != null && high != null
    var size = 0f
    var pos = 0f
}

private class PxLink(val target: Int, val edge: Edge, val margin: Float)

/** Index of the parent among link targets. */
private const val PARENT = -1

private class ConstraintMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val count = measurables.size
        val scopes = measurables.map { m ->
            (m.parentData as? ConstrainAsModifier)?.let { ConstrainScope(it.ref.id).apply(it.block) }
        }
        val indexOf = HashMap<Any, Int>()
        scopes.forEachIndexed { i, s -> if (s != null) indexOf[s.id] = i }

        fun toPx(link: Link?): PxLink? {
            link ?: return null
            val target = if (link.id === ParentId) PARENT else indexOf[link.id] ?: return null
            return PxLink(target, link.edge, link.margin.toPx())
        }

        val hNodes = scopes.map { s ->
            AxisNode(toPx(s?.horizontal?.low), toPx(s?.horizontal?.high), s?.horizontal?.bias ?: 0.5f, s?.width == Dimension.Fill)
        }
        val vNodes = scopes.map { s ->
            AxisNode(toPx(s?.vertical?.low), toPx(s?.vertical?.high), s?.vertical?.bias ?: 0.5f, s?.height == Dimension.Fill)
        }

        val placeables = arrayOfNulls<Placeable>(count)
        val maxW = constraints.maxWidth
        val maxH = constraints.maxHeight

        // Children sized by themselves on both axes are measured first.
        for (i in 0 until count) {
            if (!hNodes[i].fill && !vNodes[i].fill) {
                val p = measurables[i].measure(Constraints(maxWidth = maxW, maxHeight = maxH))
                placeables[i] = p
                hNodes[i].size = p.width.toFloat()
                vNodes[i].size = p.height.toFloat()
            } else if (!hNodes[i].fill) {
                hNodes[i].size = measurables[i].maxIntrinsicWidth(Constraints.Infinity).coerceAtMost(maxW).toFloat()
            }
        }

        val width = solveAxis(hNodes, constraints.minWidth, constraints.maxWidth)

        // Children stretched across get their width now, and their height from it.
        for (i in 0 until count) {
            if (hNodes[i].fill && !vNodes[i].fill) {
                val w = hNodes[i].size.roundToInt().coerceAtLeast(0)
                val p = measurables[i].measure(Constraints(minWidth = w, maxWidth = w, maxHeight = maxH))
                placeables[i] = p
                vNodes[i].size = p.height.toFloat()
            }
        }

        val height = solveAxis(vNodes, constraints.minHeight, constraints.maxHeight)

        for (i in 0 until count) {
            if (vNodes[i].fill) {
                val w = hNodes[i].size.roundToInt().coerceAtLeast(0)
                val h = vNodes[i].size.roundToInt().coerceAtLeast(0)
                placeables[i] = measurables[i].measure(Constraints.fixed(w, h))
            }
        }

        return layout(width, height) {
            for (i in 0 until count) {
                placeables[i]?.placeRelative(hNodes[i].pos.roundToInt(), vNodes[i].pos.roundToInt())
            }
        }
    }

    /**
     * Places the nodes along one axis and returns the parent's extent on it: the given extent when
     * fixed, otherwise the least one that holds every child, within [min]..[max].
     */
    private fun solveAxis(nodes: List<AxisNode>, min: Int, max: Int): Int {
        if (min == max) {
            relax(nodes, max.toFloat())
            return max
        }
        var extent = 0f
        repeat(10) {
            relax(nodes, extent)
            var need = extent
            for (n in nodes) {
                val highMargin = if (n.high?.target == PARENT) n.high.margin else 0f
                need = max(need, n.pos + n.size + highMargin)
                // Hung from the parent's end only, and pushed out before its start.
                if (n.low == null && n.pos < 0f) need = max(need, extent - n.pos)
                // Squeezed between links that reach the parent's end.
                if (n.low != null && n.high?.target == PARENT && !n.fill) {
                    val space = anchor(nodes, n.high, extent) - n.high.margin - (anchor(nodes, n.low, extent) + n.low.margin)
                    if (n.size > space) need = max(need, extent + (n.size - space))
                }
            }
            if (need <= extent + 0.5f) return extent.roundToInt().coerceIn(min, max)
            extent = need
        }
        relax(nodes, extent)
        return extent.roundToInt().coerceIn(min, max)
    }

    /** The position of the anchor [link] points at. */
    private fun anchor(nodes: List<AxisNode>, link: PxLink, extent: Float): Float =
        if (link.target == PARENT) {
            if (link.edge == Edge.LOW) 0f else extent
        } else {
            val t = nodes[link.target]
            if (link.edge == Edge.LOW) t.pos else t.pos + t.size
        }

    /** Moves each node to where its links put it until none moves, with the parent [extent] long. */
    private fun relax(nodes: List<AxisNode>, extent: Float) {
        for (n in nodes) n.pos = 0f
        for (round in 0 until 64) {
            var moved = false
            for (n in nodes) {
                val low = n.low?.let { anchor(nodes, it, extent) + it.margin }
                val high = n.high?.let { anchor(nodes, it, extent) - it.margin }
                var size = n.size
                val pos = when {
                    low != null && high != null && n.fill -> {
                        size = (high - low).coerceAtLeast(0f)
                        low
                    }
                    low != null && high != null -> low + (high - low - size) * n.bias
                    low != null -> low
                    high != null -> high - size
                    else -> 0f
                }
                if (abs(pos - n.pos) > 0.01f || abs(size - n.size) > 0.01f) moved = true
                n.pos = pos
                n.size = size
            }
            if (!moved) return
        }
    }
}

package androidx.compose.material.ripple

import androidx.compose.foundation.q_2
import androidx.compose.runtime.m1_2

import drawing.ContentDrawArea
import drawing.DrawArea

import kotlinx.coroutines.n0_2

/**
 * Base for indication instances that draw a state layer and ripples for interactions.
 *
 * @param bounded Passed on to the [StateLayer].
 * @param rippleAlpha Alpha of the ripple color, passed on to the [StateLayer].
 */
abstract class j_2(
    bounded: Boolean,
    rippleAlpha: m1_2<d_2>,
) : q_2 {
    /**
     * The state layer drawn by this instance.
     */
    @JvmField
    val a: StateLayer = StateLayer(bounded, rippleAlpha)

    /**
     * Draws the state layer into the given scope.
     */
    fun c(
        drawScope: DrawArea,
        size: Float,
        color: Long
    ) : Unit = a.b(drawScope, size, color)

    /**
     * Starts a new ripple.
     */
    abstract fun b(
        interaction: androidx.compose.foundation.interaction.l_2,
        scope: n0_2
    )

    /**
     * Ends a running ripple.
     */
    abstract fun d(interaction: androidx.compose.foundation.interaction.l_2)

    /**
     * Forwards an incoming interaction to the state layer.
     */
    fun g(interaction: androidx.compose.foundation.interaction.f_2, scope: n0_2): Unit =
        a.c(interaction, scope)

    /**
     * Subclasses implement drawing. The shared state layer is in a and can be drawn through c,
     * which forwards the size and color unchanged.
     */
    abstract override fun a(drawScope: ContentDrawArea)
}

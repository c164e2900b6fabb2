/*
 * Holds the animation specs for state-layer fades and a composable helper that remembers a ripple
 * indication. The fade functions pick a spec by interaction type and fall back to the shared 15 ms
 * spec a. c caches the instance it creates in the composition, keyed on bounded and radius.
 */
@file:JvmName("k_2")

package androidx.compose.material.ripple

import androidx.compose.animation.core.s0_2
import androidx.compose.animation.core.y_2
import androidx.compose.foundation.p
import androidx.compose.runtime.g1_2
import androidx.compose.ui.graphics.f0_2

import units.Distance

@JvmField
val a = s0_2<Float>(
    durationMillis = 15,
    easing = y_2.c()
)

/**
 * Animation spec used when the state layer for the given interaction fades in.
 */
fun a(interaction: androidx.compose.foundation.interaction.f_2): androidx.compose.animation.core.e_2<Float> {
    // d_2 and any unlisted type get the 15 ms spec; b_2 and a_2.b_2 take 45 ms.
    return when (interaction) {
        is androidx.compose.foundation.interaction.d_2 -> a
        is androidx.compose.foundation.interaction.b_2 -> s0_2<Float>(
            durationMillis = 45,
            easing = y_2.c()
        )
        is androidx.compose.foundation.interaction.a_2.b_2 -> s0_2<Float>(
            durationMillis = 45,
            easing = y_2.c()
        )
        else -> a
    }
}

/**
 * Animation spec used when the state layer for the given interaction fades out.
 */
fun b(interaction: androidx.compose.foundation.interaction.f_2): androidx.compose.animation.core.e_2<Float> {
    // Only a_2.b_2 takes the longer 150 ms fade-out; every other type uses a.
    return when (interaction) {
        is androidx.compose.foundation.interaction.d_2 -> a
        is androidx.compose.foundation.interaction.b_2 -> a
        is androidx.compose.foundation.interaction.a_2.b_2 -> s0_2<Float>(
            durationMillis = 150,
            easing = y_2.c()
        )
        else -> a
    }
}

fun c(
    bounded: Boolean,
    radius: Float,
    color: Long,
    composer: androidx.compose.runtime.e_2,
    changed: Int,
    defaultMask: Int
): p {
    composer.O(1635163520)
    @Suppress("NAME_SHADOWING")
    val bounded = if (defaultMask and 1 != 0) true else bounded
    @Suppress("NAME_SHADOWING")
    val radius = if (defaultMask and 2 != 0) Distance.unspecified() else radius
    @Suppress("NAME_SHADOWING")
    val color = if (defaultMask and 4 != 0) f0_2.b.u() else color
    // The color goes through a state, so changing it updates the existing ripple instead of
    // creating a new one.
    val colorState = g1_2.t(f0_2.n(color), composer, changed shr 6 and 14)
    // The remembered indication is reused unless bounded or radius changed
    val boundedKey: Boolean = bounded
    val radiusKey = Distance.of(radius)
    composer.O(-3686552)
    val keysChanged = composer.n0(boundedKey) or composer.n0(radiusKey)
    val cached = composer.P()
    // A cached ripple is reused only when neither key changed and the slot holds more than the
    // empty sentinel; both return paths close the two groups with two l0 calls.
    if (!keysChanged && cached !== androidx.compose.runtime.e_2.a_2.a.a()) {
        composer.l0()
        val ripple = cached as c
        composer.l0()
        return ripple
    }
    val created = c(bounded, radius, colorState, null)
    composer.G(created)
    composer.l0()
    val ripple = created as c
    composer.l0()
    return ripple
}

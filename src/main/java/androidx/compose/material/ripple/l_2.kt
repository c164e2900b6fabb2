/*
 * Defines how a composition gets its ripple color and alpha, with defaults in a_2 chosen from the
 * content color's h0_2.o value and the theme.
 */
package androidx.compose.material.ripple

import androidx.compose.ui.graphics.f0_2
import androidx.compose.ui.graphics.h0_2

/**
 * Supplies the ripple color and ripple alpha for a composition.
 */
interface l_2 {
    fun a(composer: androidx.compose.runtime.e_2, changed: Int): Long

    fun b(composer: androidx.compose.runtime.e_2, changed: Int): d_2

    object a_2 {
        fun b(
            contentColor: Long,
            lightTheme: Boolean
        ): Long {
            val sum = h0_2.o(contentColor)
            return when {
                // Only a dark theme with a value below 0.5 swaps in f0_2.b.w(); otherwise the
                // content color is kept.
                !lightTheme && (sum < 0.5) -> f0_2.b.w()
                else -> contentColor
            }
        }

        fun a(
            contentColor: Long,
            lightTheme: Boolean
        ): d_2 {
            return when {
                lightTheme -> {
                    // A value of exactly 0.5 falls to c().
                    if (h0_2.o(contentColor) > 0.5) {
                        RippleThemeKt.b()
                    } else {
                        RippleThemeKt.c()
                    }
                }
                else -> RippleThemeKt.a()
            }
        }
    }
}

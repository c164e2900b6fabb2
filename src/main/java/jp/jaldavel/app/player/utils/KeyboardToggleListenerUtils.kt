/*
 * Converts dp to rounded pixels by the view's display density; 200dp at density 3 is 600.
 */
@file:JvmName("KeyboardToggleListenerKt")

package jp.jaldavel.app.player.utils

import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/**
 * 反映したいdp値をピクセルに変換
 */
fun View.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()
}

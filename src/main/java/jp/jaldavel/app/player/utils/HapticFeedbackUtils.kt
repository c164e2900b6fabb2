/*
 * Plays one short vibration using DeferredReadJson's context, taking VibratorManager's default
 * vibrator on Android 12 and up and the older vibrator service below that.
 */
package jp.jaldavel.app.player.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import jp.jaldavel.app.player.repository.mock.DeferredReadJson

object HapticFeedbackUtils {

    fun triggerImpact() {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (DeferredReadJson.context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            DeferredReadJson.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // A 10 ms pulse at amplitude 50 on the 1–255 scale.
        vibrator.vibrate(VibrationEffect.createOneShot(10, 50))
    }
}

/*
 * Reads a Serializable bundle value as T, giving null when it is missing or of another type.
 */
package jp.jaldavel.app.player.utils

import android.os.Build
import android.os.Bundle
import java.io.Serializable

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = run {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
        key,
        T::class.java
    )
    else getSerializable(key) as? T
}

/*
 * Wraps a Kotlin function as a lifecycle Observer that forwards each change to it. It exposes the
 * function as its delegate so adapters built from one function compare equal.
 */
package jp.jaldavel.app.player.ui.live.listening

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        var areEqual = false
        // Any Observer that is also a FunctionAdapter can match, not only another ObserverAdapter.
        if (other is Observer<*> && other is FunctionAdapter) {
            areEqual = (getFunctionDelegate() == other.getFunctionDelegate())
        }
        return areEqual
    }

    override fun hashCode(): Int {
        // Hashing the delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}

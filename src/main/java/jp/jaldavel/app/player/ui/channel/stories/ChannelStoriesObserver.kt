/*
 * Wraps a plain function as a LiveData Observer that passes each value straight to it, and
 * compares equal by that wrapped function.
 */
package jp.jaldavel.app.player.ui.channel.stories

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChannelStoriesObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function are equal, so a fresh wrapper can match an
        // observer that was registered earlier.
        return (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        // Uses the same function as equals, keeping hashCode consistent with it.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}

/*
 * Mirrors a lifecycle into a state flow, so each event sets the flow to the state that event leads
 * to.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow

class LifecycleStateObserver(
    val state: MutableStateFlow<Lifecycle.State>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        state.value = event.targetState
    }
}

package app.keyevents

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Holds a pair of event predicates and a link to the next filter of the same type provided above it,
 * so that an event can be passed along the chain of filters.
 */
class KeyEventFilter<T: KeyEvent>(
    val predicate: ((KeyEvent) -> Boolean)?,
    val fallbackPredicate: ((KeyEvent) -> Boolean)?,
    override val key: ProvidableModifierLocal<KeyEventFilter<T>>
) : ModifierLocalConsumer, ModifierLocalProvider<KeyEventFilter<T>> {
    /**
     * Filters placed below read this instance as their `next`, which is how the chain links up.
     */
    override val value: KeyEventFilter<T>
        get() = this

    /**
     * The next filter of the same type above in the hierarchy
     */
    var next: KeyEventFilter<T>? = null

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Re-read whenever modifier locals change, so `next` follows the nearest filter provided
        // above this one.
        next = with(scope) { key.current }
    }

    /**
     * Matches upward from this [KeyEventFilter] to determine if the [event] matches the [predicate].
     */
    fun matchesUpward(event: T): Boolean = predicate?.invoke(event) == true ||
        next?.matchesUpward(event) == true

    /**
     * Offers the [event] to the fallback predicates first, then to the predicates.
     * Returns `true` as soon as one of them uses the event.
     */
    fun matches(event: T): Boolean = matchesDownward(event) || matchesUpward(event)

    /**
     * Offers the [event] to the [fallbackPredicate] of every filter from the topmost one
     * down to this one, stopping as soon as one of them uses the event.
     */
    fun matchesDownward(event: T): Boolean {
        // Recursing before checking this filter's own fallback means the topmost filter's fallback
        // gets the event first. A null `next` ends the chain.
        return if (next?.matchesDownward(event) == true) {
            true
        } else {
            // A null fallback never consumes the event.
            fallbackPredicate?.invoke(event) == true
        }
    }
}

/*
 * Suspends while a lazy list jumps, without animation, to its first item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    listState.scrollToItem(0)
}

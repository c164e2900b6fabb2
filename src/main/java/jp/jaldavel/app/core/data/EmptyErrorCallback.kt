/*
 * Shared no-op error callback that ignores the given exception.
 */
package jp.jaldavel.app.core.data

internal val onErrorNone: (Exception) -> Unit = {}

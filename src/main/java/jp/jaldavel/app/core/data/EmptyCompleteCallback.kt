/*
 * Shared no-op completion callback used as a default argument.
 */
package jp.jaldavel.app.core.data

internal val onCompleteNone: () -> Unit = {}

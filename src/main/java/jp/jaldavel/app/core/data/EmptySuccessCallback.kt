/*
 * Shared no-op success callback that discards the response body.
 */
package jp.jaldavel.app.core.data

internal val onSuccessNone: (Any) -> Unit = {}

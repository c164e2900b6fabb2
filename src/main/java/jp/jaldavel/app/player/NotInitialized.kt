/*
 * Initial service state, held until the first connection arrives.
 */
package jp.jaldavel.app.player

internal object NotInitialized : ServiceState()

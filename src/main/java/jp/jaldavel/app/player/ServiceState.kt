/*
 * Sealed base for the service connection states, so a when over them is exhaustive.
 */
package jp.jaldavel.app.player

internal sealed class ServiceState

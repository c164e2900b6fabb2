/*
 * Service state set after unbinding or when the connection drops.
 */
package jp.jaldavel.app.player

internal class Disconnected : ServiceState()

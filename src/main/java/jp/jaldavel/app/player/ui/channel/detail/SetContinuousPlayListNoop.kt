/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package jp.jaldavel.app.player.ui.channel.detail

internal val SetContinuousPlayListNoop: () -> Unit = {}

/*
 * Supplies a shared action for story detail callbacks that does nothing.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

internal val EmptyStoryAction = {}

/*
 * Holds one story card's data; only the three playback-state fields are var, so they can be
 * updated in place after creation.
 */
package jp.jaldavel.app.player.ui.main.home.section.story

import org.joda.time.DateTime

data class StoryCardItem(
    val channelId: String,
    val storyId: String,
    val backgroundUrl: String,
    val storyName: String,
    val storyDuration: Int,
    val publishedAt: DateTime,
    var playedAtLeastOnce: Boolean,
    var progress: Double,
    var isComplete: Boolean,
    val channelIconUrl: String,
    val channelName: String
)

/*
 * Holds one story row: channel and story identity, duration, publish time, mutable play progress
 * and completion state.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import org.joda.time.DateTime

data class StoryListItem(
    val channelId: String,
    val storyId: String,
    val storyName: String,
    val storyDuration: Int,
    val publishedAt: DateTime,
    var playedAtLeastOnce: Boolean,
    var progress: Double,
    var isComplete: Boolean,
    val channelIconUrl: String,
    val channelName: String
)

package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.model.Channel

/**
 * The answer given in a series story's stay dialog: the tapped item and whether it was confirmed.
 */
data class SeriesDialogAction(
    val item: Channel,
    val isPositive: Boolean,
)

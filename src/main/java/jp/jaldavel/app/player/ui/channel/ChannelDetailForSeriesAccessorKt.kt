package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment

/** ChannelDetailForSeriesAccessor.getChannelDetailValue as the Kotlin callers use it. */
fun ChannelDetailForSeriesFragment.getChannelDetailValue(): Channel? =
    ChannelDetailForSeriesAccessor.getChannelDetailValue(this) as? Channel

/*
 * Bundles an index, a Long time value and a Channel into one Serializable value.
 */
package jp.jaldavel.app.player.model

import java.io.Serializable

data class ChannelInfo(
    val currentIndex: Int,
    val lastTime: Long,
    val channel: Channel
) : Serializable

/*
 * Enumerates three source kinds, CHANNEL, STORY and LIVE, with no attached data.
 */
package jp.jaldavel.app.player.utils

enum class SourceTippingType {
    CHANNEL,
    STORY,
    LIVE
}

/*
 * Maps each home topic display kind to an integer code; the codes skip 7 to 10 and 12.
 */
package jp.jaldavel.app.player.utils

enum class HomeTopicDisplayType(val value: Int) {
    STORY(0),
    CHANNEL(1),
    NEWS_FROM_JALDAVEL(2),
    FEATURED_LINK(3),
    LIVE(4),
    FES_LIVE(5),
    BANNER(6),
    CATEGORY(11),
    TWITTER_CONNECTION(13),
    CONCERN(14),
    LARGE_BANNER(15),
    SERIES(16)
}

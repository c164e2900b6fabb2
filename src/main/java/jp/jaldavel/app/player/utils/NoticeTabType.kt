/*
 * Pairs each notice tab's position with its title string resource.
 */
package jp.jaldavel.app.player.utils

import jp.jaldavel.app.player.R

enum class NoticeTabType(val position: Int, val title: Int) {
    CHANNEL(0, R.string.tab_channel),
    OFFICIAL(1, R.string.tab_official)
}

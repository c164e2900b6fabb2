/*
 * History tabs, each holding the string resource id for its tab label.
 */
package jp.jaldavel.app.player.utils

import jp.jaldavel.app.player.R

enum class HistoryTabType (val resId: Int) {
    COIN(R.string.history_tab_coin_text),
    ZERO_YEN_PLUS(R.string.history_tab_zero_yen_plus_text),
    OTHER(R.string.history_tab_other_text)
}

/*
 * Base for suggestion loggers. Both hooks default to doing nothing, so subclasses override only
 * what they log.
 */
package jp.jaldavel.app.player.ui.main.search

abstract class SearchLoggerInterface {
    open fun sendImpsSuggestLog(suggestList: List<String>) {}
    open fun sendTapSuggestLog(
        position: Int,
        suggestList: List<String>
    ) {
    }
}

/*
 * Callbacks for the live section; card events carry list positions.
 */
package jp.jaldavel.app.player.ui.main.home.section.live

interface LiveListListener {
    fun onImpsCard(index: Int)
    fun onTapSeeMore()
    fun onTapCard(index: Int)
    fun onTapChannelIcon(index: Int)

}

/*
 * Returns null for every argument, whatever its value or type.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? = null
}

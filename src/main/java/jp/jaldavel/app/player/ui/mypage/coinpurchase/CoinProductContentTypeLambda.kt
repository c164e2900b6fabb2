/*
 * Maps a list index to the contentType result for that CoinProduct.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import jp.jaldavel.app.player.model.CoinProduct

internal class CoinProductContentTypeLambda(
    val contentType: (CoinProduct) -> String,
    private val items: List<CoinProduct>,
) : Function1<Int, Any?> {
    /**
     * An index outside the items list throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

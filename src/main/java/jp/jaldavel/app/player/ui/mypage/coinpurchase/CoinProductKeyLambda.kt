/*
 * Maps a list index to the key result for that CoinProduct.
 */
package jp.jaldavel.app.player.ui.mypage.coinpurchase

import jp.jaldavel.app.player.model.CoinProduct

internal class CoinProductKeyLambda(
    val key: (CoinProduct) -> String,
    private val items: List<CoinProduct>,
) : Function1<Int, Any> {
    /**
     * Returns a non-null key; an index outside the items list throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

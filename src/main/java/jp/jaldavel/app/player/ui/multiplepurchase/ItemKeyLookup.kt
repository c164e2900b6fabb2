/*
 * Maps a list position to the key computed from the item there.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

class ItemKeyLookup(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}

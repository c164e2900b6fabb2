/*
 * Maps a list position to the content type of the item stored there.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

class ItemContentTypeLookup(
    val contentType: (item: Any) -> Any?,
    val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

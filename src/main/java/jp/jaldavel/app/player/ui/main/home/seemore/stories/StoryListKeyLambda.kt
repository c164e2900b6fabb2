/*
 * Adapts a key function that takes an index and an item to the index-only form a lazy list key
 * expects.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

// items の key 計算ラムダ
internal class StoryListKeyLambda(
    private val key: (Int, StoryListItem) -> Any,
    private val items: List<StoryListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

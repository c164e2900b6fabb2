package jp.jaldavel.app.player.ui.main.home.seemore.stories

// items の content type 計算ラムダ (常に null)
internal class StoryListContentTypeLambda(
    private val items: List<StoryListItem?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The lookup only checks bounds. Every item shares one null content type.
        items[index]
        return null
    }
}

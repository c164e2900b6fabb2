/*
 * Every method here has an empty open body, so a subclass overrides only the events it logs, and
 * any method it leaves alone does nothing.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

abstract class StoryListLoggerInterface {

    /// セクション詳細表示
    open fun sendImpsHomeSectionDetailLog(sectionType: String, sectionValue: String = "") {}

    /// 各セクションでのストーリーカード表示
    open fun sendImpsStoryCardLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
    }

    /// ストーリーカードタップ
    open fun sendTapStoryCardLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String,
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
    }

    /// ストーリーカードタップ(再生ボタンタップ)
    open fun sendTapStoryPlayLog(
        entryPointID: String,
        sectionType: String,
        sectionValue: String = "",
        sectionIndex: Int,
        storyId: String,
        index: Int
    ) {
    }
}

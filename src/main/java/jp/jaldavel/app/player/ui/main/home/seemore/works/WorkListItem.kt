package jp.jaldavel.app.player.ui.main.home.seemore.works

/**
 * Channel of WorksのWorkのモデル
 * @property id WorkのID
 * @property imageUrl Workの画像のURL
 * @property title Workのタイトル
 * @property icon Workのアイコンのタイプ（null可）
 */
data class WorkListItem(
    val id: String,
    val imageUrl: String,
    val title: String,
    val icon: ObtainabilityOptionIcon?,
) {
    /**
     * Icon types a work may carry; an item with no icon holds null instead.
     */
    enum class ObtainabilityOptionIcon {
        FreeEveryday,

        FreeBoost
    }
}

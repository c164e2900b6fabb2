package jp.jaldavel.app.player.ui.main.home.seemore.works

/**
 * Channel of WorksのUiStateモデル
 * @property title タイトル
 * @property workList Channel of Worksのワーク一覧
 */
data class WorkListUiState(
    val title: String,
    val workList: List<WorkListItem>
)

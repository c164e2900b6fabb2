package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticeListViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * A single lookup by type; the supplied parameters play no part.
 */
internal object OfficialNoticeListViewModelDefinition : (Scope, a_2) -> OfficialNoticeListViewModel {
    override fun invoke(scope: Scope, parameters: a_2) = OfficialNoticeListViewModel(
            scope.get()
    )
}

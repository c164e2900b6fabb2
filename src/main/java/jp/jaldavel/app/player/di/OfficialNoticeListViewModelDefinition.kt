/*
 * Gives Koin an OfficialNoticeListViewModel whose single dependency is looked up in the scope by
 * the constructor's parameter type.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticeListViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object OfficialNoticeListViewModelDefinition : (Scope, DefinitionParameters) -> OfficialNoticeListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = OfficialNoticeListViewModel(
            scope.get()
    )
}

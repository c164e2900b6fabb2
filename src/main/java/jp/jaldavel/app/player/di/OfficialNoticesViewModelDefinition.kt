/*
 * Supplies Koin with an OfficialNoticesViewModel, which takes no constructor arguments, so each
 * invocation makes a new object without reading the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticesViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object OfficialNoticesViewModelDefinition : (Scope, DefinitionParameters) -> OfficialNoticesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            OfficialNoticesViewModel()
}

package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticesViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Needs nothing from the scope; a new instance is created per call.
 */
internal object OfficialNoticesViewModelDefinition : (Scope, a_2) -> OfficialNoticesViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            OfficialNoticesViewModel()
}

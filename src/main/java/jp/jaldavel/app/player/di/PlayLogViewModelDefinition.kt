package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.service.PlayLogViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Needs nothing from the scope; a new instance is created per call.
 */
internal object PlayLogViewModelDefinition : (Scope, a_2) -> PlayLogViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            PlayLogViewModel()
}

/*
 * Creates a PlayLogViewModel for Koin with no dependencies, so nothing is read from the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.service.PlayLogViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object PlayLogViewModelDefinition : (Scope, DefinitionParameters) -> PlayLogViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            PlayLogViewModel()
}

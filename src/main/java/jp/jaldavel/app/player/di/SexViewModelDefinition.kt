/*
 * Builds a SexViewModel for Koin, passing accountRepository by name, so this call still matches if
 * the constructor's parameter order changes.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.gender.SexViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object SexViewModelDefinition : (Scope, DefinitionParameters) -> SexViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SexViewModel(
            accountRepository = scope.get()
    )
}

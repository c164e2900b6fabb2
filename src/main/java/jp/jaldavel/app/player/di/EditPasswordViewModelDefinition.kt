package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.password.EditPasswordViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Resolves one dependency; the supplied parameters are never read.
 */
internal object EditPasswordViewModelDefinition : (Scope, a_2) -> EditPasswordViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            EditPasswordViewModel(scope.get())
}

package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.email.EditEmailViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Resolves one dependency; the supplied parameters are never read.
 */
internal object EditEmailViewModelDefinition : (Scope, a_2) -> EditEmailViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            EditEmailViewModel(scope.get())
}

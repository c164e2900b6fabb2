/*
 * Creates an EditEmailViewModel each time Koin invokes this definition, with its one dependency
 * resolved from the scope by type.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.email.EditEmailViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object EditEmailViewModelDefinition : (Scope, DefinitionParameters) -> EditEmailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            EditEmailViewModel(scope.get())
}

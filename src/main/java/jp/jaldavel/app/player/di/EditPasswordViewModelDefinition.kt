/*
 * Creates an EditPasswordViewModel on each invocation; its one dependency comes from the scope,
 * and Koin throws if no matching definition exists.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.password.EditPasswordViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object EditPasswordViewModelDefinition : (Scope, DefinitionParameters) -> EditPasswordViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            EditPasswordViewModel(scope.get())
}

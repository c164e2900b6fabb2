/*
 * Builds a BirthdayViewModel for Koin, resolving its single constructor argument from the calling
 * scope by type.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.birthday.BirthdayViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object BirthdayViewModelDefinition : (Scope, DefinitionParameters) -> BirthdayViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            BirthdayViewModel(scope.get())
}

package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.birthday.BirthdayViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Resolves one dependency; the supplied parameters are never read.
 */
internal object BirthdayViewModelDefinition : (Scope, a_2) -> BirthdayViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            BirthdayViewModel(scope.get())
}

package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.profile.ProfileViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Builds ProfileViewModel; both arguments resolve from the scope by constructor parameter type.
 */
internal object ProfileViewModelDefinition : (Scope, a_2) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: a_2) = ProfileViewModel(scope.get(), scope.get())
}

/*
 * Builds a ProfileViewModel for Koin, filling both constructor arguments by type from the scope,
 * in parameter order.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.profile.ProfileViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object ProfileViewModelDefinition : (Scope, DefinitionParameters) -> ProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ProfileViewModel(scope.get(), scope.get())
}

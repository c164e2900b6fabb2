/*
 * Builds a SettingViewModel for Koin from three scope lookups, each typed by the matching
 * constructor parameter; a missing definition makes Koin throw.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.SettingViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object SettingViewModelDefinition : (Scope, DefinitionParameters) -> SettingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            SettingViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}

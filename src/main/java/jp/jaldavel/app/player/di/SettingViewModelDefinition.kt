package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.SettingViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Each get() infers its type from the matching SettingViewModel constructor parameter.
 */
internal object SettingViewModelDefinition : (Scope, a_2) -> SettingViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            SettingViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}

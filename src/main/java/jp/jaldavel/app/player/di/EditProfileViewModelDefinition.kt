package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.profile.EditProfileViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Two scope lookups; parameters are ignored, so callers can pass none.
 */
internal object EditProfileViewModelDefinition : (Scope, a_2) -> EditProfileViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            EditProfileViewModel(
                    scope.get(),
                    scope.get()
            )
}

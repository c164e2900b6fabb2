/*
 * Supplies Koin with an EditProfileViewModel built from two dependencies resolved in the calling
 * scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.profile.EditProfileViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object EditProfileViewModelDefinition : (Scope, DefinitionParameters) -> EditProfileViewModel {
    /**
     * The lookups are typed by constructor position, so reordering the constructor's parameters
     * changes what each get() requests.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            EditProfileViewModel(
                    scope.get(),
                    scope.get()
            )
}

/*
 * Creates a PlayerBottomSheetViewModel for Koin from story, user and account repositories plus the
 * user preference, each resolved from the invoking scope by the type its constructor parameter
 * declares.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.player.PlayerBottomSheetViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object PlayerBottomSheetViewModelDefinition : Function2<Scope, DefinitionParameters, PlayerBottomSheetViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlayerBottomSheetViewModel {
        // The fifth constructor argument is left at its default value.
        return PlayerBottomSheetViewModel(
            storyRepository = scope.get(),
            userRepository = scope.get(),
            accountRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

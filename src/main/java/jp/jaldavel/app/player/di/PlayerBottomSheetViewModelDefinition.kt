package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.player.PlayerBottomSheetViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * The omitted argument never comes from the scope, so no Koin binding can replace it for this view
 * model.
 */
internal object PlayerBottomSheetViewModelDefinition : Function2<Scope, a_2, PlayerBottomSheetViewModel> {
    override fun invoke(scope: Scope, params: a_2): PlayerBottomSheetViewModel {
        // The fifth constructor argument is left at its default value.
        return PlayerBottomSheetViewModel(
            storyRepository = scope.get(),
            userRepository = scope.get(),
            accountRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

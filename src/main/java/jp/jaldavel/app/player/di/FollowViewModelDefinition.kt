package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.main.follow.FollowViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

object FollowViewModelDefinition : (Scope, a_2) -> FollowViewModel {

    override fun invoke(factory: Scope, definition: a_2): FollowViewModel {
        // Fails when the scope cannot resolve a UserPreference definition.
        return FollowViewModel(factory.get<UserPreference>())
    }
}

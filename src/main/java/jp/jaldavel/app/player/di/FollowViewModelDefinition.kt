/*
 * Acts as a Koin definition function that builds a FollowViewModel, resolving its UserPreference
 * from the given scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.main.follow.FollowViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object FollowViewModelDefinition : (Scope, DefinitionParameters) -> FollowViewModel {

    override fun invoke(factory: Scope, definition: DefinitionParameters): FollowViewModel {
        // The definition parameters are not read here.
        return FollowViewModel(factory.get<UserPreference>())
    }
}

/*
 * Supplies Koin with a SearchViewModel built from channel, story and exploration repositories and
 * the user preference, which the scope resolves by the constructor's parameter types on each call.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.search.SearchViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object SearchViewModelDefinition : Function2<Scope, DefinitionParameters, SearchViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchViewModel {
        return SearchViewModel(
            channelRepository = scope.get(),
            storyRepository = scope.get(),
            explorationRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

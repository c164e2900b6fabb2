/*
 * Koin definition that constructs a ChannelStoriesViewModel from a story repository and a user
 * preference, both resolved by their declared types from the scope that invokes it.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ChannelStoriesViewModelDefinition : Function2<Scope, DefinitionParameters, ChannelStoriesViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChannelStoriesViewModel {
        return ChannelStoriesViewModel(
            storyRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

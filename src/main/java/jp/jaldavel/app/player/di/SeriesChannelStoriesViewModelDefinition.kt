/*
 * Koin definition for SeriesChannelStoriesViewModel that injects a channel repository and the user
 * preference, both fetched from the scope by type whenever the definition runs.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object SeriesChannelStoriesViewModelDefinition : Function2<Scope, DefinitionParameters, SeriesChannelStoriesViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SeriesChannelStoriesViewModel {
        return SeriesChannelStoriesViewModel(
            channelRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Resolves the remote channel source, not the ChannelRepository wrapper, plus user preferences.
 */
internal object SeriesChannelStoriesViewModelDefinition : Function2<Scope, a_2, SeriesChannelStoriesViewModel> {
    override fun invoke(scope: Scope, params: a_2): SeriesChannelStoriesViewModel {
        return SeriesChannelStoriesViewModel(
            channelRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

/*
 * Creates a ChannelDetailViewModel for Koin, pulling its channel repository, remote story
 * repository, live repository and user preference from the scope passed in.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ChannelDetailViewModelDefinition : Function2<Scope, DefinitionParameters, ChannelDetailViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChannelDetailViewModel {
        // A new view model is built each time the definition runs, and whether one instance is
        // reused depends on how the definition is registered.
        return ChannelDetailViewModel(
            channelRepository = scope.get(),
            storyRemoteRepository = scope.get(),
            liveRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

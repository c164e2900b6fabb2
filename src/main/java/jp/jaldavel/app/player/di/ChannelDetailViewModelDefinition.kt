package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

internal object ChannelDetailViewModelDefinition : Function2<Scope, a_2, ChannelDetailViewModel> {
    override fun invoke(scope: Scope, params: a_2): ChannelDetailViewModel {
        // Takes the remote channel source directly rather than a ChannelRepository, so the scope
        // must bind that source type.
        return ChannelDetailViewModel(
            channelRepository = scope.get(),
            storyRemoteRepository = scope.get(),
            liveRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

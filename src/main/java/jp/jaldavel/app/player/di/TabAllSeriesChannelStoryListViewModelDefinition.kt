/*
 * Creates a TabAllSeriesChannelStoryListViewModel for Koin from six dependencies, each resolved by
 * type from the invoking scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object TabAllSeriesChannelStoryListViewModelDefinition : Function2<Scope, DefinitionParameters, TabAllSeriesChannelStoryListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TabAllSeriesChannelStoryListViewModel {
        // The arguments match those of TabUnListenSeriesChannelStoryListViewModelDefinition one
        // for one, so both definitions resolve the same set of types from the scope.
        return TabAllSeriesChannelStoryListViewModel(
            channelRepository = scope.get(),
            storyRepository = scope.get(),
            noahPaymentRepository = scope.get(),
            accountRepositoryNoah = scope.get(),
            userRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

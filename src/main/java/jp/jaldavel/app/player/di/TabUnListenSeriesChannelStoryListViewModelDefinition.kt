/*
 * Koin definition that constructs a TabUnListenSeriesChannelStoryListViewModel, pulling channel
 * and story repositories, noahPaymentRepository, accountRepositoryNoah, a user repository and the
 * user preference from the given scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.stories.tabunlisten.TabUnListenSeriesChannelStoryListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object TabUnListenSeriesChannelStoryListViewModelDefinition : Function2<Scope, DefinitionParameters, TabUnListenSeriesChannelStoryListViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TabUnListenSeriesChannelStoryListViewModel {
        // Each scope.get() takes its type from the named parameter it fills, so reordering these
        // named arguments does not change which instance is passed.
        return TabUnListenSeriesChannelStoryListViewModel(
            channelRepository = scope.get(),
            storyRepository = scope.get(),
            noahPaymentRepository = scope.get(),
            accountRepositoryNoah = scope.get(),
            userRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

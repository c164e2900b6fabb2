/*
 * Acts as a Koin definition that creates a ChannelDetailForSeriesViewModel on each invocation,
 * wiring in seven dependencies fetched from the given scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ChannelDetailForSeriesViewModelDefinition : Function2<Scope, DefinitionParameters, ChannelDetailForSeriesViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChannelDetailForSeriesViewModel {
        // Each scope.get() is resolved by the parameter type inferred from the constructor, so a
        // type with no Koin definition makes creation fail at this call.
        return ChannelDetailForSeriesViewModel(
            channelRepository = scope.get(),
            storyRepository = scope.get(),
            noahPaymentRepository = scope.get(),
            accountRepositoryNoah = scope.get(),
            userRepository = scope.get(),
            homeRepository = scope.get(),
            userPreference = scope.get()
        )
    }
}

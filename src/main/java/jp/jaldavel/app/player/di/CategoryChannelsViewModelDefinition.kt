package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.category.CategoryChannelsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Only the channel repository is resolved; the parameter holder is ignored.
 */
internal object CategoryChannelsViewModelDefinition : Function2<Scope, a_2, CategoryChannelsViewModel> {
    override fun invoke(scope: Scope, params: a_2): CategoryChannelsViewModel {
        return CategoryChannelsViewModel(
            channelRepository = scope.get()
        )
    }
}

/*
 * Builds a CategoryChannelsViewModel whenever Koin invokes this object as a definition, resolving
 * its channel repository from the calling scope by the constructor's parameter type.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.category.CategoryChannelsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object CategoryChannelsViewModelDefinition : Function2<Scope, DefinitionParameters, CategoryChannelsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): CategoryChannelsViewModel {
        return CategoryChannelsViewModel(
            channelRepository = scope.get()
        )
    }
}

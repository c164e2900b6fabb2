/*
 * Constructs a TabLikeViewModel for Koin, giving it the user repository that the invoking scope
 * resolves by type.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object TabLikeViewModelDefinition : Function2<Scope, DefinitionParameters, TabLikeViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TabLikeViewModel {
        return TabLikeViewModel(
            userRepository = scope.get()
        )
    }
}

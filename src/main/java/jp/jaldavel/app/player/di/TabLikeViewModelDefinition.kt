package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Koin factory body for TabLikeViewModel; the parameter holder is never read.
 */
internal object TabLikeViewModelDefinition : Function2<Scope, a_2, TabLikeViewModel> {
    override fun invoke(scope: Scope, params: a_2): TabLikeViewModel {
        return TabLikeViewModel(
            userRepository = scope.get()
        )
    }
}

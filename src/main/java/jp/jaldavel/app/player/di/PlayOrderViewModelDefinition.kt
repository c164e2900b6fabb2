package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.playorder.PlayOrderViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

internal object PlayOrderViewModelDefinition : Function2<Scope, a_2, PlayOrderViewModel> {
    override fun invoke(scope: Scope, params: a_2): PlayOrderViewModel {
        // No dependencies; each invocation returns a new, independent instance.
        return PlayOrderViewModel()
    }
}

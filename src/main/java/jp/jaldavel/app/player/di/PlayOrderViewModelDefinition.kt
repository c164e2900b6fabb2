/*
 * Koin definition that returns a new PlayOrderViewModel, which takes no constructor arguments, so
 * nothing is resolved from the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.playorder.PlayOrderViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object PlayOrderViewModelDefinition : Function2<Scope, DefinitionParameters, PlayOrderViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlayOrderViewModel {
        return PlayOrderViewModel()
    }
}

/*
 * Koin definition that builds a TabHistoryViewModel whose only dependency, a user repository, is
 * resolved from the scope passed to invoke.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object TabHistoryViewModelDefinition : Function2<Scope, DefinitionParameters, TabHistoryViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TabHistoryViewModel {
        return TabHistoryViewModel(
            userRepository = scope.get()
        )
    }
}

/*
 * Wraps the scope's MultiplePurchaseUseCase in a new MultiplePurchaseListViewModel for Koin.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseListViewModel
import jp.jaldavel.app.player.usecase.multiplepurchase.MultiplePurchaseUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object MultiplePurchaseListViewModelDefinition : Function2<Scope, DefinitionParameters,
    MultiplePurchaseListViewModel> {
  /**
   * The dependency here is a use case rather than a repository, and it must have its own Koin
   * binding or get throws at injection time.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): MultiplePurchaseListViewModel =
    MultiplePurchaseListViewModel(
    scope.get<MultiplePurchaseUseCase>()
  )
}

package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.multiplepurchase.MultiplePurchaseListViewModel
import jp.jaldavel.app.player.usecase.multiplepurchase.MultiplePurchaseUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

internal object MultiplePurchaseListViewModelDefinition : Function2<Scope, ParametersHolder,
    MultiplePurchaseListViewModel> {
  /**
   * Depends on MultiplePurchaseUseCase rather than a repository, so that use case must itself be
   * registered for resolution.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): MultiplePurchaseListViewModel =
    MultiplePurchaseListViewModel(
    scope.get<MultiplePurchaseUseCase>()
  )
}

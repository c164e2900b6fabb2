/*
 * Creates a CoinPurchaseViewModel for Koin around the NoahPaymentRepository bound in the given
 * scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object CoinPurchaseViewModelDefinition : Function2<Scope, DefinitionParameters, CoinPurchaseViewModel> {
  /**
   * scope.get resolves the repository by type and throws if no NoahPaymentRepository binding is
   * registered, so the view model is never built without one.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): CoinPurchaseViewModel =
    CoinPurchaseViewModel(
    scope.get<NoahPaymentRepository>()
  )
}

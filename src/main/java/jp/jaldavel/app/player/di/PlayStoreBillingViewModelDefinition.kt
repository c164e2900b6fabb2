/*
 * Creates a PlayStoreBillingViewModel for Koin backed by the NoahPaymentRepository from the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.ui.mypage.coinpurchase.PlayStoreBillingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object PlayStoreBillingViewModelDefinition : Function2<Scope, DefinitionParameters,
    PlayStoreBillingViewModel> {
  /**
   * CoinPurchaseViewModelDefinition asks for the same repository type, so both view models get
   * whatever instance that one binding yields.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): PlayStoreBillingViewModel =
    PlayStoreBillingViewModel(
    scope.get<NoahPaymentRepository>()
  )
}

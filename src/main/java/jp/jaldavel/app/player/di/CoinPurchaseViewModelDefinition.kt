package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

internal object CoinPurchaseViewModelDefinition : Function2<Scope, ParametersHolder, CoinPurchaseViewModel> {
  /**
   * Resolves NoahPaymentRepository, the same dependency PlayStoreBillingViewModelDefinition takes.
   * Params are ignored.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): CoinPurchaseViewModel =
    CoinPurchaseViewModel(
    scope.get<NoahPaymentRepository>()
  )
}

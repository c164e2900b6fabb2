/*
 * Provides this purchase history tab's view model with the user repository and a payment
 * repository from the Koin scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory.ZeroYenPlusHistoryViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Only the scope is used: the lambda discards the definition parameters, and both lookups pass
 * null qualifiers to take the default binding.
 */
internal val ZeroYenPlusHistoryViewModelFactory: Function2<Scope, DefinitionParameters, ZeroYenPlusHistoryViewModel> =
    { scope, _ ->
        ZeroYenPlusHistoryViewModel(
            scope.get(UserRepository::class, null, null),
            scope.get(NoahPaymentRepository::class, null, null)
        )
    }

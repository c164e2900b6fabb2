/*
 * Creates the purchase history container view model with no dependencies; the lambda ignores both
 * the scope and the definition parameters.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.PurchaseHistoryComposeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal val PurchaseHistoryComposeViewModelFactory: Function2<Scope, DefinitionParameters, PurchaseHistoryComposeViewModel> =
    { _, _ ->
        PurchaseHistoryComposeViewModel()
    }

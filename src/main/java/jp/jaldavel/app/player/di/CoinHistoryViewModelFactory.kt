/*
 * Creates the coin history view model from three dependencies resolved out of the Koin scope, each
 * looked up with no qualifier and no parameters and passed by position.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory.CoinHistoryViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The definition parameters are ignored, so callers cannot vary the result per injection site.
 */
internal val CoinHistoryViewModelFactory: Function2<Scope, DefinitionParameters, CoinHistoryViewModel> =
    { scope, _ ->
        CoinHistoryViewModel(
            scope.get(AccountRepositoryNoah::class, null, null),
            scope.get(NoahPaymentRepository::class, null, null),
            scope.get(ChannelRepository::class, null, null)
        )
    }

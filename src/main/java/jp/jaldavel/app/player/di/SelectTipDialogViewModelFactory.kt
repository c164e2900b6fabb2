/*
 * Builds the tip selection dialog view model from the payment, channel and account repositories
 * resolved in the Koin scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialogViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The lambda ignores its definition parameters, so any values passed when injecting this view
 * model do not reach it.
 */
internal val SelectTipDialogViewModelFactory: Function2<Scope, DefinitionParameters, SelectTipDialogViewModel> =
    { scope, _ ->
        SelectTipDialogViewModel(
            scope.get(NoahPaymentRepository::class, null, null),
            scope.get(ChannelRepository::class, null, null),
            scope.get(AccountRepositoryNoah::class, null, null)
        )
    }

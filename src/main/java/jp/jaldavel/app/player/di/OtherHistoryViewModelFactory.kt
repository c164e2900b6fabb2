/*
 * Provides the other purchase history view model with a payment repository and a channel
 * repository taken from the Koin scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory.OtherHistoryViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Both lookups pass null for qualifier and parameters, so each one binds to the default definition
 * of its type.
 */
internal val OtherHistoryViewModelFactory: Function2<Scope, DefinitionParameters, OtherHistoryViewModel> =
    { scope, _ ->
        OtherHistoryViewModel(
            scope.get(NoahPaymentRepository::class, null, null),
            scope.get(ChannelRepository::class, null, null)
        )
    }

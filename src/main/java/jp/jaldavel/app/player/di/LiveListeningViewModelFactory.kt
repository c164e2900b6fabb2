/*
 * Builds the live listening view model from six scope lookups: user preference, account, common
 * setting, live, channel and payment, each resolved unqualified and without parameters.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Each get runs when the view model is created, so a missing binding shows up here as a Koin
 * resolution error rather than when the module is declared.
 */
internal val LiveListeningViewModelFactory: Function2<Scope, DefinitionParameters, LiveListeningViewModel> =
    { scope, _ ->
        LiveListeningViewModel(
            scope.get(UserPreference::class, null, null),
            scope.get(AccountRepository::class, null, null),
            scope.get(CommonSettingRepository::class, null, null),
            scope.get(LiveRepository::class, null, null),
            scope.get(ChannelRepository::class, null, null),
            scope.get(PaymentRepository::class, null, null)
        )
    }

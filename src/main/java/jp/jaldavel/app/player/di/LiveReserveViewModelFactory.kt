/*
 * Creates the live reservation view model from the same six dependencies as the other live
 * screens, resolved from the Koin scope in this constructor's own order.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.live.reserve.LiveReserveViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * This list puts channel before live, while the listening factory puts live first, so each
 * factory's order must be kept in step with its own constructor.
 */
internal val LiveReserveViewModelFactory: Function2<Scope, DefinitionParameters, LiveReserveViewModel> =
    { scope, _ ->
        LiveReserveViewModel(
            scope.get(UserPreference::class, null, null),
            scope.get(AccountRepository::class, null, null),
            scope.get(CommonSettingRepository::class, null, null),
            scope.get(PaymentRepository::class, null, null),
            scope.get(ChannelRepository::class, null, null),
            scope.get(LiveRepository::class, null, null)
        )
    }

/*
 * Assembles the live end view model from six dependencies resolved out of the Koin scope. The
 * definition parameters are discarded, and every lookup uses the default, unqualified binding.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.live.end.LiveEndViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * Here payment comes before live and channel, unlike in the listening and reserve factories. The
 * order follows this constructor, so copying an argument list from one of those factories would
 * misplace the arguments.
 */
internal val LiveEndViewModelFactory: Function2<Scope, DefinitionParameters, LiveEndViewModel> =
    { scope, _ ->
        LiveEndViewModel(
            scope.get(UserPreference::class, null, null),
            scope.get(AccountRepository::class, null, null),
            scope.get(CommonSettingRepository::class, null, null),
            scope.get(PaymentRepository::class, null, null),
            scope.get(LiveRepository::class, null, null),
            scope.get(ChannelRepository::class, null, null)
        )
    }

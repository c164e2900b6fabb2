/*
 * Builds a ChannelViewModel for Koin, but instead of resolving each repository directly, it
 * constructs every repository and the user preference here, wrapping the lower-level sources
 * resolved from the scope. Each invocation therefore creates a fresh set of these wrapper objects
 * for the new view model.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.core.AppSharePreference
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.channel.ChannelViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ChannelViewModelDefinition : Function2<Scope, DefinitionParameters, ChannelViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ChannelViewModel {
        // Each wrapper's single argument is resolved by the type its constructor declares, so the
        // scope must hold definitions for all of those underlying sources.
        return ChannelViewModel(
            accountRepository = AccountRepository(
                accountRepository = scope.get()
            ),
            storyRepository = StoryRepository(
                storyRemoteRepository = scope.get()
            ),
            channelRepository = ChannelRepository(
                channelRemoteRepository = scope.get()
            ),
            commonSettingRepository = CommonSettingRepository(
                commonSettingLocalRepository = scope.get()
            ),
            paymentRepository = PaymentRepository(
                paymentRemoteRepository = scope.get()
            ),
            userPreference = UserPreference(
                appSharePreference = scope.get<AppSharePreference>()
            ),
            userRepository = UserRepository(
                userRemoteRepository = scope.get()
            )
        )
    }
}

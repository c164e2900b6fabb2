/*
 * Registers, with Koin, how to build the multiple-purchase use case from four repositories that
 * are resolved out of the container.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.usecase.multiplepurchase.ConcreteMultiplePurchaseUseCase
import jp.jaldavel.app.player.usecase.multiplepurchase.MultiplePurchaseUseCase
import org.koin.dsl.module

val useCaseModule = module {
    // Use Cases
    factory<MultiplePurchaseUseCase> {
        // A factory creates a new instance on each injection, and resolution fails if any of the
        // four repositories has no definition in a loaded module.
        ConcreteMultiplePurchaseUseCase(
            get<StoryRepository>(),
            get<ChannelRepository>(),
            get<NoahPaymentRepository>(),
            get<AccountRepositoryNoah>()
        )
    }
}

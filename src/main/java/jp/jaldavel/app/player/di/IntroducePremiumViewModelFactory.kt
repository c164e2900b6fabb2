/*
 * Supplies the premium introduction view model with story, payment, a second payment and account
 * repositories, each resolved from the Koin scope with no qualifier.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.ui.billing.IntroducePremiumViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * The two payment repository types are requested separately and passed as two arguments, so the
 * order of the get calls must match the constructor's parameter list.
 */
internal val IntroducePremiumViewModelFactory: Function2<Scope, DefinitionParameters, IntroducePremiumViewModel> =
    { scope, _ ->
        IntroducePremiumViewModel(
            scope.get(StoryRepository::class, null, null),
            scope.get(PaymentRepository::class, null, null),
            scope.get(NoahPaymentRepository::class, null, null),
            scope.get(AccountRepositoryNoah::class, null, null)
        )
    }

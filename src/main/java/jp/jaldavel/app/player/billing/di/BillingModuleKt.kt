/*
 * Declares a Koin module that builds the payment repositories, wiring each repository to a remote
 * repository and each remote repository to an API interface resolved by Koin.
 */
package jp.jaldavel.app.player.billing.di

import jp.jaldavel.app.player.billing.repository.NoahPaymentRemoteRepository
import jp.jaldavel.app.player.billing.repository.NoahPaymentRepository
import jp.jaldavel.app.player.billing.repository.PaymentRemoteRepository
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import org.koin.dsl.module

val billingModule = module {
    // factory builds a new instance, with its own new IO scope, on every injection; SupervisorJob
    // keeps one failed child coroutine from cancelling the others in that scope.
    factory {
        PaymentRemoteRepository(
            ioScope = CoroutineScope(Dispatchers.IO) + SupervisorJob(),
            requestApiInterface = get()
        )
    }
    factory {
        PaymentRepository(
            paymentRemoteRepository = get()
        )
    }
    factory {
        NoahPaymentRemoteRepository(
            ioScope = CoroutineScope(Dispatchers.IO) + SupervisorJob(),
            requestApiInterface = get()
        )
    }
    factory {
        NoahPaymentRepository(
            newPaymentRemoteRepository = get()
        )
    }
}

/*
 * Watches the billing view model's failed-consume flag and, each time it emits true, queries
 * unfinished purchases again and then resets the flag.
 */
package jp.jaldavel.app.player.ui.main

internal class FailedRetryCoinConsumeObserver(private val activity: MainActivity) {
    suspend fun observe() {
        activity.playStoreBillingViewModel.isFailedRetryCoinConsume
            .collect { isFailed ->
                if (isFailed) {
                    activity.playStoreBillingViewModel.queryUnfinishedPurchases()

                    activity.playStoreBillingViewModel.resetFailedRetryCoinConsumeFlg()
                }
            }
    }
}

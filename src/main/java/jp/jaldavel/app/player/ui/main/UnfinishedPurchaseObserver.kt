/*
 * Reacts to unfinished purchases reported by the billing client while the activity is on its first
 * boot. For a non-null list, a stored inquiry flag takes priority: its dialog resets the retry
 * counter and opens the upper-limit URL. Otherwise a non-empty list shows a retry dialog that
 * counts attempts and launches consumption in the receiver scope, and an empty list clears the
 * counter. The shared isRetry reference carries the retry state across emissions.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.core.utils.DialogUtils
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.utils.openExternalBrowser
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UnfinishedPurchaseObserver(
    private val activity: MainActivity,
    private val isRetry: Ref.BooleanRef
) {
    suspend fun CoroutineScope.observe() {
        activity.billingClientLifeCycle.receiveUnfinishedPurchase
            .collect { purchases ->
                if (purchases != null) {
                    // Pressing cancel on the retry dialog clears isFirstBoot, so emissions after
                    // that are skipped here.
                    if (activity.isFirstBoot) {
                        // Read once per emission, so a later confirm writes count + 1 from this
                        // snapshot rather than from a fresh read.
                        val count: Int = activity.userPreference.failedPurchaseRetryCount
                        val shouldShowUpperLimitInquiryAlert =
                            activity.userPreference.shouldShowInquiryForCoinPurchaseAlert
                        // This branch does not check the list, so it runs even for an empty one;
                        // confirming clears both the flag and the counter before the browser is
                        // opened.
                        if (shouldShowUpperLimitInquiryAlert) {
                            DialogUtils.showDialog(
                                context = activity,
                                title = activity.getString(R.string.purchase_error_dialog_title),
                                message = activity.getString(R.string.coin_purchase_retry_upper_limit_error_massage),
                                positiveText = activity.getString(R.string.coin_purchase_retry_upper_limit_error_ok_button),
                                negativeText = activity.getString(R.string.coin_purchase_retry_upper_limit_error_cancel_button),
                                onPositive = {
                                    activity.userPreference.shouldShowInquiryForCoinPurchaseAlert = false
                                    activity.userPreference.failedPurchaseRetryCount = 0

                                    activity.handleFunctionWhenNeedNetwork {
                                        activity.openExternalBrowser(activity.createCoinPurchaseUpperLimitURL())
                                    }
                                },
                                onNegative = {},
                                cancelable = false
                            )
                        } else if (purchases.isNotEmpty()) {
                            DialogUtils.showDialog(
                                context = activity,
                                title = activity.getString(R.string.purchase_error_dialog_title),
                                message = activity.getString(R.string.coin_consume_retry_dialog_message),
                                positiveText = activity.getString(R.string.coin_error_dialog_retry_button_text),
                                negativeText = activity.getString(R.string.coin_error_dialog_retry_cancel_button_text),
                                onPositive = {
                                    activity.userPreference.failedPurchaseRetryCount = count + 1

                                    if (count + 1 >= 3) {
                                        activity.userPreference.shouldShowInquiryForCoinPurchaseAlert = true
                                    }
                                    isRetry.element = true
                                    // Consume every unfinished purchase again
                                    launch {
                                        // Runs in the CoroutineScope receiver of observe. Each
                                        // purchase must list at least one product, since first()
                                        // supplies the product id passed with it.
                                        purchases.forEach { purchase ->
                                            activity.playStoreBillingViewModel.registerConsumePurchase(
                                                purchase.products.first(),
                                                purchase,
                                                true,
                                            )
                                        }
                                    }
                                },
                                onNegative = {
                                    activity.isFirstBoot = false
                                },
                                cancelable = false,
                                cancelOnTouchOutside = false
                            )
                            // isRetry is only set inside the confirm callback, so this check
                            // reflects a retry confirmed on an earlier emission unless that
                            // callback has already run.
                            if (isRetry.element) {
                                DialogUtils.showDialog(
                                    context = activity,
                                    title = activity.getString(R.string.purchase_error_dialog_title),
                                    message = "",
                                    positiveText = activity.getString(R.string.coin_error_dialog_confirm_button_text),
                                    onPositive = {
                                    }
                                )
                            }
                        } else {
                            // An empty list with no pending inquiry leaves nothing to retry, so
                            // the attempt counter starts over.
                            activity.userPreference.failedPurchaseRetryCount = 0
                        }
                    }
                }
            }
    }
}

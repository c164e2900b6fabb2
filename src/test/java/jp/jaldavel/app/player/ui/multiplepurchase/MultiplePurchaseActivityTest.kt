/*
 * Runs the bulk purchase screen for series 3 of mystery-works through BillingFlow. It opens
 * MultiplePurchaseActivity from a signed-in main screen, waits until the episode count text shows,
 * then taps the buy button by its label. In the first test the user's wallet covers the selected
 * total, so the screen finishes. In the second the wallet is empty, so the tap opens
 * SettingActivity's coin screen with the shortfall instead; once the selection is cleared, a tap
 * only brings up a dialog.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The series' bulk purchase lists its episodes and the total of the unbought ones; buying them takes it from the wallet. */
@RunWith(RobolectricTestRunner::class)
class MultiplePurchaseActivityTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun bulkPurchaseOfTheSeries() {
        val main = BillingFlow.signedIn()
        MultiplePurchaseActivity.openMultiplePurchaseView(main, 3, "mystery-works", "霧の館 オーディオドラマ")
        val screen = BillingFlow.started(MultiplePurchaseActivity::class.java)
        BillingFlow.waitFor { screen.viewModel.uiState.value.episodesList.isNotEmpty() }
        // Episode 1 is free, 2 and 3 paid rentals (100 each) and 4 paid (120): 2 to 4 are selected for buying.
        BillingFlow.waitForText(screen, "3/4放送")
        assertEquals(listOf(302, 303, 304), screen.viewModel.uiState.value.selectedEpisodesList.map { it.id })
        // The total is 100 + 100 + 120 for episodes 302 to 304; the free episode adds nothing.
        assertEquals(320, screen.viewModel.uiState.value.totalAmount)

        BillingFlow.click(screen, "購入する")
        BillingFlow.click(screen, "Buy for 320 coins")
        BillingFlow.waitFor { screen.isFinishing }
        // With the 320 coins taken, 30 remain, as read back from the wallet.
        assertEquals(30, BillingFlow.wallet())
    }

    @Test
    fun emptyWalletOpensTheCoinScreenForTheShortfallAndNothingSelectedIsChecked() {
        val main = BillingFlow.signedIn("taro@example.com", "taro-pass22")
        MultiplePurchaseActivity.openMultiplePurchaseView(main, 3, "mystery-works", "霧の館 オーディオドラマ")
        val screen = BillingFlow.started(MultiplePurchaseActivity::class.java)
        BillingFlow.waitForText(screen, "3/4放送")
        BillingFlow.click(screen, "購入する")
        val coins = BillingFlow.startedIntent(SettingActivity::class.java)
        assertTrue(coins.getBooleanExtra("IS_DISPLAY_SHORTFALL_COIN_VIEW", false))
        // The shortfall equals the whole 320 total because the wallet holds 0, and the wallet
        // stays at 0 since nothing was bought.
        assertEquals(320, coins.getIntExtra("SHORTFALL_COIN", 0))
        assertEquals(0, BillingFlow.wallet())

        // with nothing selected the check answers and nothing is sent
        BillingFlow.click(screen, "Clear selection")
        BillingFlow.click(screen, "購入する")
        BillingFlow.waitFor {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.toString() == "購入する放送を選択してください"
        }
        // The dialog is the only answer: no coin screen is started a second time.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}

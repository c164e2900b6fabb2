/*
 * Test of the support flow on a story: btnSupport opens SelectTipDialog as a child of
 * StoryDetailFragment. btnSubmitTip then leads to a Compose confirmation found by its text "100".
 * The tip is checked by the API wallet balance and by the text of PurchaseCompletionDialog.
 */
package jp.jaldavel.app.player.ui.billing.support

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.billing.PurchaseCompletionDialog
import jp.jaldavel.app.player.ui.billing.shown
import jp.jaldavel.app.player.ui.billing.tap
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The story's support button opens the tips; the first (100 coins) is paid from the wallet and the thanks show. */
@RunWith(RobolectricTestRunner::class)
class SelectTipDialogTest {
    /**
     * Wraps the test through the getter annotation.
     */
    @get:Rule val api = ApiServerRule()

    @Test
    fun tipTakesCoinsAndShowsThanks() {
        val main = BillingFlow.signedIn()
        ChannelActivity.openStoryDetail(main, channelViewId = "yamada-radio", storyViewId = "s101")
        val channelScreen = BillingFlow.started(ChannelActivity::class.java)
        val detail = shown<StoryDetailFragment>(channelScreen)
        // Support is tapped only once the loaded channel carries its story.
        BillingFlow.waitFor { (detail.viewModel.storyChannel.get() as Channel?)?.story != null }
        tap(detail.binding.btnSupport)
        val tips = shown<SelectTipDialog>(detail)
        // Waits until the first tip item is bound, since submitting sends that selection.
        BillingFlow.waitFor { tips.binding.item0.item != null }
        tap(tips.binding.btnSubmitTip)
        BillingFlow.click(channelScreen, "100")
        val thanks = shown<PurchaseCompletionDialog>(channelScreen)
        // 250 left means the 100-coin tip came out of a 350-coin balance.
        assertEquals(250, BillingFlow.wallet())
        assertEquals("応援ありがとうございます！", thanks.binding.txtThanks.text.toString())
    }
}

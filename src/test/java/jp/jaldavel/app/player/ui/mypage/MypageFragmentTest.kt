/*
 * Opens the my page tab of a signed-in MainActivity and checks, through its view model, the user
 * and the coin balance that ApiServerRule's server returns. It then taps the profile row by its
 * shown name and reads the user id that SettingActivity is started with.
 */
package jp.jaldavel.app.player.ui.mypage

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.billing.BillingFlow
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MypageFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /** The my page tab shows the signed-in user's profile and coin wallet; its profile row opens the profile. */
    @Test
    fun myPageLoadsProfileAndCoinWallet() {
        val mypage = signedInMain().openTab<MypageFragment>(R.id.tab_profile)
        val vm = mypage.viewModel
        // The user and the balance arrive from separate calls, so the wait covers both before any
        // assertion.
        waitUntil { vm.getUserData().value != null && vm.coinBalanceData.value != null }
        assertEquals("hanako", vm.getUserData().value!!.viewId)
        assertEquals(350, vm.coinBalanceData.value!!.totalCoin)
        // The failure flag is false once the balance has loaded, so no error state is left set.
        assertEquals(false, vm.failedGetCoinBalance.value)

        // the profile row opens the user's own profile
        waitUntil { mypage.mainViewModel.accountInfoLiveData.value != null }
        BillingFlow.click(mypage.requireActivity(), "はなこ")
        assertEquals("hanako", BillingFlow.startedIntent(SettingActivity::class.java).getStringExtra("USER_VIEW_ID"))
    }
}

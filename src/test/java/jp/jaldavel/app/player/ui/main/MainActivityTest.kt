package jp.jaldavel.app.player.ui.main

import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.follow.FollowFragment
import jp.jaldavel.app.player.ui.main.home.HomeFragment
import jp.jaldavel.app.player.ui.main.library.LibraryFragment
import jp.jaldavel.app.player.ui.main.search.SearchFragment
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.main.search.resumed
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.signedInMainController
import jp.jaldavel.app.player.ui.main.search.waitUntil
import jp.jaldavel.app.player.ui.mypage.MypageFragment
import jp.jaldavel.app.player.utils.TypeRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val api = ApiServerRule()

    /** The bottom navigation moves the pager to each tab's page; the unread counts come from the API. */
    @Test
    fun bottomTabsOpenTheirPagesAndUnreadCountsLoad() {
        val main = signedInMain()
        // The pager index follows the bottom tab order: home 0, follow 1, library 2, search 3,
        // profile 4. The asserts after each openTab check this.
        val pager = main.findViewById<ViewPager2>(R.id.viewpager)!!
        main.openTab<FollowFragment>(R.id.tab_follow)
        assertEquals(1, pager.currentItem)
        main.openTab<LibraryFragment>(R.id.tab_library)
        assertEquals(2, pager.currentItem)
        main.openTab<SearchFragment>(R.id.tab_search)
        assertEquals(3, pager.currentItem)
        main.openTab<MypageFragment>(R.id.tab_profile)
        assertEquals(4, pager.currentItem)
        // Home is opened last, so the move back to index 0 is checked as well as the moves away
        // from it.
        main.openTab<HomeFragment>(R.id.tab_home)
        assertEquals(0, pager.currentItem)
        // hanako has one unread channel notice and one unread official notice
        waitUntil { main.viewModel.unreadLineTimeNoticeLiveData.value?.count == 1 && main.viewModel.unreadOfficialNoticeLiveData.value?.count == 1 }
    }

    /** After enough plays a like asks for a review; skip turns the prompt off for good. */
    @Test
    fun reviewPromptShowsAfterPlaysAndSkipEndsIt() {
        val main = signedInMain()
        val pref = koinGet<UserPreference>()
        // Plays are recorded before the like, so the like finds enough plays to raise the prompt.
        repeat(8) { pref.addPlayCount() }
        val vm = main.getViewModel<BasePlayerAppViewModel>()
        vm.likeStory("s102")
        val dialog = main.supportFragmentManager.resumed<PromptRateDialog>()
        assertNotNull(dialog.dialog!!.findViewById<ImageView>(R.id.img_logo)!!.drawable)
        dialog.dialog!!.findViewById<TextView>(R.id.btn_skip_rate)!!.performClick()
        waitUntil { !dialog.isAdded }
        // Skip stores TypeRate.SKIP's nextTimeOfMonth as the next prompt time, and with that
        // stored shouldPromptAppReview answers false.
        assertEquals(TypeRate.SKIP.nextTimeOfMonth.toLong(), pref.getNextTimePromptRate())
        assertFalse(vm.shouldPromptAppReview())
    }

    /** When the account can't be loaded the main screen offers a retry; a retry that fails again offers it again. */
    @Test
    fun accountFailureOffersARetryThatLoadsItAgain() {
        val main = signedInMain()
        // The server is stopped first so the account request fails, and that failure brings up the
        // error dialog.
        api.server.stop()
        main.viewModel.getAccountInfo() // what initApiData asks for
        // This is polled because the failure and its dialog arrive asynchronously after
        // getAccountInfo returns.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.error_connect_server), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // With the server still stopped, retry fails again. The wait needs a different showing
        // AlertDialog instance, so the first dialog lingering would not satisfy it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowDialog.getLatestDialog().let { it !== dialog && it is AlertDialog && it.isShowing } }
    }

    /** The review prompt is showing when the screen rotates: it is rebuilt with the screen. */
    @Test
    fun reviewPromptSurvivesRotation() {
        // The controller form is needed so that recreate can rebuild the activity; get returns
        // whichever instance is current.
        val screen = signedInMainController()
        val pref = koinGet<UserPreference>()
        repeat(8) { pref.addPlayCount() }
        screen.get().getViewModel<BasePlayerAppViewModel>().likeStory("s102")
        screen.get().supportFragmentManager.resumed<PromptRateDialog>()
        // The prompt is looked up again on the new activity's fragment manager, so it must have
        // been restored there.
        screen.recreate()
        screen.get().supportFragmentManager.resumed<PromptRateDialog>()
    }
}

package jp.jaldavel.app.player.ui.main.notice

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.home.HomeFragment
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListFragment
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentFragment
import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeFragment
import jp.jaldavel.app.player.ui.main.notice.officialnoticelist.OfficialNoticeListFragment
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.main.search.resumed
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.signedInMainController
import jp.jaldavel.app.player.ui.main.search.waitUntil
import jp.jaldavel.app.player.ui.splash.SplashActivity
import jp.jaldavel.app.player.utils.MessageType
import jp.jaldavel.app.player.utils.OnBoardingState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAppTask

@RunWith(RobolectricTestRunner::class)
class NoticeFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /** A push tapped while the app runs: SplashActivity hands MainActivity its share code. */
    private fun push(shareCode: String) = signedInMainController().run { pushed(shareCode) }

    private fun ActivityController<MainActivity>.pushed(shareCode: String): MainActivity {
        newIntent(Intent(get(), MainActivity::class.java)
            .putExtra("EXTRAS_OPEN_NOTIFICATION", true)
            .putExtra("EXTRAS_SHARE_CODE_NOTIFICATION", shareCode))
        return get()
    }

    /** A push tapped with the app closed: the notification starts SplashActivity, alone in its task, with the push's data. */
    private fun coldPush(shareCode: String): ActivityController<MainActivity> {
        AppStart.signIn("hanako@example.com", "hanako-pass1", OnBoardingState.PASSED)
        koinGet<UserPreference>().saveNotifyCategory()
        val task = ShadowAppTask.newInstance().also { shadowOf(it).setTaskInfo(ActivityManager.RecentTaskInfo().apply { numActivities = 1 }) }
        shadowOf(AppStart.app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        val splash = AppStart.launch(Intent(AppStart.app, SplashActivity::class.java)
            .putExtra("google.message_id", "m1").putExtra("shareCode", shareCode)).get()
        return Robolectric.buildActivity(MainActivity::class.java, AppStart.nextStarted(splash)).setup()
    }

    /** A finger's tap at the centre of [view], then the screen's answer. */
    private fun MainActivity.touch(view: View) {
        AppStart.touch(this, view)
        waitUntil { true }
    }

    private fun unread() = runBlocking {
        val api = koinGet<RequestApiInterface>()
        api.getNumberNoticesUnread().await().count to api.getNumberOfficialsUnread().await().count
    }

    /**
     * A reply push opens the notices; the channel notices load and are marked read; a reply
     * notice opens its thread over them, which takes touches (its story bar opens the story); back
     * returns to the notices.
     */
    @Test
    fun noticePushOpensChannelNoticesAndAReplyOpensItsThread() {
        val main = push("c")
        val notices = main.supportFragmentManager.resumed<NoticeFragment>()
        val channel = notices.childFragmentManager.resumed<ChannelNoticeListFragment>()
        waitUntil { channel.viewModel.timeLineNoticeLiveData.value != null }
        assertEquals(listOf("n2", "n1"), channel.viewModel.timeLineNoticeLiveData.value!!.notices.map { it.id })
        // the first row draws, with the date its binding parses from the notice
        val rows = channel.binding.rvTimelineNotice
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_date)!!.text.isNotEmpty())
        waitUntil { unread().first == 0 }

        main.touch(rows.findViewHolderForAdapterPosition(1)!!.itemView) // n1
        val thread = main.supportFragmentManager.resumed<ReplyCommentFragment>()
        waitUntil { thread.viewModel.commentsOfReply.value != null }
        assertTrue(thread.viewModel.commentsOfReply.value!!.comments.map { it.id }.containsAll(listOf(5001, 5002)))
        main.touch(thread.binding.clChannelStory)
        val story = shadowOf(main).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, story.component!!.className)
        assertEquals("s101", story.getStringExtra("STORY_ID"))
        waitUntil { main.viewModel.isLoading.get() != true }
        main.onBackPressed()
        waitUntil { main.supportFragmentManager.fragments.none { it is ReplyCommentFragment } }
        assertTrue(notices.isResumed)
    }

    /** The bell opens the notices (as HomeFragment's navigateNotice); once they are read, home's bell shows 0, and back leaves them. */
    @Test
    fun readNoticesClearTheHomeBell() {
        val main = signedInMain()
        val home = main.openTab<HomeFragment>(R.id.tab_home)
        waitUntil { home.viewModel.uiState.value.unreadNotificationCount == 1L }
        home.replaceFragmentInFragment(R.id.home_container, NoticeFragment(), allowStateLoss = true)
        main.supportFragmentManager.resumed<NoticeFragment>()
        waitUntil { unread().first == 0 }
        waitUntil { home.viewModel.uiState.value.unreadNotificationCount == 0L }
        waitUntil { main.viewModel.isLoading.get() != true }
        main.onBackPressed()
        waitUntil { main.supportFragmentManager.fragments.none { it is NoticeFragment } }
    }

    /**
     * An official-notice push opens that notice's detail, with the app closed (o 2) and then
     * running (o 1, which is marked read); back returns to the official notices, back again to home.
     * In the first push's notices, notice 2's row opens its detail again, over them and taking a tap.
     */
    @Test
    fun officialNoticeOpensItsDetailAndIsMarkedRead() {
        val app = coldPush("o\t2")
        detailThenBackTwice(app.get(), "新機能: まとめ買い", row = 1)
        detailThenBackTwice(app.pushed("o\t1"), "年末年始のお知らせ")
        waitUntil { unread().second == 0 }
    }

    /** An official-notice push whose id is not a number (the tab choice takes it as none) still opens the notices. */
    @Test
    fun officialPushWithANonNumericIdOpensTheNotices() {
        push("o\tnews").supportFragmentManager.resumed<NoticeFragment>()
    }

    private fun detailThenBackTwice(main: MainActivity, title: String, row: Int? = null) {
        val detail = main.supportFragmentManager.resumed<DetailOfficialNoticeFragment>()
        waitUntil { detail.viewModel.officeNotice.value != null && main.viewModel.isLoading.get() != true }
        assertEquals(title, detail.viewModel.officeNotice.value!!.title)
        main.onBackPressed()
        val notices = main.supportFragmentManager.resumed<NoticeFragment>()
        assertEquals(1, notices.binding.viewPager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.none { it is DetailOfficialNoticeFragment })
        if (row != null) {
            val rows = notices.childFragmentManager.resumed<OfficialNoticeListFragment>().binding.rvOfficialNotice
            waitUntil { rows.findViewHolderForAdapterPosition(row) != null }
            main.touch(rows.findViewHolderForAdapterPosition(row)!!.itemView)
            val shown = main.supportFragmentManager.resumed<DetailOfficialNoticeFragment>().requireView()
            var tapped = false
            shown.setOnTouchListener { _, _ -> tapped = true; false }
            main.touch(shown)
            assertTrue(shown.isShown && tapped)
            return detailThenBackTwice(main, title)
        }
        main.onBackPressed()
        waitUntil { main.supportFragmentManager.fragments.none { it is NoticeFragment } }
    }

    /**
     * A reply posted in the thread shows once the screen reloads it; one's own reply can be
     * deleted, someone else's comment not; blocking the author reaches the API.
     */
    @Test
    fun replyThreadPostsDeletesAndBlocks() {
        val main = push("n")
        val channel = main.supportFragmentManager.resumed<NoticeFragment>().childFragmentManager.resumed<ChannelNoticeListFragment>()
        waitUntil { channel.viewModel.timeLineNoticeLiveData.value != null }
        channel.touchTimeLineNotice(channel.viewModel.timeLineNoticeLiveData.value!!.notices.first { it.id == "n1" })
        val vm = main.supportFragmentManager.resumed<ReplyCommentFragment>().viewModel
        waitUntil { vm.commentsOfReply.value != null }
        val removed = mutableListOf<Int?>()
        vm.commentRemovedId.observeForever { removed += it }

        vm.sendComment("s101", "返信です", 5001)
        waitUntil { vm.commentsOfReply.value!!.comments.any { it.comment == "返信です" } }
        val mine = vm.commentsOfReply.value!!.comments.first { it.comment == "返信です" }
        vm.removeComment(mine.id)
        waitUntil { mine.id in removed }
        // yamada's reply (5002) is not hanako's to delete: nothing is removed
        vm.removeComment(5002)
        waitUntil { vm.isLoading.get() == false }
        assertEquals(listOf(mine.id), removed.filterNotNull())

        vm.blockUser("yamada", 5002)
        waitUntil { runBlocking { koinGet<RequestApiInterface>().getListUserBloked().await().users!!.map { it.viewId } } == listOf("yamada") }
    }

    /** "See more" asked of a thread whose only page is shown sends nothing, and the screen's loading stays off. */
    @Test
    fun loadMoreOfAThreadWithNoNextPageLeavesLoadingOff() {
        val main = push("n")
        val channel = main.supportFragmentManager.resumed<NoticeFragment>().childFragmentManager.resumed<ChannelNoticeListFragment>()
        waitUntil { channel.viewModel.timeLineNoticeLiveData.value != null }
        channel.touchTimeLineNotice(channel.viewModel.timeLineNoticeLiveData.value!!.notices.first { it.id == "n1" })
        val vm = main.supportFragmentManager.resumed<ReplyCommentFragment>().viewModel
        waitUntil { vm.commentsOfReply.value != null && vm.isLoading.get() == false }
        assertEquals(null, vm.commentsOfReply.value!!.pagination?.nextPageToken)

        vm.getReplyComment(vm.commentsOfReply.value!!.comments.first().id, isLoadMore = true)
        waitUntil { true }
        assertEquals(false, vm.isLoading.get())
    }
}

package jp.jaldavel.app.player.ui.main.notice

import android.content.Intent
import android.widget.TextView
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.data.api.RequestApiInterface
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
import jp.jaldavel.app.player.utils.MessageType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /** A push tapped while the app runs: SplashActivity hands MainActivity its share code. */
    private fun push(shareCode: String) = signedInMainController().run {
        newIntent(Intent(get(), MainActivity::class.java)
            .putExtra("EXTRAS_OPEN_NOTIFICATION", true)
            .putExtra("EXTRAS_SHARE_CODE_NOTIFICATION", shareCode))
        get()
    }

    private fun unread() = runBlocking {
        val api = koinGet<RequestApiInterface>()
        api.getNumberNoticesUnread().await().count to api.getNumberOfficialsUnread().await().count
    }

    /** J17 + J18: a notice push opens the notices; the channel notices load and are marked read; a reply notice opens its thread. */
    @Test
    fun noticePushOpensChannelNoticesAndAReplyOpensItsThread() {
        val main = push("n")
        val notices = main.supportFragmentManager.resumed<NoticeFragment>()
        val channel = notices.childFragmentManager.resumed<ChannelNoticeListFragment>()
        waitUntil { channel.viewModel.timeLineNoticeLiveData.value != null }
        assertEquals(listOf("n2", "n1"), channel.viewModel.timeLineNoticeLiveData.value!!.notices.map { it.id })
        // the first row draws, with the date its binding parses from the notice
        val rows = channel.binding.rvTimelineNotice
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        assertTrue(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_date)!!.text.isNotEmpty())
        waitUntil { unread().first == 0 }

        channel.touchTimeLineNotice(channel.viewModel.timeLineNoticeLiveData.value!!.notices.first { it.id == "n1" })
        val thread = main.supportFragmentManager.resumed<ReplyCommentFragment>()
        waitUntil { thread.viewModel.commentsOfReply.value != null }
        assertTrue(thread.viewModel.commentsOfReply.value!!.comments.map { it.id }.containsAll(listOf(5001, 5002)))
    }

    /** J10 -> J17: the bell opens the notices (as HomeFragment's navigateNotice); once they are read, home's bell shows 0, and back leaves them. */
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

    /** J17: the official tab lists the official notices; opening one shows its detail and marks it read. */
    @Test
    fun officialNoticeOpensItsDetailAndIsMarkedRead() {
        val main = push("n")
        val notices = main.supportFragmentManager.resumed<NoticeFragment>()
        notices.binding.viewPager.currentItem = 1
        val official = notices.childFragmentManager.resumed<OfficialNoticeListFragment>()
        waitUntil { official.viewModel.officialNoticesData.value?.officials?.size == 2 && official.binding.rvOfficialNotice.findViewHolderForAdapterPosition(0) != null }
        official.binding.rvOfficialNotice.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = main.supportFragmentManager.resumed<DetailOfficialNoticeFragment>()
        waitUntil { detail.viewModel.officeNotice.value != null }
        assertEquals("年末年始のお知らせ", detail.viewModel.officeNotice.value!!.title)
        waitUntil { unread().second == 0 }
    }

    /**
     * J18: a reply posted in the thread shows once the screen reloads it; one's own reply can be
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
}

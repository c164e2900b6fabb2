package jp.jaldavel.app.player.ui.main.library

import com.google.gson.Gson
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.api.RequestApiInterface
import jp.jaldavel.app.player.data.api.response.ResponseValueChannels
import jp.jaldavel.app.player.ui.channel.storydetail.commentlist.CommentListFragment
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel
import jp.jaldavel.app.player.ui.main.search.koinGet
import jp.jaldavel.app.player.ui.main.library.adapter.FirstClippedDialog
import jp.jaldavel.app.player.ui.main.library.taball.TabAllClippedFragment
import jp.jaldavel.app.player.ui.main.library.tabhistory.TabHistoryFragment
import jp.jaldavel.app.player.ui.main.library.tablike.TabLikeFragment
import jp.jaldavel.app.player.ui.main.library.tabunlistener.TabUnListenerClippedFragment
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.main.search.resumed
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * Maps a response to story view ids, giving null when the response or its list is absent, so a
     * page that has not loaded yet compares as null.
     */
    private fun ResponseValueChannels?.stories() = this?.channels?.map { it.story?.viewId }

    /**
     * Pager pages are created only when reached, so this waits for a resumed one of type F before
     * taking the first.
     */
    private inline fun <reified F> LibraryFragment.page(): F {
        waitUntil { childFragmentManager.fragments.any { it is F && it.isResumed } }
        return childFragmentManager.fragments.filterIsInstance<F>().first()
    }

    private fun clippedOnServer() = runBlocking {
        // Reads only the first 20 clipped stories.
        koinGet<RequestApiInterface>().getClippedStories(null, 20, null).await().stories()!!.toSet()
    }

    @Test
    fun libraryTabsListClippedLikedAndPlayedStoriesAndClipChangesThem() {
        val main = signedInMain()
        val library = main.openTab<LibraryFragment>(R.id.tab_library)
        val clipped = library.page<TabAllClippedFragment>()
        waitUntil { clipped.viewModel.dataListChannels.value != null }
        assertEquals(listOf("s102"), clipped.viewModel.dataListChannels.value.stories())
        // Pager index 1 is the liked page and 2 is the history page.
        library.binding.viewPager.currentItem = 1
        val liked = library.page<TabLikeFragment>()
        waitUntil { liked.viewModel.dataLikedStories.value != null }
        assertEquals(listOf("s101"), liked.viewModel.dataLikedStories.value.stories())
        library.binding.viewPager.currentItem = 2
        val history = library.page<TabHistoryFragment>()
        waitUntil { history.viewModel.dataListChannels.value != null }
        assertEquals(listOf("s101"), history.viewModel.dataListChannels.value.stories())

        // the first clip shows the first-clip dialog with its message, OK closes it; the clipped tab takes the new story in
        liked.onItemTapClip(null, liked.viewModel.dataLikedStories.value!!.channels.first())
        // The clipped page loaded earlier must update to two stories without being reloaded by the
        // test.
        waitUntil { clipped.viewModel.dataListChannels.value.stories()?.size == 2 }
        assertEquals(setOf("s101", "s102"), clippedOnServer())
        // single also fails if more than one first-clip dialog was added.
        val first = main.supportFragmentManager.fragments.filterIsInstance<FirstClippedDialog>().single()
        assertEquals(main.getString(R.string.message_clipped_success), first.binding.tvTitle.text.toString())
        first.binding.btnOk.performClick()
        waitUntil { main.supportFragmentManager.fragments.none { it is FirstClippedDialog } }

        // unlike empties the liked tab
        main.getViewModel<BasePlayerAppViewModel>().unLikeStory("s101")
        waitUntil { liked.viewModel.dataLikedStories.value.stories()?.isEmpty() == true }
        // isEmptyLike is an observable field read with get; it turns true once the liked list is
        // empty.
        assertEquals(true, liked.viewModel.isEmptyLike.get())
    }

    /** The first clip's OK, with a screen open over the tabs (all comments), closes that screen. */
    @Test
    fun firstClipOkOverAnOpenScreenClosesIt() {
        val main = signedInMain()
        // The comment list is opened over the tabs as the screen that the dialog's OK is expected
        // to close.
        main.openAllCommentList("yamada-radio", "s101")
        main.supportFragmentManager.resumed<CommentListFragment>()
        // Clipping straight from the view model raises the first-clip dialog in the activity's
        // fragment manager.
        main.getViewModel<BasePlayerAppViewModel>().clipStory("s101")
        main.supportFragmentManager.resumed<FirstClippedDialog>().binding.btnOk.performClick()
        // Both must be gone: the dialog and the comment list under it.
        waitUntil { main.supportFragmentManager.fragments.none { it is CommentListFragment || it is FirstClippedDialog } }
    }

    @Test
    fun clipAndLikeErrorsAndRepeats() {
        val vm = signedInMain().getViewModel<BasePlayerAppViewModel>()
        // an unknown story fails and is reported back to the list that showed it (a one-shot value:
        // the screens that show it post null after)
        val failed = mutableListOf<String?>()
        // One list gathers failures from both clip and like, so each call is matched by its story
        // id.
        vm.storyClippedErrorLiveData.observeForever { failed += it }
        vm.storyLikeErrorLiveData.observeForever { failed += it }
        vm.clipStory("s999")
        waitUntil { "s999" in failed }
        // The list is cleared so the like failure is not confused with the clip failure already
        // recorded.
        failed.clear()
        vm.likeStory("s999")
        waitUntil { "s999" in failed }
        // clipping a clipped story (409) and unclipping an unclipped one (404) count as done
        val done = mutableListOf<String?>()
        vm.storyClippedSuccessLiveData.observeForever { done += it?.storyViewId }
        vm.storyUnClippedSuccessLiveData.observeForever { done += it?.storyViewId }
        // s102 is already clipped, so this is the 409 case; s101 is not clipped, so the unclip
        // below is the 404 case.
        vm.clipStory("s102")
        waitUntil { "s102" in done }
        vm.unClipStory("s101")
        waitUntil { "s101" in done }
        // The server ends as it began, holding just the one clip.
        assertEquals(setOf("s102"), clippedOnServer())
    }

    /** A refresh of the unheard clips, after the first 20 of 22 have loaded, shows those first 20 again. */
    @Test
    fun unheardClipsRefreshShowsTheFirstPageAgain() {
        // Reads a declared field by reflection, making it accessible first.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val d = api.server.field("store").field("d")
        @Suppress("UNCHECKED_CAST")
        val stories = d.field("stories") as MutableList<Any>
        @Suppress("UNCHECKED_CAST")
        val clipped = (d.field("users") as List<Any>).first { it.field("view_id") == "hanako" }.field("clipped") as MutableSet<Int>
        val type = Class.forName("apistub.Store\$Story")
        // Twenty-one new stories, each clipped by the signed-in user, push the clipped count past
        // one page of 20.
        repeat(21) {
            stories += Gson().fromJson("""{"id": ${900 + it}, "view_id": "x$it", "channel_id": 1, "name": "増刊号$it", "published": "2026-08-01T00:00:00Z", "chapters": [{"id": ${9000 + it}}]}""", type)
            clipped += 900 + it
        }
        // Sign-in comes after the data change, so the first load already sees the extra clips.
        val main = signedInMain()
        val page = TabUnListenerClippedFragment()
        // The unheard page is added straight onto the activity content, outside the library pager,
        // and commitNow starts it at once.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The expected first page runs from x20 down to x1, twenty stories in descending order, so
        // x0 and the remaining clips are not on it.
        val firstPage = (20 downTo 1).map { "x$it" }
        waitUntil { page.viewModel.dataListChannels.value.stories() == firstPage }

        // Counting emissions lets the test wait for the refresh's answer even though its content
        // equals the current value.
        var answers = 0
        page.viewModel.dataListChannels.observeForever { answers++ }
        val before = answers
        page.onRefreshData()
        waitUntil { answers > before }
        // After the refresh the list holds only the first page again, not the first page with
        // later stories appended.
        assertEquals(firstPage, page.viewModel.dataListChannels.value.stories())
    }
}

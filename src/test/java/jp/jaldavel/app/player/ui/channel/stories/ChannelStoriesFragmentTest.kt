package jp.jaldavel.app.player.ui.channel.stories

import jp.jaldavel.app.player.AppStart
import android.view.View
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment
import jp.jaldavel.app.player.ui.playorder.PlayOrderFragment
import jp.jaldavel.app.player.utils.TypeSortOrder
import jp.jaldavel.app.player.ui.channel.stories.taball.TabAllSeriesChannelStoryListFragment
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment
import jp.jaldavel.app.player.ui.channel.openChannelActivity
import jp.jaldavel.app.player.ui.channel.shown
import jp.jaldavel.app.player.ui.channel.signedInMain
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** The channel's story list, opened from the personality channel's "all stories". */
@RunWith(RobolectricTestRunner::class)
class ChannelStoriesFragmentTest {
    @get:Rule val api = ApiServerRule()

    /** The channel's story list, opened from its screen's "all stories" as a home card opens the channel. */
    private fun storiesOf(channelViewId: String): ChannelStoriesFragment {
        val activity = openChannelActivity(signedInMain()) {
            ChannelActivity.openChannelDetailFromHome(it, channelViewId, isSeries = false)
        }
        val detail = activity.shown<ChannelDetailFragment>()
        assertTrue(AppStart.idleUntil { detail.viewModel.loadingDataCompletedLiveData.value == true })
        detail.onItemClick()
        val list = activity.shown<ChannelStoriesFragment>()
        assertTrue(AppStart.idleUntil { list.viewModel.stories.value != null })
        return list
    }

    @Test
    fun allStoriesOfAChannel() {
        val list = storiesOf("yamada-radio")
        val activity = list.requireActivity() as ChannelActivity
        // the first month the filters offer (the latest) is chosen at first
        val months = activity.viewModel.storyFilters.value!!.countByMonths
        assertEquals(listOf("2026年12月", "2026年11月", "2026年10月"), months.map { it.name })
        assertTrue(months[0].isSelected)
        assertEquals(listOf("s103"), list.viewModel.stories.value?.stories?.map { it.viewId })
    }

    /** A type, then a month chosen (as the filter sheets set them): the list holds the stories of both, and both labels show. */
    @Test
    fun typeThenMonthFilterTheList() {
        val list = storiesOf("sato-salon")
        val filters = (list.requireActivity() as ChannelActivity).viewModel
        // The page asks for its filters again once the first answer has set the type and month, and loads the list
        // for each answer: a list asked for before the choices below could land after the chosen one's. So they are
        // made once no API call has been out for ten polls in a row (calls and answers pass through other threads).
        val calls = KoinJavaComponent.get(OkHttpClient::class.java).dispatcher
        var quiet = 0
        assertTrue(AppStart.idleUntil { quiet = if (calls.runningCallsCount() == 0) quiet + 1 else 0; quiet >= 10 })
        fun shows(type: String, month: String, stories: List<String>) = AppStart.idleUntil {
            list.binding.textStoryType.text.toString() == type && list.binding.textStoryMonth.text.toString() == month &&
                list.viewModel.stories.value?.stories?.map { it.viewId } == stories
        }

        fun type(key: String) { filters.selectedFilterType.value = filters.storyFilters.value!!.countByFilterTypes.first { it.filterType == key } }
        type("premium")
        assertTrue(shows("プレミアム", "2026年12月", listOf("s203")))
        // December has no regular story: the list empties and December stays chosen
        type("normal")
        assertTrue(shows("通常", "2026年12月", emptyList()))
        filters.selectedMonth.value = filters.storyFilters.value!!.countByMonths.first { it.name == "2026年11月" }
        assertTrue(shows("通常", "2026年11月", listOf("s201")))
    }

    @Test
    fun allStoriesOfAWorkInItsAllTab() {
        val activity = openChannelActivity(signedInMain()) {
            ChannelActivity.openChannelDetailFromHome(it, "mystery-works", isSeries = true)
        }
        val detail = activity.shown<ChannelDetailForSeriesFragment>()
        assertTrue(AppStart.idleUntil { detail.viewModel.storySeries != null })
        Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
        detail.requireView().findViewById<View>(R.id.tv_all_story)!!.performClick()

        val series = activity.shown<SeriesChannelStoriesFragment>()
        var tab: TabAllSeriesChannelStoryListFragment? = null
        assertTrue(AppStart.idleUntil {
            tab = series.childFragmentManager.fragments.filterIsInstance<TabAllSeriesChannelStoryListFragment>().firstOrNull()
            tab?.viewModel?.getDataListChannels()?.value != null
        })
        assertEquals(listOf("s301", "s302", "s303", "s304"), tab!!.viewModel.getDataListChannels().value!!.channels.map { it.story?.viewId })

        // the first tap plays the story with the tab's play list: the playable run from it (s302 on are locked)
        val list = tab!!.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920) // the pager's page is not laid out here
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { it.findViewById<TextView>(R.id.txt_story_name)?.text?.toString() == "第1話 霧の夜" }
        Thread.sleep(800) // ClickGuard drops taps within 700 ms of the last one
        checkNotNull(row) { rows.map { it.findViewById<TextView>(R.id.txt_story_name)?.text } }.findViewById<View>(R.id.btn_play)!!.performClick()
        assertTrue(AppStart.idleUntil { AppStart.app.audioService.currentChannel?.story?.viewId == "s301" })
        assertEquals(listOf("s301"), AppStart.app.audioService.channelList?.map { it.story?.viewId })
    }

    @Test
    fun playOrderSheetSortsOldToNew() {
        val list = storiesOf("yamada-radio")
        val activity = list.requireActivity() as ChannelActivity
        list.binding.viewSortOrder.parent.performClick()
        var sheet: PlayOrderFragment? = null
        assertTrue(AppStart.idleUntil { sheet = activity.supportFragmentManager.fragments.filterIsInstance<PlayOrderFragment>().firstOrNull { it.isResumed }; sheet != null })
        sheet!!.binding.btnSortOldToNew.performClick()

        assertTrue(AppStart.idleUntil { list.binding.viewSortOrder.textSort.text.toString() == list.getString(R.string.order_story_old) })
        assertEquals(TypeSortOrder.OLD_TO_NEW, AppStart.app.userPreference.typeSortOrder)
    }

    /** A quick double tap on the sort row opens the sheet once. */
    @Test
    fun doubleTapOnTheSortRowOpensOneSheet() {
        val list = storiesOf("yamada-radio")
        val activity = list.requireActivity() as ChannelActivity
        list.binding.viewSortOrder.parent.performClick()
        list.binding.viewSortOrder.parent.performClick()
        var sheet: PlayOrderFragment? = null
        assertTrue(AppStart.idleUntil { sheet = activity.supportFragmentManager.fragments.filterIsInstance<PlayOrderFragment>().firstOrNull { it.isResumed }; sheet != null })
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is PlayOrderFragment })

        // closed, as the user closes it: the next tap opens it again
        sheet!!.dismiss()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.none { it is PlayOrderFragment } })
        list.binding.viewSortOrder.parent.performClick()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.any { it is PlayOrderFragment && it.isResumed } })
        activity.supportFragmentManager.fragments.filterIsInstance<PlayOrderFragment>().single().dismiss()
        assertTrue(AppStart.idleUntil { activity.supportFragmentManager.fragments.none { it is PlayOrderFragment } })
    }

    @Test
    fun playOrderSheetSurvivesRotation() {
        val main = signedInMain()
        ChannelActivity.openChannelDetailFromHome(main, "yamada-radio", isSeries = false)
        val screen = Robolectric.buildActivity(ChannelActivity::class.java, AppStart.nextStarted(main)).setup()
        val detail = screen.get().shown<ChannelDetailFragment>()
        assertTrue(AppStart.idleUntil { detail.viewModel.loadingDataCompletedLiveData.value == true })
        detail.onItemClick()
        val list = screen.get().shown<ChannelStoriesFragment>()
        assertTrue(AppStart.idleUntil { list.viewModel.stories.value != null })

        // the sort sheet is open when the screen rotates: it comes back with its sort order row
        list.binding.viewSortOrder.parent.performClick()
        assertTrue(AppStart.idleUntil { screen.get().supportFragmentManager.fragments.any { it is PlayOrderFragment && it.isResumed } })
        screen.recreate()
        var sheet: PlayOrderFragment? = null
        assertTrue(AppStart.idleUntil { sheet = screen.get().supportFragmentManager.fragments.filterIsInstance<PlayOrderFragment>().firstOrNull { it.isResumed }; sheet != null })
        assertEquals(View.VISIBLE, sheet!!.binding.rlSortOrder.visibility)
    }
}

package jp.jaldavel.app.player.ui.main.home

import androidx.compose.ui.graphics.Color
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.AppStart
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.service.PlayerFlow
import jp.jaldavel.app.player.ui.main.home.section.LiveStreams
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListFragment
import jp.jaldavel.app.player.ui.main.home.seemore.stories.StoryListFragment
import jp.jaldavel.app.player.ui.main.home.seemore.works.WorkListFragment
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.main.search.resumed
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * The result is null until that entry point's sections have loaded, which is what the waits
     * below poll for.
     */
    private fun HomeFragment.sectionNames(entryPoint: String) =
        viewModel.uiState.value.sections[entryPoint]?.map { it.name }

    /** The home tab loads its entry points (with their tab colours) and the first one's sections (banners and lives first); another entry point loads its own. */
    @Test
    fun homeLoadsEntryPointsAndTheirSections() {
        val home = signedInMain().openTab<HomeFragment>(R.id.tab_home)
        waitUntil { home.sectionNames("all") != null }
        assertEquals(listOf("all", "business"), home.viewModel.uiState.value.entryPoints.map { it.id })
        assertEquals(listOf(Color(0xFFFF7A45), Color(0xFFFF3D71)), home.viewModel.uiState.value.entryPoints[0].gradient)
        // The message argument prints the loaded names, so a failure shows what did arrive.
        assertTrue("${home.sectionNames("all")}", home.sectionNames("all")!!.containsAll(listOf("人気の放送", "注目のチャンネル")))
        // Only the first two section types are fixed in order; the rest are checked by name alone.
        assertEquals(listOf(HomeSectionType.BannerList, HomeSectionType.LiveStreams),
            home.viewModel.uiState.value.sections["all"]!!.take(2).map { it.type })
        waitUntil { home.viewModel.uiState.value.unreadNotificationCount == 1L }

        home.viewModel.selectEntryPoint("business")
        waitUntil { home.sectionNames("business") != null }
        // Index 1 matches business's place in the entry point list checked above.
        assertEquals(1, home.viewModel.uiState.value.selectedPointIndex)
        assertTrue("ビジネスの放送" in home.sectionNames("business")!!)
    }

    /** A section's "see more" lists its stories, works and lives (as HomeFragment's navigate* open them). */
    @Test
    fun seeMoreListsTheSectionsStories() {
        val home = signedInMain().openTab<HomeFragment>(R.id.tab_home)
        waitUntil { home.sectionNames("all") != null }
        home.replaceFragmentInFragment(
            R.id.home_container,
            StoryListFragment.getInstance("all", HomeSectionType.RecommendedStories.value, "popular", 0),
            allowStateLoss = true,
        )
        // The list is looked up in the activity's fragment manager, where resumed finds it after
        // the replace.
        val list = home.requireActivity().supportFragmentManager.resumed<StoryListFragment>()
        waitUntil { list.viewModel.uiState.value.storyList.size > 1 }
        // The title comes from the section and matches a section name seen on the home tab.
        assertEquals("人気の放送", list.viewModel.uiState.value.title)

        home.replaceFragmentInFragment(
            R.id.home_container,
            WorkListFragment.getInstance("all", HomeSectionType.SelectedChannelsOfWorks.value, "works", 0),
            allowStateLoss = true,
        )
        val works = home.requireActivity().supportFragmentManager.resumed<WorkListFragment>()
        // The works list has no fixed contents to compare here; it is only required to be
        // non-empty.
        waitUntil { works.viewModel.uiState.value.workList.isNotEmpty() }

        home.replaceFragmentInFragment(
            R.id.home_container,
            LiveListFragment.getInstance(HomeSectionType.LiveStreams.value, "", 0, "all"),
            allowStateLoss = true,
        )
        val lives = home.requireActivity().supportFragmentManager.resumed<LiveListFragment>()
        waitUntil { lives.viewModel.liveList.value?.isNotEmpty() == true }
        // the home live row shows what its "see more" lists
        assertEquals(lives.viewModel.liveList.value!!.map { it.id },
            home.viewModel.uiState.value.sections["all"]!!.filterIsInstance<LiveStreams>().single().liveList.map { it.id })
    }

    /** A story list closed (back) while a story plays no longer follows the playback. */
    @Test
    fun closedStoryListStopsFollowingPlayback() {
        PlayerFlow.decodeMp3()
        val main = PlayerFlow.signedInMain()
        PlayerFlow.tapPlayOnHome(main, "#1 今週の経済ニュース")
        // Playback must be under way before the list opens, so the list has progress to take in.
        assertTrue(PlayerFlow.idleUntil { AppStart.app.audioService.currentStoryProgress != null })
        main.supportFragmentManager.resumed<HomeFragment>().replaceFragmentInFragment(
            R.id.home_container,
            StoryListFragment.getInstance("all", HomeSectionType.RecommendedStories.value, "popular", 0),
            allowStateLoss = true,
        )
        val list = main.supportFragmentManager.resumed<StoryListFragment>()
        // Once resumed, the list picks up the current progress without any action from the test.
        assertTrue(PlayerFlow.idleUntil { list.viewModel.uiState.value.playingProgress != null })

        main.onBackPressed()
        assertTrue(PlayerFlow.idleUntil { !list.isAdded })
        // The progress is captured right after removal, and then idleUntil with an always-false
        // condition idles the full 2000 while playback keeps running. Equal values afterwards show
        // the removed list took in no further updates.
        val progress = list.viewModel.uiState.value.playingProgress
        PlayerFlow.idleUntil(2_000) { false }
        assertEquals(progress, list.viewModel.uiState.value.playingProgress)
    }
}

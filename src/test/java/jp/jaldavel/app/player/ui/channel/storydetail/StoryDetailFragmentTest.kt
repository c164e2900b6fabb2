package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.ui.channel.openStoryDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J25: a story's detail, opened as a story link (channel and story ids) opens it. */
@RunWith(RobolectricTestRunner::class)
class StoryDetailFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun storyDetailLoadsStoryDescriptionAndComments() {
        val vm = openStoryDetail("yamada-radio", "s101").viewModel

        assertEquals("#1 今週の経済ニュース", vm.storyDetail.value?.name)
        assertEquals("yamada-radio", vm.storyChannel.get()?.viewId)
        assertEquals("金利と為替のはなし", vm.storyDetail.value?.description)
        assertTrue(vm.commentsOfStoryLiveData.value!!.first.any { it.id == 5003 })
    }
}

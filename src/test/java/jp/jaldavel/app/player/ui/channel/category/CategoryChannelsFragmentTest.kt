/*
 * Robolectric tests that open ChannelActivity on its category-channels screen and check what the
 * screen's view model loads from the rule's API server. One case goes through the search tab's own
 * category opener; the other builds the activity's intent by hand with a subcategory the server
 * does not list. Both poll the view model's LiveData with waitUntil before they assert.
 */
package jp.jaldavel.app.player.ui.channel.category

import android.content.Intent
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.SubCategory
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.main.search.openTab
import jp.jaldavel.app.player.ui.main.search.SearchFragment
import jp.jaldavel.app.player.ui.main.search.signedInMain
import jp.jaldavel.app.player.ui.main.search.waitUntil
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryChannelsFragmentTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * Waits until a resumed CategoryChannelsFragment is among the activity's fragments, then
     * returns the first fragment of that type.
     */
    private fun ChannelActivity.categoryPage(): CategoryChannelsFragment {
        waitUntil { supportFragmentManager.fragments.any { it is CategoryChannelsFragment && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<CategoryChannelsFragment>().first()
    }

    @Test
    fun subcategoryFromSearchOpensItsChannels() {
        val main = signedInMain()
        val search = main.openTab<SearchFragment>(R.id.tab_search)
        waitUntil { search.viewModel.categoryLiveData.value != null }
        val business = search.viewModel.categoryLiveData.value!!.first { it.name == "ビジネス" }
        // The search screen only starts the activity; Robolectric records the intent, which is
        // read back from the shadow and built here.
        search.moveToCategoryChannels(business, business.subCategories!!.first(), 0)

        val opened = shadowOf(main).nextStartedActivity
        val channelActivity = Robolectric.buildActivity(ChannelActivity::class.java, opened).setup().get()
        val page = channelActivity.categoryPage()
        waitUntil { page.viewModel.categoryChannelsLiveData.value != null }
        // Sorted, so the check does not depend on the order the server returns the channels in.
        assertEquals(listOf("sato-salon", "yamada-radio"), page.viewModel.categoryChannelsLiveData.value!!.channels.map { it.viewId }.sorted())
    }

    @Test
    fun unknownSubcategoryEndsLoadingWithAnError() {
        val main = signedInMain()
        // Built here rather than taken from the server's category list, so the server has no
        // channels for it.
        val missing = SubCategory(99, "なし", "none", null, 1, 0)
        // The intent names the category screen and the subcategory directly, skipping the search
        // tab.
        val intent = Intent(main, ChannelActivity::class.java)
            .putExtra("OPEN_SCREEN", OpenScreen.CATEGORY_CHANNEL)
            .putExtra("SUB_CATEGORY", missing)
        val page = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup().get().categoryPage()
        // Both conditions must hold: loading must have stopped and the empty-data error must be
        // set.
        waitUntil { page.viewModel.isLoading.value == false && page.viewModel.errorEmptyData.value != null }
        // No channel list is published when the fetch fails.
        assertEquals(null, page.viewModel.categoryChannelsLiveData.value)
    }
}

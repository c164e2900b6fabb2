/*
 * Blocks two users through the Koin-provided UserRemoteRepository, then opens the block list from
 * account settings. It unblocks the first row after a confirm dialog and checks the count on this
 * screen. It then checks the count again on a newly opened SettingActivity that reloads the list
 * from the API.
 */
package jp.jaldavel.app.player.ui.setting.block

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.jaldavel.app.core.data.Status
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.repository.user.UserRemoteRepository
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** The users hanako blocked are listed, and unblocking one takes it off the list and the API's. */
@RunWith(RobolectricTestRunner::class)
class BlockSettingFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun blockedUsersAreListedAndUnblocked() {
        SettingScreens.signIn()
        val users: UserRemoteRepository = getKoin().get()
        // as story detail blocks a comment's writer: the comment's id goes with the block
        for ((viewId, commentId) in listOf("taro" to 5003, "yamada" to 5002)) {
            val got = mutableListOf<Status>()
            // The callback collects every status. The test waits for COMPLETE, then requires
            // exactly LOADING, SUCCESS, COMPLETE, so an error status in between fails it.
            users.blockUser(viewId, commentId) { got += it.status }
            SettingScreens.idleUntil { Status.COMPLETE in got }
            assertEquals(listOf(Status.LOADING, Status.SUCCESS, Status.COMPLETE), got)
        }
        val activity = SettingScreens.open(OpenScreen.ACCOUNT_SETTING).get()
        SettingScreens.click(activity, R.id.layout_block_setting)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_list_block)!!
        SettingScreens.idleUntil { list.adapter?.itemCount == 2 }
        assertEquals(2, list.adapter?.itemCount)
        // The list is measured and laid out by hand at 1080x1920 so its rows get view holders.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals("たろう", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_username)!!.text)

        // SettingScreens.tap waits past the screens' ClickGuard before clicking unblock. The
        // dialog that follows is confirmed with its positive button.
        SettingScreens.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.btn_unblock)!!)
        SettingScreens.confirmLatestDialog()
        SettingScreens.idleUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)

        // the stand-in's list agrees when the screen is opened again
        val again = SettingScreens.open(OpenScreen.ACCOUNT_SETTING).get()
        SettingScreens.click(again, R.id.layout_block_setting)
        val reloaded = again.findViewById<RecyclerView>(R.id.recycler_list_block)!!
        SettingScreens.idleUntil { reloaded.adapter?.itemCount == 1 }
        assertEquals(1, reloaded.adapter?.itemCount)
    }
}

package jp.jaldavel.app.player.ui.setting.profile

import android.widget.TextView
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.data.Status
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.user.UserRemoteRepository
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** J44: from her own profile hanako edits her name and introduction, saved with updateUserProfile. */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun ownProfileEditIsSaved() {
        SettingScreens.signIn()
        val activity = SettingScreens.open(OpenScreen.PROFILE_DETAIL, "USER_VIEW_ID" to "hanako").get()
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_user_name) == "はなこ" }
        SettingScreens.click(activity, R.id.btn_right)
        assertEquals(EditProfileFragment::class.java, activity.supportFragmentManager.fragments.last()::class.java)

        // a blank name or one past 32 characters leaves save untappable
        val save = activity.findViewById<TextView>(R.id.tv_right)!!
        SettingScreens.type(activity, R.id.edt_personality_name, "   ")
        assertFalse(save.isClickable)
        SettingScreens.type(activity, R.id.edt_personality_name, "な".repeat(33))
        assertFalse(save.isClickable)
        SettingScreens.type(activity, R.id.edt_personality_name, "はなこ（編集）")
        assertTrue(save.isClickable)
        SettingScreens.type(activity, R.id.edt_introduction, "ラジオが好きです")
        SettingScreens.click(activity, R.id.tv_right)

        val users: UserRemoteRepository = getKoin().get()
        var saved: User? = null
        var asking = false
        SettingScreens.idleUntil {
            if (!asking) {
                asking = true
                users.getProfileUser("hanako") { r: Resource<User> ->
                    r.data?.let { saved = it }
                    if (r.status == Status.COMPLETE) asking = false
                }
            }
            saved?.name == "はなこ（編集）"
        }
        assertEquals("はなこ（編集）", saved?.name)
        assertEquals("ラジオが好きです", saved?.profile)
    }
}

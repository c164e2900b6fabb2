/*
 * Signs hanako in and opens her own profile, whose right button opens EditProfileFragment. It
 * checks that save stays unclickable for invalid names, then types a name and introduction. A
 * generated 800x600 PNG is returned to the album picker and cropped in CropImageDialog before the
 * profile is saved. The saved profile is then polled through UserRemoteRepository, and the avatar
 * is downloaded from its URL to check its size.
 */
package jp.jaldavel.app.player.ui.setting.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.net.URL
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.core.data.Status
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.user.UserRemoteRepository
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.ui.widget.cropimage.CropImageDialog
import jp.jaldavel.app.player.utils.Files
import jp.jaldavel.app.player.utils.OpenScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * From her own profile hanako edits her name and introduction and crops a new avatar from a photo in her album,
 * saved with updateUserProfile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun ownProfileEditIsSaved() {
        SettingScreens.signIn()
        // The profile is opened for the signed-in user's own view id, which is what shows the edit
        // button.
        val activity = SettingScreens.open(OpenScreen.PROFILE_DETAIL, "USER_VIEW_ID" to "hanako").get()
        SettingScreens.idleUntil { SettingScreens.text(activity, R.id.tv_user_name) == "はなこ" }
        SettingScreens.click(activity, R.id.btn_right)
        assertEquals(EditProfileFragment::class.java, activity.supportFragmentManager.fragments.last()::class.java)

        // a blank name or one past 32 characters leaves save untappable
        val save = activity.findViewById<TextView>(R.id.tv_right)!!
        // Spaces alone and 33 characters both keep save unclickable, while a normal name makes it
        // clickable.
        SettingScreens.type(activity, R.id.edt_personality_name, "   ")
        assertFalse(save.isClickable)
        SettingScreens.type(activity, R.id.edt_personality_name, "な".repeat(33))
        assertFalse(save.isClickable)
        SettingScreens.type(activity, R.id.edt_personality_name, "はなこ（編集）")
        assertTrue(save.isClickable)
        SettingScreens.type(activity, R.id.edt_introduction, "ラジオが好きです")

        // the avatar: Choose from album, the picker's result (an 800x600 photo as a content Uri), then Complete in the crop dialog
        SettingScreens.click(activity, R.id.iv_avatar)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        // Choosing the album item at index 1 starts an image picker for a result, which the test
        // answers itself below.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        // The photo is written as a blue 800x600 PNG in filesDir and handed back as the Uri from
        // Files.getUriToFile.
        val photo = File(activity.filesDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Files.getUriToFile(activity, photo)))
        // Receiving the picker result opens the crop dialog on that photo.
        val crop = ShadowDialog.getLatestDialog() as CropImageDialog
        SettingScreens.idleUntil(1600) { false } // Complete answers 1.5 s after the photo is set
        // tap waits past the ClickGuard before pressing Complete. The test then waits for the
        // dialog to close before saving.
        SettingScreens.tap(crop.findViewById<View>(R.id.tv_complete)!!)
        SettingScreens.idleUntil { !crop.isShowing }
        SettingScreens.click(activity, R.id.tv_right)

        val users: UserRemoteRepository = getKoin().get()
        var saved: User? = null
        var asking = false
        // Saving is asynchronous, so the profile is requested repeatedly until the edited name
        // appears. The asking flag keeps one request in flight at a time and is cleared when that
        // request reports COMPLETE.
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
        // The avatar must be served under the rule server's media/avatar/hanako- path, and the
        // failure message shows the actual URL.
        assertTrue(saved?.image, saved?.image.orEmpty().startsWith("${api.server.baseUrl()}media/avatar/hanako-"))
        val avatar = URL(saved!!.image).openStream().use { BitmapFactory.decodeStream(it) }
        // The 800x600 photo comes back from crop and upload as a 500x500 image.
        assertEquals(500 to 500, avatar.width to avatar.height)
    }
}

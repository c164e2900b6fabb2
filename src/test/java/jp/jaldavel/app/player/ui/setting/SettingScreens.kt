package jp.jaldavel.app.player.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.utils.OpenScreen
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Signs in the way the app does after an e-mail sign-in (Firebase user, its ID token saved as the API's bearer
 * token), then opens SettingActivity with the extras my page passes for [screen].
 */
object SettingScreens {
    val prefs: UserPreference get() = getKoin().get()

    fun signIn(email: String = "hanako@example.com", password: String = "hanako-pass1") {
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        val signIn = auth.signInWithEmailAndPassword(email, password)
        idleUntil { signIn.isComplete }
        val token = auth.currentUser!!.getIdToken(true)
        idleUntil { token.isComplete }
        prefs.saveTokenAuthAnonymous(token.result!!.token!!)
    }

    fun open(screen: OpenScreen, vararg extras: Pair<String, String>): ActivityController<SettingActivity> {
        val intent = Intent(Intent.ACTION_VIEW).setClassName("jp.jaldavel.app.player", SettingActivity::class.java.name)
            .putExtra("OPEN_SCREEN", screen)
        extras.forEach { (k, v) -> intent.putExtra(k, v as java.io.Serializable) }
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().also { idle() }
    }

    /** Runs the main looper while the app's calls to the API stand-in come back on it. */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun idle() = idleUntil(400) { false }

    fun text(activity: SettingActivity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    fun click(activity: SettingActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))   // past the screens' double-tap guard
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    fun type(activity: SettingActivity, id: Int, value: String) {
        activity.findViewById<EditText>(id)!!.setText(value)
        idle()
    }

    /** The last dialog's message, after which its positive button is pressed. */
    fun confirmLatestDialog(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return message
    }
}

/*
 * Reacts to app lifecycle events: when the app comes to the foreground, it schedules a history
 * update on the main thread and, if a device UUID is stored, sends active-user events to Firebase
 * and Adjust.
 */
package jp.jaldavel.app.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.updateHistory
import org.koin.core.KoinComponent
import org.koin.core.inject

class AppLifecycleObserver(application: Context) : LifecycleEventObserver, KoinComponent {
    private val userPreference: UserPreference by inject()

    private val context: Context by lazy { application }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The history update runs 50 ms later on the main looper rather than inside the
                // callback.
                Handler(Looper.getMainLooper()).postDelayed({
                    updateHistory(context)
                }, 50)

                // An empty device UUID skips both active-user events.
                if (userPreference.deviceUUID.isNotEmpty()) {
                    FirebaseUtil.sendEventLogActiveUser()
                    AdjustUtil.sendActiveEventLogWithUserId(userPreference)
                }
            }
            else -> {}
        }
    }
}

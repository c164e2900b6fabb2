/*
 * Handles a tapped in-app message action. When the message data names a view-id parameter and the
 * action has a URL, it appends the user's view id under that key and opens the result. It then
 * logs the tap with the extended URL, or with the plain action URL when no parameter applies.
 */
package jp.jaldavel.app.player.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.KoinComponent
import org.koin.core.inject
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

object InAppUtils: KoinComponent {

    private val userPreference: UserPreference by inject()

    /** アクションを発行 */
    fun handleAction(inAppMessage: InAppMessage, action: Action, activity: Activity) {
        var url = action.actionUrl

        inAppMessage.data?.let { map ->
            map["view_id_parameter"]?.let { viewIdKey ->
                action.actionUrl?.let { actionUrl ->
                    val viewId = userPreference.getUserData()?.viewId ?: ""
                    val viewIdUrl = "$actionUrl&$viewIdKey=$viewId"
                    url = viewIdUrl
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewIdUrl)))
                }
            }
        }
        FirebaseUtil.sendEventLogTapInApp(inAppMessage, url)
    }
}

/*
 * Passes the coach mark's impression and close-tap events to FirebaseUtil for the given screen
 * name and holds no state.
 */
package jp.jaldavel.app.player.ui.main.follow.dialog

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.utils.FirebaseUtil

class FollowTabCoachMarkViewModel : BaseViewModel() {

    fun sendImpsLog(screenName: FirebaseUtil.ScreenName) {
        FirebaseUtil.sendEventImpsFollowTabCoachMark(screenName)
    }

    fun sendTapCloseLog(screenName: FirebaseUtil.ScreenName) {
        FirebaseUtil.sendEventTapFollowTabCoachMark(screenName)
    }
}

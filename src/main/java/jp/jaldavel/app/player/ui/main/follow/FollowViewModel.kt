/*
 * Keeps the follow tab index in UserPreference and logs the follow tab impression. The index has
 * no cached copy: each read goes to the preference and each write goes straight to it.
 */
package jp.jaldavel.app.player.ui.main.follow

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.utils.FirebaseUtil

class FollowViewModel(val userPref: UserPreference) : BaseViewModel() {
    /**
     * A custom getter, so every access calls getFollowTabIndex again.
     */
    val followTabIndex get() = userPref.getFollowTabIndex()

    // If any tab is selected, update it to preference
    fun setCurrentFollowTabIndex(index: Int) {
        userPref.setFollowTabIndex(index)
    }

    fun sendLogImpsFollowChannelTab(isOnPgcTab: Boolean) {
        FirebaseUtil.sendEventLogImpsFollowChannelTab(if (isOnPgcTab) {
            FirebaseUtil.ChannelType.PGC
        } else {
            FirebaseUtil.ChannelType.PUGC
        }.value)
    }
}

/*
 * Relays live-session events to the main activity. Invite and cancel post true or false to the
 * base view model's invited flag, while leaving or ending a live rebuilds the mini player. Both
 * companion helpers call initMiniPlayer with the same views, dimensions and false flag, so the two
 * paths lay it out identically.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.initMiniPlayer

internal class MainActivityLiveHandler(private val activity: MainActivity) :
    LiveModel.ILiveEventHandler() {
    override fun onInviteGuest() {
        activity.baseViewModel.isLiveInvited.postValue(true)
    }

    override fun onCanceledInvitation() {
        activity.baseViewModel.isLiveInvited.postValue(false)
    }

    override fun onLeaveLive() {
        // initMiniPlayer is handed view bindings, so it is posted through runOnUiThread rather
        // than run on whichever thread delivered the event.
        activity.runOnUiThread {
            initMiniPlayerOnLeaveLive(activity)
        }
    }

    override fun onLiveEnd() {
        activity.runOnUiThread {
            initMiniPlayerOnLiveEnd(activity)
        }
    }

    companion object {
        fun initMiniPlayerOnLeaveLive(activity: MainActivity) {
            initMiniPlayer(
                activity,
                activity.binding.viewMiniPlayer,
                activity.binding.viewpager,
                R.dimen._48dp,
                R.dimen._116dp,
                false
            )
        }

        fun initMiniPlayerOnLiveEnd(activity: MainActivity) {
            initMiniPlayer(
                activity,
                activity.binding.viewMiniPlayer,
                activity.binding.viewpager,
                R.dimen._48dp,
                R.dimen._116dp,
                false
            )
        }
    }

    override fun onError(message: String) {
    }
}

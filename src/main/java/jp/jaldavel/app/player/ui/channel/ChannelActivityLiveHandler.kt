/*
 * Reacts to live events for the channel screen. Ending or leaving a live rebuilds the mini player
 * on the UI thread. Invitation events post true or false to the view model's invited flag, which
 * match the two branches of InvitationStateObserver. Errors are dropped. The companion functions
 * are public, so the same mini player rebuild can be run without going through this handler.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.initMiniPlayer

class ChannelActivityLiveHandler(private val activity: ChannelActivity) : LiveModel.ILiveEventHandler() {
    override fun onError(message: String) {
        // エラーは無視する
    }

    override fun onLiveEnd() {
        activity.runOnUiThread { runLiveEndOnUi(activity) }
    }

    override fun onLeaveLive() {
        activity.runOnUiThread { runLeaveLiveOnUi(activity) }
    }

    override fun onInviteGuest() {
        // postValue can be called from any thread, unlike setValue, and the value is delivered
        // later on the main thread.
        activity.viewModel.isLiveInvited.postValue(true)
    }

    override fun onCanceledInvitation() {
        activity.viewModel.isLiveInvited.postValue(false)
    }

    companion object {
        fun runLeaveLiveOnUi(activity: ChannelActivity) = onLeaveLiveLambda(activity).invoke()

        fun runLiveEndOnUi(activity: ChannelActivity) = onLiveEndLambda(activity).invoke()

        /**
         * Same mini player setup as the live-end case, except the alternate margin is used when
         * the current channel is a stay-free ticket; a null channel counts as false.
         */
        private fun onLeaveLiveLambda(activity: ChannelActivity): () -> Unit = {
            val binding = activity.binding
            initMiniPlayer(
                activity,
                binding.viewMiniPlayer,
                binding.containerContent,
                R.dimen._0dp,
                R.dimen._60dp,
                false,
                useAltMargin = activity.channel?.isStayFreeTicket ?: false
            )
        }
        private fun onLiveEndLambda(activity: ChannelActivity): () -> Unit = {
            val binding = activity.binding
            initMiniPlayer(
                activity,
                binding.viewMiniPlayer,
                binding.containerContent,
                R.dimen._0dp,
                R.dimen._60dp,
                false
            )
        }
    }
}

/*
 * Reacts to each new live value by updating the listener count. An ended live makes it leave and
 * flag the end; any other live refreshes the guest channel. Then it resets the click handlers of
 * the three guest views.
 */
package jp.jaldavel.app.player.ui.live.listening

import androidx.lifecycle.Observer

import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveStatus

internal class LiveListeningFragmentLiveObserver(private val fragment: LiveListeningFragment) :
    Observer<Live> {
    override fun onChanged(live: Live) {
        fragment.viewModel.totalListenerCount.postValue(live.totalNumberOfListeners)
        if (live.isStatus() == LiveStatus.ENDED) {
            fragment.viewModel.leaveLive()
            fragment.viewModel.isLiveEnded.postValue(true)
        } else {
            // Obtain active guest channel object
            fragment.viewModel.updateGuestChannel(live)
        }

        // refresh Guest speaker view
        fragment.binding.apply {
            // Each handler reads its guest by index only when tapped. With no guest list, the
            // earlier handlers stay in place.
            live.guests?.also { guests ->
                guest1.setOnClickListener { fragment.onClickSpeakerIcon(guests[0]) }
                guest2.setOnClickListener { fragment.onClickSpeakerIcon(guests[1]) }
                guest3.setOnClickListener { fragment.onClickSpeakerIcon(guests[2]) }
            }
        }
    }
}

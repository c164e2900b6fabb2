/*
 * Binding adapters that let layouts set SpeakerView attributes such as app:mute, app:host and
 * app:small, each passing the value to the matching SpeakerView setter. The JvmName fixes the
 * generated class name, so these adapters are reached through SpeakerViewKt.
 */
@file:JvmName("SpeakerViewKt")
package jp.jaldavel.app.player.ui.live.view

import androidx.databinding.BindingAdapter
import jp.jaldavel.app.player.model.LiveHost
import jp.jaldavel.app.player.model.LiveParticipant

@BindingAdapter("app:mute")
fun setMute(view: SpeakerView, mute: Boolean) {
    view.setMute(mute)
}

@BindingAdapter("app:speaking")
fun setSpeaking(view: SpeakerView, speaking: Boolean) {
    view.setSpeaking(speaking)
}

@BindingAdapter("app:hideName")
fun setHideName(view: SpeakerView, hide: Boolean) {
    view.setHideName(hide)
}

@BindingAdapter("app:host")
fun setHost(view: SpeakerView, host: LiveHost?) {
    // A null host is dropped here, so the tile keeps its earlier host. A null guest is passed
    // through, and setGuest ignores it as well.
    host?.let { view.setHost(it) }
}

@BindingAdapter("app:guest")
fun setGuest(view: SpeakerView, guest: LiveParticipant?) {
    view.setGuest(guest)
}

@BindingAdapter("app:small")
fun setSmall(view: SpeakerView, small: Boolean) {
    view.setSmall(small)
}

@BindingAdapter("app:isBadNetwork")
fun setBadNetwork(view: SpeakerView, b: Boolean) {
    view.setBadNetwork(b)
}

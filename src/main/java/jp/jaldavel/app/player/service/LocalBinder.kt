/*
 * Binder whose weak reference does not keep the service alive.
 */
package jp.jaldavel.app.player.service

import android.os.Binder
import java.lang.ref.WeakReference

/**
 * Lets bound clients reach the Service.
 */
class LocalBinder(service: VoiceAudioService) : Binder() {
    internal val weakService: WeakReference<VoiceAudioService> = WeakReference(service)

    /**
     * Throws NullPointerException once the service has been garbage-collected.
     */
    fun getVoiceAudioService(): VoiceAudioService = weakService.get()!!

}

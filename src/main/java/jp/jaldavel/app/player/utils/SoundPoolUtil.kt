/*
 * Builds the SoundPool used for short sounds: media usage, sonification content type, a
 * caller-given stream limit, and the caller's load-complete listener attached before the pool is
 * returned, so every load issued afterwards reports to it.
 */
package jp.jaldavel.app.player.utils

import android.media.AudioAttributes
import android.media.SoundPool

class SoundPoolUtil {
    companion object {
        /**
         * soundCount caps streams playing at once, not the number of loaded samples.
         */
        fun initSoundPool(soundCount: Int, listener: SoundPool.OnLoadCompleteListener): SoundPool {
            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            val soundPool = SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(soundCount)
                    .build()

            soundPool.setOnLoadCompleteListener(listener)
            return soundPool
        }
    }
}

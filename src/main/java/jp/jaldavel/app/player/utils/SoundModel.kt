/*
 * Plays the app's audio: short sound effects through one shared SoundPool, looping background
 * music through one MediaPlayer per BGM constant, and narration clips at the voice service's
 * volume. init() must run first; it asks the pool to load every SE, Effect and EffectStory
 * resource, and the pool's load-complete callback later marks the matching constant as loaded.
 * Loading state, sample ids and media players live on the enum constants themselves, so every
 * SoundModel instance shares them. Volumes and the chosen BGM are kept in UserPreference, and many
 * effects pass through filterSilentMode, which checks the ringer mode and connected headsets.
 */
package jp.jaldavel.app.player.utils

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.service.VoiceAudioService

class SoundModel(private val context: Application, private val userPreference: UserPreference) {

    private var lastVoiceVolume = 0f
    /**
     * Can differ from selectedBGM when a story names its own bgmType, which is why pausing and
     * volume changes touch both; starts as BGM_NONE, which never creates a player.
     */
    private var playingBGM: BGM = BGM.BGM_NONE

    /**
     * With two SE constants the pool allows 4 streams at once. Status 0 means the load succeeded;
     * each sampleId is offered to every constant of the three enums, and only the one whose stored
     * id matches sets loaded. A failed load leaves loaded false, so play skips that sound.
     */
    private val soundPool = SoundPoolUtil.initSoundPool(SE.values().size + 2) { _, sampleId, status ->
        if (status == 0) {
            SE.values().forEach { it.onLoaded(sampleId) }
            Effect.values().forEach { it.onLoaded(sampleId) }
            EffectStory.values().forEach { it.onLoaded(sampleId) }
        }
    }

    /**
     * Read from the application singleton on each access rather than held in a field.
     */
    private val service: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    /**
     * Runs action when the ringer is normal, or in silent or vibrate mode when voice audio is
     * playing or a headset is connected. If AudioManager is null, mode is null, neither branch
     * matches and action is dropped.
     */
    private fun filterSilentMode(action: () -> Unit) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        val mode = audioManager?.ringerMode
        if (mode == AudioManager.RINGER_MODE_SILENT || mode == AudioManager.RINGER_MODE_VIBRATE) {
            // マナーモード中は再生中かイヤホン接続時のみ鳴らす
            val service = service
            if (service.isPlaying()) {
                action.invoke()
            } else {
                // Without BLUETOOTH_CONNECT only wired headphones are checked.
                val hasBtPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                val bta: BluetoothAdapter? = manager.adapter
                // bta being null makes the isEnabled check false, so the profile query only runs
                // on a non-null, enabled adapter.
                val btHeadsetConnected = hasBtPermission && bta?.isEnabled == true && bta.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                // The !! holds here because this branch needs a non-null ringer mode, which came
                // from audioManager.
                if (isHeadsetOn(audioManager!!) || btHeadsetConnected) {
                    action.invoke()
                }
            }
        } else if (mode == AudioManager.RINGER_MODE_NORMAL) {
            action.invoke()
        }
    }

    /**
     * Only wired headphone and wired headset outputs count; other output types return false.
     */
    private fun isHeadsetOn(manager: AudioManager): Boolean {
        val devices = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        for (device in devices) {
            if (device.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.type == AudioDeviceInfo.TYPE_WIRED_HEADSET) return true
        }
        return false
    }

    /**
     * The setter saves first, then applies the value to both BGMs; changeVolume does nothing on a
     * BGM without a player. Example: 1.0 reaches the MediaPlayer as 0.15.
     */
    var bgmVolume: Float
        set(bgmVolume) {
            userPreference.saveVolumeSoundBgmSetting(bgmVolume)
            selectedBGM.changeVolume(bgmVolume)
            playingBGM.changeVolume(bgmVolume)
        }
        get() = userPreference.volumeSoundBgmSetting

    /**
     * Falls back to 0.7 when nothing is stored under this key.
     */
    var effectVolume: Float
        get() {
            return getSerializable(Float::class, context, "effectVolume") ?: 0.7f
        }
        set(effectVolume) = save(effectVolume, context, "effectVolume")


    /**
     * The setter always saves the choice but only switches music when the current story's bgmType
     * is "default"; a null current story also returns early. If playback is not active, only
     * playingBGM changes and nothing starts until playBGM. The !! throws if playWhenReady has no
     * value yet.
     */
    var selectedBGM: BGM
        get() = userPreference.bgmOptionSetting
        set(value) {
            val prev = userPreference.bgmOptionSetting
            userPreference.saveBgmOptionSetting(value)
            if (service.currentStory?.bgmType != "default") {
                return
            }
            playingBGM = value
            if (service.playWhenReady.value!!) {
                prev.pause()
                prev.dispose()
                value.play(context, bgmVolume)
            }
        }
    /**
     * Narration clips use this value so they match voice loudness rather than effect volume.
     */
    var soundVoiceVolume: Float
        get() = service.playVolume
        set(value) {
            lastVoiceVolume = value
            service.setPlayVolume(value)
        }

    /**
     * A constant that finished loading skips this; one still loading issues a second load and its
     * stored id is replaced, so only the newer sample can mark it loaded.
     */
    fun init() {
        SE.values().forEach {
            it.load(context, soundPool)
        }
        Effect.values().forEach {
            it.load(context, soundPool)
        }
        EffectStory.values().forEach {
            it.load(context, soundPool)
        }
    }

    val isEnableSoundEffect: Boolean
        get() = userPreference.isEnableSoundEffect()


    /**
     * Pauses without releasing, so a later play resumes the same player.
     */
    fun pauseBGM() {
        playingBGM.pause()
        selectedBGM.pause()
    }

    /**
     * A null story or any other bgmType, including "default", falls back to selectedBGM. Example:
     * "bgm3" plays ELECTRO at bgmVolume × 0.15; "none" picks BGM_NONE, whose play does nothing.
     */
    fun playBGM(story: Story?) {
        val bgm = when (story?.bgmType) {
            "bgm1" -> BGM.COFFEE_TIME
            "bgm2" -> BGM.INNOCENT_BIRD
            "bgm3" -> BGM.ELECTRO
            "bgm4" -> BGM.GAMMAWAVE
            "none" -> BGM.BGM_NONE
            else -> {
                selectedBGM
            }
        }
        playingBGM = bgm
        bgm.play(context, bgmVolume)
    }

    /**
     * Passes the silent-mode check first, then the user's effect setting.
     */
    fun playEffect(effect: Effect) {
        filterSilentMode {
            if (isEnableSoundEffect)
                effect.play(soundPool, effectVolume)
        }
    }

    /**
     * Not passed through filterSilentMode. "none" selects EFFECT_NONE, which has no sample and
     * plays nothing; any other effectType needs effects enabled, then true picks the channel sound
     * and false the chapter sound.
     */
    fun playEffectStory(story: Story?, shouldEffectPlay: Boolean) {
        if (story == null) return
        val effectStory = when (story.effectType) {
            "none" -> EffectStory.EFFECT_NONE
            else -> {
                if (!isEnableSoundEffect)
                    return
                if (shouldEffectPlay) {
                    EffectStory.EFFECT_CHANGE_CHANNEL
                } else {
                    EffectStory.EFFECT_CHANGE_CHAPTER
                }
            }
        }
        effectStory.play(soundPool, effectVolume)
    }

    /**
     * Plays at voice volume and ignores both the effect setting and silent mode; story is only
     * checked for null.
     */
    fun playNarrationForSeriesStory(story: Story?, shouldEffectPlay: Boolean) {
        if (story == null) {
            return
        }

        val effectStory = EffectStory.EFFECT_SERIES_NARRATION
        if (shouldEffectPlay) {
            effectStory.play(soundPool, soundVoiceVolume)
        }
    }

    fun playNarrationForNextEpisode(story: Story?, shouldEffectPlay: Boolean) {
        if (story == null) return
        val effectStory = EffectStory.EFFECT_EPISODE_CONTINUE_NARRATION
        if (shouldEffectPlay) {
            effectStory.play(soundPool, soundVoiceVolume)
        }
    }

    /**
     * Stops only the stream from the latest play of this clip.
     */
    fun stopNarrationForSeriesStory() {
        EffectStory.EFFECT_SERIES_NARRATION.stop(soundPool)
    }

    /**
     * PLAY and PAUSE skip the silent-mode check and depend only on the effect setting; every other
     * SE goes through filterSilentMode.
     */
    fun playSE(se: SE) {
        if (se == SE.PLAY || se == SE.PAUSE) {
            if (isEnableSoundEffect)
                se.play(soundPool, effectVolume)
        } else {
            filterSilentMode {
                if (isEnableSoundEffect)
                    se.play(soundPool, effectVolume)
            }
        }
    }

    fun setEnableSoundEffect(enable: Boolean) {
        userPreference.setEnableSoundEffect(enable)
    }

    /**
     * Ducks the current music to 0.1 × 0.15 = 0.015 on the player; volumeUpBGM restores the saved
     * bgmVolume. Neither touches selectedBGM.
     */
    fun volumeDownBGM() {
        playingBGM.changeVolume(0.1f)
    }

    fun volumeUpBGM() {
        playingBGM.changeVolume(bgmVolume)
    }

    /**
     * Unlike Effect and EffectStory, play on a not-yet-loaded sample retries once after 200 ms on
     * the main looper, without checking loaded again.
     */
    enum class SE(private val rawId: Int) {
        PLAY(R.raw.jaldavel_sp_playback),
        PAUSE(R.raw.jaldavel_sp_stop);

        /**
         * soundPoolId stays null until load is called; streamId keeps the id returned by the
         * latest play.
         */
        private var soundPoolId: Int? = null
        private var streamId: Int? = null
        private var loaded: Boolean = false
        fun load(context: Context, soundPool: SoundPool) {
            if (!loaded) soundPoolId = soundPool.load(context, rawId, 1)
        }

        fun onLoaded(i: Int) {
            if (soundPoolId != null && i == soundPoolId)
                loaded = true
        }

        fun play(soundPool: SoundPool, volume: Float) {
            val soundId = soundPoolId ?: return
            if (loaded)
                streamId = soundPool.play(soundId, volume, volume, 0, 0, 1F)
            else {
                Handler(Looper.getMainLooper()).postDelayed({
                    streamId = soundPool.play(soundId, volume, volume, 0, 0, 1F)
                }, 200)
            }

        }
    }

    //効果音の発行
    enum class Effect(private val rawId: Int) {
        /**
         * Constants that share a raw resource each call load for it, so each gets its own sample
         * id in the pool.
         */
        PULL_TO_REFRESH(R.raw.jaldavel_sp_refresh),
        PRESS_BUTTON(R.raw.jaldavel_mp_decide1),
        EDIT_BOX(R.raw.jaldavel_mp_decide2),
        CHECK_BOX(R.raw.jaldavel_mp_checkbox),
        SELECT_MENU(R.raw.jaldavel_mp_decide1),
        SKIP(R.raw.jaldavel_mp_decide2),
        SELECTED(R.raw.jaldavel_mp_decide1),
        COACH_MARK(R.raw.jaldavel_mp_decide1),
        OK(R.raw.jaldavel_mp_decide1),
        SEARCH(R.raw.jaldavel_mp_decide2),
        CHANNEL(R.raw.sp_knock),
        STORY(R.raw.jaldavel_sp_card),
        CARD(R.raw.jaldavel_sp_card),
        CLIP(R.raw.jaldavel_sp_listen_later),
        CANCEL(R.raw.jaldavel_mp_swipe),
        HISTORY(R.raw.jaldavel_mp_decide2),
        KEYWORD(R.raw.jaldavel_mp_decide2),
        FOLLOW_LIST(R.raw.jaldavel_mp_decide2),
        FOLLOW_CHANNEL(R.raw.jaldavel_mp_decide1),
        FOLLOW_CLIP(R.raw.jaldavel_sp_listen_later),
        FOLLOW_STORY(R.raw.jaldavel_mp_decide1),
        CLIP_CHANNEL(R.raw.jaldavel_mp_decide1),
        CLIP_STORY(R.raw.jaldavel_mp_decide1),
        DO_CLIP(R.raw.jaldavel_sp_listen_later),
        UN_CLIP(R.raw.jaldavel_mp_cancel1),
        LIKE(R.raw.jaldavel_sp_like),
        UNLIKE(R.raw.jaldavel_mp_cancel1),
        BACK15(R.raw.jaldavel_sp_15sec),
        PREV(R.raw.jaldavel_sp_forward_rewind),
        NEXT(R.raw.jaldavel_sp_forward_rewind),
        ADJUST(R.raw.jaldavel_sp_speed_adjustor),
        COMMENT(R.raw.jaldavel_sp_commnet),
        SHARE(R.raw.jaldavel_sp_share),
        FOLLOW(R.raw.jaldavel_sp_follow),
        UN_FOLLOW(R.raw.jaldavel_mp_cancel1),
        CLICK(R.raw.jaldavel_mp_decide2),
        NEXT_EPISODE(R.raw.series_narration_2),

        ;

        private var soundPoolId: Int? = null
        private var streamId: Int? = null
        private var loaded: Boolean = false
        fun load(context: Context, soundPool: SoundPool) {
            if (!loaded) soundPoolId = soundPool.load(context, rawId, 1)
        }

        fun onLoaded(i: Int) {
            if (soundPoolId != null && i == soundPoolId)
                loaded = true
        }

        /**
         * Returns without sound if the sample is not loaded yet; there is no retry.
         */
        fun play(soundPool: SoundPool, volume: Float) {
            val soundId = soundPoolId ?: return
            if (loaded)
                streamId = soundPool.play(soundId, volume, volume, 0, 0, 1F)
        }

        /**
         * Resets the id and the loaded flag so a later load call loads the sample again.
         */
        fun unload(soundPool: SoundPool) {
            soundPoolId?.let {
                soundPool.unload(it)
                soundPoolId = null
                loaded = false
            }
        }
    }

    //ストーリーが切り替わる時の効果音
    enum class EffectStory(private val rawId: Int?, val titleId: Int) {
        /**
         * With a null rawId, load skips this constant, soundPoolId stays null, and play and stop
         * return at once. titleId is a string resource for display.
         */
        EFFECT_NONE(null, R.string.effect_title_none),
        EFFECT_CHANGE_CHAPTER(R.raw.jaldavel_sp_change_chapter_2, R.string.effect_title_1),
        EFFECT_CHANGE_CHANNEL(R.raw.extra05, R.string.effect_title_2),
        EFFECT_SERIES_NARRATION(R.raw.series_narration, R.string.effect_series_title_1),
        EFFECT_EPISODE_CONTINUE_NARRATION(R.raw.series_narration_2, R.string.effect_series_title_2);

        private var soundPoolId: Int? = null
        private var streamId: Int? = null
        private var loaded: Boolean = false
        fun load(context: Context, soundPool: SoundPool) {
            if (rawId != null && !loaded) soundPoolId = soundPool.load(context, rawId, 1)
        }

        fun onLoaded(i: Int) {
            if (soundPoolId != null && i == soundPoolId)
                loaded = true
        }

        fun play(soundPool: SoundPool, volume: Float) {
            val soundId = soundPoolId ?: return
            if (loaded)
                streamId = soundPool.play(soundId, volume, volume, 0, 0, 1F)
        }

        /**
         * Needs both a sample id and a stream from a previous play; streamId is not cleared
         * afterwards.
         */
        fun stop(soundPool: SoundPool) {
            soundPoolId ?: return
            streamId?.let {
                if (loaded) {
                    soundPool.stop(it)
                }
            }
        }

        fun unload(soundPool: SoundPool) {
            soundPoolId?.let {
                soundPool.unload(it)
                soundPoolId = null
                loaded = false
            }
        }
    }


    //BGMの再生
    enum class BGM(private val rawId: Int?, val titleId: Int) {
        /**
         * A null rawId means no MediaPlayer is ever created, so every method here does nothing.
         */
        BGM_NONE(null, R.string.bgm_title_none),
        COFFEE_TIME(R.raw.bgm_free_coffee_time, R.string.bgm_title_coffee_time),
        INNOCENT_BIRD(R.raw.bgm_free_innocent_bird, R.string.bgm_title_innocent_bird),
        ELECTRO(R.raw.bgm_jaldavel_music_electro, R.string.bgm_title_electro),
        GAMMAWAVE(R.raw.bgm_gammawave_sound, R.string.bgm_title_gammawave);

        /**
         * Created on the first play, kept across pause and released only by dispose.
         */
        private var mediaPlayer: MediaPlayer? = null
        /**
         * Scales every volume given to the player: 0.7 becomes 0.105.
         */
        private val bgmVolumeRatio = 0.15f

        /**
         * The player is created once and loops. If MediaPlayer.create returns null, the following
         * ?. calls are skipped and nothing plays. Volume and attributes are applied on every call,
         * including resumes.
         */
        fun play(context: Context, volume: Float) {
            if (mediaPlayer == null && rawId != null) {
                mediaPlayer = MediaPlayer.create(context, rawId)
                mediaPlayer?.isLooping = true
            }
            mediaPlayer?.setVolume(volume * bgmVolumeRatio, volume * bgmVolumeRatio)
            mediaPlayer?.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            mediaPlayer?.start()
        }

        fun changeVolume(bgmVolume: Float) {
            mediaPlayer?.setVolume(bgmVolume * bgmVolumeRatio, bgmVolume * bgmVolumeRatio)
        }

        fun pause() {
            mediaPlayer?.pause()
        }

        /**
         * After release the field is cleared, so the next play creates a new player.
         */
        fun dispose() {
            mediaPlayer?.let {
                it.release()
                mediaPlayer = null
            }
        }
    }

}

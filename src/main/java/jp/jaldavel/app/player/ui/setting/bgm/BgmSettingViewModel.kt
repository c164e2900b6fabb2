package jp.jaldavel.app.player.ui.setting.bgm

import androidx.databinding.ObservableField
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.inject

class BgmSettingViewModel : BaseViewModel() {

    private val soundModel: SoundModel by inject()

    //Field Binding
    val isEnableSoundEffect = ObservableField<Boolean>(false)

    /**
     * Get data init
     */
    init {
        // Takes a one-time snapshot of the model at construction, replacing the false default;
        // later changes to the model are not observed.
        isEnableSoundEffect.set(soundModel.isEnableSoundEffect)
    }

    /**
     * get sound option setting
     */
    fun getSoundOptionSetting(): Int {
        // This ordinal is used directly as the spinner position, so reordering the enum changes
        // which option is shown.
        return soundModel.selectedBGM.ordinal
    }

    /**
     * save sound option setting
     */
    fun saveSoundOptionSetting(param: Int) {
        // The param must be in 0 until values().size, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        soundModel.selectedBGM = SoundModel.BGM.values()[param]
    }

    /**
     * get bgm setting
     */
    fun getValueBgmSetting(): Float {
        return soundModel.bgmVolume
    }

    /**
     * get effect volume setting
     */
    fun getValueVolumeSoundEffectSetting(): Float {
        return soundModel.effectVolume
    }

    /**
     * get volume sound voice setting
     */
    fun getValueVolumeSoundVoiceSetting(): Float {
        return soundModel.soundVoiceVolume
    }

    /**
     * set enable sound effect
     */
    fun setEnableSoundEffect(param: Boolean) {
        soundModel.setEnableSoundEffect(param)
    }

    /**
     * update bgm sound
     */
    fun updateBgmSound(param: Float) {
        // The value is stored as given, with no clamping; the fragment passes values from 0 to
        // 0.75.
        soundModel.bgmVolume = param
    }

    /**
     * update sound effect
     */
    fun updateSoundEffect(param: Float) {
        soundModel.effectVolume = param
    }

    /**
     * update sound voice
     */
    fun updateSoundVoice(param: Float) {
        soundModel.soundVoiceVolume = param
    }
}

/*
 * Sound settings screen: three seek bars set BGM, voice and sound-effect volume, a switch turns
 * sound effects on or off, and a spinner picks the BGM. Every progress change is converted to a
 * volume and written through the view model at once. A FirebaseUtil event with the device UUID,
 * menu name and value is sent only when the user lets go of a bar, touches the switch or picks a
 * spinner item. Listeners are attached before initial values are loaded, and the spinner listener
 * only after a 300 ms delay.
 */
package jp.jaldavel.app.player.ui.setting.bgm

import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentBgmSettingBinding
import jp.jaldavel.app.player.utils.FirebaseUtil
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also acts as the spinner's item-selected listener, attached in onViewReady.
 */
class BgmSettingFragment : BaseFragment<FragmentBgmSettingBinding, BgmSettingViewModel>(),
    AdapterView.OnItemSelectedListener {

    private val userPreference: UserPreference by inject()

    /**
     * Last volume computed by whichever seek bar changed most recently; all three stop-tracking
     * handlers read this one field for the logged value.
     */
    private var valueSeekBar: Float = 0.0F

    /**
     * implement get layoutId, viewModel
     */
    override fun getLayoutId(): Int = R.layout.fragment_bgm_setting

    override val viewModel: BgmSettingViewModel by viewModel()

    companion object {
        @JvmStatic
        fun onBackButtonClicked(fragment: BgmSettingFragment, view: View) {
            // Does nothing once the fragment is detached, since activity is then null.
            fragment.activity?.onBackPressed()
        }

        /**
         * const value
         */
        const val MAX_BGM_VOLUME = 0.75f
        const val MAX_SOUND_VOICE_VOLUME = 1.0F
        const val DEFAULT_BGM_VOLUME = 0.29999998f
        const val DEFAULT_SOUND_VOICE_VOLUME = 0.5F
        const val SCALE_BGM_VOLUME = 5
    }

    override fun onViewReady(view: View) {
        /**
         * apply sound bgm
         */
        binding.seekBarBgm.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so progress set from code writes too. BGM maps progress onto 0
            // to MAX_BGM_VOLUME: progress 40 gives 40 * 0.75 / 100 = 0.3.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //Get Volume from Progress
                valueSeekBar = (progress * MAX_BGM_VOLUME / 100.0F)
                //Update value
                viewModel.updateBgmSound(valueSeekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Logs the volume as a percentage, not the progress: volume 0.3 is sent as 30
                // although the bar shows 40.
                val params = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.MENU_NAME.value to FirebaseUtil.VoiceMenu.BGM_VOLUME.value,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to (valueSeekBar * 100).roundToInt()
                )
                FirebaseUtil.sendEventLog(
                    FirebaseUtil.EventName.TAP_MENU_VOICE_SETTINGS.value,
                    params
                )
            }

        })

        /**
         * apply sound voice
         */
        binding.seekBarVoice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Voice uses the plain 0 to 1 scale, so progress 50 gives volume 0.5 and is logged
                // as 50.
                valueSeekBar = (progress * 1.0F / 100.0F)
                viewModel.updateSoundVoice(valueSeekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val params = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.MENU_NAME.value to FirebaseUtil.VoiceMenu.VOICE.value,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to (valueSeekBar * 100).roundToInt()
                )
                FirebaseUtil.sendEventLog(
                    FirebaseUtil.EventName.TAP_MENU_VOICE_SETTINGS.value,
                    params
                )
            }
        })

        /**
         * Switch
         */
        binding.swEnableSoundEffect.setOnCheckedChangeListener { buttonView, isChecked ->

            viewModel.isEnableSoundEffect.set(isChecked)
            // The observable field feeds the binding, while setEnableSoundEffect stores the choice
            // in the sound model; the effect bar is disabled to match.
            viewModel.setEnableSoundEffect(isChecked)
            binding.seekBarSoundEffect.isEnabled = isChecked

            // Drawables are swapped by hand; the as? cast lets a button that is not a SwitchCompat
            // skip the swap.
            if (isChecked) {
                (buttonView as? SwitchCompat)?.setThumbResource(R.drawable.background_switch_thumb_enable)
                (buttonView as? SwitchCompat)?.setTrackResource(R.drawable.background_switch_enable)
            } else {
                (buttonView as? SwitchCompat)?.setThumbResource(R.drawable.background_switch_thumb)
                (buttonView as? SwitchCompat)?.setTrackResource(R.drawable.background_switch)
            }

            // isPressed is true while the user touches the switch, so a state change made from
            // code updates settings without sending an event.
            if (buttonView.isPressed) {
                val params = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.MENU_NAME.value to FirebaseUtil.VoiceMenu.SOUND_EFFECT.value,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to (if (isChecked) 1 else 0)
                )
                FirebaseUtil.sendEventLog(
                    FirebaseUtil.EventName.TAP_MENU_VOICE_SETTINGS.value,
                    params
                )
            }
        }
        /**
         * apply sound effect
         */
        binding.seekBarSoundEffect.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Same 0 to 1 scale as the voice bar.
                valueSeekBar = (progress * 1.0F / 100.0F)
                viewModel.updateSoundEffect(valueSeekBar)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val params = bundleOf(
                    FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
                    FirebaseUtil.ParamKey.MENU_NAME.value to FirebaseUtil.VoiceMenu.SOUND_EFFECT.value,
                    FirebaseUtil.ParamKey.FREE_PARAMS.value to (valueSeekBar * 100).roundToInt()
                )
                FirebaseUtil.sendEventLog(
                    FirebaseUtil.EventName.TAP_MENU_VOICE_SETTINGS.value,
                    params
                )
            }
        })

        // The listeners are already attached, so setting a progress that differs from the current
        // one calls onProgressChanged and writes the value back.
        binding.seekBarSoundEffect.progress = (viewModel.getValueVolumeSoundEffectSetting() * 100.0F / 1.0F).roundToInt()
        // A null observable value leaves the bar enabled.
        binding.seekBarSoundEffect.isEnabled = viewModel.isEnableSoundEffect.get() ?: true
        binding.seekBarVoice.progress = (viewModel.getValueVolumeSoundVoiceSetting() * 100.0F / 1.0F).roundToInt()
        // Inverse of the BGM mapping: a stored 0.3 becomes 0.3 * 100 / 0.75 = 40. Setting progress
        // re-enters onProgressChanged, which rewrites the volume from the rounded progress.
        binding.seekBarBgm.progress = (viewModel.getValueBgmSetting() * 100.0F / MAX_BGM_VOLUME).roundToInt()

        //Attach func for toolbar
        binding.toolbar.btnLeft.setOnClickListener(NoticeClickListener(this, 6))

        // Entries match SoundModel.BGM by position: the selection is the enum ordinal and
        // saveSoundOptionSetting indexes BGM.values() with it, so the array must not be longer
        // than the enum.
        val arraySounds = resources.getStringArray(R.array.arr_sound_option)

        // context!! throws if the fragment has no context here.
        val adapter =
            ArrayAdapter<String>(context!!, R.layout.simple_spinner_text, arraySounds)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown)
        binding.spinBgmOption.adapter = adapter
        binding.spinBgmOption.setSelection(viewModel.getSoundOptionSetting())
        // attach spinner listener
        binding.spinBgmOption.postDelayed({
            binding.spinBgmOption.onItemSelectedListener = this@BgmSettingFragment
        }, 300)
    }

    /**
     * On bind binding
     */
    override fun setBindingLayout() {
        // Gives the layout's binding expressions the view model, including isEnableSoundEffect.
        this.binding.setViewModel(viewModel)
    }

    /**
     * Spinner item select
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The spinner position serves both as the stored BGM ordinal and as the logged free
        // parameter.
        viewModel.saveSoundOptionSetting(position)
        val params = bundleOf(
            FirebaseUtil.ParamKey.UUID.value to userPreference.deviceUUID,
            FirebaseUtil.ParamKey.MENU_NAME.value to FirebaseUtil.VoiceMenu.BGM_KIND.value,
            FirebaseUtil.ParamKey.FREE_PARAMS.value to position
        )
        FirebaseUtil.sendEventLog(FirebaseUtil.EventName.TAP_MENU_VOICE_SETTINGS.value, params)
    }

    /**
     * on nothing select spinner
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * on observer listener
     */
    override fun onObserverListener() {

    }
}

/*
 * Signs in through SettingScreens, opens SettingActivity on the sound setting screen and goes to
 * its BGM page by clicking layout_bgm_setting. Changes made to the switch and the sliders are read
 * back from the SoundModel held by Koin. A second opening of the screen shows whether the page
 * redraws the kept values.
 */
package jp.jaldavel.app.player.ui.mypage.soundsetting

import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import jp.jaldavel.app.player.ApiServerRule
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.setting.SettingScreens
import jp.jaldavel.app.player.utils.OpenScreen
import jp.jaldavel.app.player.utils.SoundModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner

/** The sound screen's BGM page keeps the effect switch and volume in SoundModel, and shows them again. */
@RunWith(RobolectricTestRunner::class)
class SoundSettingFragmentTest {
    @get:Rule val api = ApiServerRule()

    @Test
    fun effectSettingsAreKeptBySoundModel() {
        SettingScreens.signIn()
        val activity = SettingScreens.open(OpenScreen.SOUND_SETTING).get()
        SettingScreens.click(activity, R.id.layout_bgm_setting)
        activity.findViewById<SwitchCompat>(R.id.sw_enable_sound_effect)!!.isChecked = false
        // Progress 30 on the effect slider is kept as 0.3, so this slider maps progress / 100
        // straight to the volume.
        activity.findViewById<SeekBar>(R.id.seek_bar_sound_effect)!!.progress = 30
        // Idling runs any posted work before SoundModel is read.
        SettingScreens.idle()

        val sound: SoundModel = getKoin().get()
        assertFalse(sound.isEnableSoundEffect)
        assertEquals(0.3f, sound.effectVolume, 0.001f)

        val again = SettingScreens.open(OpenScreen.SOUND_SETTING).get()
        SettingScreens.click(again, R.id.layout_bgm_setting)
        assertFalse(again.findViewById<SwitchCompat>(R.id.sw_enable_sound_effect)!!.isChecked)
        assertEquals(30, again.findViewById<SeekBar>(R.id.seek_bar_sound_effect)!!.progress)
    }

    @Test
    fun theDefaultBgmVolumeIsShownAndKept() {
        SettingScreens.signIn()
        val activity = SettingScreens.open(OpenScreen.SOUND_SETTING).get()
        SettingScreens.click(activity, R.id.layout_bgm_setting)
        SettingScreens.idle()

        // the default 0.3 of at most 0.75 is 40 on the slider, and opening the page does not lower it
        assertEquals(40, activity.findViewById<SeekBar>(R.id.seek_bar_bgm)!!.progress)
        // The kept value is checked as well: 40 taken back through the 0.75 scale is 0.3, within
        // the 0.001 tolerance.
        assertEquals(0.3f, getKoin().get<SoundModel>().bgmVolume, 0.001f)
    }
}

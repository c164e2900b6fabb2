/*
 * Shows the sound settings menu. The toolbar gets its title, and the BGM row and the toolbar's
 * left button each get a SoundSettingClickListener built from this fragment and an index. The
 * companion object holds two @JvmStatic tap handlers that run with the fragment as receiver. The
 * BGM handler swaps in BgmSettingFragment and logs the tap, and the back handler hands off to the
 * host activity.
 */
package jp.jaldavel.app.player.ui.mypage.soundsetting

import android.view.View
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentSoundSettingBinding
import jp.jaldavel.app.player.ui.setting.bgm.BgmSettingFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class SoundSettingFragment : BaseFragment<FragmentSoundSettingBinding, SoundSettingViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_sound_setting
    override val viewModel: SoundSettingViewModel by viewModel()
    override fun onObserverListener() {}

    override fun onViewReady(view: View) {

        binding.toolbar.title.text = resources.getString(R.string.text_sound_setting)
        binding.layoutBgmSetting.setOnClickListener(SoundSettingClickListener(this, 0))
        binding.toolbar.btnLeft.setOnClickListener(SoundSettingClickListener(this, 1))
    }

    override fun setBindingLayout() {}

    companion object {
        @JvmStatic
        fun onBgmSettingClicked(fragment: SoundSettingFragment, view: View): Unit = with(fragment) {
            // Ignore rapid repeated taps
            if (ClickGuard.isThrottled()) return
            // BgmSettingFragment replaces whatever sits in R.id.fragment_content, with animation,
            // before the tap is logged.
            replaceFragmentInFragment(
                R.id.fragment_content,
                BgmSettingFragment(),
                withAnimation = true
            )
            // The logged label is the BGM title string, not the sound-setting title.
            val message = getString(R.string.title_bgm_setting)
            FirebaseUtil.logTapMenuContent(message)
        }

        @JvmStatic
        fun onBackClicked(fragment: SoundSettingFragment, view: View): Unit = with(fragment) {
            // activity is null when detached, so nothing happens then.
            activity?.onBackPressed()
        }
    }
}

package jp.jaldavel.app.player.ui.mypage.soundsetting

import jp.jaldavel.app.core.BaseViewModel

/**
 * View model for the sound settings screen, adding nothing to BaseViewModel.
 */
class SoundSettingViewModel : BaseViewModel()

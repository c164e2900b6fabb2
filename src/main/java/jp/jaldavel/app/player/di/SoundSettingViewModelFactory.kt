package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.mypage.soundsetting.SoundSettingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Takes nothing from the scope; a new SoundSettingViewModel is built on every call.
 */
internal val SoundSettingViewModelFactory: (Scope, a_2) -> SoundSettingViewModel =
    { _: Scope, _: a_2 ->
        SoundSettingViewModel()
    }

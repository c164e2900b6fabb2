/*
 * Constructs the sound setting view model with no arguments; the lambda uses neither the scope nor
 * the definition parameters.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.mypage.soundsetting.SoundSettingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal val SoundSettingViewModelFactory: (Scope, DefinitionParameters) -> SoundSettingViewModel =
    { _: Scope, _: DefinitionParameters ->
        SoundSettingViewModel()
    }

package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.service.VoiceAudioServiceViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Builds a new VoiceAudioServiceViewModel on every call; both arguments go unused.
 */
object VoiceAudioServiceViewModelDefinition : (Scope, a_2) -> VoiceAudioServiceViewModel {

    override fun invoke(factory: Scope, definition: a_2): VoiceAudioServiceViewModel {
        return VoiceAudioServiceViewModel()
    }
}

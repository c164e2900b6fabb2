/*
 * Acts as a Koin definition function that returns a fresh VoiceAudioServiceViewModel per call,
 * using neither the scope nor the parameters.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.service.VoiceAudioServiceViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object VoiceAudioServiceViewModelDefinition : (Scope, DefinitionParameters) -> VoiceAudioServiceViewModel {

    override fun invoke(factory: Scope, definition: DefinitionParameters): VoiceAudioServiceViewModel {
        return VoiceAudioServiceViewModel()
    }
}

/*
 * Fetches the SoundModel from the given Koin scope with optional qualifier and parameters,
 * returning it typed as Any?, so callers must cast it.
 */
package jp.jaldavel.app.player.ui.channel.stories

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelProvider(private val scope: Scope, private val qualifier: Qualifier?, private val param: ParametersDefinition?): () -> Any? {
    override fun invoke(): Any? {
        return scope.get<SoundModel>(SoundModel::class, qualifier, param)
    }
}

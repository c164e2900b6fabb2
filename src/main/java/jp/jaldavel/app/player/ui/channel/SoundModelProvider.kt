/*
 * Factory function that resolves a SoundModel from the stored Koin scope on each call, passing the
 * qualifier and lazily built parameters.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
): () -> SoundModel {
    override fun invoke(): SoundModel {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}

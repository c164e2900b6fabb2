/*
 * Resolves a SoundModel from the given Koin scope, with an optional qualifier and parameters, each
 * time the function is invoked.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SoundModel {

    override operator fun invoke(): SoundModel {
        // Koin throws if no SoundModel definition matching the qualifier can be resolved from this
        // scope.
        return scope.get(
            clazz = SoundModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

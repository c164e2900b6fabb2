/*
 * Fetches SoundModel from the given Koin scope with the optional qualifier and parameters on each
 * invoke, so it can back a lazy inject property.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelInjectLambda(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SoundModel {
    override fun invoke(): SoundModel {
        // Koin throws if no matching definition is registered.
        return scope.get(SoundModel::class, qualifier, parameters)
    }
}

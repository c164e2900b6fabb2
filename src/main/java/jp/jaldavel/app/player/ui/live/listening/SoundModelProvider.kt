/*
 * Fetches a SoundModel from the given Koin scope on every invocation, passing the optional
 * qualifier and parameters; the scope's definition decides whether instances repeat.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    () -> SoundModel {
    override fun invoke(): SoundModel =
        scope.get(qualifier = qualifier, parameters = parameters)

}

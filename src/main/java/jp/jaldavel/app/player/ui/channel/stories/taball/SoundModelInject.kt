/*
 * Fetches a SoundModel from the given Koin scope when invoked, forwarding the optional qualifier
 * and parameters.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelInject(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): Function0<SoundModel> {
    override fun invoke(): SoundModel {
        // Each call goes back to the scope, so how SoundModel is declared there decides whether
        // the same instance returns.
        return scope.get<SoundModel>(SoundModel::class, qualifier, parameters)
    }
}

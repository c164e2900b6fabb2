/*
 * Resolves a SoundModel from the captured Koin scope on each invoke and passes the optional
 * qualifier and parameters through. The instance returned depends on how that scope defines
 * SoundModel.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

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
        return scope.get(SoundModel::class, qualifier, parameters)
    }
}

/*
 * Fetches a SoundModel from the given Koin scope, using the stored qualifier and parameters, only
 * when invoke is called.
 */
package jp.jaldavel.app.player.ui.channel.stories.tabunlisten

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelInject(private val scope: Scope, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<SoundModel> {
  override fun invoke(): SoundModel {
    // Koin throws here if no matching definition exists.
    return scope.get(SoundModel::class, qualifier, parameters)
  }
}

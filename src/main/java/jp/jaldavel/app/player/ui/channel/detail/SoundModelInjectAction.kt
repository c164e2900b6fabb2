/*
 * Callable that resolves SoundModel from the given Koin scope on each invoke, forwarding the
 * optional qualifier and lazy parameters to scope.get.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** SoundModelをinjectするためのオブジェクト */
class SoundModelInjectAction(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> SoundModel {
    override fun invoke(): SoundModel {
        return scope.get(clazz = SoundModel::class, qualifier = qualifier, parameters = parameters)
    }
}

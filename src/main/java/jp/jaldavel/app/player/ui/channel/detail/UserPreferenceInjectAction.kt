/*
 * Callable that resolves UserPreference from the given Koin scope on each invoke. It passes the
 * optional qualifier and the lazily built parameters straight to scope.get.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** UserPreferenceをinjectするためのオブジェクト */
class UserPreferenceInjectAction(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> UserPreference {
    override fun invoke(): UserPreference {
        return scope.get(
            clazz = UserPreference::class, qualifier = qualifier, parameters = parameters
        )
    }
}

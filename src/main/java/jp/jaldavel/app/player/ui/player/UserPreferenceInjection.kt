/*
 * Resolves a UserPreference from the given Koin scope, with an optional qualifier and parameters,
 * each time the function is invoked.
 */
package jp.jaldavel.app.player.ui.player

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserPreferenceInjection(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserPreference {

    override operator fun invoke(): UserPreference {
        // Koin throws if no UserPreference definition matching the qualifier can be resolved from
        // this scope.
        return scope.get(
            clazz = UserPreference::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

/*
 * Function object that resolves UserPreference from the given Koin scope, passing the optional
 * qualifier and parameters, each time it is invoked.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserPreferenceProvider(
    private val scope:Scope,
    private val qualifier:Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> UserPreference) {
    override fun invoke(): UserPreference {
        return scope.get<UserPreference>(qualifier = qualifier, parameters = parameters)
    }

}

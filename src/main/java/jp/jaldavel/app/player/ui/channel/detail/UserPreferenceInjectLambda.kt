/*
 * Fetches UserPreference from the given Koin scope with the optional qualifier and parameters each
 * time it is invoked, so it can back a lazy inject property.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserPreferenceInjectLambda(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserPreference {
    override fun invoke(): UserPreference {
        // Resolution throws if Koin has no matching definition.
        return scope.get(UserPreference::class, qualifier, parameters)
    }
}

/*
 * Gets UserPreference from the given Koin scope when invoked, forwarding the optional qualifier
 * and parameters. Sharing of the instance follows its Koin definition.
 */
package jp.jaldavel.app.player.ui.main.search

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class UserPreferenceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserPreference {
    override fun invoke(): UserPreference = scope.get(qualifier, parameters)
}

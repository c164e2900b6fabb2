/*
 * Looks up a UserPreference in the supplied Koin scope each time it is called, forwarding the
 * optional qualifier and parameters; instance reuse follows that scope's definition.
 */
package jp.jaldavel.app.player.ui.live.listening

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserPreferenceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    () -> UserPreference {
    override fun invoke(): UserPreference =
        scope.get(qualifier = qualifier, parameters = parameters)

}

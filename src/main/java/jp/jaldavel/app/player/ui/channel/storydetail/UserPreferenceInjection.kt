/*
 * Resolves UserPreference from the captured Koin scope each time it is invoked and passes the
 * optional qualifier and parameters through unchanged, so the lookup waits until the first call.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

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
        return scope.get(UserPreference::class, qualifier, parameters)
    }
}

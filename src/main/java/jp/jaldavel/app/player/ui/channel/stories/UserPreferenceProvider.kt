/*
 * Fetches the UserPreference from the given Koin scope with optional qualifier and parameters; the
 * result is typed Any?, so callers must cast it back.
 */
package jp.jaldavel.app.player.ui.channel.stories

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserPreferenceProvider(private val scope: Scope, private val qualifier: Qualifier?, private val param: ParametersDefinition?): () -> Any? {
    override fun invoke(): Any? {
        return scope.get<UserPreference>(UserPreference::class, qualifier, param)
    }
}

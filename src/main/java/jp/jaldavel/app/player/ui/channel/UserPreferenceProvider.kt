/*
 * Factory function that fetches UserPreference from the given Koin scope whenever it is invoked,
 * using the stored qualifier and parameter supplier.
 */
package jp.jaldavel.app.player.ui.channel

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class UserPreferenceProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?): () -> UserPreference{
    override fun invoke(): UserPreference {
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}

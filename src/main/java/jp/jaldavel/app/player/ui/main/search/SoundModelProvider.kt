/*
 * Gets a SoundModel from the given Koin scope when invoked, forwarding the optional qualifier and
 * parameters. Whether the instance is shared follows its Koin definition.
 */
package jp.jaldavel.app.player.ui.main.search

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class SoundModelProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SoundModel {
    override fun invoke(): SoundModel = scope.get(qualifier, parameters)
}

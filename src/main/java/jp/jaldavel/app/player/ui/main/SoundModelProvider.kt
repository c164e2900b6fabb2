/*
 * Function object that resolves a SoundModel from the given Koin scope, with the optional
 * qualifier and parameters, on every invocation.
 */
package jp.jaldavel.app.player.ui.main

import jp.jaldavel.app.player.utils.SoundModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SoundModelProvider(
    private val scope:Scope,
    private val qualifier:Qualifier?,
    private val parameters: ParametersDefinition?
) : (() -> SoundModel) {
    override fun invoke(): SoundModel {
        return scope.get<SoundModel>(qualifier = qualifier, parameters = parameters)
    }

}

/*
 * Builds a JobViewModel for Koin, resolving both of its constructor arguments from the scope at
 * invocation time.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.job.JobViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object JobViewModelDefinition : (Scope, DefinitionParameters) -> JobViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = JobViewModel(
            scope.get(),
            scope.get()
    )
}

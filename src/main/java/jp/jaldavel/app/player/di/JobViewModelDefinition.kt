package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.job.JobViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Both arguments are resolved by type, so position alone doesn't choose them.
 */
internal object JobViewModelDefinition : (Scope, a_2) -> JobViewModel {
    override fun invoke(scope: Scope, parameters: a_2) = JobViewModel(
            scope.get(),
            scope.get()
    )
}

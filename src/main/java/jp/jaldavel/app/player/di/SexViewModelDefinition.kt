package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.gender.SexViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Named argument keeps the binding correct if constructor parameters are reordered.
 */
internal object SexViewModelDefinition : (Scope, a_2) -> SexViewModel {
    override fun invoke(scope: Scope, parameters: a_2) = SexViewModel(
            accountRepository = scope.get()
    )
}

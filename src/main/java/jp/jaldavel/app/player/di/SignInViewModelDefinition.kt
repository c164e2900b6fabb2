/*
 * Builds a SignInViewModel for Koin from four dependencies, each resolved from the scope by the
 * type of its constructor parameter.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.authentication.signin.SignInViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object SignInViewModelDefinition : (Scope, DefinitionParameters) -> SignInViewModel {
    /**
     * Reordering or adding constructor parameters changes what these positional lookups request.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            SignInViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}

/*
 * Builds the SignInTopViewModel for Koin, passing it authentication, user and account repositories
 * and the user preference, each obtained from the invoking scope by the type its constructor
 * expects.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.authentication.signin.SignInTopViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object SignInTopViewModelDefinition : Function2<Scope, DefinitionParameters, SignInTopViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignInTopViewModel {
        return SignInTopViewModel(
            authenticationRepository = scope.get(),
            userRepository = scope.get(),
            accountRepository = scope.get(),
            userPref = scope.get()
        )
    }
}

/*
 * Builds the tutorial sign-in view model with an authentication repository resolved from the Koin
 * scope under its default, unqualified definition. The definition parameters are ignored.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.repository.authentication.AuthenticationRepository
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal val TutorialSignInViewModelFactory: Function2<Scope, DefinitionParameters, TutorialSignInViewModel> =
    { scope, _ ->
        TutorialSignInViewModel(
            scope.get(AuthenticationRepository::class, null, null)
        )
    }

/*
 * Creates the view model for the tutorial sign-in email-sent screen with no dependencies, ignoring
 * both the scope and the parameters.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInSendEmailSuccessViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal val TutorialSignInSendEmailSuccessViewModelFactory: Function2<Scope, DefinitionParameters, TutorialSignInSendEmailSuccessViewModel> =
    { _, _ ->
        TutorialSignInSendEmailSuccessViewModel()
    }

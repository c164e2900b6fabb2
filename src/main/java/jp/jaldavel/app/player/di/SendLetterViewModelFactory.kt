/*
 * Supplies the send letter dialog view model with the live repository and the user preference from
 * the Koin scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.live.dialog.SendLetterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

/**
 * It is declared with Kotlin's function-type syntax rather than Function2, but the two are the
 * same type, so it registers like the other factories.
 */
internal val SendLetterViewModelFactory: (Scope, DefinitionParameters) -> SendLetterViewModel =
    { scope: Scope, _: DefinitionParameters ->
        SendLetterViewModel(
            scope.get(LiveRepository::class, null, null),
            scope.get(UserPreference::class, null, null)
        )
    }

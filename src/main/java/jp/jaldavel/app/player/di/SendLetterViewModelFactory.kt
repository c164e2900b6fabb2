package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.live.dialog.SendLetterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Written as a Kotlin function type rather than Function2, which is the same type; LiveRepository
 * comes first here.
 */
internal val SendLetterViewModelFactory: (Scope, a_2) -> SendLetterViewModel =
    { scope: Scope, _: a_2 ->
        SendLetterViewModel(
            scope.get(LiveRepository::class, null, null),
            scope.get(UserPreference::class, null, null)
        )
    }

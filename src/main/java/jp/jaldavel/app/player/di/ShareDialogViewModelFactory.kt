/*
 * Creates the share dialog view model around a single short URL repository resolved from the Koin
 * scope, ignoring the definition parameters.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.repository.shorturl.ShortUrlRepository
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareDialogViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal val ShareDialogViewModelFactory: Function2<Scope, DefinitionParameters, ShareDialogViewModel> =
    { scope, _ ->
        ShareDialogViewModel(scope.get(ShortUrlRepository::class, null, null))
    }

/*
 * Builds a MainViewModel for Koin from nine arguments, mixing direct scope lookups with a
 * preference object and repositories created inline.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.main.MainViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object MainViewModelDefinition : (Scope, DefinitionParameters) -> MainViewModel {
    // Some dependencies are built here as new instances rather than resolved from the scope.
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = MainViewModel(
            UserPreference(scope.get()),
            AccountRepository(scope.get()),
            NoticeRepository(scope.get()),
            UserRepository(scope.get()),
            scope.get(),
            scope.get(),
            scope.get(),
            CommonSettingRepository(scope.get()),
            scope.get()
    )
}

/*
 * Creates MenuDebugViewModel for Koin; its only dependency is the UserPreference resolved from the
 * scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.mypage.menudebug.MenuDebugViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object MenuDebugViewModelDefinition : Function2<Scope, DefinitionParameters, MenuDebugViewModel> {
  /**
   * Every call builds a new view model around that UserPreference.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): MenuDebugViewModel =
    MenuDebugViewModel(
    scope.get<UserPreference>()
  )
}

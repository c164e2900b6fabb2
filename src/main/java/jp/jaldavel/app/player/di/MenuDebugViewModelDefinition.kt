package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.ui.mypage.menudebug.MenuDebugViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

internal object MenuDebugViewModelDefinition : Function2<Scope, ParametersHolder, MenuDebugViewModel> {
  /**
   * Resolves UserPreference from the scope on each call. Any params passed by the caller are never
   * read.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): MenuDebugViewModel =
    MenuDebugViewModel(
    scope.get<UserPreference>()
  )
}

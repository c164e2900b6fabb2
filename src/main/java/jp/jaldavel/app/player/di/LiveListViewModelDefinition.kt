/*
 * Builds a LiveListViewModel for Koin from the LiveRepository and UserPreference registered in the
 * scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object LiveListViewModelDefinition : Function2<Scope, DefinitionParameters,
    LiveListViewModel> {
  /**
   * Both dependencies are resolved by type and passed in the constructor's parameter order,
   * repository first.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): LiveListViewModel =
    LiveListViewModel(
    scope.get<LiveRepository>(),
    scope.get<UserPreference>()
  )
}

/*
 * Builds a WorkListViewModel for Koin from the HomeRepository and UserPreference registered in the
 * scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.ui.main.home.seemore.works.WorkListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object WorkListViewModelDefinition : Function2<Scope, DefinitionParameters, WorkListViewModel> {
  /**
   * HomeRepository is passed first and UserPreference second, in the constructor's positional
   * order.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): WorkListViewModel =
    WorkListViewModel(
    scope.get<HomeRepository>(),
    scope.get<UserPreference>()
  )
}

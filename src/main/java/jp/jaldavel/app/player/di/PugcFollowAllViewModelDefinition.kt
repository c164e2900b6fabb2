/*
 * Builds a PugcFollowAllViewModel for Koin from the UserRepository and UserPreference registered
 * in the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.main.follow.all.PugcFollowAllViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object PugcFollowAllViewModelDefinition : Function2<Scope, DefinitionParameters, PugcFollowAllViewModel> {
  /**
   * Each dependency is looked up by type and passed in constructor order; a missing binding makes
   * Koin throw here.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): PugcFollowAllViewModel =
    PugcFollowAllViewModel(
    scope.get<UserRepository>(),
    scope.get<UserPreference>()
  )
}

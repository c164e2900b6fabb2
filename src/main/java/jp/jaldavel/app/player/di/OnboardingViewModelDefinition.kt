/*
 * Builds an OnboardingViewModel for Koin from the HomeRepository and UserPreference bound in the
 * scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.ui.onboarding.OnboardingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object OnboardingViewModelDefinition : Function2<Scope, DefinitionParameters, OnboardingViewModel> {
  /**
   * HomeRepository goes first and UserPreference second, matching the positional constructor
   * parameters.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): OnboardingViewModel =
    OnboardingViewModel(
    scope.get<HomeRepository>(),
    scope.get<UserPreference>()
  )
}

/*
 * Creates a StoryListViewModel for Koin from the HomeRepository, StoryRepository and
 * UserPreference found in the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.ui.main.home.seemore.stories.StoryListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object StoryListViewModelDefinition : Function2<Scope, DefinitionParameters, StoryListViewModel> {
  /**
   * The three lookups run in constructor order; if any type has no binding, Koin throws before the
   * view model exists.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): StoryListViewModel =
    StoryListViewModel(
    scope.get<HomeRepository>(),
    scope.get<StoryRepository>(),
    scope.get<UserPreference>()
  )
}

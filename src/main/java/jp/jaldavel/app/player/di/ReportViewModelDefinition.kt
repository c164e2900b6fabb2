/*
 * Builds a ReportViewModel for Koin around the StoryRepository bound in the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ReportViewModelDefinition : Function2<Scope, DefinitionParameters, ReportViewModel> {
  /**
   * A new view model is constructed on every call, sharing whatever StoryRepository instance the
   * binding returns.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): ReportViewModel =
    ReportViewModel(
    scope.get<StoryRepository>()
  )
}

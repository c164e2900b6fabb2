package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

internal object ReportViewModelDefinition : Function2<Scope, ParametersHolder, ReportViewModel> {
  /**
   * StoryRepository must be bound in this scope, or scope.get throws when this viewmodel is
   * requested.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ReportViewModel =
    ReportViewModel(
    scope.get<StoryRepository>()
  )
}

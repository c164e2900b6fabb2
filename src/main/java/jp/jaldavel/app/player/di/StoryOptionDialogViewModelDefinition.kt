package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialogViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

internal object StoryOptionDialogViewModelDefinition : Function2<Scope, ParametersHolder, StoryOptionDialogViewModel> {
  /**
   * Constructs StoryOptionDialogViewModel with no arguments, so any parameters supplied at
   * injection are dropped.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): StoryOptionDialogViewModel =
    StoryOptionDialogViewModel()
}

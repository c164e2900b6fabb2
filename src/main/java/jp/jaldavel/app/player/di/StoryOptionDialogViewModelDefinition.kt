/*
 * Supplies Koin with the function that creates StoryOptionDialogViewModel, which takes no
 * constructor arguments.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.storydetail.dialog.StoryOptionDialogViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object StoryOptionDialogViewModelDefinition : Function2<Scope, DefinitionParameters, StoryOptionDialogViewModel> {
  /**
   * Each call returns a new instance, with nothing taken from the scope.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): StoryOptionDialogViewModel =
    StoryOptionDialogViewModel()
}

/*
 * Builds an AboutAppViewModel for Koin; its constructor takes no arguments, so nothing is looked
 * up in the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.mypage.aboutapp.AboutAppViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object AboutAppViewModelDefinition : Function2<Scope, DefinitionParameters, AboutAppViewModel> {
  override fun invoke(scope: Scope, params: DefinitionParameters): AboutAppViewModel = AboutAppViewModel()
}

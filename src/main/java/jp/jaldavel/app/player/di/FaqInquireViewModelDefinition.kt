/*
 * Supplies Koin with the function that creates FaqInquireViewModel, which takes no constructor
 * arguments.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.mypage.faqinquire.FaqInquireViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object FaqInquireViewModelDefinition : Function2<Scope, DefinitionParameters, FaqInquireViewModel> {
  /**
   * A fresh instance is returned on each call.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): FaqInquireViewModel =
    FaqInquireViewModel()
}

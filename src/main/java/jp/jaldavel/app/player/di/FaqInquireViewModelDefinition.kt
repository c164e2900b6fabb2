package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.mypage.faqinquire.FaqInquireViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters as ParametersHolder

/**
 * Builds a new FaqInquireViewModel on each call and needs no dependencies, so scope and params are
 * unused.
 */
internal object FaqInquireViewModelDefinition : Function2<Scope, ParametersHolder, FaqInquireViewModel> {
  override fun invoke(scope: Scope, params: ParametersHolder): FaqInquireViewModel =
    FaqInquireViewModel()
}

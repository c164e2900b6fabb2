package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Two lookups by constructor parameter type; the parameters argument is unused.
 */
internal object DetailOfficialNoticeViewModelDefinition : (Scope, a_2) -> DetailOfficialNoticeViewModel {
    override fun invoke(scope: Scope, parameters: a_2) = DetailOfficialNoticeViewModel(
            scope.get(),
            scope.get()
    )
}

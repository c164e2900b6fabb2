/*
 * Builds a DetailOfficialNoticeViewModel for Koin from two lookups in the calling scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.main.notice.officialnoticedetail.DetailOfficialNoticeViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object DetailOfficialNoticeViewModelDefinition : (Scope, DefinitionParameters) -> DetailOfficialNoticeViewModel {
    /**
     * Each get() takes its type from the matching constructor parameter, so both types must have a
     * definition in the scope or Koin throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DetailOfficialNoticeViewModel(
            scope.get(),
            scope.get()
    )
}

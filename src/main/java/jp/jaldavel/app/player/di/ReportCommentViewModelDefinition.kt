/*
 * Produces a ReportCommentViewModel for Koin, resolving its one constructor dependency from the
 * scope when the definition is invoked.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object ReportCommentViewModelDefinition : (Scope, DefinitionParameters) -> ReportCommentViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            ReportCommentViewModel(scope.get())
}

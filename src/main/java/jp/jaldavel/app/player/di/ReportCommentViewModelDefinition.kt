package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportCommentViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Resolves one dependency; the supplied parameters are never read.
 */
internal object ReportCommentViewModelDefinition : (Scope, a_2) -> ReportCommentViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
            ReportCommentViewModel(scope.get())
}

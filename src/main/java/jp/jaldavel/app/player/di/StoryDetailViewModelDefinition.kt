/*
 * Builds a StoryDetailViewModel for Koin from eight dependencies resolved in the calling scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters

internal object StoryDetailViewModelDefinition : (Scope, DefinitionParameters) -> StoryDetailViewModel {
    /**
     * Each positional get() resolves the parameter type in its slot; if any type lacks a
     * definition, Koin throws and no view model is made.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
            StoryDetailViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get()
            )
}

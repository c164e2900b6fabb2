package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel

import org.koin.core.scope.Scope

import org.koin.core.parameter.DefinitionParameters as a_2

/**
 * Eight positional lookups, each typed by its constructor slot; adding a constructor parameter
 * requires another get().
 */
internal object StoryDetailViewModelDefinition : (Scope, a_2) -> StoryDetailViewModel {
    override fun invoke(scope: Scope, parameters: a_2) =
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

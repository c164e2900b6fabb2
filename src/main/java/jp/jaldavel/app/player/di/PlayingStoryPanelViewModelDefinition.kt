/*
 * Acts as a Koin definition function that builds a new PlayingStoryPanelViewModel on each call,
 * without reading the scope or parameters.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.playingStoryPanel.PlayingStoryPanelViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object PlayingStoryPanelViewModelDefinition : (Scope, DefinitionParameters) -> PlayingStoryPanelViewModel {

    override fun invoke(factory: Scope, definition: DefinitionParameters): PlayingStoryPanelViewModel {
        return PlayingStoryPanelViewModel()
    }
}
